/*
 * One-off worker that schedules NotificationWorkManager to repeat every 12 hours while a network
 * connection is available. The unique work name is the reminder worker's class name, and the KEEP
 * policy applies.
 */
package com.sm.bloodsugartracker.notification.workmanager;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Constraints;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.ListenableWorker;
import androidx.work.NetworkType;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import java.util.concurrent.TimeUnit;

public class NotificationWorkStart extends Worker {

    private PeriodicWorkRequest mPeriodicWorkRequest;

    public NotificationWorkStart(@NonNull Context context, @NonNull final WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public ListenableWorker.Result doWork() {
        Constraints.Builder constraintBuilder = new Constraints.Builder();
        // A period only runs while connected, so offline periods are held until a connection is
        // back.
        constraintBuilder.setRequiredNetworkType(NetworkType.CONNECTED);

        Constraints constraints = constraintBuilder.build();
        // The tag and the unique work name below are both the worker's class name, so the reminder
        // can be found or cancelled by either one.
        mPeriodicWorkRequest = new PeriodicWorkRequest.Builder(NotificationWorkManager.class, 12, TimeUnit.HOURS)
                .addTag(NotificationWorkManager.class.getName())
                .setConstraints(constraints).build();

        // With KEEP, if periodic work with this name already exists, this request is ignored.
        // Running this worker again doesn't restart the 12-hour timer.
        WorkManager.getInstance(getApplicationContext()).enqueueUniquePeriodicWork(NotificationWorkManager.class.getName(), ExistingPeriodicWorkPolicy.KEEP, mPeriodicWorkRequest);
        return ListenableWorker.Result.success();
    }
}
