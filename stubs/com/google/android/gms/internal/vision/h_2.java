package com.google.android.gms.internal.vision;

import android.content.Context;
import android.util.SparseArray;

/**
 * Stand-in for the vision text recognizer: once loaded (k), it reads each non-blank text line
 * of a frame as one text block.
 */
public final class h_2 {
    public Object e;
    public boolean c;
    public boolean d;
    public Context a;
    public String b;
    public String f_2;
    public g_2 h;

    /** Loads the recognizer module. */
    public void k() {
        synchronized (e) {
            d = a != null && b.endsWith(f_2);
        }
    }

    /** The text blocks found in a frame; none before the module is loaded. */
    public SparseArray<String> recognize(String[] frame) {
        SparseArray<String> blocks = new SparseArray<>();
        synchronized (e) {
            if (!d) {
                return blocks;
            }
        }
        for (String line : frame) {
            if (!line.trim().isEmpty()) {
                blocks.append(blocks.size(), line.trim());
            }
        }
        return blocks;
    }
}
