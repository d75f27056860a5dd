package com.google.android.gms.internal.vision;

/** Stand-in for the vision text recognizer's options. */
public final class g_2 {
    public final Object options;

    public g_2(Object options) {
        this.options = options;
    }
}
