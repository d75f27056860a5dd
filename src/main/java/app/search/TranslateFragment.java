/*
 * Shared base of the two translate tabs: onCreateView inflates the layout, restores the saved
 * language pair and wires the pickers, the translate button and the speak button. A translate tap
 * calls the subclass's showProgress and starts SearchAsyncTask with the input text and the
 * subclass's kind, which also goes to ItemAdapter, SearchTextWatcher and TtsInitListener.
 * sourceLanguage and targetLanguage are the state that the labels, speech and fetchTranslation all
 * read.
 */
package app.search;

import android.app.Dialog;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

import app.data.TranslationDbHelper;
import app.model.LanguageItem;
import common.Prefs;
import meldevio.jstranslateapp.russianuzbek.R;

/**
 * What SearchFragment (kind 0) and SearchScreen (kind 1) share: the language pickers, the
 * translation through SearchAsyncTask, and speech.
 */
public abstract class TranslateFragment extends Fragment {
    /**
     * Saved preferences store positions in this list, not codes, so its order matters.
     */
    public final ArrayList allItems = new ArrayList(Arrays.asList(
            new LanguageItem("Russian", "ru", R.drawable.flag_ru),
            new LanguageItem("Uzbek", "uz", R.drawable.flag_uz),
            new LanguageItem("English", "en", R.drawable.flag_en)));
    /**
     * Reset to all languages each time the picker opens.
     */
    public final ArrayList filteredItems = new ArrayList();
    public LanguageItem sourceLanguage, targetLanguage;
    /** "source" while the source language is being picked. */
    public String selectionTarget = "source";
    public Dialog languageDialog;
    public RecyclerView recyclerView;
    public EditText inputText;
    public TextView translationView, sourceLanguageView, targetLanguageView;
    public TranslationDbHelper historyDatabase;
    public TextToSpeech textToSpeech;

    abstract int kind();

    abstract void showProgress();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_translate, container, false);
        historyDatabase = new TranslationDbHelper(getContext());
        // Stored positions pick the pair; with nothing saved, 0 and 1 give Russian to Uzbek.
        sourceLanguage = (LanguageItem) allItems.get(Prefs.preferences.getInt("l11", 0));
        targetLanguage = (LanguageItem) allItems.get(Prefs.preferences.getInt("l22", 1));
        inputText = view.findViewById(R.id.inputText);
        translationView = view.findViewById(R.id.translationView);
        sourceLanguageView = view.findViewById(R.id.sourceLanguage);
        targetLanguageView = view.findViewById(R.id.targetLanguage);
        sourceLanguageView.setOnClickListener(v -> showLanguageDialog("source"));
        targetLanguageView.setOnClickListener(v -> showLanguageDialog("target"));
        view.findViewById(R.id.btnTranslate).setOnClickListener(v -> {
            // Progress shows before the task starts; the text is read at tap time, not when the
            // view was made.
            showProgress();
            new SearchAsyncTask(kind(), this).execute(new String[]{inputText.getText().toString()});
        });
        view.findViewById(R.id.btnSpeak).setOnClickListener(v -> {
            // Set again on each tap because the target language may have changed since the engine
            // was initialized.
            textToSpeech.setLanguage(new Locale(targetLanguage.code));
            textToSpeech.speak(translationView.getText(), TextToSpeech.QUEUE_FLUSH, null, "translation");
        });
        // Created after the listeners, which only read textToSpeech when tapped.
        textToSpeech = new TextToSpeech(getContext(), new TtsInitListener(kind(), this));
        // Needs the language views found above and both languages already set.
        updateLanguageViews();
        return view;
    }

    void showLanguageDialog(String which) {
        // Remembers which side the next pick applies to, "source" or "target".
        selectionTarget = which;
        languageDialog = new Dialog(requireContext());
        languageDialog.setContentView(R.layout.dialog_languages);
        // Cleared and refilled so the list starts with all three languages however it was left.
        filteredItems.clear();
        filteredItems.addAll(allItems);
        recyclerView = languageDialog.findViewById(R.id.languageList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(new ItemAdapter(this, getContext(), kind()));
        ((EditText) languageDialog.findViewById(R.id.languageSearch))
                .addTextChangedListener(new SearchTextWatcher(kind(), this));
        languageDialog.show();
    }

    /**
     * Shows each language's name with its flag at the start of the label; call after changing
     * either language.
     */
    public void updateLanguageViews() {
        sourceLanguageView.setText(sourceLanguage.name);
        sourceLanguageView.setCompoundDrawablesWithIntrinsicBounds(sourceLanguage.iconResId, 0, 0, 0);
        targetLanguageView.setText(targetLanguage.name);
        targetLanguageView.setCompoundDrawablesWithIntrinsicBounds(targetLanguage.iconResId, 0, 0, 0);
    }

    /** Speech in the target language, once the engine is ready. */
    public void onTtsInit(int status) {
        if (status == TextToSpeech.SUCCESS) {
            textToSpeech.setLanguage(new Locale(targetLanguage.code));
        }
    }

    /** The translation service's reply for the text, or ["ERROR"] on any failure. */
    public String fetchTranslation(String text) {
        try {
            // Example: source ru, target uz and text "a b" give the service address followed by
            // ?client=gtx&sl=ru&tl=uz&dt=t&q=a+b.
            URL url = new URL(Prefs.preferences.getString(Prefs.SERVICE_ADDRESS, Prefs.DEFAULT_SERVICE_ADDRESS)
                    + "?client=gtx&sl=" + sourceLanguage.code + "&tl=" + targetLanguage.code
                    + "&dt=t&q=" + URLEncoder.encode(text, "UTF-8"));
            ByteArrayOutputStream reply = new ByteArrayOutputStream();
            try (InputStream in = url.openStream()) {
                byte[] buffer = new byte[8192];
                // Stops at the first read that yields no bytes, which includes -1 at end of
                // stream.
                for (int n; (n = in.read(buffer)) > 0; ) {
                    reply.write(buffer, 0, n);
                }
            }
            // Decodes the whole reply only after all bytes are in, so a multi-byte UTF-8 character
            // split across two reads stays intact.
            return reply.toString("UTF-8");
        } catch (Exception e) {
            // Any exception, from a malformed address to a dropped connection, yields this fixed
            // array instead of propagating.
            return "[\"ERROR\"]";
        }
    }
}
