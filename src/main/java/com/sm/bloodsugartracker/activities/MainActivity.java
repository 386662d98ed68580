/*
 * Serves as the app's home screen, offering cards for glucose, pressure, heart rate and
 * statistics, plus info icons, a settings icon and an in-app icon. onCreate runs init once:
 * toolbar setup, a delayed one-time notification job, an update check on the installed package, a
 * server ad load and a pending-purchase check. Flags in the AppPref store drive most choices. The
 * consent flag decides whether the native ad is loaded or hidden, and the remove-ads and
 * store-origin flags decide both the in-app icon image and what tapping it does. Every bound tap
 * goes through onViewClicked, while the hardware back key opens ExitActivity instead of closing.
 */
package com.sm.bloodsugartracker.activities;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.module.storage.AppPref;
import com.module.utils.Utils;
import com.sm.bloodsugartracker.R;
import com.sm.bloodsugartracker.datalayers.serverad.OnAdLoaded;
import com.sm.bloodsugartracker.notification.workmanager.NotificationWorkStart;

import ads.callback.CompletionCallback;
import ads.checker.AppValidator;
import ads.helper.AdDialogs;
import ads.helper.AdHelper;
import ads.helper.NetworkUtils;
import ads.helper.util.Logger;

import java.util.concurrent.TimeUnit;

public class MainActivity extends BaseActivity implements CompletionCallback, OnAdLoaded {

    @BindView(R.id.ivInApp)
    AppCompatImageView ivInApp;
    @BindView(R.id.ivEnd)
    AppCompatImageView ivEnd;
    @BindView(R.id.tbMain)
    Toolbar tbMain;
    @BindView(R.id.ivIcon)
    AppCompatImageView ivIcon;
    @BindView(R.id.ivInfoGlucose)
    AppCompatImageView ivInfoGlucose;
    @BindView(R.id.cvBloodGlucose)
    CardView cvBloodGlucose;
    @BindView(R.id.ivGlucose)
    AppCompatImageView ivGlucose;
    @BindView(R.id.ivInfoPressure)
    AppCompatImageView ivInfoPressure;
    @BindView(R.id.cvBloodPressure)
    CardView cvBloodPressure;
    @BindView(R.id.ivBloodPressure)
    AppCompatImageView ivBloodPressure;
    @BindView(R.id.llSugarPressure)
    LinearLayout llSugarPressure;
    @BindView(R.id.ivInfoHeart)
    AppCompatImageView ivInfoHeart;
    @BindView(R.id.cvHeartRate)
    CardView cvHeartRate;
    @BindView(R.id.ivHeartRate)
    AppCompatImageView ivHeartRate;
    @BindView(R.id.cvStatistics)
    CardView cvStatistics;
    @BindView(R.id.ivStatistics)
    AppCompatImageView ivStatistics;
    @BindView(R.id.llHeartGraph)
    LinearLayout llHeartGraph;
    @BindView(R.id.llMain)
    LinearLayout llMain;
    @BindView(R.id.svView)
    ScrollView svView;
    @BindView(R.id.rlMain)
    RelativeLayout rlMain;
    @BindView(R.id.flNativeAd)
    FrameLayout flNativeAd;
    /**
     * Stays false unless the launching intent has a "comeFromDemo" extra; when true, adLoad
     * returns at once and never redirects to DemoActivity.
     */
    boolean fromDemo = false;
    @BindView(R.id.ivInfoGraph)
    AppCompatImageView ivInfoGraph;

    /**
     * Reads the flag fresh on each call, from init and again from onComplete; a key that was never
     * written reads as false and shows nothing.
     */
    private void checkPendingPurchase() {
        boolean isPending = AppPref.getInstance(this).getValue("IS_PURCHASE_PENDING", false);
        if (isPending) {
            AdDialogs.showPendingPurchase(this);
        }
    }

    /**
     * The delay is taken as minutes, so a value of 30 runs NotificationWorkStart about 30 minutes
     * after init. A plain enqueue of a new request is used, so each run of init, such as each
     * recreation of the activity, queues a separate job.
     */
    private void scheduleNotificationWork() {
        long delayMinutes = NetworkUtils.getNotificationDelay();
        OneTimeWorkRequest myWorkRequest = new OneTimeWorkRequest.Builder(NotificationWorkStart.class)
                .setInitialDelay(delayMinutes, TimeUnit.MINUTES)
                .build();
        WorkManager.getInstance(getApplicationContext()).enqueue(myWorkRequest);
    }

