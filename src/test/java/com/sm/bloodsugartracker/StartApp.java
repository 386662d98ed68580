package com.sm.bloodsugartracker;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.common.module.storage.AppPref;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;

import ads.helper.AdDataStore;
import stubs.server.AdServer;

/**
 * The start command (README): starts the app as Android would, from its manifest (providers,
 * BaseApplication, the launcher activity), goes on to home, and leaves a PNG of the screen and the
 * texts it shows in target/start/. Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "xxhdpi")
public class StartApp {

    @Test
    public void start() throws IOException {
        AdServer server = AppHost.startServer(AdServer.ADS_FILE);
        try {
            // Android keeps the network state as a sticky broadcast, which each screen's
            // connectivity receiver gets when it registers; the ad code is then read from the database.
            RuntimeEnvironment.getApplication().sendStickyBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
            Activity splash = AppHost.launch(RuntimeEnvironment.getApplication());
            Activity home = AppHost.follow(splash);
            AppHost.waitUntil(() -> AdDataStore.getAdData(home) != null
                    && AppPref.getInstance(home).getValue("AD_CODE_DATA", (String) null) != null);
            AppHost.idle();

            File out = new File("target/start");
            out.mkdirs();
            View root = home.getWindow().getDecorView();
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream png = new FileOutputStream(new File(out, "screen.png"))) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
            }
            try (PrintWriter texts = new PrintWriter(new File(out, "texts.txt"), "UTF-8")) {
                texts.println(home.getClass().getSimpleName());
                writeTexts(root, texts);
            }
            System.out.println("Started " + home.getClass().getSimpleName() + " with ad code "
                    + AppPref.getInstance(home).getValue("AD_CODE_DATA", "") + "; screen in " + out.getAbsolutePath());
        } finally {
            server.stop();
        }
    }

    private static void writeTexts(View view, PrintWriter out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                writeTexts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
