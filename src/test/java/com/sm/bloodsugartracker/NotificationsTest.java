/*
 * Checks reminder scheduling through WorkManager and the posting of reminder and push
 * notifications, read back from the shadow NotificationManager. Workers are built with hand-made
 * WorkerParameters and their doWork is called directly, so each run finishes before the checks.
 * The stored WorkSpec is read from WorkManager's database off the main thread. Each notification
 * path is checked while ads show, then again after REMOVE_ADS_KEY is set, when nothing must be
 * posted.
 */
package com.sm.bloodsugartracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;

import androidx.work.Data;
import androidx.work.Worker;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.WorkerFactory;
import androidx.work.WorkerParameters;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.model.WorkSpec;

import com.common.module.storage.AppPref;
import com.google.firebase.messaging.RemoteMessage;
import com.sm.bloodsugartracker.activities.SplashActivity;
import com.sm.bloodsugartracker.notification.push.service.FCMIntentService;
import com.sm.bloodsugartracker.notification.workmanager.NotificationWorkManager;
import com.sm.bloodsugartracker.notification.workmanager.NotificationWorkStart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

/**
 * Reminders (WorkManager) and push messages.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationsTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Its shadow lists every notification posted, which single and the size checks read.
     */
    private final NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

    @Test
    public void homeSchedulesTwelveHourReminders() throws Exception {
        // Reaching home enqueues the start work, tagged with the start worker's class name.
        AppHost.follow(AppHost.launch(app));
        List<WorkInfo> start = WorkManager.getInstance(app).getWorkInfosByTag(NotificationWorkStart.class.getName()).get();
        assertEquals(1, start.size());
        assertEquals(WorkInfo.State.ENQUEUED, start.get(0).getState());
        // The start work waits 15 minutes before it first runs.
        assertEquals(TimeUnit.MINUTES.toMillis(15), spec(start.get(0)).initialDelay);

        // Running the start worker enqueues the periodic reminder as unique work.
        run(new NotificationWorkStart(app, params()));
        List<WorkInfo> periodic = reminders();
        assertEquals(1, periodic.size());
        // The reminder repeats every 12 hours.
        assertEquals(TimeUnit.HOURS.toMillis(12), spec(periodic.get(0)).intervalDuration);
        // Scheduling again keeps the running period.
        run(new NotificationWorkStart(app, params()));
        // The first WorkInfo was read before the second run, so a matching id shows the existing
        // request was kept and not replaced.
        assertEquals(periodic.get(0).getId(), reminders().get(0).getId());
    }

    @Test
    public void reminderIsPostedWhileAdsShowNoneOnceRemoved() {
        // The reminder worker posts its notification directly when ads are shown.
        run(new NotificationWorkManager(app, params()));
        Notification reminder = single();
        assertEquals(app.getString(R.string.app_name), reminder.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(app.getString(R.string.notification_description),
                reminder.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertOpensSplash(reminder);

        // Clears the first notification, so the later count shows only what the second run posted.
        notifications.cancelAll();
        AppPref.getInstance(app).setValue("REMOVE_ADS_KEY", true);
        run(new NotificationWorkManager(app, params()));
        assertEquals(0, shadowOf(notifications).size());
    }

    @Test
    public void pushMessageIsPostedWhileAdsShowNotDataOnlyOrOnceRemoved() {
        // create runs the service's onCreate before messages are delivered.
        FCMIntentService service = Robolectric.buildService(FCMIntentService.class).create().get();
        Bundle message = new Bundle();
        // gcm.n.e set to "1" makes RemoteMessage treat the bundle as carrying a notification, read
        // from the gcm.n title and body keys.
        message.putString("gcm.n.e", "1");
        message.putString("gcm.n.title", "Check your sugar");
        message.putString("gcm.n.body", "Time for today's reading.");
        service.onMessageReceived(new RemoteMessage(message));
        Notification push = single();
        assertEquals("Check your sugar", push.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Time for today's reading.", push.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertOpensSplash(push);

        notifications.cancelAll();
        // Holds no notification keys, so the service has nothing to post.
        Bundle dataOnly = new Bundle();
        dataOnly.putString("offer", "1");
        service.onMessageReceived(new RemoteMessage(dataOnly));
        AppPref.getInstance(app).setValue("REMOVE_ADS_KEY", true);
        service.onMessageReceived(new RemoteMessage(message));
        // Zero after both messages: the data-only one and the notification sent once ads were
        // removed.
        assertEquals(0, shadowOf(notifications).size());
    }

    /**
     * Fails unless exactly one notification was posted, then returns it.
     */
    private Notification single() {
        List<Notification> all = shadowOf(notifications).getAllNotifications();
        assertEquals(1, all.size());
        return all.get(0);
    }

    /**
     * The tap intent is unwrapped from the PendingIntent and must target the splash screen.
     */
    private static void assertOpensSplash(Notification notification) {
        assertEquals(SplashActivity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    /**
     * The unique work name is the reminder worker's class name.
     */
    private List<WorkInfo> reminders() throws Exception {
        return WorkManager.getInstance(app).getWorkInfosForUniqueWork(NotificationWorkManager.class.getName()).get();
    }

    /** WorkManager's stored request (Room refuses the main thread). */
    private WorkSpec spec(WorkInfo info) {
        // AppHost.offMain hands back the query result, and WorkSpec rows are keyed by the string
        // form of the work id.
        return AppHost.offMain(() -> WorkManagerImpl.getInstance(app).getWorkDatabase().workSpecDao()
                .getWorkSpec(info.getId().toString()));
    }

    /**
     * doWork runs synchronously, and every worker here must report success.
     */
    private static void run(Worker worker) {
        assertTrue(worker.doWork() instanceof androidx.work.ListenableWorker.Result.Success);
    }

    /**
     * A random id, empty input, no tags and run attempt 0. Runnable::run executes background work
     * inline on the calling thread.
     */
    private static WorkerParameters params() {
        return new WorkerParameters(UUID.randomUUID(), Data.EMPTY, Collections.emptyList(),
                new WorkerParameters.RuntimeExtras(), 0, Runnable::run, null,
                WorkerFactory.getDefaultWorkerFactory(), null, null);
    }
}
