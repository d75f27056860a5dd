package t1;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/** Stand-in for the Mobile Ads SDK's intent helper: opens a link in the browser. */
public final class F_2 {
    public static void r(Context context, Uri uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
