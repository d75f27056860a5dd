package clicks;

import android.app.Activity;

import androidx.fragment.app.Fragment;

/** Host of a FragmentLoader: the activity and the search fragment it shows. */
public final class FragmentLoaderHost {
    /**
     * FragmentLoader shows searchFragment in this activity.
     */
    public final Activity activity;
    public final Fragment searchFragment;

    public FragmentLoaderHost(Activity activity, Fragment searchFragment) {
        this.activity = activity;
        this.searchFragment = searchFragment;
    }
}
