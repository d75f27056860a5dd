package t1;

import android.app.Dialog;

/** Stand-in for the Mobile Ads SDK's ad-inspector dialog holder: b() closes its dialog. */
public final class h_2 {
    public final Dialog dialog;

    public h_2(Dialog dialog) {
        this.dialog = dialog;
    }

    public void b() {
        dialog.dismiss();
    }
}
