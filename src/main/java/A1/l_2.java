package A1;

import android.app.Activity;

import androidx.fragment.app.Fragment;

/** Host of a FragmentLoader: the activity (v) and the search fragment it shows (r). */
public final class l_2 {
    public final Activity v;
    public final Fragment r;

    public l_2(Activity v, Fragment r) {
        this.v = v;
        this.r = r;
    }
}
