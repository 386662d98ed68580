package com.sm.bloodsugartracker;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.startup.AppInitializer;
import androidx.work.impl.WorkManagerImpl;

import com.common.module.storage.AppPref;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.google.firebase.FirebaseApp;
import com.google.firebase.database.FirebaseDatabase;
import com.sm.bloodsugartracker.activities.BaseActivity;
import com.sm.bloodsugartracker.application.BaseApplication;
import com.sm.bloodsugartracker.datalayers.storage.dao.TaskDao;
import com.sm.bloodsugartracker.datalayers.storage.databaseclient.DatabaseClient;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.lang.reflect.Field;
import java.util.Calendar;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;
import java.util.function.Function;

import butterknife.internal.DebouncingOnClickListener;

import ads.helper.ConsentHolder;
import stubs.server.AdServer;

/**
 * The host's side of a run: what Android does around the app (one fresh process per run, the
 * manifest's providers, starting the activities that the app asks for), and waiting for the app's
 * background work.
 */
public final class AppHost {

    private static final AtomicInteger running = new AtomicInteger();
    private static ExecutorService background;

    private AppHost() {
    }

    /**
     * Robolectric keeps one class loader for many tests, so the process-wide singletons the app
     * and its libraries keep are dropped here, as a new process would start without them.
     */
    public static void resetProcess() {
        DatabaseClient database = (DatabaseClient) getStatic(DatabaseClient.class, "instance");
        if (database != null) {
            database.getAppDatabase().close();
        }
        setStatic(DatabaseClient.class, "instance", null);
        setStatic(AppPref.class, "instance", null);
        setStatic(WorkManagerImpl.class, "sDefaultInstance", null);
        setStatic(WorkManagerImpl.class, "sDelegatedInstance", null);
        setStatic(AppInitializer.class, "sInstance", null);
        FirebaseApp.clearInstancesForTest();
        System.clearProperty(FirebaseDatabase.DATA_FILE_PROPERTY);
        ConsentHolder.requested = false;
        ConsentHolder.consent = null;
        BaseActivity.runningActivities.clear();
        BaseActivity.needsAdsRefresh = false;
        BaseApplication.isAppOpenAdAllowed = true;
        setStatic(DebouncingOnClickListener.class, "enabled", true);
        // A new process has shown no screen yet.
        ProcessLifecycleOwner owner = (ProcessLifecycleOwner) ProcessLifecycleOwner.get();
        setField(owner, "mStartedCounter", 0);
        setField(owner, "mResumedCounter", 0);
        setField(owner, "mPauseSent", true);
        setField(owner, "mStopSent", true);
        countBackgroundWork();
    }

    /**
     * Runs the app's AsyncTasks one at a time, as AsyncTask's serial executor does, counting those
     * not yet done so that settle() knows when they are.
     */
    private static void countBackgroundWork() {
        if (background != null) {
            background.shutdownNow();
        }
        ExecutorService worker = Executors.newSingleThreadExecutor();
        background = worker;
        running.set(0);
        ShadowPausedAsyncTask.overrideExecutor(task -> {
            running.incrementAndGet();
            worker.execute(() -> {
                try {
                    task.run();
                } finally {
                    running.decrementAndGet();
                }
            });
        });
    }

    /**
     * Waits until the app's AsyncTasks are done and their results are delivered.
     */
    public static void settle() {
        waitUntil(() -> {
            if (running.get() != 0) {
                return false;
            }
            idle();
            return running.get() == 0;
        });
    }

    /**
     * Creates every content provider of the manifest with its declared info (meta-data included).
     */
    public static void createManifestProviders(Application app) {
        try {
            ProviderInfo[] providers = app.getPackageManager().getPackageInfo(app.getPackageName(),
                    PackageManager.GET_PROVIDERS | PackageManager.GET_META_DATA).providers;
            for (ProviderInfo info : providers) {
                ProviderInfo withMetaData = app.getPackageManager().getProviderInfo(
                        new android.content.ComponentName(app, info.name), PackageManager.GET_META_DATA);
                ContentProvider provider = (ContentProvider) Class.forName(info.name).getDeclaredConstructor().newInstance();
                provider.attachInfo(app, withMetaData);
            }
        } catch (Exception e) {
            throw new IllegalStateException("could not create the manifest's providers", e);
        }
    }

