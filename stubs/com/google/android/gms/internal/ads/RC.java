package com.google.android.gms.internal.ads;

/** Stand-in for the Mobile Ads SDK's string helper: joins three parts. */
public final class RC {
    public static String f(String first, String second, String third) {
        return first + second + third;
    }
}
