package common;

import android.content.Context;
import android.content.SharedPreferences;

import meldevio.jstranslateapp.russianuzbek.translator_activities.MainActivity;

/** The app's settings, and the history entry that the details screen shows. */
public final class Prefs {
    /** Setting: address of the translation web service. */
    public static final String SERVICE_ADDRESS = "translation service";
    public static final String DEFAULT_SERVICE_ADDRESS = "https://translate.googleapis.com/translate_a/single";

    /**
     * Null until init or load runs, so every reader depends on one of them having run.
     */
    public static SharedPreferences preferences;
    /**
     * One shared editor. Changes persist only after apply or commit.
     */
    public static SharedPreferences.Editor editor;
    /** "1" or "" saves translations to history; on until the "save history" setting says otherwise. */
    public static String saveHistory = "1";
    /**
     * Statics handed to the details screen; they are not saved to preferences.
     */
    public static String historySourceLanguage, historyTargetLanguage, historySourceText, historyTranslatedText;
    public static int historyId;

    public static void init(Context context) {
        // All settings live in the private file "translator".
        preferences = context.getSharedPreferences("translator", Context.MODE_PRIVATE);
        editor = preferences.edit();
    }

    public static void load(MainActivity activity) {
        init(activity);
        // Stays "1" if the setting was never stored.
        saveHistory = preferences.getString("save history", saveHistory);
    }
}
