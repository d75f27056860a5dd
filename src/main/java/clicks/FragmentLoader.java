package clicks;

import A1.l_2;

import app.search.SearchFragment;

import common.FragmentListener;
import common.Prefs;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import meldevio.jstranslateapp.russianuzbek.R;
import meldevio.jstranslateapp.russianuzbek.translator_activities.MainActivity;

/**
 * Shows the host's search fragment in the main container and resets the page index.
 */
public final class FragmentLoader implements FragmentListener {
    public final l_2 host;
    /**
     * Both mode values lead to the same steps.
     */
    public final int mode;

    public FragmentLoader(l_2 host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public void onLoadFragment() {
        switch (mode) {
            case 0: {
                l_2 owner = host;
                // Preferences are loaded before the fragment is attached, so it sees the current
                // saved values.
                Prefs.load((MainActivity) owner.v);
                MainActivity activity = (MainActivity) owner.v;

                FragmentManager __fm2 = activity.getSupportFragmentManager();
                __fm2.getClass();
                FragmentTransaction _bah = __fm2.beginTransaction();
                // The same SearchFragment instance held by the host is reused rather than a new
                // one being created.
                _bah.replace(R.id.frameLayout, (SearchFragment) owner.r);

                _bah.addToBackStack(null);
                _bah.commit();
                // The page index is reset after the commit call, so it marks the search page as
                // current.
                activity.pageIndex = 0;
                return;
            }
            default: {
                l_2 owner = host;
                Prefs.load((MainActivity) owner.v);
                MainActivity activity = (MainActivity) owner.v;

                FragmentManager __fm2 = activity.getSupportFragmentManager();
                __fm2.getClass();
                FragmentTransaction _bah = __fm2.beginTransaction();
                _bah.replace(R.id.frameLayout, (SearchFragment) owner.r);

                _bah.addToBackStack(null);
                _bah.commit();
                activity.pageIndex = 0;
                return;
            }
        }
    }
}
