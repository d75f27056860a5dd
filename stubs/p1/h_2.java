package p1;

import t1.F_2;

/** Stand-in for the Mobile Ads SDK's service holder; C.c is its intent helper. */
public final class h_2 {
    public static final h_2 C = new h_2();
    public final F_2 c = new F_2();
}
