/*
 * Translate tab of kind 1 that shows progress by revealing the inline progress bar from its layout
 * instead of a dialog.
 */
package app.search;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import meldevio.jstranslateapp.russianuzbek.R;

/** The second translate tab, with a progress bar in its layout. */
public class SearchScreen extends TranslateFragment {
    public ProgressBar progressBar;

    @Override
    int kind() {
        return 1;
    }

    @Override
    void showProgress() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Looked up only after the base class inflates the layout, so showProgress must not run
        // before onCreateView.
        progressBar = view.findViewById(R.id.progressBar);
        return view;
    }
}
