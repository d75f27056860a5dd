package com.google.android.ump;

/** Stand-in for the User Messaging Platform's request parameters (none are used). */
public final class ConsentRequestParameters {
    /**
     * Has no setters, unlike UMP's builder.
     */
    public static final class Builder {
        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}
