/*
 * Turns incoming Firebase push messages into local notifications. onMessageReceived sets the
 * shared channelId and notificationId fields and then calls sendOtherNotification, which reads
 * them, so that order must stay. Messages without a notification payload are dropped, and nothing
 * is shown once the REMOVE_ADS_KEY preference is true. Tapping opens the splash screen when
 * app-open ads are allowed. Otherwise the notification gets an empty intent.
 */
package com.sm.bloodsugartracker.notification.push.service;

import android.content.Intent;

import androidx.annotation.NonNull;

import com.common.module.storage.AppPref;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.sm.bloodsugartracker.activities.SplashActivity;
import com.sm.bloodsugartracker.application.BaseApplication;

import ads.helper.NetworkUtils;

import java.util.Date;
import java.util.Random;

public class FCMIntentService extends FirebaseMessagingService {

    String channelId = null;
    public int notificationId = 0;

    private void sendOtherNotification(RemoteMessage remoteMessage) {
        if (remoteMessage.getNotification() == null) {
            return;
        }
        String title = remoteMessage.getNotification().getTitle();
        String message = remoteMessage.getNotification().getBody();

        // The default of true stands if reading the static flag throws an error or exception
        // during class loading or initialization.
        boolean isAppOpenAd = true;
        try {
            isAppOpenAd = BaseApplication.isAppOpenAdAllowed;
        } catch (ExceptionInInitializerError | Exception | NoClassDefFoundError e) {
            e.printStackTrace();
        }
        Intent launchIntent = null;
        if (isAppOpenAd) {
            launchIntent = new Intent(getApplicationContext(), SplashActivity.class);
        }
        // A notification always receives a non-null intent, even when the splash screen isn't
        // chosen.
        if (launchIntent == null) {
            launchIntent = new Intent();
        }
        // The notification is shown only while ads are not removed.
        if (!AppPref.getInstance(this).getValue("REMOVE_ADS_KEY", false)) {
            NetworkUtils.showNotification(this, channelId, notificationId, title, message, launchIntent);
        }
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        if (remoteMessage == null) {
            return;
        }
        // The "PUSH" suffix keeps push messages on their own channel, apart from the "ANDROID" one
        // used by the periodic reminder.
        channelId = getPackageName().concat("PUSH");
        try {
            // Seconds since the epoch, modulo Integer.MAX_VALUE, fit in an int. For example,
            // 5,000,500 ms gives 5,000. Two messages in the same second share an id, so the later
            // one replaces the earlier one.
            notificationId = (int) ((new Date().getTime() / 1000L) % Integer.MAX_VALUE);
        } catch (Exception e) {
            e.printStackTrace();
            Random random = new Random();
            int max = 8999;
            int min = 10;
            // nextInt(8999) gives 0 to 8998, so the fallback id falls between 10 and 9008.
            notificationId = random.nextInt(max) + min;
        }
        sendOtherNotification(remoteMessage);
    }

    @Override
    public void onNewToken(@NonNull String token) {
        super.onNewToken(token);
    }
}
