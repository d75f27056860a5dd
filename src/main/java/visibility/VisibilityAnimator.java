package visibility;

import android.animation.Animator;

import buttons.IconTintButton;

/** Shows or hides a button with an animation; animState 0 idle, 1 hiding, 2 showing. */
public final class VisibilityAnimator {
    public final IconTintButton view;
    public int animState;
    /**
     * Set back to null when a show or hide ends.
     */
    public Animator currentAnimator;

    public VisibilityAnimator(IconTintButton view) {
        this.view = view;
    }
}
