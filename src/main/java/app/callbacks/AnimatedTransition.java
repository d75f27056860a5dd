package app.callbacks;

import android.view.View;

/** A view's animated change to a final alpha; end() settles the view there. */
public final class AnimatedTransition {
    public final View view;
    public final float endAlpha;

    public AnimatedTransition(View view, float endAlpha) {
        this.view = view;
        this.endAlpha = endAlpha;
    }

    /**
     * Sets the final alpha directly, so the view ends at endAlpha whatever frames came before.
     */
    public void end() {
        view.setAlpha(endAlpha);
    }
}
