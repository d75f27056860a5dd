package dialogs;

import android.app.Dialog;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * Touch listener for a Dialog that passes touches outside the dialog's content on to the dialog
 * as outside touches.
 */
public final class DialogOutsideTouchListener implements View.OnTouchListener {
    /**
     * The left and top are copied once here, so later changes to the passed Rect do not move the
     * content bounds.
     */
    public final Dialog dialog;
    public final int left, top, touchSlop;

    /**
     * Constructs a new touch listener. The left and top of the given rectangle offset the
     * content bounds used to decide whether a touch is inside the dialog.
     */
    public DialogOutsideTouchListener(Dialog dialog, Rect padding) {
        this.dialog = dialog;
        this.left = padding.left;
        this.top = padding.top;
        this.touchSlop = ViewConfiguration.get(dialog.getContext()).getScaledWindowTouchSlop();
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // The content view's bounds are shifted by the left and top offsets. For example, with
        // content left 0, offset left 16 and width 300, a touch is inside when x is from 16 up to
        // 316.
        final View contentView = view.findViewById(android.R.id.content);
        final int l = contentView.getLeft() + left;
        final int r = l + contentView.getWidth();
        final int t = contentView.getTop() + top;
        final int b = t + contentView.getHeight();

        // Touches inside the content are left to the dialog's own views.
        if (new RectF(l, t, r, b).contains(event.getX(), event.getY())) {
            return false;
        }

        // A copy is edited so that the caller's event keeps its own action and location.
        final MotionEvent copyEv = MotionEvent.obtain(event);
        if (event.getAction() == MotionEvent.ACTION_UP) {
            copyEv.setAction(MotionEvent.ACTION_OUTSIDE);
        }

        // Before API 28, send a down event placed just beyond the window touch slop.
        if (Build.VERSION.SDK_INT < 28) {
            // This replaces any action set above, including ACTION_OUTSIDE. With a slop of 16, the
            // touch goes to (-17, -17), which lies outside the window plus its slop.
            copyEv.setAction(MotionEvent.ACTION_DOWN);
            copyEv.setLocation(-touchSlop - 1, -touchSlop - 1);
        }

        view.performClick();

        // Let the dialog handle the outside touch.
        return dialog.onTouchEvent(copyEv);
    }
}
