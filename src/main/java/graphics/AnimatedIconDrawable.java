package graphics;

import android.graphics.drawable.ColorDrawable;

import java.util.ArrayList;

/** A button icon whose tint the buttons in callbacks set while it animates. */
public final class AnimatedIconDrawable extends ColorDrawable {
    /**
     * A raw list of IconTintCallback entries; nothing checks the element type.
     */
    public final ArrayList callbacks = new ArrayList();

    public AnimatedIconDrawable(int color) {
        super(color);
    }
}
