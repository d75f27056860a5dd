/*
 * Runs side effects on a target object from animator lifecycle events, with an integer kind fixing
 * both the target's type and the reaction. For kinds 1, 2 and 7, start and end act as a pair.
 * Start tints icons with one color, marks a visibility animation running, or disables a panel. End
 * restores the tint list, marks it idle, or re-enables the panel. target is cast in each callback,
 * so a mismatched type throws ClassCastException.
 */
package app.callbacks;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.res.ColorStateList;

import buttons.IconTintButton;
import buttons.IconTintCallback;

import graphics.AnimatedIconDrawable;
import motion.RestartingAnimation;
import panels.LockablePanel;
import support.ValueHolder;
import visibility.VisibilityAnimator;

import java.util.ArrayList;

// One listener shared by several animations; kind selects what happens to target.
public final class MultiAnimatorListener extends AnimatorListenerAdapter {
    public final int kind;
    public final Object target;

    public MultiAnimatorListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        // Only kind 7 reacts to cancel; every other kind relies on the end callback, which
        // the framework still delivers after a cancel.
        switch (this.kind) {
            case 7:
                LockablePanel panel = (LockablePanel) this.target;
                panel.setEnabled(true);
                panel.content.setEnabled(true);
                return;
            default:
                super.onAnimationCancel(animator);
                return;
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (this.kind) {
            case 0:
                ((AnimatedTransition) this.target).end();
                // Removing the listener after ending the transition means a later run of the same
                // animator no longer calls end on this target.
                animator.removeListener(this);
                return;
            case 1:
                AnimatedIconDrawable drawable = (AnimatedIconDrawable) this.target;
                // The callbacks are copied before looping so a change to the list while looping
                // cannot break the loop; when several buttons have a tint list, the last one
                // applies.
                ArrayList arrayList = new ArrayList(drawable.callbacks);
                int size = arrayList.size();
                for (int i = 0; i < size; i++) {
                    ColorStateList colorStateList = ((IconTintCallback) arrayList.get(i)).button.iconTintList;
                    if (colorStateList != null) {
                        // At end the whole ColorStateList is applied so the drawable follows state
                        // changes again, whereas start set one fixed color.
                        drawable.setTintList(colorStateList);
                    }
                }
                return;
            case 2:
                VisibilityAnimator controller = (VisibilityAnimator) this.target;
                controller.animState = 0;
                controller.currentAnimator = null;
                return;
            case 3:
                ValueHolder holder = (ValueHolder) this.target;
                // Clears payload only if it still holds this animator, so an older animator ending
                // cannot wipe out a newer one stored since.
                if (((ValueAnimator) holder.payload) == animator) {
                    holder.payload = null;
                    return;
                }
                return;
            case 4:
                RestartingAnimation animation = (RestartingAnimation) this.target;
                // Resetting and starting again on every end makes the animation loop, and because
                // end also follows a cancel, a cancel restarts it too.
                animation.resetState();
                animation.animator.start();
                return;
            case 7:
                LockablePanel panel = (LockablePanel) this.target;
                panel.setEnabled(true);
                panel.content.setEnabled(true);
                return;
        }
    }

    @Override
    public void onAnimationStart(Animator animator) {
        switch (this.kind) {
            case 1:
                AnimatedIconDrawable drawable = (AnimatedIconDrawable) this.target;
                ArrayList arrayList = new ArrayList(drawable.callbacks);
                int size = arrayList.size();
                for (int i = 0; i < size; i++) {
                    IconTintCallback callback = (IconTintCallback) arrayList.get(i);
                    IconTintButton button = callback.button;
                    ColorStateList colorStateList = button.iconTintList;
                    if (colorStateList != null) {
                        // Picks the tint's color for the button's current iconState, falling back
                        // to the tint's default color when that state has no entry.
                        drawable.setTint(colorStateList.getColorForState(button.iconState, colorStateList.getDefaultColor()));
                    }
                }
                return;
            case 2:
                VisibilityAnimator controller = (VisibilityAnimator) this.target;
                // Shows the view (0 is View.VISIBLE) as the animation begins, and keeps state 2
                // and the animator until end resets them to 0 and null.
                controller.view.setVisibilityInternal(0, false);
                controller.animState = 2;
                controller.currentAnimator = animator;
                return;
            case 7:
                LockablePanel panel = (LockablePanel) this.target;
                // Panel and its content stay disabled for the whole animation, until end or cancel
                // re-enables them.
                panel.setEnabled(false);
                panel.content.setEnabled(false);
                return;
            default:
                super.onAnimationStart(animator);
                return;
        }
    }
}
