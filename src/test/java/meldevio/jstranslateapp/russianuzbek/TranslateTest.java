/*
 * Robolectric tests for the two translation screens, run against a local TranslationServer.
 * startApp starts the server, makes AsyncTask work run inline and turns history saving on in
 * Prefs. It then builds MainActivity and only after that stores the server address. Prefs is
 * shared static state, so a language picked on one tab is seen by the other within a test. History
 * is checked by reading the Translation_Data table directly.
 */
package meldevio.jstranslateapp.russianuzbek;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowTextToSpeech;

import app.data.TranslationDbHelper;
import app.search.SearchFragment;
import app.search.SearchScreen;
import app.search.TranslateFragment;
import common.Prefs;
import meldevio.jstranslateapp.russianuzbek.translator_activities.MainActivity;
import translateservice.TranslationServer;

@RunWith(RobolectricTestRunner.class)
public class TranslateTest {
    TranslationServer server;
    MainActivity main;

    @Before
    public void startApp() throws Exception {
        server = TranslationServer.start();
        // With Runnable::run as the executor, an AsyncTask's background work runs on the calling
        // thread, so one looper idle finishes a whole translation.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        Prefs.saveHistory = "1";
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Prefs.editor.putString(Prefs.SERVICE_ADDRESS, server.address()).commit();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Both SearchFragment and SearchScreen come back through this cast and share inputText,
     * translationView and the language pickers.
     */
    TranslateFragment show(int tab) {
        main.bottomNav.setSelectedItemId(tab);
        shadowOf(Looper.getMainLooper()).idle();
        return (TranslateFragment) main.getSupportFragmentManager().findFragmentById(R.id.frameLayout);
    }

    /**
     * Returns whatever the result view shows after one idle, which may still be an earlier result
     * if the request failed.
     */
    static String translate(TranslateFragment screen, String text) {
        screen.inputText.setText(text);
        screen.getView().findViewById(R.id.btnTranslate).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return screen.translationView.getText().toString();
    }

    /**
     * Joins columns 1 to 4 of every row with '|' and ends each row with ';', skipping column 0.
     * The first search test gives ru|uz|Привет мир. Спасибо|Salom dunyo. Rahmat; and an empty
     * table gives an empty string.
     */
    static String history(TranslateFragment screen) {
        StringBuilder rows = new StringBuilder();
        try (Cursor c = new TranslationDbHelper(screen.getContext()).getReadableDatabase()
                .rawQuery("SELECT * FROM Translation_Data", null)) {
            while (c.moveToNext()) {
                rows.append(c.getString(1)).append('|').append(c.getString(2)).append('|')
                        .append(c.getString(3)).append('|').append(c.getString(4)).append(';');
            }
        }
        return rows.toString();
    }

    @Test
    public void searchFragmentTranslatesAndSavesHistory() {
        SearchFragment screen = (SearchFragment) show(R.id.navigation_search);
        assertEquals("Salom dunyo. Rahmat", translate(screen, "Привет мир. Спасибо"));
        assertFalse(screen.progressDialog.isShowing());
        assertEquals("ru|uz|Привет мир. Спасибо|Salom dunyo. Rahmat;", history(screen));
    }

    @Test
    public void searchScreenTranslatesWithItsProgressBar() {
        SearchScreen screen = (SearchScreen) show(R.id.navigation_main);
        assertEquals("Kitob va suv", translate(screen, "Книга va вода"));
        assertEquals(View.GONE, screen.progressBar.getVisibility());
        assertEquals("ru|uz|Книга va вода|Kitob va suv;", history(screen));
    }

    @Test
    public void historyIsNotSavedWhenTheSettingIsOff() {
        // The setting is overwritten under the literal key after startApp turned saving on.
        Prefs.editor.putString("save history", "0").commit();
        SearchFragment screen = (SearchFragment) show(R.id.navigation_search);
        assertEquals("Uy", translate(screen, "Дом"));
        assertEquals("", history(screen));
    }

    @Test
    public void anErrorReplyLeavesTheResultAsItWasAndEndsTheProgress() {
        SearchFragment screen = (SearchFragment) show(R.id.navigation_search);
        translate(screen, "Хлеб");
        // With the server stopped the next request fails; the view keeps Non from the first call
        // and no second row is written.
        server.stop();
        assertEquals("Non", translate(screen, "Мама"));
        assertFalse(screen.progressDialog.isShowing());
        assertEquals("ru|uz|Хлеб|Non;", history(screen));
        // SearchScreen must also hide its progress bar after the same failure.
        SearchScreen other = (SearchScreen) show(R.id.navigation_main);
        translate(other, "Мама");
        assertEquals(View.GONE, other.progressBar.getVisibility());
    }

    /**
     * Opens the language dialog for the tapped view, types the filter into its search box and lays
     * out the list so the chosen row exists as a child before it is clicked.
     */
    static void pick(TranslateFragment screen, int languageView, String filter, int row) {
        screen.getView().findViewById(languageView).performClick();
        ((EditText) screen.languageDialog.findViewById(R.id.languageSearch)).setText(filter);
        RecyclerView list = screen.recyclerView;
        list.measure(0, 0);
        list.layout(0, 0, 500, 1000);
        list.getChildAt(row).performClick();
    }

    @Test
    public void languagePickersFilterAndSaveThePosition() {
        SearchFragment search = (SearchFragment) show(R.id.navigation_search);
        pick(search, R.id.sourceLanguage, "UZ", 0);
        // Filtering by UZ leaves one row, yet the position saved under l11 is 1: the stored index
        // is the language's place in the full list, not filtered row 0.
        assertEquals(1, search.filteredItems.size());
        assertFalse(search.languageDialog.isShowing());
        assertEquals("Uzbek", search.sourceLanguageView.getText().toString());
        assertEquals(1, Prefs.preferences.getInt("l11", -1));

        SearchScreen screen = (SearchScreen) show(R.id.navigation_main);
        assertEquals("Uzbek", screen.sourceLanguage.name);
        pick(screen, R.id.targetLanguage, "", 2);
        assertEquals("English", screen.targetLanguageView.getText().toString());
        // With an empty filter row 2 is English, saved as 2 under l22, so the next translation
        // goes from Uzbek to English.
        assertEquals(2, Prefs.preferences.getInt("l22", -1));
        assertEquals("Hello world", translate(screen, "Salom dunyo"));
    }

    @Test
    public void speakSaysTheTranslationInTheTargetLanguage() {
        // Registers uz as available in the shadow engine so that the engine can be switched to
        // Uzbek.
        ShadowTextToSpeech.addLanguageAvailability(new Locale("uz"));
        SearchFragment screen = (SearchFragment) show(R.id.navigation_search);
        translate(screen, "Друг");
        screen.getView().findViewById(R.id.btnSpeak).performClick();
        TextToSpeech tts = screen.textToSpeech;
        assertEquals("Do'st", shadowOf(tts).getLastSpokenText());
        assertEquals("uz", shadowOf(tts).getCurrentLanguage().getLanguage());
        assertTrue(shadowOf(tts).getOnInitListener() instanceof app.search.TtsInitListener);
    }
}
