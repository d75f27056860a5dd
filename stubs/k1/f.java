package k1;

/** Stand-in for the Mobile Ads SDK's ad request, built from the app's request builder. */
public final class f {
    public final A1.p_2 builder;

    public f(A1.p_2 builder) {
        this.builder = builder;
    }
}
