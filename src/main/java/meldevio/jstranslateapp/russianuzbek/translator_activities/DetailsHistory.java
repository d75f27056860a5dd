/*
 * Shows one saved translation: the two language names, the source text and its translation. All
 * four are read from static Prefs fields once, at creation, so later changes to those fields do
 * not reach the labels. The back image and the copy, search and speak buttons each get their own
 * HistoryClickListener, built with this activity and a code from 0 to 3. That code is the only
 * thing that tells those listeners apart. A TranslationDbHelper is opened on the application
 * context and kept in a public field.
 */
package meldevio.jstranslateapp.russianuzbek.translator_activities;

import app.callbacks.WindowApi29;

import clicks.HistoryClickListener;

import app.data.TranslationDbHelper;

import common.Prefs;

import android.os.Bundle;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import meldevio.jstranslateapp.russianuzbek.R;

public class DetailsHistory extends AppCompatActivity {
    public TextView sourceLanguageLabel, targetLanguageLabel, sourceTextLabel, translationLabel;
    public FloatingActionButton copyButton, searchButton, speakButton;
    public TranslationDbHelper historyHelper;
    public ImageView backImage;

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        // The back dispatch above can be taken by a registered callback instead of closing the
        // screen, so finish() makes sure the activity closes either way.
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details_history);
        EdgeToEdge.enable(this);
        Window window = getWindow();
        new WindowInsetsControllerCompat(window, getWindow().getDecorView()).setAppearanceLightStatusBars(false);
        new WindowInsetsControllerCompat(window, getWindow().getDecorView()).setAppearanceLightNavigationBars(false);
        // A quick check to exempt older Androids
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
            WindowApi29.apply(getWindow());
        }
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.detailsLayout), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });
        // The helper is built on the application context rather than the activity, so it does not
        // hold on to this screen's context.
        historyHelper = new TranslationDbHelper(getApplicationContext());


        sourceLanguageLabel = (TextView) findViewById(R.id.txt_label_fst);
        targetLanguageLabel = (TextView) findViewById(R.id.txt_label_sec);
        // sourceTextLabel takes the view named "first" and translationLabel the one named "trd"; the field
        // names do not follow the ids.
        sourceTextLabel = (TextView) findViewById(R.id.txt_label_first);
        translationLabel = (TextView) findViewById(R.id.txt_label_trd);
        speakButton = (FloatingActionButton) findViewById(R.id.btn_speak);

        sourceLanguageLabel.setText(Prefs.historySourceLanguage);
        targetLanguageLabel.setText(Prefs.historyTargetLanguage);
        sourceTextLabel.setText(Prefs.historySourceText);
        translationLabel.setText(Prefs.historyTranslatedText);


        backImage = (ImageView) findViewById(R.id.imgBack);

        copyButton = (FloatingActionButton) findViewById(R.id.btn_copy);
        searchButton = (FloatingActionButton) findViewById(R.id.btn_google);

        // Codes follow the order wired here: 0 for the back image, 1 for copy, 2 for search and 3
        // for speak. Changing a number changes which action the view gets.
        backImage.setOnClickListener(new HistoryClickListener(this,0));
        copyButton.setOnClickListener(new HistoryClickListener(this,1));
        searchButton.setOnClickListener(new HistoryClickListener(this,2));
        speakButton.setOnClickListener(new HistoryClickListener(this,3));


    }
}
