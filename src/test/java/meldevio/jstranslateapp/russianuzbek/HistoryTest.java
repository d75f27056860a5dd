/*
 * Robolectric tests for the history tab and the details screen a row opens. historyTab can write
 * two entries through TranslationDbHelper before MainActivity is built. It then switches the
 * bottom navigation to the list tab and lays out the RecyclerView so its rows exist as child
 * views. The tests click rows, the delete button, dialog buttons and detail controls, and check
 * visibilities, the clipboard, toasts, started intents and spoken text.
 */
package meldevio.jstranslateapp.russianuzbek;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import app.data.TranslationDbHelper;
import app.search.TranslationListFragment;
import meldevio.jstranslateapp.russianuzbek.translator_activities.DetailsHistory;
import meldevio.jstranslateapp.russianuzbek.translator_activities.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class HistoryTest {

    /**
     * Order matters here: the entries are written before the activity exists and before the tab is
     * selected, so the list reads both rows when it is first shown.
     */
    static TranslationListFragment historyTab(boolean withEntries) {
        if (withEntries) {
            TranslationDbHelper db = new TranslationDbHelper(RuntimeEnvironment.getApplication());
            db.addEntry("ru", "Привет", "uz", "Salom");
            db.addEntry("uz", "Rahmat", "ru", "Спасибо");
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.bottomNav.setSelectedItemId(R.id.navigation_list);
        // Runs the fragment transaction posted by the tab switch; without it findFragmentById
        // could still return the previous fragment.
        shadowOf(Looper.getMainLooper()).idle();
        TranslationListFragment list = (TranslationListFragment) main.getSupportFragmentManager().findFragmentById(R.id.frameLayout);
        // Robolectric does not lay views out by itself, so an explicit measure and a 500 by 1000
        // layout are needed before the adapter binds rows; otherwise getChildAt returns null.
        list.recyclerView.measure(0, 0);
        list.recyclerView.layout(0, 0, 500, 1000);
        return list;
    }

    static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Builds a fresh seeded tab, clicks the first row and passes the activity to
     * AppStartTest.follow, whose result is used as the details screen.
     */
    static DetailsHistory openFirstRow() throws Exception {
        TranslationListFragment list = historyTab(true);
        list.recyclerView.getChildAt(0).performClick();
        return AppStartTest.follow(list.getActivity());
    }

    @Test
    public void listShowsNewestFirstAndARowOpensItsDetails() throws Exception {
        TranslationListFragment list = historyTab(true);
        assertEquals(2, list.recyclerView.getAdapter().getItemCount());
        assertEquals(View.GONE, list.emptyView.getVisibility());
        // openFirstRow writes the same two entries a second time, yet row 0 is still the uz entry,
        // the one added last, which shows the newest-first order.
        DetailsHistory details = openFirstRow();
        // The four labels hold the source language, target language, source text and translation,
        // in that order.
        assertEquals("uz", text(details, R.id.txt_label_fst));
        assertEquals("ru", text(details, R.id.txt_label_sec));
        assertEquals("Rahmat", text(details, R.id.txt_label_first));
        assertEquals("Спасибо", text(details, R.id.txt_label_trd));
    }

    @Test
    public void emptyHistoryShowsOnlyTheEmptyView() {
        TranslationListFragment list = historyTab(false);
        assertEquals(View.VISIBLE, list.emptyView.getVisibility());
        assertEquals(View.GONE, list.recyclerView.getVisibility());
        assertEquals(View.GONE, list.deleteButton.getVisibility());
    }

    @Test
    public void deleteAllAsksFirstThenEmptiesTheList() {
        TranslationListFragment list = historyTab(true);
        list.deleteButton.performClick();
        android.app.AlertDialog dialog = (android.app.AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        // Confirming through the positive button, then idling, lets the deletion and the view
        // update run before the checks.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, list.emptyView.getVisibility());
        assertEquals(View.GONE, list.recyclerView.getVisibility());
        // Calling onResume again checks that a reload still finds nothing, so the rows are gone
        // from storage and not only from the adapter.
        list.onResume();
        assertEquals(View.VISIBLE, list.emptyView.getVisibility());
    }

    @Test
    public void detailControlsCopySearchSpeakAndGoBack() throws Exception {
        DetailsHistory details = openFirstRow();
        details.copyButton.performClick();
        ClipboardManager clipboard = (ClipboardManager) details.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied text is the row's translation, not its source text.
        assertEquals("Спасибо", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Copied", ShadowToast.getTextOfLatestToast());

        details.searchButton.performClick();
        Intent search = shadowOf(details).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, search.getAction());
        assertEquals("www.google.com", search.getData().getHost());
        assertEquals("Спасибо", search.getData().getQueryParameter("q"));

        details.speakButton.performClick();
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        // Speech is checked only after the init callback has been fired by hand through the
        // shadow.
        shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS); // the engine is ready
        assertEquals("Спасибо", shadowOf(tts).getLastSpokenText());

        details.backImage.performClick();
        assertTrue(details.isFinishing());
    }
}
