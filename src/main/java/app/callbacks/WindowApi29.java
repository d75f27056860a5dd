package app.callbacks;

import android.view.Window;

import androidx.annotation.RequiresApi;

/** Window calls of API 29 for edge-to-edge content: the system bars get no contrast scrim. */
@RequiresApi(29)
public final class WindowApi29 {
    /**
     * Needs API 29 or newer; callers must check the SDK level before calling this.
     */
    public static void apply(Window window) {
        window.setStatusBarContrastEnforced(false);
        window.setNavigationBarContrastEnforced(false);
    }
}
