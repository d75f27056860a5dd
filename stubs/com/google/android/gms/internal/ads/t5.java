package com.google.android.gms.internal.ads;

import android.content.Context;
import android.net.Uri;

/** Stand-in for the Mobile Ads SDK's click signals: b gives the signal string, d adds it to a link. */
public final class t5 {
    public interface Source {
        String c(Context context) throws u5;
    }

    public final Source b;

    public t5(Source b) {
        this.b = b;
    }

    public static Uri d(Uri uri, String signal) {
        return uri.buildUpon().appendQueryParameter("ms", signal).build();
    }
}
