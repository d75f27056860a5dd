/*
 * Holds the IconTintButton that a tint callback acts on.
 */
package buttons;

public final class IconTintCallback {
    public final IconTintButton button;

    public IconTintCallback(IconTintButton button) {
        this.button = button;
    }
}
