/*
 * Bundles several callback roles into one object whose only state is a variant number fixed at
 * construction. apply reads transport contexts from a SQLite database into a list of built
 * holders, and logWarning writes a log line; neither looks at the variant. create, resolve and
 * applyInsets switch on it. The five shared constants hold 0 to 4, which match no case label, so
 * they always get each default branch.
 */
package app.callbacks;

import M0.i;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;
import android.util.Log;
import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;

import com.google.firebase.concurrent.ExecutorsRegistrar;

import components.InstanceFactory;
import executors.DefaultExecutor;
import factories.HolderFactory;
import insets.InsetsListener;
import logging.LogRecord;
import motion.MotionCallback;
import persistence.DatabaseFunction;
import priorities.PriorityCodes;
import providers.ValueProvider;
import requests.CodeResolver;
import requests.RequestInfo;
import support.ValueHolder;
import versions.VersionEntry;
import versions.VersionPublisher;
import versions.VersionRegistry;

import java.util.ArrayList;
import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;

public final class MixedHandler implements CodeResolver, ValueProvider, InstanceFactory, InsetsListener, MotionCallback, DatabaseFunction {

    public static final MixedHandler FIRST_VARIANT = new MixedHandler(0);
    public static final MixedHandler SECOND_VARIANT = new MixedHandler(1);
    public static final MixedHandler THIRD_VARIANT = new MixedHandler(2);
    public static final MixedHandler FOURTH_VARIANT = new MixedHandler(3);
    public static final MixedHandler FIFTH_VARIANT = new MixedHandler(4);
    public final int variant;

    public MixedHandler(int type) {
        this.variant = type;
    }

    /**
     * Logs code, colon, space, message under tag ContentValues; code 5 with message "late" gives
     * "5: late".
     */
    public static void logWarning(LogRecord record) {
        Log.w("ContentValues", record.code + ": " + record.message);
    }

    @Override
    public Object apply(Object object) {
        // DISTINCT over the join returns each context that at least one event references once,
        // however many events it has; contexts without events are left out.
        Cursor cursor = ((SQLiteDatabase) object).rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0]);
        try {
            ArrayList arrayList = new ArrayList();
            while (cursor.moveToNext()) {
                ValueHolder builder = HolderFactory.newHolder();
                builder.setBackendName(cursor.getString(1));
                builder.priority = PriorityCodes.fromValue(cursor.getInt(2));
                String string = cursor.getString(3);
                // A NULL extras column stays null rather than becoming an empty array; malformed
                // Base64 makes decode throw, and the finally block still closes the cursor.
                builder.payload = string == null ? null : Base64.decode(string, 0);
                arrayList.add(builder.build());
            }
            return arrayList;
        } finally {
            cursor.close();
        }
    }

    @Override
    public Object create(i componentContainer) {
        // Only variants 9 and 26 to 28 build something specific; all others share
        // DefaultExecutor.INSTANCE.
        switch (this.variant) {
            case 9:
                Set providedSet = componentContainer.j(VersionEntry.class);
                VersionRegistry defaultVersionInfo = VersionRegistry.instance;
                // Double-checked lazy creation: the unlocked read skips the lock once the registry
                // exists, and the second read inside the lock keeps two threads that both saw null
                // from each creating one.
                if (defaultVersionInfo == null) {
                    synchronized (VersionRegistry.class) {
                        defaultVersionInfo = VersionRegistry.instance;
                        if (defaultVersionInfo == null) {
                            defaultVersionInfo = new VersionRegistry(0);
                            VersionRegistry.instance = defaultVersionInfo;
                        }
                    }
                }
                return new VersionPublisher(providedSet, defaultVersionInfo);
            case 26:
                // Each of these three cases reads a different registrar field; the cast throws
                // ClassCastException if get() returns anything other than a
                // ScheduledExecutorService.
                return (ScheduledExecutorService) ExecutorsRegistrar.a.get();
            case 27:
                return (ScheduledExecutorService) ExecutorsRegistrar.c.get();
            case 28:
                return (ScheduledExecutorService) ExecutorsRegistrar.b.get();
            default:
                return DefaultExecutor.INSTANCE;
        }
    }

    @Override
    public Object resolve(RequestInfo request) {
        // Only variant 5 yields 403; every other variant yields -1, ignoring the request.
        switch (this.variant) {
            case 5:
                return 403;
            default:
                return -1;
        }
    }

    @Override
    public WindowInsetsCompat applyInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        switch (this.variant) {
            case 10:
                // Every branch pads the view by the same inset mask, so content clears those
                // insets, and then returns CONSUMED so the insets are consumed.
                Insets insets = windowInsetsCompat.getInsets(647);
                // setPadding overwrites all four sides, so padding from the layout is replaced by
                // the inset values, not added to them.
                view.setPadding(insets.left, insets.top, insets.right, insets.bottom);
                return WindowInsetsCompat.CONSUMED;
            case 11:
                Insets insets2 = windowInsetsCompat.getInsets(647);
                view.setPadding(insets2.left, insets2.top, insets2.right, insets2.bottom);
                return WindowInsetsCompat.CONSUMED;
            case 12:
                Insets insets3 = windowInsetsCompat.getInsets(647);
                view.setPadding(insets3.left, insets3.top, insets3.right, insets3.bottom);
                return WindowInsetsCompat.CONSUMED;
            case 14:
                Insets insets5 = windowInsetsCompat.getInsets(647);
                view.setPadding(insets5.left, insets5.top, insets5.right, insets5.bottom);
                return WindowInsetsCompat.CONSUMED;
            default:
                Insets insets4 = windowInsetsCompat.getInsets(647);
                view.setPadding(insets4.left, insets4.top, insets4.right, insets4.bottom);
                return WindowInsetsCompat.CONSUMED;
        }
    }
}
