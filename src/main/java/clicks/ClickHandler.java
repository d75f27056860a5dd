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
import common.MainFragmentHost;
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
     * The runtime type of target must match the case that caseId selects, or the cast in onClick
     * throws.
     */
    public final Object target;
    public final int caseId;

    public ClickHandler(int caseId, Object target) {
        this.caseId = caseId;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        // A caseId above 10 falls to the default branch.
        switch (caseId) {
            case 0:
                ((HomeActivity) target).overlayLayout.setVisibility(8);
                break;
            case 1:
                new AlertDialog.Builder(((TranslationListFragment) target).getActivity())
                        .setTitle("Delete History")
                        .setMessage("Are you sure you want to delete history?")
                        .setPositiveButton(android.R.string.yes, new ActionClickListener(0, this))
                        .setNegativeButton(android.R.string.no, null).show();
                break;
            case 2:
                OcrCameraFragment _this = (OcrCameraFragment) target;
                // Without recognised text there is nothing to search, so only a short toast is
                // shown.
                if (_this.lastText == null) {
                    Toast.makeText(_this.getActivity(), "Could not catch text!", 0).show();
                } else {
                    SearchFragment _searchFragment = new SearchFragment();
                    Bundle _bundle = new Bundle();
                    // The search fragment reads the recognised text from its arguments under
                    // "key".
                    _bundle.putString("key", _this.lastText);
                    _searchFragment.setArguments(_bundle);
                    MainFragmentHost _host = (MainFragmentHost) _this.getContext();
                    MainActivity _ma = (MainActivity) _host;
                    FragmentManager __fm2 = _ma.getSupportFragmentManager();
                    __fm2.getClass();
                    FragmentTransaction _bah = __fm2.beginTransaction();
                    _bah.replace(R.id.frameLayout, _searchFragment);
                    // The search tab is marked as checked before the transaction is committed, so
                    // the bottom bar matches the fragment being shown.
                    _ma.bottomNav.getMenu().findItem(R.id.navigation_search).setChecked(true);
                    _bah.addToBackStack(null);
                    _bah.commit();
                }
                break;
            case 3: {
                ItemViewHolder _r = (ItemViewHolder) target;
                ItemAdapter parent = _r.adapter;
                // Any selectionTarget other than "source" updates the target language.
                if (!(((SearchFragment) parent.source).selectionTarget.equals("source"))) {
                    try {
                        ((SearchFragment) parent.source).targetLanguage =
                                (LanguageItem) ((SearchFragment) parent.source).shownLanguages.get(_r.getAdapterPosition());
                        ((SearchFragment) parent.source).languageDialog.dismiss();
                        ((SearchFragment) parent.source).updateLanguageViews();

                        // The saved value is the position in allLanguages, not in shownLanguages,
                        // because the shown list may be a filtered subset. It is matched by name.
                        // If no name matches, nothing is saved.
                        for (int i = 0; i < ((SearchFragment) parent.source).allLanguages.size(); i++) {
                            if (((LanguageItem) ((SearchFragment) parent.source)
                                    .allLanguages.get(i)).name.equals(((SearchFragment) parent.source).targetLanguage.name)) {
                                Prefs.editor.putInt("l22", i);
                                Prefs.editor.commit();
                                // The loop returns on the first match, so the preference is
                                // committed at most once.
                                return;
                            }
                        }
                    } catch (Exception e) {
                        // Any failure, such as a stale adapter position, is shown as a toast
                        // instead of crashing the click.
                        Toast.makeText(((SearchFragment) parent.source).getActivity(),
                                "" + e.toString(), 0).show();
                    }
                } else {
                    try {
                        ((SearchFragment) parent.source).sourceLanguage =
                                (LanguageItem) ((SearchFragment) parent.source).shownLanguages.get(_r.getAdapterPosition());
                        ((SearchFragment) parent.source).languageDialog.dismiss();
                        ((SearchFragment) parent.source).updateLanguageViews();

                        for (int i = 0; i < ((SearchFragment) parent.source).allLanguages.size(); i++) {
                            if (((LanguageItem) ((SearchFragment) parent.source)
                                    .allLanguages.get(i)).name.equals(((SearchFragment) parent.source).sourceLanguage.name)) {
                                // The source language is saved under "l11", while the target
                                // language is saved under "l22".
                                Prefs.editor.putInt("l11", i);
                                Prefs.editor.commit();
                                return;
                            }
                        }
                    } catch (Exception e2) {
                        Toast.makeText(((SearchFragment) parent.source).getActivity(),
                                "" + e2.toString(), 0).show();
                    }
                }
                break;
            }
            case 4: {
                ResultViewHolder _r = (ResultViewHolder) target;
                ItemAdapter parent = _r.owner;
                // This mirrors case 3 for SearchScreen, whose holder reaches the adapter through
                // owner instead of adapter.
                if (!(((SearchScreen) parent.source).selectionTarget.equals("source"))) {
                    try {
                        ((SearchScreen) parent.source).targetLanguage =
                                (LanguageItem) ((SearchScreen) parent.source).shownLanguages.get(_r.getAdapterPosition());
                        ((SearchScreen) parent.source).languageDialog.dismiss();
                        ((SearchScreen) parent.source).updateLanguageViews();

                        for (int i = 0; i < ((SearchScreen) parent.source).allLanguages.size(); i++) {
                            if (((LanguageItem) ((SearchScreen) parent.source)
                                    .allLanguages.get(i)).name.equals(((SearchScreen) parent.source).targetLanguage.name)) {
                                Prefs.editor.putInt("l22", i);
                                Prefs.editor.commit();
                                return;
                            }
                        }
                    } catch (Exception e) {
                        Toast.makeText(((SearchScreen) parent.source).getActivity(),
                                "" + e.toString(), 0).show();
                    }
                } else {
                    try {
                        ((SearchScreen) parent.source).sourceLanguage =
                                (LanguageItem) ((SearchScreen) parent.source).shownLanguages.get(_r.getAdapterPosition());
                        ((SearchScreen) parent.source).languageDialog.dismiss();
                        ((SearchScreen) parent.source).updateLanguageViews();

                        for (int i = 0; i < ((SearchScreen) parent.source).allLanguages.size(); i++) {
                            if (((LanguageItem) ((SearchScreen) parent.source)
                                    .allLanguages.get(i)).name.equals(((SearchScreen) parent.source).sourceLanguage.name)) {
                                Prefs.editor.putInt("l11", i);
                                Prefs.editor.commit();
                                return;
                            }
                        }
                    } catch (Exception e2) {
                        Toast.makeText(((SearchScreen) parent.source).getActivity(),
                                "" + e2.toString(), 0).show();
                    }
                }
                break;
            }
            case 5: {
                EntryViewHolder h = (EntryViewHolder) target;
                // The clicked entry is kept as the adapter's source before its fields are copied
                // out.
                h.adapter.source =
                        (HistoryEntry) ((ArrayList) h.adapter.items).get(h.getAdapterPosition());
                HistoryEntry _e = (HistoryEntry) h.adapter.source;
                // The details screen reads the entry from these static fields, so they must be set
                // before the activity starts.
                Prefs.historySourceText = _e.sourceText;
                Prefs.historyTranslatedText = _e.translatedText;
                Prefs.historySourceLanguage = _e.sourceLanguage;
                Prefs.historyTargetLanguage = _e.targetLanguage;
                Prefs.historyId = _e.id;
                Intent _intent = new Intent(h.adapter.context, DetailsHistory.class);
                // NEW_TASK lets the start succeed even when the adapter's context is not an
                // Activity.
                _intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                h.adapter.context.startActivity(_intent);
                break;
            }
            case 9:
                ((ActionMode) target).finish();
                break;
            case 10:
                Toolbar _tb = (Toolbar) target;
                // Without an expanded action view there is nothing to collapse.
                boolean _has = _tb.hasExpandedActionView();
                if (_has) {
                    _tb.collapseActionView();
                }
                break;
            default: {
                s1.d_2 _this2 = (s1.d_2) target;
                _this2.M = 2;
                _this2.r.finish();
                break;
            }
        }
    }
}
