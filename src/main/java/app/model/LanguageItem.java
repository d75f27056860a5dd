/*
 * Immutable picker entry: display name, language code used in requests and speech, and flag
 * drawable.
 */
package app.model;

public final class LanguageItem {
    public final String name;
    public final String code;
    public final int iconResId;

    public LanguageItem(String name, String code, int iconResId) {
        this.name = name;
        this.code = code;
        this.iconResId = iconResId;
    }
}
