/*
 * Dispatches a view click to one of several actions picked by the integer case fixed at
 * construction, with target cast to whatever type that case expects. Depending on the case it
 * hides an overlay, asks before deleting history, opens a search screen with OCR text, picks a
 * source or target language and stores its index in shared preferences, opens a history entry's
 * details, ends an action mode or collapses a toolbar's action view. Each case reads and writes
 * fields on target or on objects reached from it, so a caseId paired with a target of the wrong
 * type fails with ClassCastException on the first click.
 */
package clicks;

import app.search.ItemViewHolder;
import app.search.ItemAdapter;
import app.search.SearchFragment;
import app.search.ResultViewHolder;
import app.search.SearchScreen;
import app.search.ActionClickListener;
import app.search.TranslationListFragment;
import app.search.OcrCameraFragment;

import app.model.HistoryEntry;
import app.model.LanguageItem;

import app.history.EntryViewHolder;
import common.Prefs;


import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.view.ActionMode;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;

import meldevio.jstranslateapp.russianuzbek.R;
import meldevio.jstranslateapp.russianuzbek.translator_activities.DetailsHistory;
import meldevio.jstranslateapp.russianuzbek.translator_activities.HomeActivity;
import meldevio.jstranslateapp.russianuzbek.translator_activities.MainActivity;

/**
 * Click listener shared by several screens; {@link #caseId} selects the action performed on
 * {@link #target}.
 */
public final class ClickHandler implements View.OnClickListener {
    /**
     * Cast on every click to the type the current caseId needs; held as Object so one listener
     * class can serve every case.
     */
    public final Object target;
    /**
     * Fixed at construction; values 0 to 5, 9 and 10 have their own branches and every other value
     * goes to the default branch.
     */
    public final int caseId;

