package meldevio.jstranslateapp.russianuzbek;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import meldevio.jstranslateapp.russianuzbek.translator_activities.HomeActivity;

/** The start: the manifest's launcher activity, then what it opens after its 3 s. Run alone by the README's start command. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    /** Starts the launcher activity as Android does and returns the screen it leads to. */
    public static Activity start() throws Exception {
        // Resolved from the manifest, so the test follows whatever activity is the launcher.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Null if no launcher matches, which fails on the next line.
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(launch, 0);
        Activity splash = Robolectric.buildActivity(
                Class.forName(launcher.activityInfo.name).asSubclass(Activity.class), launch).setup().get();
        System.out.println("Screen: " + splash.getClass().getSimpleName());
        // Moves the fake clock 3 s ahead so the splash's delayed start runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // The splash must finish itself rather than stay under the next screen.
        assertTrue(splash.isFinishing());
        Activity reached = follow(splash);
        System.out.println("Screen reached: " + reached.getClass().getSimpleName());
        return reached;
    }

    /** Starts the activity that the given one started last, as Android would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T follow(Activity from) throws Exception {
        // Null if nothing was started, which makes follow throw.
        Intent next = shadowOf(from).getNextStartedActivity();
        // setup runs create, start and resume, as a real launch does.
        return (T) Robolectric.buildActivity(
                Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
    }

    @Test
    public void launcherLeadsToHomeAfterThreeSeconds() throws Exception {
        assertEquals(HomeActivity.class, start().getClass());
    }
}
