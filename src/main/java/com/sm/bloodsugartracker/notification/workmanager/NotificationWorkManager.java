/*
 * Periodic worker that posts the app's reminder notification, built from the app name and a
 * notification description string, unless the REMOVE_ADS_KEY preference is true. The launch intent
 * comes from NetworkUtils, and the notification id comes from the application object.
 */
package com.sm.bloodsugartracker.notification.workmanager;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.common.module.storage.AppPref;
import com.sm.bloodsugartracker.R;
import com.sm.bloodsugartracker.application.BaseApplication;

import ads.helper.NetworkUtils;

public class NotificationWorkManager extends Worker {

    String channelId = null;
    Context context = null;

    public NotificationWorkManager(@NonNull Context context, @NonNull final WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public ListenableWorker.Result doWork() {
        context = getApplicationContext();
        // The "ANDROID" suffix keeps reminders on a channel separate from push messages.
        channelId = context.getPackageName().concat("ANDROID");

        Intent intent = NetworkUtils.createLaunchIntent(context);
        String appTitle = context.getResources().getString(R.string.app_name);
        String description = context.getResources().getString(R.string.notification_description);
        // The reminder is shown only while ads are not removed.
        if (!AppPref.getInstance(context).getValue("REMOVE_ADS_KEY", false)) {
            // The cast assumes the application object is a BaseApplication. A different
            // application class would throw ClassCastException here.
            NetworkUtils.showNotification(context, channelId, ((BaseApplication) getApplicationContext()).generateUniqueId(), appTitle, description, intent);
        }

        // Success is returned whether or not anything was shown, so a skipped reminder isn't
        // retried.
        return ListenableWorker.Result.success();
    }
}
