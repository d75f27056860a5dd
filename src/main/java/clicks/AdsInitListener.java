package clicks;

import android.util.Log;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/** Told when the ads SDK has started. */
public final class AdsInitListener implements OnInitializationCompleteListener {
    @Override
    public void onInitializationComplete() {
        // Only logs, at info level under the tag "Ads".
        Log.i("Ads", "Mobile ads initialised");
    }
}
