package com.google.android.gms.internal.ads;

/** Stand-in for the Mobile Ads SDK's flags; d is the ad page's path. */
public final class v8 {
    public static final v8 d = new v8("ads.invalid/mads/static/search");
    private final Object value;

    public v8(Object value) {
        this.value = value;
    }

    public Object s() {
        return value;
    }
}
