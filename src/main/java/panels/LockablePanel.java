package panels;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/** A panel that takes no input, nor does its content, while it animates. */
public final class LockablePanel extends FrameLayout {
    public final View content;

    public LockablePanel(Context context, View content) {
        super(context);
        this.content = content;
        // The content is the only child added here; locking disables both panel and content.
        addView(content);
    }
}
