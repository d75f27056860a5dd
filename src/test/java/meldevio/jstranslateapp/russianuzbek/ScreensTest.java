/*
 * Robolectric tests for the splash, home, main and privacy screens. Clicks are checked through the
 * intents each activity records, read with getNextStartedActivity, and through isFinishing. idle()
 * drains the main looper so that posted work, such as the ads initialisation callback and tab
 * fragment transactions, has run before an assertion.
 */
package meldevio.jstranslateapp.russianuzbek;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import app.search.OcrCameraFragment;
import app.search.SearchFragment;
import app.search.SearchScreen;
import app.search.TranslationListFragment;
import meldevio.jstranslateapp.russianuzbek.translator_activities.ActivitySplash;
import meldevio.jstranslateapp.russianuzbek.translator_activities.HomeActivity;
import meldevio.jstranslateapp.russianuzbek.translator_activities.MainActivity;
import meldevio.jstranslateapp.russianuzbek.translator_activities.PrivacyPolicy;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    /**
     * Store link that the rate intent carries and that the share text must end with.
     */
    static final String STORE = "https://play.google.com/store/apps/details?id=meldevio.jstranslateapp.russianuzbek";

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void splashGoesEdgeToEdgeAndStartsAds() {
        ActivitySplash splash = Robolectric.buildActivity(ActivitySplash.class).setup().get();
        idle();
        assertFalse(splash.getWindow().isStatusBarContrastEnforced());
        assertFalse(splash.getWindow().isNavigationBarContrastEnforced());
        // MobileAds.initialize posts its listener to the main looper, which is why idle() runs
        // before the log is searched.
        assertTrue(ShadowLog.getLogsForTag("Ads").stream().anyMatch(log -> log.msg.equals("Mobile ads initialised")));
        assertFalse(splash.isFinishing());
    }

    @Test
    public void homeButtonsOpenTheirScreens() throws Exception {
        HomeActivity home = (HomeActivity) AppStartTest.start();
        home.findViewById(R.id.btnMulti).performClick();
        // getNextStartedActivity removes the intent it returns, so each click is checked right
        // after it and the next call sees only the next click's intent.
        assertEquals(MainActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        home.findViewById(R.id.btnPrivacy).performClick();
        assertEquals(PrivacyPolicy.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        home.findViewById(R.id.btnRate).performClick();
        Intent rate = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(STORE, rate.getDataString());

        home.findViewById(R.id.btnShare).performClick();
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real share intent in EXTRA_INTENT; its text starts with a line
        // break and ends with the store link.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("\nLet me recommend you this application\n" + STORE, share.getStringExtra(Intent.EXTRA_TEXT));

        home.findViewById(R.id.btnExit).performClick();
        assertTrue(home.isFinishing());
    }

    @Test
    public void homeBackTwiceWithinTwoSecondsExits() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        View overlay = home.findViewById(R.id.exit);
        // A single press shows the exit overlay instead of finishing, and btn_no hides it again.
        home.onBackPressed();
        assertEquals(View.VISIBLE, overlay.getVisibility());
        home.findViewById(R.id.btn_no).performClick();
        assertEquals(View.GONE, overlay.getVisibility());

        // Moving the clock past two seconds makes the next press count as a first press again, so
        // it only brings the overlay back.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        home.onBackPressed();
        // Tapping the overlay itself also dismisses it without exiting.
        overlay.performClick();
        assertEquals(View.GONE, overlay.getVisibility());
        assertFalse(home.isFinishing());
        // The paused clock has not moved since the previous press, so this one falls within two
        // seconds and the activity finishes.
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    @Test
    public void mainTabsReuseTheirFragmentsAndBackGoesHome() throws Exception {
        HomeActivity home = (HomeActivity) AppStartTest.start();
        home.findViewById(R.id.btnMulti).performClick();
        MainActivity main = AppStartTest.follow(home);
        idle();
        // The flag is checked only after the idle above has run the work posted to the main
        // looper.
        assertTrue(main.mobileAdsInitCalled.get());
        Fragment first = main.getSupportFragmentManager().findFragmentById(R.id.frameLayout);
        assertTrue(first instanceof SearchFragment);

        // tabs and shown are parallel arrays: entry i pairs a navigation id with the fragment
        // class expected after selecting it, and the loop ends back on the search tab.
        int[] tabs = {R.id.navigation_main, R.id.navigation_list, R.id.navigation_camera, R.id.navigation_search};
        Class<?>[] shown = {SearchScreen.class, TranslationListFragment.class, OcrCameraFragment.class, SearchFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            main.bottomNav.setSelectedItemId(tabs[i]);
            idle();
            assertEquals(shown[i], main.getSupportFragmentManager().findFragmentById(R.id.frameLayout).getClass());
        }
        // The search fragment shown at the start is the same instance, reused rather than
        // recreated.
        assertSame(first, main.getSupportFragmentManager().findFragmentById(R.id.frameLayout));

        main.onBackPressed();
        assertEquals(HomeActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());
    }

    @Test
    public void privacyPolicyShowsTheBundledPageAndGoesBack() throws Exception {
        PrivacyPolicy policy = Robolectric.buildActivity(PrivacyPolicy.class).setup().get();
        WebView web = policy.findViewById(R.id.webView);
        // The page comes from the app's assets, and opening new.html directly confirms the file is
        // bundled. The layout's first child is the control that finishes the screen.
        assertEquals("file:///android_asset/new.html", shadowOf(web).getLastLoadedUrl());
        assertNotNull(policy.getAssets().open("new.html"));
        ((android.view.ViewGroup) policy.findViewById(R.id.privacyLayout)).getChildAt(0).performClick();
        assertTrue(policy.isFinishing());
    }
}
