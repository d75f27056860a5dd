/*
 * Shows a full-screen splash layout, starts ads setup and then moves on to the home screen.
 * onCreate sets up the window before setContentView: light bar icons for a dark background, and no
 * title bar. It then pads the root layout by the system-bar insets and hands an AdsInitListener to
 * MobileAds.initialize. Last, it posts a delayed task on a Handler kept in a field, which
 * onDestroy later clears.
 */
package meldevio.jstranslateapp.russianuzbek.translator_activities;

import app.callbacks.WindowApi29;

import clicks.AdsInitListener;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.google.android.gms.ads.MobileAds;

import meldevio.jstranslateapp.russianuzbek.R;

public class ActivitySplash extends AppCompatActivity {
    public Handler handler;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        Window window = getWindow();
        new WindowInsetsControllerCompat(window, getWindow().getDecorView()).setAppearanceLightStatusBars(false);
        new WindowInsetsControllerCompat(window, getWindow().getDecorView()).setAppearanceLightNavigationBars(false);
        // Window features can only be requested before setContentView, so this has to come ahead
        // of it.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // A quick check to exempt older Androids
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
            WindowApi29.apply(getWindow());
        }

        setContentView(R.layout.activity_splash);
        // Edge-to-edge draws content under the bars, so the root is padded by their sizes. For
        // example, a 24 px status bar gives 24 px of top padding. Returning the insets unconsumed
        // lets child views still see them.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.splashLayout), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });
        AdsInitListener adObject = new AdsInitListener();
        MobileAds.initialize(this, adObject);


        // The no-argument Handler binds to the current thread's looper, the main thread here, so
        // the delayed task runs on the UI thread.
        this.handler = new Handler();
        // After 3000 ms the home screen opens; onDestroy drops it if the splash is left earlier.
        handler.postDelayed(() -> {
            startActivity(new Intent(ActivitySplash.this, HomeActivity.class));
            finish(); // Destroy splash so user can't return by pressing back
        }, 3000);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // A null token matches every callback and message on this handler, not only the
        // home-screen task.
        handler.removeCallbacksAndMessages(null);
    }
}
