/*
 * Shows the privacy policy from a bundled page in a WebView, with edge-to-edge system bars and the
 * root layout padded clear of them. back(View) hands off to onBackPressed, so a view in the layout
 * can close the screen the same way the system back button does.
 */
package meldevio.jstranslateapp.russianuzbek.translator_activities;

import app.callbacks.WindowApi29;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import meldevio.jstranslateapp.russianuzbek.R;

public class PrivacyPolicy extends AppCompatActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy);
        EdgeToEdge.enable(this);
        Window window = getWindow();
        new WindowInsetsControllerCompat(window, getWindow().getDecorView()).setAppearanceLightStatusBars(false);
        new WindowInsetsControllerCompat(window, getWindow().getDecorView()).setAppearanceLightNavigationBars(false);
        // A quick check to exempt older Androids
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
            WindowApi29.apply(getWindow());
        }
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.privacyLayout), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });


        WebView webView = (WebView) findViewById(R.id.webView);
        // JavaScript is enabled so scripts in the bundled page can run. The page itself is read
        // from the app's assets folder through the android_asset file path.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl("file:///android_asset/new.html");

    }

    public void back(View v) {
        onBackPressed();
    }

}
