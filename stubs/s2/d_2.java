package s2;

import android.content.Context;
import android.view.SurfaceHolder;

import java.io.IOException;

/**
 * Stand-in for the vision camera source and the camera device: there is no camera here, so a
 * run or test hands it what the camera sees with {@link #see}; while the preview runs, each
 * such frame goes to the frame pump (k).
 */
public final class d_2 {
    public Context a;
    public final Object b = new Object();
    public int f;
    public int g;
    public boolean h;
    public a_2 k;
    private SurfaceHolder preview;

    /** Starts the preview on the surface. */
    public void a(SurfaceHolder holder) throws IOException {
        synchronized (b) {
            preview = holder;
        }
    }

    /** Stops the preview. */
    public void b() {
        synchronized (b) {
            preview = null;
        }
    }

    /** One camera frame whose content is these text lines. */
    public void see(String... lines) {
        synchronized (b) {
            if (preview == null) {
                return;
            }
        }
        k.frame(lines);
    }
}
