package ads;

import android.content.Context;
import android.webkit.WebView;

import com.google.android.gms.internal.ads.t5;
import com.google.android.gms.internal.ads.v8;

import java.util.concurrent.Future;

import adparams.AdQueryParams;

/** Loads an ad page into a WebView, its link built by SearchAsyncTask from the query and the click signals. */
public final class AdRequestLoader {
    public final Context context;
    public final WebView webView;
    public final AdQueryParams queryParams;
    public final Future signalsFuture;
    /**
     * If signalsFuture never completes, the built link has no ms= part.
     */
    public t5 signals;

    public AdRequestLoader(Context context, WebView webView, AdQueryParams queryParams, Future signalsFuture) {
        this.context = context;
        this.webView = webView;
        this.queryParams = queryParams;
        this.signalsFuture = signalsFuture;
    }

    /**
     * Only the scheme and the host that v8.d.s() returns; no path or trailing slash is added here.
     */
    public String buildBaseUrl() {
        return "https://" + v8.d.s();
    }
}
