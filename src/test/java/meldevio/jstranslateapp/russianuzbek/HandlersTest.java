/*
 * Robolectric tests for the kind-switched handler classes, each run on a fresh MainActivity:
 * MultiAnimatorListener, MixedHandler, ClickHandler and ActionClickListener get a target per kind
 * and the test checks its effect. Further tests cover the ad page address from SearchAsyncTask
 * kind 2, the theme colors, the dialog's outside-touch rule, the consent callback and
 * FragmentLoader. Listener methods are called directly, so no animation or dialog button really
 * runs.
 */
package meldevio.jstranslateapp.russianuzbek;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.animation.ValueAnimator;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.gms.internal.ads.t5;
import com.google.android.material.color.MaterialColors;
import com.google.android.ump.FormError;

import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import adparams.AdQueryParams;
import ads.AdRequestLoader;
import app.callbacks.AnimatedTransition;
import app.callbacks.MixedHandler;
import app.callbacks.MultiAnimatorListener;
import app.search.ActionClickListener;
import app.search.SearchAsyncTask;
import app.search.SearchFragment;
import app.theme.ThemeConfig;
import buttons.IconTintButton;
import clicks.ClickHandler;
import clicks.ConsentCallback;
import clicks.FragmentLoader;
import clicks.FragmentLoaderHost;
import dialogs.DialogOutsideTouchListener;
import executors.DefaultExecutor;
import meldevio.jstranslateapp.russianuzbek.translator_activities.MainActivity;
import panels.LockablePanel;
import support.ValueHolder;
import versions.VersionEntry;
import versions.VersionPublisher;
import visibility.VisibilityAnimator;

@RunWith(RobolectricTestRunner.class)
public class HandlersTest {
    /**
     * JUnit makes a new instance per test, so each test gets its own started activity.
     */
    final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

    @Test
    public void animatorListenerSettlesEachKindOfTarget() {
        // Never started; it serves only as the animator argument and its listener list.
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        View view = new View(main);
        // Kind 0 takes an AnimatedTransition: on end the view settles at alpha 0.5.
        MultiAnimatorListener transition = new MultiAnimatorListener(0, new AnimatedTransition(view, 0.5f));
        animator.addListener(transition);
        transition.onAnimationEnd(animator);
        assertEquals(0.5f, view.getAlpha(), 0f);
        // The listener has removed itself; getListeners may be null once none remain.
        assertFalse(animator.getListeners() != null && animator.getListeners().contains(transition));

        VisibilityAnimator visibility = new VisibilityAnimator(new IconTintButton(main));
        // Hidden first, so the start visibly shows it.
        visibility.view.setVisibility(View.GONE);
        // Kind 2 on start makes the button visible and sets animState 2, showing.
        new MultiAnimatorListener(2, visibility).onAnimationStart(animator);
        assertEquals(View.VISIBLE, visibility.view.getVisibility());
        assertEquals(2, visibility.animState);
        // On end animState returns to 0, idle, and currentAnimator is cleared.
        new MultiAnimatorListener(2, visibility).onAnimationEnd(animator);
        assertEquals(0, visibility.animState);
        assertNull(visibility.currentAnimator);

        ValueHolder holder = new ValueHolder();
        holder.payload = ValueAnimator.ofInt(0, 1);
        // Kind 3 clears the payload only when it is the animator that ended; another animator
        // stays.
        new MultiAnimatorListener(3, holder).onAnimationEnd(animator);
        assertTrue(holder.payload != null);
        holder.payload = animator;
        new MultiAnimatorListener(3, holder).onAnimationEnd(animator);
        assertNull(holder.payload);

        // Kind 4 on end sets rotation from 90 back to 0 and starts the animator again.
        motion.RestartingAnimation spinner = new motion.RestartingAnimation(view, ValueAnimator.ofFloat(0f, 360f));
        view.setRotation(90f);
        new MultiAnimatorListener(4, spinner).onAnimationEnd(animator);
        assertEquals(0f, view.getRotation(), 0f);
        assertTrue(spinner.animator.isStarted());

        LockablePanel panel = new LockablePanel(main, new View(main));
        // Kind 7 disables the panel and its content at start; cancel re-enables both.
        new MultiAnimatorListener(7, panel).onAnimationStart(animator);
        assertFalse(panel.isEnabled() || panel.content.isEnabled());
        new MultiAnimatorListener(7, panel).onAnimationCancel(animator);
        assertTrue(panel.isEnabled() && panel.content.isEnabled());
    }