    public ClickHandler(int caseId, Object target) {
        this.caseId = caseId;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (caseId) {
            // Case 0 needs a HomeActivity and only hides its overlay layout.
            case 0:
                ((HomeActivity) target).overlayLayout.setVisibility(View.GONE);
                break;
            case 1:
                // Case 1 needs a TranslationListFragment whose activity hosts the dialog; Yes
                // hands this handler to an ActionClickListener with case 0, and No has no
                // listener, so the dialog just closes.
                new AlertDialog.Builder(((TranslationListFragment) target).getActivity())
                        .setTitle("Delete History")
                        .setMessage("Are you sure you want to delete history?")
                        .setPositiveButton(android.R.string.yes, new ActionClickListener(0, this))
                        .setNegativeButton(android.R.string.no, null).show();
                break;
            case 2:
                OcrCameraFragment fragment = (OcrCameraFragment) target;
                // Case 2 needs an OcrCameraFragment; when lastText is null only a toast is shown
                // and no navigation happens.
                if (fragment.lastText == null) {
                    Toast.makeText(fragment.getActivity(), "Could not catch text!", Toast.LENGTH_SHORT).show();
                } else {
                    SearchFragment searchFragment = new SearchFragment();
                    Bundle bundle = new Bundle();
                    // The captured text reaches the new SearchFragment as its argument under
                    // "key".
                    bundle.putString("key", fragment.lastText);
                    searchFragment.setArguments(bundle);
                    // The cast requires the camera fragment to be attached to a MainActivity; a
                    // detached fragment returns null here and the next line throws
                    // NullPointerException.
                    MainActivity activity = (MainActivity) fragment.getContext();
                    FragmentManager fragmentManager = activity.getSupportFragmentManager();
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    transaction.replace(R.id.frameLayout, searchFragment);
                    // Checking the search item keeps the bottom navigation in step with the
                    // fragment being swapped in.
                    activity.bottomNav.getMenu().findItem(R.id.navigation_search).setChecked(true);
                    // Adding to the back stack lets Back return to the camera fragment instead of
                    // leaving the screen.
                    transaction.addToBackStack(null);
                    transaction.commit();
                }
                break;
            // Case 3 needs an ItemViewHolder whose adapter's source is a SearchFragment; the
            // clicked row becomes the target language unless selectionTarget equals "source".
            case 3: {
                ItemViewHolder holder = (ItemViewHolder) target;
                ItemAdapter parent = holder.adapter;
                // selectionTarget is read outside the try, so it must be non-null here.
                if (!(((SearchFragment) parent.source).selectionTarget.equals("source"))) {
                    // The clicked position indexes filteredItems, the list the dialog shows; a
                    // position of -1 makes get throw and the catch below shows the exception text
                    // as a toast.
                    try {
                        ((SearchFragment) parent.source).targetLanguage =
                                (LanguageItem) ((SearchFragment) parent.source).filteredItems.get(holder.getAdapterPosition());
                        ((SearchFragment) parent.source).languageDialog.dismiss();
                        ((SearchFragment) parent.source).updateLanguageViews();

                        // The saved value is the position in allItems, not in filteredItems,
                        // because the shown list may be a filtered subset. It is matched by name.
                        // If no name matches, nothing is saved.
                        for (int i = 0; i < ((SearchFragment) parent.source).allItems.size(); i++) {
                            if (((LanguageItem) ((SearchFragment) parent.source)
                                    .allItems.get(i)).name.equals(((SearchFragment) parent.source).targetLanguage.name)) {
                                // Target-language picks are saved under "l22"; the source branch
                                // uses "l11".
                                Prefs.editor.putInt("l22", i);
                                Prefs.editor.commit();
                                // Returning ends onClick at the first name match, so with
                                // duplicate names the lowest allItems index is the one stored.
                                return;
                            }
                        }
                    } catch (Exception e) {
                        // Any exception in the pick, the dismissal or the save lands here; fields
                        // assigned before the failure keep their new values.
                        Toast.makeText(((SearchFragment) parent.source).getActivity(),
                                "" + e.toString(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // Source branch: the same steps as above, but it writes sourceLanguage and the
                    // "l11" key.
                    try {
                        ((SearchFragment) parent.source).sourceLanguage =
                                (LanguageItem) ((SearchFragment) parent.source).filteredItems.get(holder.getAdapterPosition());
                        ((SearchFragment) parent.source).languageDialog.dismiss();
                        ((SearchFragment) parent.source).updateLanguageViews();

                        for (int i = 0; i < ((SearchFragment) parent.source).allItems.size(); i++) {
                            if (((LanguageItem) ((SearchFragment) parent.source)
                                    .allItems.get(i)).name.equals(((SearchFragment) parent.source).sourceLanguage.name)) {
                                Prefs.editor.putInt("l11", i);
                                Prefs.editor.commit();
                                return;
                            }
                        }
                    } catch (Exception e) {
                        Toast.makeText(((SearchFragment) parent.source).getActivity(),
                                "" + e.toString(), Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            }
            // Case 4 repeats case 3 for a ResultViewHolder whose owning adapter's source is a
            // SearchScreen, writing the same "l11" and "l22" keys, so both screens share one
            // stored pair.
            case 4: {
                ResultViewHolder holder = (ResultViewHolder) target;
                ItemAdapter parent = holder.owner;
                if (!(((SearchScreen) parent.source).selectionTarget.equals("source"))) {
                    try {
                        ((SearchScreen) parent.source).targetLanguage =
                                (LanguageItem) ((SearchScreen) parent.source).filteredItems.get(holder.getAdapterPosition());
                        ((SearchScreen) parent.source).languageDialog.dismiss();
                        ((SearchScreen) parent.source).updateLanguageViews();

                        for (int i = 0; i < ((SearchScreen) parent.source).allItems.size(); i++) {
                            if (((LanguageItem) ((SearchScreen) parent.source)
                                    .allItems.get(i)).name.equals(((SearchScreen) parent.source).targetLanguage.name)) {
                                Prefs.editor.putInt("l22", i);
                                Prefs.editor.commit();
                                return;
                            }
                        }
                    } catch (Exception e) {
                        Toast.makeText(((SearchScreen) parent.source).getActivity(),
                                "" + e.toString(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    try {
                        ((SearchScreen) parent.source).sourceLanguage =
                                (LanguageItem) ((SearchScreen) parent.source).filteredItems.get(holder.getAdapterPosition());
                        ((SearchScreen) parent.source).languageDialog.dismiss();
                        ((SearchScreen) parent.source).updateLanguageViews();

                        for (int i = 0; i < ((SearchScreen) parent.source).allItems.size(); i++) {
                            if (((LanguageItem) ((SearchScreen) parent.source)
                                    .allItems.get(i)).name.equals(((SearchScreen) parent.source).sourceLanguage.name)) {
                                Prefs.editor.putInt("l11", i);
                                Prefs.editor.commit();
                                return;
                            }
                        }
                    } catch (Exception e) {
                        Toast.makeText(((SearchScreen) parent.source).getActivity(),
                                "" + e.toString(), Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            }
            case 5: {
                // Case 5 needs an EntryViewHolder; the clicked history entry is stored as the
                // adapter's source before its details are opened.
                EntryViewHolder holder = (EntryViewHolder) target;
                // items is cast to ArrayList, so the adapter must hold its entries in one; a
                // position of -1 would throw here, outside any try.
                holder.adapter.source =
                        (HistoryEntry) ((ArrayList) holder.adapter.items).get(holder.getAdapterPosition());
                HistoryEntry entry = (HistoryEntry) holder.adapter.source;
                // The entry travels through static Prefs fields instead of Intent extras, so they
                // must be set before startActivity, and each later click overwrites them.
                Prefs.historySourceText = entry.sourceText;
                Prefs.historyTranslatedText = entry.translatedText;
                Prefs.historySourceLanguage = entry.sourceLanguage;
                Prefs.historyTargetLanguage = entry.targetLanguage;
                Prefs.historyId = entry.id;
                Intent intent = new Intent(holder.adapter.context, DetailsHistory.class);
                // NEW_TASK lets startActivity work when the adapter's context is not an Activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                holder.adapter.context.startActivity(intent);
                break;
            }
            // Case 9 needs an ActionMode and ends it.
            case 9:
                ((ActionMode) target).finish();
                break;
            case 10:
                Toolbar toolbar = (Toolbar) target;
                // Without an expanded action view there is nothing to collapse.
                if (toolbar.hasExpandedActionView()) {
                    toolbar.collapseActionView();
                }
                break;
            // Every caseId without its own branch lands here, so target must then be an s1.d_2 or
            // the cast throws.
            default: {
                s1.d_2 adOverlay = (s1.d_2) target;
                adOverlay.M = 2;
                adOverlay.r.finish();
                break;
            }
        }
    }
}
