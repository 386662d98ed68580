/*
 * Checks the more-apps list and the promotion screen against a local stub ad server that is
 * started from a response file and stopped after each test. One path goes from settings into more
 * apps, then to an app's store page and to the privacy page from the server reply. Another runs
 * with no server and expects the store error view. A third serves a changed status: home finishes
 * by itself, a demo screen replaces it, and the demo hands back to home with a comeFromDemo extra
 * so home stays. Loading is asynchronous, so views are read only after AppHost.waitUntil sees the
 * expected state.
 */
package com.sm.bloodsugartracker;

import static com.sm.bloodsugartracker.AppHost.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.common.module.activity.PrivacyPolicyActivity;
import com.common.module.storage.AppPref;
import com.sm.bloodsugartracker.activities.AdvertisementActivity;
import com.sm.bloodsugartracker.activities.DemoActivity;
import com.sm.bloodsugartracker.activities.MainActivity;
import com.sm.bloodsugartracker.activities.SettingActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import ads.helper.AdHelper;
import stubs.server.AdServer;

/**
 * The "more apps" list from the ad server, and the promotion that replaces home when the server
 * carries a change of status.
 */
@RunWith(RobolectricTestRunner.class)
public class MoreAppsTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final AppPref pref = AppPref.getInstance(app);
    /**
     * Null when a test runs without a server, which stopServer checks for.
     */
    private AdServer server;

    @After
    public void stopServer() {
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void moreAppsListsServerAppsAndOpensTheirStorePages() {
        // Serves the ordinary ads reply, which lists three apps.
        server = AppHost.startServer(AdServer.ADS_FILE);
        Activity settings = AppHost.start(new Intent(app, SettingActivity.class));
        settings.findViewById(R.id.tvMoreApps).performClick();
        Activity more = AppHost.follow(settings);
        assertTrue(more instanceof AdvertisementActivity);

        RecyclerView list = more.findViewById(R.id.rvAdvertise);
        // The adapter fills only when the server reply arrives, so the wait is on the item count.
        AppHost.waitUntil(() -> list.getAdapter().getItemCount() == 3);
        // Advances the main looper so posted layout work runs before view holders are looked up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(View.VISIBLE, list.getVisibility());
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Daily Step Counter", ((TextView) first.findViewById(R.id.tvAdvName)).getText().toString());

        // A row click starts a view intent on the store page built from that app's package.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent store = shadowOf(more).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.example.waterreminder", store.getDataString());

        // The "ads by" row opens the privacy page whose address came from the server reply.
        more.findViewById(R.id.rlAdsbyAdtorque).performClick();
        Activity privacy = AppHost.follow(more);
        assertTrue(privacy instanceof PrivacyPolicyActivity);
        WebView page = privacy.findViewById(R.id.wvPrivacy);
        assertEquals("https://example.com/privacy-policy", shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void moreAppsWithoutServerShowsStoreError() {
        // No server is started, so the load fails.
        Activity more = AppHost.start(new Intent(app, AdvertisementActivity.class));
        TextView empty = more.findViewById(R.id.tvEmptyDescription);
        // The failure text is set asynchronously, so the view is polled until it appears.
        AppHost.waitUntil(() -> "Store Error".contentEquals(empty.getText()));
        assertEquals(View.VISIBLE, more.findViewById(R.id.llEmptyViewMain).getVisibility());
        // No response yet: "ads by" has no privacy address to open.
        more.findViewById(R.id.rlAdsbyAdtorque).performClick();
        assertNull(shadowOf(more).getNextStartedActivity());
    }

    @Test
    public void changedStatusReplacesHomeWithPromotion() {
        // This reply carries a change of status, which home acts on after its load.
        server = AppHost.startServer(AdServer.ADS_CHANGE_STATUS_FILE);
        Activity home = AppHost.follow(AppHost.launch(app));
        // Home finishes itself once the reply is in, then the activity it started is followed.
        AppHost.waitUntil(home::isFinishing);
        Activity demo = AppHost.follow(home);
        assertTrue(demo instanceof DemoActivity);
        assertEquals("Glucose Diary", text(demo, R.id.tvName));
        assertEquals("Install", text(demo, R.id.tvNavigate));
        assertEquals("This app has moved. Install the new version to keep tracking your health.",
                text(demo, R.id.tvDescription));

        // The navigate label opens the promoted app's store page.
        demo.findViewById(R.id.tvNavigate).performClick();
        assertEquals("https://play.google.com/store/apps/details?id=com.example.glucosediary",
                shadowOf(demo).getNextStartedActivity().getDataString());

        // The same data feeds the demo banner.
        FrameLayout container = new FrameLayout(demo);
        // loadBanner fills the container with a single view built from the same server data.
        AdHelper.loadBanner(container, demo);
        assertEquals(1, container.getChildCount());
        assertEquals("Glucose Diary", bannerText(container, R.id.tvName));
        assertEquals("Install", bannerText(container, R.id.tvNavigate));

        AppHost.idle();
        // Skip finishes the demo and starts home.
        demo.findViewById(R.id.tvSkip).performClick();
        assertTrue(demo.isFinishing());
        // Set again by home's own load of the server ads, just before it decides on a redirect.
        pref.setValue("isStatusChanged", false);
        // The demo's intent to home carries comeFromDemo. Home is then built from that exact
        // intent so the extra reaches it.
        Intent toHome = shadowOf(demo).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), toHome.getComponent().getClassName());
        assertTrue(toHome.getBooleanExtra("comeFromDemo", false));
        ActivityController<MainActivity> homeAgain = Robolectric.buildActivity(MainActivity.class, toHome).setup();
        Activity back = homeAgain.get();
        // Waits for home's load to set the flag again. Home still must neither finish nor start
        // the demo, because it came from the demo.
        AppHost.waitUntil(() -> pref.getValue("isStatusChanged", false));
        AppHost.idle();
        assertFalse(back.isFinishing());
        assertNull(shadowOf(back).getNextStartedActivity());

        // Each return to home shows the demo banner again, in place of the one before.
        homeAgain.pause().stop().restart().resume();
        homeAgain.pause().stop().restart().resume();
        // Home's banner slot holds one child after both round trips.
        FrameLayout nativeAd = back.findViewById(R.id.flNativeAd);
        assertEquals(1, nativeAd.getChildCount());
        assertEquals("Glucose Diary", bannerText(nativeAd, R.id.tvName));
    }

    /**
     * Reads a banner label inside a container instead of an activity.
     */
    private static String bannerText(ViewGroup group, int id) {
        return ((TextView) group.findViewById(id)).getText().toString();
    }
}