    @Test
    public void mixedHandlerQueriesContextsMakesComponentsAndPadsInsets() {
        // In-memory database holding two transport contexts and two events.
        SQLiteDatabase db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE transport_contexts (_id INTEGER PRIMARY KEY, backend_name TEXT, priority INTEGER, extras TEXT)");
        db.execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY, context_id INTEGER)");
        // Context 1 has priority 2, context 2 priority 0 and no extras.
        db.execSQL("INSERT INTO transport_contexts VALUES (1, 'cct', 2, 'AQI='), (2, 'idle', 0, NULL)");
        db.execSQL("INSERT INTO events (context_id) VALUES (1), (1)");
        // Only context 1, which both events point to, comes back.
        List<?> contexts = (List<?>) MixedHandler.FIRST_VARIANT.apply(db);
        assertEquals(1, contexts.size());
        ValueHolder context = (ValueHolder) contexts.get(0);
        assertEquals("cct", context.backendName);
        // Stored 2 maps by ordinal: DEFAULT 0, VERY_LOW 1, HIGHEST 2.
        assertEquals(priorities.PriorityCodes.HIGHEST, context.priority);
        // The extras text turns into a two-byte payload.
        assertEquals(2, ((byte[]) context.payload).length);

        M0.i container = new M0.i();
        // One VersionEntry made available in the container.
        container.add(VersionEntry.class, new VersionEntry("translator", "1.0"));
        VersionPublisher first = (VersionPublisher) new MixedHandler(9).create(container);
        VersionPublisher second = (VersionPublisher) new MixedHandler(9).create(container);
        // Kind 9 makes a new publisher per call, but both share one registry and list the single
        // entry.
        assertSame(first.registry, second.registry);
        assertEquals(1, first.provided.size());
        // Kind 26 returns the same object each call; kind 27 yields a different one.
        assertSame(new MixedHandler(26).create(container), new MixedHandler(26).create(container));
        assertNotSame(new MixedHandler(26).create(container), new MixedHandler(27).create(container));
        // Kind 28 yields a scheduled executor and the first variant yields the calling-thread
        // executor.
        assertTrue(new MixedHandler(28).create(container) instanceof ScheduledExecutorService);
        assertSame(DefaultExecutor.INSTANCE, MixedHandler.FIRST_VARIANT.create(container));

        // Resolving a null request: kind 5 gives 403 and the first variant gives -1.
        assertEquals(403, new MixedHandler(5).resolve(null));
        assertEquals(-1, MixedHandler.FIRST_VARIANT.resolve(null));

        View view = new View(main);
        // Insets.of takes left, top, right, bottom, so the system bars are 2 at top and 4 at
        // bottom.
        WindowInsetsCompat insets = new WindowInsetsCompat.Builder()
                .setInsets(WindowInsetsCompat.Type.systemBars(), Insets.of(1, 2, 3, 4)).build();
        // Kind 14 moves those into the view's top and bottom padding and consumes the insets.
        assertSame(WindowInsetsCompat.CONSUMED, new MixedHandler(14).applyInsets(view, insets));
        assertEquals(2, view.getPaddingTop());
        assertEquals(4, view.getPaddingBottom());

