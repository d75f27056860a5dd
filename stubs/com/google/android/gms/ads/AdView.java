package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** Stand-in for the Mobile Ads banner view: a plain view that records the request it was asked to load and shows no ad. */
public class AdView extends View {
    public k1.f request;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Load call of the banner. */
    public void a(k1.f request) {
        this.request = request;
    }
}
