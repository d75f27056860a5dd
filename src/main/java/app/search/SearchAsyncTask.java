/*
 * Runs one of three background jobs chosen by mode, with target cast to the type that job needs.
 * Modes 0 and 1 fetch a translation for the first string argument through a SearchFragment or a
 * SearchScreen, and any other mode builds an ad request URL from an AdRequestLoader.
 * doInBackground runs off the UI thread and hands its result to onPostExecute on the UI thread.
 * That method shows the translation and may record history, or loads the URL into the loader's
 * WebView. The target must match the mode, or the casts throw ClassCastException.
 */
package app.search;

import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;
import android.view.View;
import android.webkit.WebView;

import com.google.android.gms.internal.ads.RC;
import com.google.android.gms.internal.ads.t5;
import com.google.android.gms.internal.ads.u5;
import com.google.android.gms.internal.ads.v8;

import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.json.JSONArray;

import ads.AdRequestLoader;
import adparams.AdQueryParams;
import logging.Logger;
import common.Prefs;

public final class SearchAsyncTask extends AsyncTask {
    /**
     * Picks the branch in both methods: 0 for SearchFragment, 1 for SearchScreen, any other value
     * for AdRequestLoader.
     */
    public final int mode;
    public final Object target;

    public SearchAsyncTask(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final Object doInBackground(Object[] objects) {
        switch (this.mode) {
            case 0:
                SearchFragment fragment = (SearchFragment) this.target;
                // execute must be given a String[] whose first element is the query; any further
                // elements are ignored.
                String query = ((String[]) objects)[0];
                return fragment.fetchTranslation(query);
            case 1:
                SearchScreen screen = (SearchScreen) this.target;
                String screenQuery = ((String[]) objects)[0];
                return screen.fetchTranslation(screenQuery);
            default:
                AdRequestLoader adRequestLoader = (AdRequestLoader) this.target;
                try {
                    // Waits at most one second; on interruption, failure or timeout the field
                    // keeps whatever it held before, which may be null.
                    adRequestLoader.signals = (t5) adRequestLoader.signalsFuture.get(1000, TimeUnit.MILLISECONDS);
                } catch (InterruptedException | ExecutionException e) {
                    Logger.warn("", e);
                } catch (TimeoutException e) {
                    Logger.warn("", e);
                }
                Uri.Builder builder = new Uri.Builder();
                builder.scheme("https://").appendEncodedPath((String) v8.d.s());
                AdQueryParams adQueryParams = adRequestLoader.queryParams;
                // appendQueryParameter encodes each key and value as it appends them.
                builder.appendQueryParameter("query", adQueryParams.query);
                builder.appendQueryParameter("pubId", adQueryParams.publisherId);
                builder.appendQueryParameter("mappver", adQueryParams.appVersion);
                TreeMap extraParams = adQueryParams.extraParams;
                // TreeMap iterates in ascending key order, so the extra parameters follow query,
                // pubId and mappver sorted by key.
                for (String key : (Set<String>) extraParams.keySet()) {
                    builder.appendQueryParameter(key, (String) extraParams.get(key));
                }
                Uri uri = builder.build();
                t5 signals = adRequestLoader.signals;
                // Without a stored value the URI is used unchanged; a u5 thrown during this step
                // is logged and the unmodified uri is kept.
                if (signals != null) {
                    try {
                        Context context = adRequestLoader.context;
                        uri = t5.d(uri, signals.b.c(context));
                    } catch (u5 exception) {
                        Logger.warn("Unable to process ad data", exception);
                    }
                }
                // Only the encoded query part of the built URI is passed on, together with the
                // base URL and a "#" separator.
                return RC.f(adRequestLoader.buildBaseUrl(), "#", uri.getEncodedQuery());
        }
    }

    @Override
    public final void onPostExecute(Object obj) {
        String s;
        switch (this.mode) {
            case 0:
                s = (String) obj;
                SearchFragment fragment = (SearchFragment) this.target;
                // The error marker skips the result and history updates; only the progress dialog goes.
                if (!s.equals("[\"ERROR\"]")) {
                    try {
                        // The reply's first element is a list of segments whose first entries are
                        // joined in order; for [[["Hi ","a"],["there","b"]]] the shown text
                        // becomes "Hi there".
                        JSONArray results = new JSONArray(s);
                        s = "";
                        for (int i = 0; i < results.getJSONArray(0).length(); i++) {
                            s = s + results.getJSONArray(0).getJSONArray(i).getString(0);
                        }
                        fragment.translationView.setText(s);
                        fragment.progressDialog.dismiss();
                        // Reads the stored setting with the current static value as fallback and
                        // writes it back into Prefs.saveHistory, so later reads see it.
                        String saveHistorySetting = Prefs.preferences.getString("save history", Prefs.saveHistory);
                        Prefs.saveHistory = saveHistorySetting;
                        // History is saved only when the setting is empty, null or "1"; any other
                        // value skips the database write.
                        if (saveHistorySetting.equals("") || Prefs.saveHistory == null || Prefs.saveHistory.equals("1")) {
                            fragment.historyDatabase.addEntry(fragment.sourceLanguage.code, fragment.inputText.getText().toString(), fragment.targetLanguage.code, s);//adding to db
                        }
                    } catch (Exception e) {
                        fragment.progressDialog.dismiss();
                    }
                    return;
                }
                fragment.progressDialog.dismiss();
                return;
            case 1:
                // Mirrors mode 0, except that the progress bar is set to GONE instead of a dialog
                // being dismissed.
                s = (String) obj;
                SearchScreen screen = (SearchScreen) this.target;
                if (!s.equals("[\"ERROR\"]")) {
                    try {
                        JSONArray results = new JSONArray(s);
                        s = "";
                        for (int i = 0; i < results.getJSONArray(0).length(); i++) {
                            s = s + results.getJSONArray(0).getJSONArray(i).getString(0);
                        }
                        screen.translationView.setText(s);
                        screen.progressBar.setVisibility(View.GONE);
                        String saveHistorySetting = Prefs.preferences.getString("save history", Prefs.saveHistory);
                        Prefs.saveHistory = saveHistorySetting;
                        if (saveHistorySetting.equals("") || Prefs.saveHistory == null || Prefs.saveHistory.equals("1")) {
                            screen.historyDatabase.addEntry(screen.sourceLanguage.code, screen.inputText.getText().toString(), screen.targetLanguage.code, s);//adding to db
                        }
                    } catch (Exception e) {
                        screen.progressBar.setVisibility(View.GONE);
                    }
                    return;
                }
                screen.progressBar.setVisibility(View.GONE);
                return;
            default:
                String url = (String) obj;
                WebView webView = ((AdRequestLoader) this.target).webView;
                // Nothing loads when the loader has no WebView or no URL was produced.
                if (webView != null && url != null) {
                    webView.loadUrl(url);
                    return;
                }
                return;
        }
    }
}