        // Logged under tag ContentValues as code, colon, message: 7 and "slow" give "7: slow".
        MixedHandler.logWarning(new logging.LogRecord(7, "slow"));
        assertTrue(ShadowLog.getLogsForTag("ContentValues").stream().anyMatch(log -> log.msg.equals("7: slow")));
    }

    @Test
    public void clickHandlerFinishesActionModeCollapsesToolbarAndClosesAdOverlay() {
        AtomicInteger destroyed = new AtomicInteger();
        // A real support action mode whose callback counts destroy calls.
        androidx.appcompat.view.ActionMode mode = main.startSupportActionMode(new androidx.appcompat.view.ActionMode.Callback() {
            public boolean onCreateActionMode(androidx.appcompat.view.ActionMode m, android.view.Menu menu) { return true; }
            public boolean onPrepareActionMode(androidx.appcompat.view.ActionMode m, android.view.Menu menu) { return false; }
            public boolean onActionItemClicked(androidx.appcompat.view.ActionMode m, android.view.MenuItem item) { return false; }
            public void onDestroyActionMode(androidx.appcompat.view.ActionMode m) { destroyed.incrementAndGet(); }
        });
        // Kind 9 finishes the mode, so destroy runs exactly once.
        new ClickHandler(9, mode).onClick(null);
        assertEquals(1, destroyed.get());

        Toolbar toolbar = new Toolbar(main);
        // An always-shown item with a collapsible action view, expanded so there is something to
        // collapse.
        android.view.MenuItem item = toolbar.getMenu().add("search").setActionView(new View(main));
        item.setShowAsAction(android.view.MenuItem.SHOW_AS_ACTION_ALWAYS | android.view.MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);
        item.expandActionView();
        assertTrue(toolbar.hasExpandedActionView());
        // Kind 10 collapses the toolbar's expanded action view.
        new ClickHandler(10, toolbar).onClick(null);
        assertFalse(toolbar.hasExpandedActionView());

        s1.d_2 overlay = new s1.d_2(main);
        // Kind 11 leaves the overlay's M at 2 and finishes the activity.
        new ClickHandler(11, overlay).onClick(null);
        assertEquals(2, overlay.M);
        assertTrue(main.isFinishing());
    }

    @Test
    public void dialogActionsSetChoiceDismissAndOpenHelp() {
        AtomicInteger choice = new AtomicInteger(-1);
        // Kind 1 stores the clicked index, here 2, in the AtomicInteger.
        new ActionClickListener(1, choice).onClick(null, 2);
        assertEquals(2, choice.get());

        Dialog dialog = new AlertDialog.Builder(main).setMessage("ad").show();
        // Kind 2 dismisses the dialog held by its target.
        new ActionClickListener(2, new t1.h_2(dialog)).onClick(null, 0);
        assertFalse(dialog.isShowing());

        // Kind 3 starts an activity viewing a fixed help page.
        new ActionClickListener(3, main).onClick(null, 0);
        Intent help = shadowOf(main.getApplication()).getNextStartedActivity();
        assertEquals("https://support.google.com/dfp_premium/answer/7160685#push", help.getDataString());
    }

    @Test
    public void adTaskLoadsThePageWithSortedExtrasAndSignals() {
        // Runs background work inline; idling the main looper then delivers the result.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        AdQueryParams params = new AdQueryParams();
        params.query = "kitob";
        params.publisherId = "pub-1";
        params.appVersion = "7";
        // Put in reverse order; the TreeMap sorts them so a comes before z.
        params.extraParams.put("z", "last");
        params.extraParams.put("a", "first");
        WebView web = new WebView(main);
        // A completed signals future whose value yields "sig", appended last as ms.
        AdRequestLoader loader = new AdRequestLoader(main, web, params,
                CompletableFuture.completedFuture(new t5(context -> "sig")));
        new SearchAsyncTask(2, loader).execute(new Void[0]);
        shadowOf(Looper.getMainLooper()).idle();
        // Fixed parameters first, then sorted extras, then the signals.
        assertEquals("https://ads.invalid/mads/static/search#query=kitob&pubId=pub-1&mappver=7&a=first&z=last&ms=sig",
                shadowOf(web).getLastLoadedUrl());

        // A future that never completes, so the page loads with no ms parameter.
        AdRequestLoader unsigned = new AdRequestLoader(main, web, params, new CompletableFuture<>());
        new SearchAsyncTask(2, unsigned).execute(new Void[0]);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(shadowOf(web).getLastLoadedUrl().contains("ms="));
    }

    @Test
    public void themeConfigReadsTheElevationOverlayAttributes() {
        // Pins the generated ids of the two overlay attributes.
        assertEquals(0x7f0401ba, R.attr.elevationOverlayEnabled);
        assertEquals(0x7f0401b8, R.attr.elevationOverlayAccentColor);
        ThemeConfig config = new ThemeConfig(main);
        // Colors are resolved from the theme with 1 as the fallback.
        assertEquals(MaterialColors.getColor(main, R.attr.colorSurface, 1), config.colorSurface);
        assertEquals(MaterialColors.getColor(main, R.attr.elevationOverlayColor, 1), config.elevationOverlayColor);
        assertEquals(5, ThemeConfig.margin);
    }

    @Test
    public void outsideTouchCancelsTheDialogAndInsideTouchDoesNot() {
        Dialog dialog = new Dialog(main);
        dialog.setContentView(new View(main));
        dialog.show();
        View decor = dialog.getWindow().getDecorView();
        // Measured and laid out at 400 by 400 so touches have coordinates to test against.
        decor.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 400, 400);
        DialogOutsideTouchListener listener = new DialogOutsideTouchListener(dialog, new Rect(16, 16, 0, 0));
        long now = SystemClock.uptimeMillis();
        // A touch at 100,100 is inside; the listener returns false and the dialog stays.
        assertFalse(listener.onTouch(decor, MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 100, 100, 0)));
        assertTrue(dialog.isShowing());
        // At 5,5 the touch is above and left of the rect's 16-pixel offsets, so the dialog closes.
        listener.onTouch(decor, MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 5, 5, 0));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void consentCallbackLogsTheErrorAndStartsAdsOnce() {
        // Reset first so the assertion proves the callback started ads.
        main.mobileAdsInitCalled.set(false);
        // A form error is logged as "3: offline" and the ads still start.
        new ConsentCallback(main).onConsentUpdate(new FormError(3, "offline"));
        assertTrue(main.mobileAdsInitCalled.get());
        assertTrue(ShadowLog.getLogsForTag("ContentValues").stream().anyMatch(log -> log.msg.equals("3: offline")));
    }

    @Test
    public void fragmentLoaderShowsTheHostsSearchFragment() {
        SearchFragment search = new SearchFragment();
        // Any page index; loading the search fragment resets it to 0.
        main.pageIndex = 3;
        // Kind 1 replaces frameLayout's content with the host's search fragment.
        new FragmentLoader(new FragmentLoaderHost(main, search), 1).onLoadFragment();
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(search, main.getSupportFragmentManager().findFragmentById(R.id.frameLayout));
        assertEquals(0, main.pageIndex);
    }
}
