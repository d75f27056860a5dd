package q3;

import android.util.SparseArray;

/** Stand-in for the vision text detector: runs the recognizer on a frame and hands the blocks to its processor (b). */
public final class h_2 {
    public interface Processor {
        void receiveDetections(SparseArray<String> blocks);
    }

    public Object a;
    public Processor b;
    public com.google.android.gms.internal.vision.h_2 c;

    public void detect(String[] frame) {
        SparseArray<String> blocks = c.recognize(frame);
        synchronized (a) {
            if (b != null) {
                b.receiveDetections(blocks);
            }
        }
    }
}
