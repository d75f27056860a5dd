package s1;

import android.app.Activity;

/** Stand-in for the Mobile Ads SDK's full-screen ad overlay: r is the overlay's activity, M its close reason. */
public final class d_2 {
    public int M;
    public final Activity r;

    public d_2(Activity r) {
        this.r = r;
    }
}
