/*
 * Translate tab of kind 0 that reports progress with a cancelable spinner dialog and prefills its
 * input from the "key" argument.
 */
package app.search;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/** The translate tab; shows the text in its "key" argument, as the camera hands it on. */
public class SearchFragment extends TranslateFragment {
    public ProgressDialog progressDialog;

    @Override
    int kind() {
        return 0;
    }

    @Override
    void showProgress() {
        progressDialog = ProgressDialog.show(getContext(), null, "Translating...", true, true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Runs after super.onCreateView has found inputText; with no arguments the input stays as
        // inflated.
        if (getArguments() != null) {
            inputText.setText(getArguments().getString("key"));
        }
        return view;
    }
}