    /**
     * Starts the app's launcher activity, as the launcher does.
     */
    public static Activity launch(Application app) {
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return start(intent);
    }

    /**
     * Creates, starts and resumes the activity the intent names.
     */
    public static Activity start(Intent intent) {
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            idle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Starts the screen and waits for its storage reads.
     */
    public static Activity open(Class<? extends Activity> screen) {
        Activity activity = start(new Intent(RuntimeEnvironment.getApplication(), screen));
        settle();
        return activity;
    }

    /**
     * The history screen, opened from the today screen's history button as the app does.
     */
    public static Activity openHistory(Class<? extends Activity> today) {
        Activity from = open(today);
        click(from, R.id.ivHistoryCustom);
        Activity history = follow(from);
        settle();
        return history;
    }

    /**
     * Records the Play Store, or no store, as the app's installer.
     */
    public static void installedByStore(boolean fromStore) {
        Application app = RuntimeEnvironment.getApplication();
        app.getPackageManager().setInstallerPackageName(app.getPackageName(), fromStore ? "com.android.vending" : null);
    }

    /**
     * Starts the activity that `from` asked for last, or fails when it asked for none.
     */
    public static Activity follow(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) {
            throw new AssertionError(from.getClass().getSimpleName() + " started no activity");
        }
        return start(next);
    }

    /**
     * Hands the result of the finished child to the parent that started it for a result, as
     * Android does when the child closes.
     */
    public static void returnResult(Activity parent, Activity child) {
        Intent started = child.getIntent();
        shadowOf(parent).receiveResult(started, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        idle();
    }

    /**
     * Runs the main looper until the condition holds, letting background threads (AsyncTask, Room,
     * Retrofit) finish their part; fails after ten seconds.
     */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not reached in time");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    /**
     * Runs the call off the main thread and waits for it, as the app's storage calls run (Room
     * refuses the main thread).
     */
    public static <T> T offMain(Callable<T> call) {
        ExecutorService worker = Executors.newSingleThreadExecutor();
        try {
            return worker.submit(call).get();
        } catch (Exception e) {
            throw new AssertionError(e);
        } finally {
            worker.shutdown();
        }
    }

    /**
     * A call on the app's DAO, off the main thread.
     */
    public static <T> T dao(Function<TaskDao, T> call) {
        return offMain(() -> call.apply(DatabaseClient.getInstance(RuntimeEnvironment.getApplication()).getAppDatabase().taskDao()));
    }

    /**
     * Today's 00:00:00 in seconds, the unit of the stored dates.
     */
    public static long midnight() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis() / 1000;
    }

    /**
     * Taps the view, then lets ButterKnife's debouncer take the next tap.
     */
    public static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    /**
     * Answers "Yes" in the confirm dialog shown last.
     */
    public static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /**
     * The bar chart of a today screen shows every group: the last bar ends inside the x axis.
     */
    public static void assertAllBarsShown(Activity screen) {
        BarChart chart = screen.findViewById(R.id.barChart);
        BarData data = chart.getBarData();
        IBarDataSet last = data.getDataSetByIndex(data.getDataSetCount() - 1);
        float end = last.getEntryForIndex(last.getEntryCount() - 1).getX() + data.getBarWidth() / 2;
        assertTrue(end + " > " + chart.getXAxis().getAxisMaximum(), end <= chart.getXAxis().getAxisMaximum());
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The ad / consent server stand-in on the port the app's settings name.
     */
    public static AdServer startServer(String adsFile) {
        try {
            return AdServer.start(AdServer.DEFAULT_PORT, adsFile);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Object getStatic(Class<?> type, String name) {
        try {
            Field field = type.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void setStatic(Class<?> type, String name, Object value) {
        setField(type, null, name, value);
    }

    private static void setField(Object target, String name, Object value) {
        setField(target.getClass(), target, name, value);
    }

    private static void setField(Class<?> type, Object target, String name, Object value) {
        try {
            Field field = type.getDeclaredField(name);
            field.setAccessible(true);
            field.set(target, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
