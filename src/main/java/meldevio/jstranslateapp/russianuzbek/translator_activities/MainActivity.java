/*
 * Hosts the translator's four screens in one frame, switched by a bottom navigation bar, and ties
 * ad setup to user consent. onCreate requests a consent-info update; when that update succeeds, it
 * shows the consent form if one is required, with ConsentCallback receiving the result. Prefs.init
 * runs before any fragment is committed, and the search fragment goes into the frame first. Back
 * presses return to HomeActivity and finish this activity.
 */
package meldevio.jstranslateapp.russianuzbek.translator_activities;

import app.callbacks.WindowApi29;

import app.search.OcrCameraFragment;
import app.search.SearchFragment;
import app.search.SearchScreen;
import app.search.TranslationListFragment;

import clicks.ConsentCallback;

import common.MainFragmentHost;
import common.Prefs;

import android.content.Intent;
import android.os.Bundle;
import android.view.Window;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.gms.ads.MobileAds;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;

import java.util.concurrent.atomic.AtomicBoolean;

import meldevio.jstranslateapp.russianuzbek.R;

public class MainActivity extends AppCompatActivity implements MainFragmentHost {
    public ConsentInformation consentInformation;
    public BottomNavigationView bottomNav;
    /**
     * Atomic, so the check and the set happen as one step; it is public, so code outside this
     * class can read or set the same guard.
     */
    public final AtomicBoolean mobileAdsInitCalled = new AtomicBoolean(false);
    public int pageIndex = 0;

    @Override
    public final void onBackPressed() {
        // super pops the back stack or finishes first. Either way, HomeActivity is then started
        // and this activity finished, so back leads to the home menu.
        super.onBackPressed();
        startActivity(new Intent(MainActivity.this, HomeActivity.class));
        finish();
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
        setContentView(R.layout.activity_main);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });
        ConsentRequestParameters initialBootRequest = new ConsentRequestParameters.Builder().build();
        consentInformation = UserMessagingPlatform.getConsentInformation(this);
        // The success lambda runs once the update completes; the error lambda ignores failures, so
        // no consent form is shown in that case.
        consentInformation.requestConsentInfoUpdate(
                this,
                initialBootRequest,
                () -> UserMessagingPlatform.loadAndShowConsentFormIfRequired(this, new ConsentCallback(this)::onConsentUpdate),
                requestError -> {
                });
        // Ads are initialized at most once, and only once consent allows it
        if (consentInformation.canRequestAds() && !mobileAdsInitCalled.getAndSet(true)) {
            // The update above completes asynchronously, so this check reads the consent state
            // saved from earlier runs, not the result of that request.
            MobileAds.initialize(this);
        }

        // Runs before any fragment below is committed.
        Prefs.init(this);


        // Replace default fragment container with SearchFragment
        SearchFragment searchFragment = new SearchFragment();
        // All four fragments are built once and reused by the tab listener, so switching tabs puts
        // the same instances back into the frame.
        SearchScreen mainFragment = new SearchScreen();
        TranslationListFragment historyFragment = new TranslationListFragment();
        OcrCameraFragment cameraTranslateFragment = new OcrCameraFragment();

        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.replace(R.id.frameLayout, searchFragment);
        // Only this first transaction is added to the back stack; tab switches below are not.
        transaction.addToBackStack(null);
        transaction.commit();

        // Init BottomNavigationView
        bottomNav = findViewById(R.id.bottom_navigation);
        // An item id not in the switch leaves fragment null, so nothing is replaced, yet returning
        // true still marks the item as selected.
        bottomNav.setOnNavigationItemSelectedListener(item -> {
            Fragment fragment = null;
            switch (item.getItemId()) {

                case R.id.navigation_search:
                    fragment = searchFragment;
                    break;

                case R.id.navigation_main:
                    fragment = mainFragment;
                    break;

                case R.id.navigation_list:
                    fragment = historyFragment;
                    break;

                case R.id.navigation_camera:
                    fragment = cameraTranslateFragment;
                    break;
            }

            if (fragment != null) {
                getSupportFragmentManager().beginTransaction().replace(R.id.frameLayout, fragment).commit();
            }

            return true;


        });

    }


}
