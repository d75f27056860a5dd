package buttons;

import android.content.Context;
import android.content.res.ColorStateList;
import android.widget.ImageButton;

/** An image button whose icon tint follows its drawable state. */
public class IconTintButton extends ImageButton {
    public ColorStateList iconTintList;
    public int[] iconState = new int[0];
    /**
     * The last visibility the user asked for. Animation changes leave it as it is.
     */
    public int userSetVisibility;

    public IconTintButton(Context context) {
        super(context);
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        // Saved after super has updated the state, so it holds the new state.
        iconState = getDrawableState();
    }

    /** Changes visibility for an animation; only a change from the user is remembered as the user's. */
    public void setVisibilityInternal(int visibility, boolean fromUser) {
        // Always applied to the view; fromUser only decides whether it is remembered.
        super.setVisibility(visibility);
        if (fromUser) {
            userSetVisibility = visibility;
        }
    }
}