    /**
     * Order matters here. fromDemo is read before startAdLoad starts the ad load, because
     * the adLoad callback checks it. Runs from onCreate after super.onCreate, and setUpToolbar
     * uses the bound views.
     */
    private void init() {
        setTransparentStatusBar();
        fromDemo = getIntent().hasExtra("comeFromDemo");
        setUpToolbar();
        scheduleNotificationWork();
        checkForUpdate();
        startAdLoad();
        checkPendingPurchase();
    }

    /**
     * If the package lookup throws, the trace is printed and info stays null, which is what
     * checkPackage then receives.
     */
    private void checkForUpdate() {
        AppValidator validator = new AppValidator(this);
        PackageInfo info = null;
        try {
            info = getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        validator.checkPackage(info, (info1, appName, message, showDialog) -> {
            // A dialog appears only when the validator asks for one; its button opens the store
            // listing and finishes this activity.
            if (showDialog)
                AdDialogs.showUpdateDialog(MainActivity.this, appName, v -> {
                    NetworkUtils.launchAppStore(this);
                    finish();
                });
        });

    }

    private void startAdLoad() {
        loadAd();
    }

    /**
     * Handles taps on the in-app icon. For example, remove-ads false and from-store true leads to
     * the ad-free purchase flow, while remove-ads true or from-store false leads to the rate
     * dialog. These are the same conditions under which onResume swaps the icon to the rate image.
     */
    private void cancelTimeout() {
        boolean removeAds = AppPref.getInstance(this).getValue("REMOVE_ADS_KEY", false);
        if (!removeAds && AppPref.getInstance(this).getValue("IS_FROM_PLAY_STORE", false)) {
            signInAndLoadAdCode();
        } else {
            Utils.showRateAppDialog(this, view1 -> NetworkUtils.launchAppStore(this));
        }
    }

    private void openSettings() {
        startIntent(new Intent(this, SettingActivity.class));
    }

    private void openBloodGlucose() {
        startIntent(new Intent(this, BloodGlucoseActivity.class));
    }

    private void openHeartRate() {
        startIntent(new Intent(this, HeartRateActivity.class));
    }

    /**
     * When ad-free can be bought, the buy dialog's button calls the inherited purchaseAdFree;
     * otherwise AdDialogs shows its own purchase dialog instead.
     */
    private void signInAndLoadAdCode() {
        boolean canPurchase = NetworkUtils.canPurchaseAdFree(this);
        if (canPurchase) {
            Utils.showDialogBuyAdFree(this, view -> purchaseAdFree());
        } else {
            AdDialogs.showPurchaseDialog(this);
        }

    }

    private void openBloodPressure() {
        startIntent(new Intent(this, BloodPressureActivity.class));
    }


    /**
     * The action bar can be absent, so the up-arrow setup is skipped then rather than throwing;
     * the arrow's taps arrive in onOptionsItemSelected as android.R.id.home.
     */
    private void setUpToolbar() {
        ivInApp.setVisibility(View.VISIBLE);
        ivEnd.setVisibility(View.VISIBLE);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
    }

    private void openStatistics() {
        Intent intent = new Intent(this, AllStatisticsActivity.class);
        // The extra tells AllStatisticsActivity that it was opened from this screen.
        intent.putExtra("PASS_INTENT_FOR_STASTIC", "FROM_MAIN_ACTIVITY");
        startIntent(intent);
    }

    private void openInfoGlucose() {

        Intent intent = new Intent(this, InfoGlucoseActivity.class);
        // All four info screens receive the same PASS_INTENT_DATA value of 1 from this activity.
        intent.putExtra("PASS_INTENT_DATA", 1);
        startIntent(intent);
    }

    private void openInfoGraph() {
        Intent intent = new Intent(this, InfoGraphActivity.class);
        intent.putExtra("PASS_INTENT_DATA", 1);
        startIntent(intent);
    }

    private void openInfoHeart() {
        Intent intent = new Intent(this, InfoHeartActivity.class);
        intent.putExtra("PASS_INTENT_DATA", 1);
        startIntent(intent);
    }

    private void openInfoPressure() {
        Intent intent = new Intent(this, InfoPressureActivity.class);
        intent.putExtra("PASS_INTENT_DATA", 1);
        startIntent(intent);
    }

    private void loadAd() {
        loadServerAds(this);

    }

    /**
     * The loaded flag is ignored. Only fromDemo and the stored isStatusChanged flag decide, and
     * when that flag is set, DemoActivity replaces this screen.
     */
    @Override
    public void adLoad(boolean loaded) {
        if (fromDemo) {
            return;
        }
        if (AppPref.getInstance(this).getValue("isStatusChanged", false)) {
            startActivity(new Intent(this, DemoActivity.class));
            finish();
        }
    }


    /**
     * Gives the base class this activity as its CompletionCallback, so onComplete below runs on
     * this instance.
     */
    @Override
    protected CompletionCallback getAdCallback() {
        return this;
    }


    @Override
    protected Integer getLayoutResId() {
        return R.layout.activity_main;
    }

    /**
     * Only logs the callback; no request code is acted on here.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.log("onresult", "onresult");
    }

    /**
     * super is not called, so back never closes this screen directly; ExitActivity is started on
     * top of it.
     */
    @Override
    public void onBackPressed() {
        startIntent(new Intent(this, ExitActivity.class));
    }

    /**
     * Returns early when the activity is already finishing, for instance after adLoad or the
     * update dialog called finish, so no ad is loaded into a closing screen. It repeats onResume's
     * native-ad and icon logic but omits the store-origin check.
     */
    @Override
    public void onComplete() {
        if (isFinishing())
            return;
        if (AppPref.getInstance(this).getValue("ADS_CONSENT_SET_KEY", false)) {
            AdHelper.loadNativeAd(flNativeAd, true, this);
        } else {
            flNativeAd.setVisibility(View.GONE);
        }
        boolean remove = AppPref.getInstance(this).getValue("REMOVE_ADS_KEY", false);
        if (remove) {
            ivInApp.setImageResource(R.drawable.ic_rate_us);
        }
        checkPendingPurchase();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Calls the superclass back handling directly, skipping this class's ExitActivity
        // override, so the toolbar arrow closes the screen while the back key does not.
        if (item.getItemId() == android.R.id.home) {
            super.onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        // The native ad is requested again on each resume while consent is stored; without consent
        // the container is hidden.
        if (AppPref.getInstance(this).getValue("ADS_CONSENT_SET_KEY", false)) {
            AdHelper.loadNativeAd(flNativeAd, true, this);
        } else {
            flNativeAd.setVisibility(View.GONE);
        }
        boolean remove = AppPref.getInstance(this).getValue("REMOVE_ADS_KEY", false);
        if (remove) {
            ivInApp.setImageResource(R.drawable.ic_rate_us);
        }
        // Either this check or the remove-ads check alone is enough to show the rate image;
        // neither branch restores any other image.
        if (!AppPref.getInstance(this).getValue("IS_FROM_PLAY_STORE", false)) {
            ivInApp.setImageResource(R.drawable.ic_rate_us);
        }
        super.onResume();
    }


    /**
     * Only the ten ids listed here reach this method, one switch case each; an id added to the
     * layout must be added both here and to a case to respond.
     */
    @OnClick({R.id.ivInApp, R.id.ivEnd, R.id.cvBloodGlucose, R.id.cvBloodPressure, R.id.cvHeartRate, R.id.cvStatistics, R.id.ivInfoGlucose, R.id.ivInfoPressure, R.id.ivInfoHeart, R.id.ivInfoGraph})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivInApp:
                cancelTimeout();
                break;
            case R.id.ivEnd:
                openSettings();

                break;
            case R.id.cvBloodGlucose:
                openBloodGlucose();
                break;
            case R.id.cvBloodPressure:
                openBloodPressure();
                break;
            case R.id.cvHeartRate:
                openHeartRate();
                break;
            case R.id.cvStatistics:
                openStatistics();
                break;
            case R.id.ivInfoGlucose:
                openInfoGlucose();
                break;
            case R.id.ivInfoGraph:
                openInfoGraph();
                break;
            case R.id.ivInfoPressure:
                openInfoPressure();
                break;
            case R.id.ivInfoHeart:
                openInfoHeart();
                break;
        }
    }
}
