/*
 * Replaces whatever fills the main frame container with the host's search fragment and adds the
 * swap to the back stack, after reloading preferences with the host MainActivity. The host
 * supplies both the activity and the fragment, each cast to its concrete type on use. pageIndex is
 * reset to 0 once the transaction is committed.
 */
package clicks;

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
    /**
     * Supplies the activity and the search fragment; the casts fail unless they are a MainActivity
     * and a SearchFragment.
     */
    public final FragmentLoaderHost host;
    public final int mode;

    public FragmentLoader(FragmentLoaderHost host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public void onLoadFragment() {
        // Both branches run identical steps, so mode does not change the outcome.
        switch (mode) {
            case 0: {
                Prefs.load((MainActivity) host.activity);
                MainActivity activity = (MainActivity) host.activity;

                FragmentManager fragmentManager = activity.getSupportFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.replace(R.id.frameLayout, (SearchFragment) host.searchFragment);

                // With the swap on the back stack, Back restores the fragment that was replaced.
                transaction.addToBackStack(null);
                transaction.commit();
                activity.pageIndex = 0;
                return;
            }
            default: {
                Prefs.load((MainActivity) host.activity);
                MainActivity activity = (MainActivity) host.activity;

                FragmentManager fragmentManager = activity.getSupportFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.replace(R.id.frameLayout, (SearchFragment) host.searchFragment);

                transaction.addToBackStack(null);
                transaction.commit();
                activity.pageIndex = 0;
                return;
            }
        }
    }
}
