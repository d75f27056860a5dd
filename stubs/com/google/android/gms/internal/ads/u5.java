package com.google.android.gms.internal.ads;

/** Stand-in for the Mobile Ads SDK's signal failure. */
public class u5 extends Exception {
    public u5(String message) {
        super(message);
    }
}
