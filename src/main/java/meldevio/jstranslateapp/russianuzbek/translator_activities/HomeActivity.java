/*
 * Home menu with a two-press exit. The first back press shows the overlay with id exit and sets
 * exitPending; a second press within 2000 ms finishes the activity. btnClick switches on the
 * clicked view's id and either opens the translator screen or the privacy page, opens the store
 * listing or a share chooser, finishes the activity, or hides the overlay. onCreate has to run
 * first, because it sets overlayLayout, which both the back timer and btn_no use. Taps on the
 * overlay itself go to a ClickHandler built with code 0.
 */
package meldevio.jstranslateapp.russianuzbek.translator_activities;

import app.callbacks.WindowApi29;

import clicks.ClickHandler;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import meldevio.jstranslateapp.russianuzbek.R;

public class HomeActivity extends AppCompatActivity {
    public RelativeLayout overlayLayout;
    /**
     * True only in the 2000 ms window after a first back press; a second press inside that window
     * exits.
     */
    public boolean exitPending = false;

    @Override
    public final void onBackPressed() {
        if (exitPending) {
            finish();
        } else {
            exitPending = true;
            ((RelativeLayout) findViewById(R.id.exit)).setVisibility(View.VISIBLE);
            // Example: a press at t=0 shows the overlay, and another press at t=1500 finishes the
            // activity. With no second press, the flag clears and the overlay hides at t=2000.
            // This Handler binds to the main thread's looper, so the reset runs on the UI thread.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    exitPending = false;
                    overlayLayout.setVisibility(View.GONE);

                }
            }, 2000);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        Window window = getWindow();
        new WindowInsetsControllerCompat(window, getWindow().getDecorView()).setAppearanceLightStatusBars(false);
        new WindowInsetsControllerCompat(window, getWindow().getDecorView()).setAppearanceLightNavigationBars(false);
        // A quick check to exempt older Androids
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
            WindowApi29.apply(getWindow());
        }
        setContentView(R.layout.activity_home);
        ActionBar actionBar=getSupportActionBar();
        // getSupportActionBar returns null when the theme has no action bar, so this line needs a
        // theme that provides one.
        actionBar.hide();

        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.homeLayout), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });

        overlayLayout = (RelativeLayout) findViewById(R.id.exit);

        overlayLayout.setOnClickListener(new ClickHandler(0, HomeActivity.this));


    }

    public void btnClick(View view) {
        Intent i;

        // A view id not listed here falls through the switch and does nothing.
        switch (view.getId()) {

            case R.id.btnMulti:
                i = new Intent(HomeActivity.this, MainActivity.class);
                startActivity(i);
                break;
            case R.id.btnPrivacy:
                startActivity(new Intent(HomeActivity.this, PrivacyPolicy.class));
                break;
            case R.id.btnRate:
                {
                    String appPackageNames = getPackageName(); // getPackageName() from Context or Activity object
                    // The listing address is the store details address with this app's package
                    // name appended as the id parameter.
                    String app_url = "https://play.google.com/store/apps/details?id="+appPackageNames;
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(app_url));
                    startActivity(intent);
                }
                break;

            case R.id.btnShare:
                try {
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("text/plain");
                    intent.putExtra(Intent.EXTRA_SUBJECT, "Language Translator");
                    String shareMessage = "\nLet me recommend you this application\n";
                    shareMessage = shareMessage + "https://play.google.com/store/apps/details?id=" + getPackageName();
                    intent.putExtra(Intent.EXTRA_TEXT, shareMessage);
                    // The user picks the target app from the chooser; any exception in building or
                    // starting the intent is printed, and the menu stays open.
                    startActivity(Intent.createChooser(intent, "Choose one"));
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            case R.id.btnExit:

                finish();
                break;
            case R.id.btn_no:
                // Only hides the overlay. exitPending stays true until the 2000 ms timer clears
                // it, so a back press before then still exits.
                overlayLayout.setVisibility(View.GONE);

                break;

        }

    }

}
