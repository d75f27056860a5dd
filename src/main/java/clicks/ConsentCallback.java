package clicks;

import android.util.Log;

import meldevio.jstranslateapp.russianuzbek.translator_activities.MainActivity;

import com.google.android.gms.ads.MobileAds;
import com.google.android.ump.FormError;

/**
 * Logs a consent error, if any, then runs the one-time initialization once it is allowed.
 */
public final class ConsentCallback {
    /**
     * The activity supplies both the consent information and the mobileAdsInitCalled flag.
     */
    public final MainActivity activity;

    public ConsentCallback(MainActivity activity) {
        this.activity = activity;
    }

    public void onConsentUpdate(FormError error) {
        // An error is only logged, and the initialization check below still runs.
        if (error != null) {
            Log.w("ContentValues", error.getErrorCode() + ": " + error.getMessage());
        }

        // canRequestAds() is tested first, so a false result does not use up the flag.
        // getAndSet makes the initialization run at most once, however often this callback fires.
        if (activity.consentInformation.canRequestAds() && !activity.mobileAdsInitCalled.getAndSet(true)) {
            MobileAds.initialize(activity);
        }
    }
}
