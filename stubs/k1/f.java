package k1;

/** Stand-in for the Mobile Ads SDK's ad request, built from the app's request builder. */
public final class f {
    public final app.search.TextDetectionProcessor builder;

    public f(app.search.TextDetectionProcessor builder) {
        this.builder = builder;
    }
}
