package motion;

import android.animation.Animator;
import android.view.View;

/** An animation of a view's rotation that starts over from its first state each time it ends. */
public final class RestartingAnimation {
    public final View view;
    public final Animator animator;

    public RestartingAnimation(View view, Animator animator) {
        this.view = view;
        this.animator = animator;
    }

    /**
     * Rotation goes back to 0 before each restart, so every run starts from the same angle.
     */
    public void resetState() {
        view.setRotation(0f);
    }
}
