package clicks;

import android.util.Log;

import meldevio.jstranslateapp.russianuzbek.translator_activities.MainActivity;

import q1.J0_2;

/**
 * Logs a consent error, if any, then runs the one-time initialization once it is allowed.
 */
public final class ConsentCallback {
    /**
     * The activity supplies both the check in sessionComponent and the startupShown flag.
     */
    public final MainActivity activity;

    public ConsentCallback(MainActivity activity) {
        this.activity = activity;
    }

    public void onConsentUpdate(D0.b_2 error) {
        // An error is only logged, and the initialization check below still runs.
        if (error != null) {
            Log.w("ContentValues", error.a + ": " + error.b);
        }

        // sessionComponent.a() is tested first, so a false result does not use up the flag.
        // getAndSet makes the initialization run at most once, however often this callback fires.
        if (activity.sessionComponent.a() && !activity.startupShown.getAndSet(true)) {
            J0_2.e().f(activity, null);
        }
    }
}
