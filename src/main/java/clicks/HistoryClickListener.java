/*
 * Handles the details screen's buttons by kind, each reading the shown translation at click time:
 * back, copy to the clipboard with a toast, open a web search, or speak it. Speech uses one
 * TextToSpeech per listener, created on the first speak click.
 */
package clicks;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.Toast;

import java.util.Locale;

import meldevio.jstranslateapp.russianuzbek.translator_activities.DetailsHistory;

/** DetailsHistory's controls: 0 back, 1 copy the translation, 2 web search for it, 3 speak it. */
public final class HistoryClickListener implements View.OnClickListener {
    public final DetailsHistory activity;
    public final int kind;
    public TextToSpeech textToSpeech;

    public HistoryClickListener(DetailsHistory activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        String translation = activity.translationLabel.getText().toString();
        // Any kind other than 0, 1 or 2 falls to default and speaks.
        switch (kind) {
            case 0:
                activity.onBackPressed();
                break;
            case 1:
                ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                clipboard.setPrimaryClip(ClipData.newPlainText("translation", translation));
                Toast.makeText(activity, "Copied", Toast.LENGTH_SHORT).show();
                break;
            case 2:
                // Uri.encode makes spaces and reserved characters safe in the query, so "a b"
                // becomes a%20b.
                activity.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://www.google.com/search?q=" + Uri.encode(translation))));
                break;
            default:
                if (textToSpeech == null) {
                    // First click: the engine is made here and speaks only once its init reports
                    // SUCCESS.
                    textToSpeech = new TextToSpeech(activity, status -> {
                        if (status == TextToSpeech.SUCCESS) {
                            speak(translation);
                        }
                    });
                } else {
                    speak(translation);
                }
        }
    }

    private void speak(String translation) {
        // The target label's text is used as the Locale's language.
        textToSpeech.setLanguage(new Locale(activity.targetLanguageLabel.getText().toString()));
        textToSpeech.speak(translation, TextToSpeech.QUEUE_FLUSH, null, "history");
    }
}
