/*
 * Base for screens that set up ads, consent and the ad-free purchase. Each onStart registers a
 * connectivity receiver, and its broadcasts start two chains. The first loads the ad code: an
 * anonymous Firebase sign-in, then a database read with a 5 s timeout that falls back to a
 * built-in code. The second checks billing: owned in-app purchases are queried, and an owned
 * "ad_free" removes ads; otherwise the consent SDK decides whether to show the server's consent
 * dialog or skip it. Results are written as AppPref flags and reported through the subclass's
 * CompletionCallback. A static list of started activities decides whether app-open ads are
 * allowed.
 */
package com.sm.bloodsugartracker.activities;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Paint;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.common.module.model.AdDataResponse;
import com.common.module.model.AdsOfThisCategory;
import com.common.module.model.Consent;
import com.common.module.model.ConsentResponse;
import com.common.module.storage.AppPref;
import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sm.bloodsugartracker.R;
import com.sm.bloodsugartracker.application.BaseApplication;
import com.sm.bloodsugartracker.datalayers.model.AdCodeModel;
import com.sm.bloodsugartracker.datalayers.retrofit.ApiInterface;
import com.sm.bloodsugartracker.datalayers.retrofit.RetrofitProvider;
import com.sm.bloodsugartracker.datalayers.serverad.OnAdLoaded;

import ads.callback.CompletionCallback;
import ads.callback.ConsentLoadCallback;
import ads.helper.AdDataStore;
import ads.helper.AdHelper;
import ads.helper.AdsLoader;
import ads.helper.AdsProvider;
import ads.helper.ConsentHolder;
import ads.helper.NetworkUtils;
import ads.helper.util.Logger;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implementing both billing listeners lets the billing flow result (onPurchasesUpdated) and
 * purchase queries that pass this activity (restorePurchases) end up in handlePurchases.
 */
public abstract class BaseActivity extends AppCompatActivity implements PurchasesUpdatedListener, PurchasesResponseListener {


    /**
     * The layout set in onCreate. Returning null skips both setContentView and ButterKnife
     * binding.
     */
    protected abstract Integer getLayoutResId();

    /**
     * Called on the UI thread whenever the ad state may have changed. It may return null, and
     * every caller checks for that.
     */
    protected abstract CompletionCallback getAdCallback();

    /**
     * Holds one class-name entry for each started, not yet stopped activity. Two started instances
     * of the same class add two entries, and each stop removes one of them.
     */
    public static ArrayList<String> runningActivities = new ArrayList<>();

    public static Handler handler = new Handler();

    private FirebaseDatabase database = FirebaseDatabase.getInstance();

    private BillingClient billingClient;


    /**
     * Runs 1 s after the last start or stop, and its net effect is isAppOpenAdAllowed = (list is
     * empty). Example: switching screens goes [A] → [A, B] → [B], so the flag stays false; leaving
     * the app empties the list and sets it true.
     */
    public Runnable adsStateUpdater = () -> {
        if (runningActivities.size() == 0)
            BaseApplication.isAppOpenAdAllowed = true;
        else if (BaseApplication.isAppOpenAdAllowed)
            BaseApplication.isAppOpenAdAllowed = false;
    };

    /**
     * Consumed by the next onResume of any of these activities, which reloads ads once and clears
     * the flag.
     */
    public static boolean needsAdsRefresh = false;

    /**
     * The permissions requested by requestAppPermissions. The array is empty unless a subclass
     * assigns one.
     */
    String[] permissions = new String[]{};

    private FirebaseAuth firebaseAuth;

    /**
     * True from the start of requestConsent until that request fails or the consent dialog is
     * dismissed. While it is true, handleConsentStatus does not start a second request for UNKNOWN
     * status.
     */
    boolean consentRequested = false;
    /**
     * True only while a requestConsentData call is in flight. It is cleared on either outcome.
     */
    boolean consentLoading;

    /**
     * Runs after Play acknowledges a purchase, and only on an OK result. It marks ads removed,
     * clears the EEA, consent and pending flags, deletes the push token and notifies the screen.
     * It writes the same state as the already-acknowledged branch of handlePurchases.
     */
    AcknowledgePurchaseResponseListener acknowledgeListener = result -> {
        if (result.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            AppPref.getInstance(BaseActivity.this).setValue("EEA_USER", false);
            AppPref.getInstance(BaseActivity.this).setValue("ADS_CONSENT_SET_KEY", false);
            AppPref.getInstance(BaseActivity.this).setValue("REMOVE_ADS_KEY", true);
            AppPref.getInstance(BaseActivity.this).setValue("IS_PURCHASE_PENDING", false);
            clearPushToken();
            notifyAdsStateChanged();
        }

    };


    /**
     * Called for connectivity and Wi-Fi state broadcasts. Because the connectivity broadcast is
     * sticky, this also runs right after registration in onStart.
     */
    BroadcastReceiver connectivityReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent i) {
            // The ad code is fetched only while ads are not removed, and only once while
            // ConsentHolder.requested stays true, so repeated broadcasts do not fetch it again.
            if (!AppPref.getInstance(BaseActivity.this).getValue("REMOVE_ADS_KEY", false) && !ConsentHolder.requested) {
                ConsentHolder.requested = true;
                signInAndLoadAdCode();
            }
            // Runs on every broadcast. checkConsentAndInitBillingClient's own guards keep it from
            // repeating work.
            checkConsentAndInitBillingClient();
        }
    };

    /**
     * Both reads default to true, so the check goes on only when REMOVE_ADS_KEY and
     * ADS_CONSENT_SET_KEY have both been stored as false. If either key is missing or true,
     * nothing happens.
     */
    private void checkConsentAndInitBillingClient() {
        if (!AppPref.getInstance(BaseActivity.this).getValue("REMOVE_ADS_KEY", true)
                && !AppPref.getInstance(BaseActivity.this).getValue("ADS_CONSENT_SET_KEY", true)) {
            // The client is built once and then reused across broadcasts.
            if (billingClient == null) {
                billingClient = BillingClient.newBuilder(BaseActivity.this).setListener(BaseActivity.this).enablePendingPurchases().build();
            }
            // An already connected client triggers nothing here. checkOwnedPurchases runs only
            // after a fresh successful connection.
            if (!billingClient.isReady()) {
                billingClient.startConnection(new BillingClientStateListener() {
                    @Override
                    public void onBillingServiceDisconnected() {
                    }
                    @Override
                    public void onBillingSetupFinished(BillingResult billingResult) {
                        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                            checkOwnedPurchases();
                        }
                    }
                });
            }
        }
    }



    /**
     * If the client is missing or not connected, the screen is still notified, so it is never left
     * waiting for an ad decision.
     */
    private void checkOwnedPurchases() {
        if (billingClient == null || !billingClient.isReady()) {
            notifyAdsStateChanged();
            return;
        }

        // A one-element array is used because the lambda cannot assign to a captured local
        // variable.
        final boolean[] adFreeOwned = {false};

        // The result code is not checked; purchaseList is read as given, and the first entry whose
        // SKUs include "ad_free" ends the scan.
        billingClient.queryPurchasesAsync(BillingClient.SkuType.INAPP, (billingResult, purchaseList) -> {
            for (Purchase purchase : purchaseList) {
                if (purchase.getSkus().contains("ad_free")) {
                    adFreeOwned[0] = true;
                    break;
                }
            }

            // An owned ad-free purchase removes ads without asking for consent. Without one, the
            // consent flow in updateConsentInfo decides how ads are shown.
            if (adFreeOwned[0]) {
                AppPref.getInstance(BaseActivity.this).setValue("ADS_CONSENT_SET_KEY", false);
                AppPref.getInstance(BaseActivity.this).setValue("REMOVE_ADS_KEY", true);
                clearPushToken();
                notifyAdsStateChanged();
            } else {
                updateConsentInfo();
            }
        });
    }


    /**
     * Entry point for the consent dialog's in-app button.
     */
    private void startPurchase() {
        purchaseAdFree();
    }


    public void startIntent(Intent intent) {
        startActivityWithOptions(intent, null, "", false, false, false, 0, 0);
    }

    public void startActivityMaybeFinish(Intent intent, boolean finish) {
        startActivityWithOptions(intent, null, "", false, finish, false, 0, 0);
    }


    /**
     * When a shared view is given on API 21 or later, a scene transition is used, and
     * overridePendingTransition and isNeedToShowAd are ignored. Otherwise the order is: start,
     * optional animation, optional interstitial, optional finish. Any exception, such as a missing
     * target activity, is printed and swallowed.
     */
    public void startActivityWithOptions(Intent intent, View sharedView, String sharedElementName, boolean overridePendingTransition, boolean finish,
                                         boolean isNeedToShowAd, int animIn, int animOut) {
        try {
            if (sharedView != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                startActivity(intent, ActivityOptionsCompat.makeSceneTransitionAnimation(this, sharedView, sharedElementName).toBundle());
                if (finish)
                    finish();
            } else {
                startActivity(intent);
                if (overridePendingTransition)
                    overridePendingTransition(animIn, animOut);
                if (isNeedToShowAd)
                    AdHelper.showInterstitial(this);
                if (finish)
                    finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Does nothing when offline, and then the listener is never called. On a response,
     * adLoad(true) is reported only when the body is present, not an error, has data, and its
     * first category holds at least one ad.
     */
    public void loadServerAds(OnAdLoaded listener) {
        if (NetworkUtils.isConnected(BaseActivity.this)) {
            ApiInterface apiService = RetrofitProvider.createAdService(ApiInterface.class);

            Call<AdDataResponse> call = apiService.getServerAdsUsingAppKey("YOUR_APP_KEY");
            call.enqueue(new Callback<AdDataResponse>() {
                @Override
                public void onResponse(Call<AdDataResponse> call, Response<AdDataResponse> response) {
                    if (response.body() != null) {
                        try {
                            AdDataResponse mAdData = response.body();
                            if (mAdData != null && !mAdData.getIsError() && mAdData.getData() != null) {
                                // Only the first data entry is read. An empty data list throws
                                // here, and the catch below reports adLoad(false).
                                List<AdsOfThisCategory> adsOfThisCategory = mAdData.getData().get(0).getAdsOfThisCategory();
                                // isStatusChanged records only whether the response carried a
                                // change status, not its value.
                                if (mAdData.getChangeStatus() != null) {
                                    AppPref.getInstance(BaseActivity.this).setValue("isStatusChanged", true);
                                } else {
                                    AppPref.getInstance(BaseActivity.this).setValue("isStatusChanged", false);
                                }
                                // Stored ads are cleared and replaced only when the new response
                                // has ads, so an empty result keeps the previous set.
                                if (adsOfThisCategory.size() > 0) {
                                    AdDataStore.clear(BaseActivity.this);
                                    String adsData = new GsonBuilder().create().toJson(mAdData);
                                    AdDataStore.save(BaseActivity.this, adsData);
                                    if (listener != null) {
                                        listener.adLoad(true);
                                    }
                                } else {
                                    if (listener != null) {
                                        listener.adLoad(false);
                                    }
                                }
                            } else {
                                if (listener != null) {
                                    listener.adLoad(false);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            if (listener != null) {
                                listener.adLoad(false);
                            }
                        }
                    } else {
                        if (listener != null) {
                            listener.adLoad(false);
                        }
                    }
                }

                @Override
                public void onFailure(Call<AdDataResponse> call, Throwable t) {
                    if (listener != null) {
                        listener.adLoad(false);
                    }

                    // Appending "" turns a null message into the text "null" instead of passing
                    // null to the logger.
                    Logger.log("error", t.getMessage() + "");

                }
            });
        }
    }

    /**
     * Fetches the consent texts and shows a non-cancelable dialog. A null body is passed to
     * onFailure, which clears consentRequested and notifies the screen, so the screen carries on
     * without a dialog.
     */
    public void requestConsent(CompletionCallback callback) {
        consentRequested = true;
        ApiInterface apiService = RetrofitProvider.createConsentService(ApiInterface.class);

        HashMap<String, Object> map = new HashMap<>();
        map.put("appName", getString(R.string.app_name));
        map.put("accountName", "ExampleAccount");

        Call<Consent> call = apiService.getConsent(map);
        call.enqueue(new Callback<Consent>() {
            @Override
            public void onResponse(Call<Consent> call, Response<Consent> response) {
                // The body is stored even when it is null, so ConsentHolder.consent always
                // reflects the latest response.
                ConsentHolder.consent = response.body();
                if (response.body() != null)
                    showConsentDialog(false, callback, response.body());
                else
                    onFailure(call, new IOException("HTTP " + response.code()));
            }

            @Override
            public void onFailure(Call<Consent> call, Throwable t) {
                consentRequested = false;
                notifyAdsStateChanged();
            }
        });
    }

    /**
     * Loads the consent texts into ConsentHolder without showing anything. The callback runs on
     * any HTTP response, even one with a null body, but not on a network failure.
     */
    public void requestConsentData(ConsentLoadCallback callback) {
        ApiInterface apiService = RetrofitProvider.createConsentService(ApiInterface.class);

        HashMap<String, Object> map = new HashMap<>();
        map.put("appName", getString(R.string.app_name));
        map.put("accountName", "ExampleAccount");

        Call<Consent> call = apiService.getConsent(map);
        consentLoading = true;
        call.enqueue(new Callback<Consent>() {
            @Override
            public void onResponse(Call<Consent> call, Response<Consent> response) {
                ConsentHolder.consent = response.body();
                callback.onLoaded();
                consentLoading = false;
            }

            @Override
            public void onFailure(Call<Consent> call, Throwable t) {
                consentLoading = false;
            }
        });
    }

    /**
     * Reports the chosen button key ("button1" or "button2") to the server. The response and any
     * failure are ignored.
     */
    public void postConsentSelection(String key) {
        ApiInterface apiService = RetrofitProvider.createConsentService(ApiInterface.class);

        HashMap<String, Object> map = new HashMap<>();
        map.put("button", key);
        map.put("packageName", getPackageName());
        map.put("accountName", "ExampleAccount");

        Call<ConsentResponse> call = apiService.postSelection(map);
        call.enqueue(new Callback<ConsentResponse>() {
            @Override
            public void onResponse(Call<ConsentResponse> call, Response<ConsentResponse> response) {

            }

            @Override
            public void onFailure(Call<ConsentResponse> call, Throwable t) {
            }
        });
    }


    /**
     * Fills the consent dialog from the consent account fields. An empty button3 hides the in-app
     * card, and an empty button2 hides the non-personalized card; button1 is always shown as the
     * continue action.
     */
    public void showConsentDialog(boolean isCancel, CompletionCallback callback, Consent consent) {
        final Dialog dialog = new Dialog(this, R.style.TransparentBackground);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_user_consent);
        // requestConsent passes false, so back and outside taps cannot close the dialog and a
        // choice is required.
        dialog.setCancelable(isCancel);

        TextView tvTitle = dialog.findViewById(R.id.tvTitle);
        TextView tvCare = dialog.findViewById(R.id.tvCare);
        TextView tvNonPersonalize = dialog.findViewById(R.id.tvNonPersonalize);
        TextView tvAskToContinue = dialog.findViewById(R.id.tvAskToContinue);
        TextView tvDesc = dialog.findViewById(R.id.tvDesc);
        TextView tvLearnMore = dialog.findViewById(R.id.tvLearnMore);
        TextView tvPrivacyTitle = dialog.findViewById(R.id.tvPrivacyTitle);
        TextView tvContinue = dialog.findViewById(R.id.tvContinue);
        TextView tvInApp = dialog.findViewById(R.id.tvInApp);
        CardView cvNonPersonalize = dialog.findViewById(R.id.cvNonPersonalize);
        CardView cvInApp = dialog.findViewById(R.id.cvInApp);

        tvLearnMore.setPaintFlags(tvLearnMore.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        if (TextUtils.isEmpty(consent.getData().getAccount().getButton3()))
            cvInApp.setVisibility(View.GONE);
        if (TextUtils.isEmpty(consent.getData().getAccount().getButton2()))
            cvNonPersonalize.setVisibility(View.GONE);


        if (!TextUtils.isEmpty(consent.getData().getAccount().getButton3()))
            tvInApp.setText(consent.getData().getAccount().getButton3());
        tvTitle.setText(consent.getData().getAccount().getTitle());
        tvCare.setText(consent.getData().getAccount().getCareData());
        tvAskToContinue.setText(consent.getData().getAccount().getAskContinueData());
        tvDesc.setText(consent.getData().getAccount().getDescription());
        if (!TextUtils.isEmpty(consent.getData().getAccount().getButton2()))
            tvNonPersonalize.setText(consent.getData().getAccount().getButton2());

        // learnMore is expected in the form "title#link text". For example, "Privacy#Read policy"
        // gives the title "Privacy" and the underlined link "Read policy".
        if (!TextUtils.isEmpty(consent.getData().getAccount().getLearnMore())) {
            tvPrivacyTitle.setText(consent.getData().getAccount().getLearnMore().split("#")[0]);
            tvLearnMore.setText(consent.getData().getAccount().getLearnMore().split("#")[1]);
        }

        tvContinue.setText(consent.getData().getAccount().getButton1());

        // cancel() also fires the dismiss listener set below, which clears consentRequested.
        tvContinue.setOnClickListener(v -> {
            dialog.cancel();
            onPersonalizedConsentClicked(callback);
        });

        // The non-personalized choice is recorded before the dialog closes.
        tvNonPersonalize.setOnClickListener(v -> {
            onNonPersonalizedConsentClicked(callback);
            dialog.cancel();
        });

        // Closes the dialog without recording any consent choice. The outcome arrives later
        // through onPurchasesUpdated.
        tvInApp.setOnClickListener(v -> {
            // Starts the ad-free in-app purchase
            dialog.cancel();
            startPurchase();
        });
        tvLearnMore.setOnClickListener(v -> openPrivacyPolicy(consent));
        if (!isFinishing()) {
            dialog.show();
        }
        // Although this listener is set after show(), it still catches every later cancel or
        // dismiss of this dialog.
        dialog.setOnDismissListener(dialog1 -> consentRequested = false);
    }

    private void openPrivacyPolicy(Consent consent) {
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(consent.getData().getAccount().getUrlPp()));
        startActivity(browserIntent);
    }

    /**
     * Only reached for users in the EEA or at an unknown location, so EEA_USER is set first.
     * PERSONALIZED and NON_PERSONALIZED are saved and the screen is notified. UNKNOWN opens the
     * server dialog unless one is already pending, and in that case nothing is notified.
     */
    private void handleConsentStatus(ConsentStatus status) {
        AppPref.getInstance(BaseActivity.this).setValue("EEA_USER", true);
        if (status == ConsentStatus.PERSONALIZED) {
            ConsentInformation.getInstance(BaseActivity.this).setConsentStatus(ConsentStatus.PERSONALIZED);
            AppPref.getInstance(BaseActivity.this).setValue("ADS_CONSENT_SET_KEY", true);
            notifyAdsStateChanged();
        } else if (status == ConsentStatus.NON_PERSONALIZED) {
            ConsentInformation.getInstance(BaseActivity.this).setConsentStatus(ConsentStatus.NON_PERSONALIZED);
            AppPref.getInstance(BaseActivity.this).setValue("ADS_CONSENT_SET_KEY", true);
            AppPref.getInstance(BaseActivity.this).setValue("SHOW_NON_PERSONALIZE_ADS_KEY", true);
            notifyAdsStateChanged();
        } else if (status == ConsentStatus.UNKNOWN) {
            if (!consentRequested)
                requestConsent(getAdCallback());
        }
    }

    /**
     * Posted to the UI thread because billing, network and consent callbacks may arrive on other
     * threads.
     */
    public void notifyAdsStateChanged() {
        runOnUiThread(() -> {
            if (getAdCallback() != null) {
                getAdCallback().onComplete();
            }
        });
    }


    /**
     * Only purchases whose SKUs include "ad_free" are acted on. A purchased but unacknowledged one
     * is acknowledged, and the state is written in acknowledgeListener. An acknowledged one
     * removes ads at once. UNSPECIFIED_STATE keeps ads and marks consent set. PENDING only sets
     * the pending flag. A null list is ignored.
     */
    private void handlePurchases(List<Purchase> purchases) {
        if (purchases != null) {
            for (Purchase purchase : purchases) {
                if (purchase.getSkus().contains("ad_free") && purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                    if (!purchase.isAcknowledged()) {
                        AcknowledgePurchaseParams acknowledgeParams = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build();
                        billingClient.acknowledgePurchase(acknowledgeParams, acknowledgeListener);
                    } else {
                        AppPref.getInstance(BaseActivity.this).setValue("EEA_USER", false);
                        AppPref.getInstance(BaseActivity.this).setValue("ADS_CONSENT_SET_KEY", false);
                        AppPref.getInstance(BaseActivity.this).setValue("REMOVE_ADS_KEY", true);
                        AppPref.getInstance(BaseActivity.this).setValue("IS_PURCHASE_PENDING", false);
                        clearPushToken();
                        notifyAdsStateChanged();
                    }
                } else if (purchase.getSkus().contains("ad_free") && purchase.getPurchaseState() == Purchase.PurchaseState.UNSPECIFIED_STATE) {
                    AppPref.getInstance(BaseActivity.this).setValue("ADS_CONSENT_SET_KEY", true);
                    AppPref.getInstance(BaseActivity.this).setValue("REMOVE_ADS_KEY", false);
                    AppPref.getInstance(BaseActivity.this).setValue("IS_PURCHASE_PENDING", false);
                } else if(purchase.getSkus().contains("ad_free") && purchase.getPurchaseState() == Purchase.PurchaseState.PENDING){
                    AppPref.getInstance(BaseActivity.this).setValue("IS_PURCHASE_PENDING", true);
                 }
            }
        }
    }

    /**
     * Sets SDK consent to personalized, clears the non-personalized flag, reports "button1" to the
     * server, then marks consent set and notifies the screen.
     */
    private void onPersonalizedConsentClicked(CompletionCallback callback) {
        ConsentInformation.getInstance(BaseActivity.this).setConsentStatus(ConsentStatus.PERSONALIZED);
        AppPref.getInstance(BaseActivity.this).setValue("SHOW_NON_PERSONALIZE_ADS_KEY", false);
        postConsentSelection("button1");
        AppPref.getInstance(BaseActivity.this).setValue("ADS_CONSENT_SET_KEY", true);
        notifyAdsStateChanged();
    }

    /**
     * Only on API 23 or later, where a light status bar with dark icons is available. The status
     * bar takes the mainbg color.
     */
    public void setTransparentStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getColor(R.color.mainbg));
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    /**
     * Only installs flagged IS_FROM_PLAY_STORE ask the consent SDK; all other installs skip
     * consent. If the lookup fails, the screen is notified and the stored flags stay as they are.
     */
    public void updateConsentInfo() {
        boolean isFromPlayStore = AppPref.getInstance(this).getValue("IS_FROM_PLAY_STORE", false);
        if (isFromPlayStore) {
            String[] publisherIds = {"pub-0000000000000000"};
            ConsentInformation consentInformation = ConsentInformation.getInstance(BaseActivity.this);
            consentInformation.requestConsentInfoUpdate(publisherIds, new ConsentInfoUpdateListener() {
                @Override
                public void onConsentInfoUpdated(ConsentStatus consentStatus) {
                    ConsentInformation consentInformation = ConsentInformation.getInstance(BaseActivity.this);
                    // Consent is handled only in the EEA or when the location is unknown; users
                    // elsewhere skip it.
                    if (consentInformation.isRequestLocationInEeaOrUnknown()) {
                        handleConsentStatus(consentStatus);
                    } else {
                        skipConsent();
                    }
                }

                @Override
                public void onFailedToUpdateConsentInfo(String errorDescription) {
                    notifyAdsStateChanged();
                }
            });
        } else {
            skipConsent();
        }

    }

    private void skipConsent() {
        // Treats the user as non-EEA with consent already set
        AppPref.getInstance(BaseActivity.this).setValue("EEA_USER", false);
        AppPref.getInstance(BaseActivity.this).setValue("ADS_CONSENT_SET_KEY", true);
        notifyAdsStateChanged();
    }

    /**
     * Reports "button2" to the server first, then sets SDK consent to non-personalized, stores
     * both flags and notifies the screen.
     */
    private void onNonPersonalizedConsentClicked(CompletionCallback callback) {
        postConsentSelection("button2");
        ConsentInformation.getInstance(BaseActivity.this).setConsentStatus(ConsentStatus.NON_PERSONALIZED);
        AppPref.getInstance(BaseActivity.this).setValue("ADS_CONSENT_SET_KEY", true);
        AppPref.getInstance(BaseActivity.this).setValue("SHOW_NON_PERSONALIZE_ADS_KEY", true);
        notifyAdsStateChanged();
    }

    /**
     * List.remove(Object) drops a single matching entry. Rescheduling the updater restarts its 1 s
     * delay, so quick stop/start pairs during screen switches are judged only once things settle.
     */
    private void removeRunningActivity() {
        runningActivities.remove(getClass().getName());
        handler.removeCallbacks(adsStateUpdater);
        handler.postDelayed(adsStateUpdater, 1000);
    }

    /**
     * Same debounce as removeRunningActivity. An activity is added on each onStart.
     */
    private void addRunningActivity() {
        runningActivities.add(getClass().getName());
        handler.removeCallbacks(adsStateUpdater);
        handler.postDelayed(adsStateUpdater, 1000);
    }

    /**
     * Registered in every onStart and unregistered in every onStop. This pairing must stay
     * balanced, because unregisterReceiver throws for a receiver that is not registered.
     */
    private void registerConnectivityReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        registerReceiver(connectivityReceiver, filter);
    }

    /**
     * Builds a new client on every call, replacing any existing one. After a successful connection
     * it restores purchases through onQueryPurchasesResponse.
     */
    public void initBillingClient() {
        billingClient = BillingClient.newBuilder(this).setListener(this).enablePendingPurchases().build();
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingServiceDisconnected() {
            }

            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    restorePurchases();
                }
            }
        });
    }

    /**
     * If the client is not connected, it connects and calls itself again on success. Once
     * connected, it queries the "ad_free" product and launches the purchase flow for the matching
     * entry; the result arrives in onPurchasesUpdated.
     */
    public void purchaseAdFree() {
        if (billingClient == null) {
            billingClient = BillingClient.newBuilder(this).setListener(this).enablePendingPurchases().build();
        }
        if (billingClient != null && billingClient.isReady()) {
            List<String> skuList = new ArrayList<>();
            skuList.add("ad_free");
            SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
            params.setSkusList(skuList).setType(BillingClient.SkuType.INAPP);
            billingClient.querySkuDetailsAsync(params.build(), new SkuDetailsResponseListener() {
                @Override
                public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                        if (skuDetailsList != null) {
                            for (SkuDetails skuDetails : skuDetailsList) {
                                String sku = skuDetails.getSku();
                                String price = skuDetails.getPrice();
                                if ("ad_free".equals(sku)) {
                                    launchBillingFlow(skuDetails);
                                }
                            }
                        }
                    }
                }
            });
        } else {
            billingClient.startConnection(new BillingClientStateListener() {
                @Override
                public void onBillingServiceDisconnected() {
                }

                @Override
                public void onBillingSetupFinished(BillingResult billingResult) {
                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                        purchaseAdFree();
                    }
                }
            });
        }
    }

    /**
     * Must run on a connected client. Play shows the purchase screen over this activity.
     */
    private void launchBillingFlow(SkuDetails skuDetails) {
        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                .setSkuDetails(skuDetails)
                .build();
        billingClient.launchBillingFlow(this, billingFlowParams);
    }


    /**
     * REMOVE_ADS_KEY defaults to true here, so the push token is deleted unless ads are known to
     * be on.
     */
    private void clearPushToken() {
        if (AppPref.getInstance(BaseActivity.this).getValue("REMOVE_ADS_KEY", true)) {
            FirebaseMessaging.getInstance().deleteToken();
        }
    }

    /**
     * Expects billingClient to be built and connected, as it is in the two callers
     * initBillingClient and onPurchasesUpdated.
     */
    public void restorePurchases() {
        billingClient.queryPurchasesAsync(BillingClient.SkuType.INAPP, this);
    }

    /**
     * The result comes back in onRequestPermissionsResult with request code 1210.
     */
    public void requestAppPermissions() {
        ActivityCompat.requestPermissions(this, permissions, 1210);
    }

    /**
     * Stops the 5 s ad-code fallback timer and drops it, so a later cancel is a no-op.
     */
    private void cancelTimeout() {
        if (timeoutTimer != null) {
            timeoutTimer.cancel();
            timeoutTimer = null;
        }
    }

    private CountDownTimer timeoutTimer;

    /**
     * The built-in fallback ad code. It is placed in BaseApplication, saved as JSON under
     * AD_CODE_DATA so it outlives the process, and the screen is then notified.
     */
    private void useDefaultAdCode() {
        BaseApplication.getInstance().adCodeModel = new AdCodeModel("AdMob", "ca-app-pub-0000000000000000/0000000001",
                "ca-app-pub-0000000000000000/0000000002", "ca-app-pub-0000000000000000/0000000003",
                "ca-app-pub-0000000000000000/0000000004", "ca-app-pub-0000000000000000/0000000005",
                "/000000000,000000000/example.banner",
                "/000000000,000000000/example.interstitial",
                "/000000000,000000000/example.native",
                "/000000000,000000000/example.banner");
        String adCodeDataString = new Gson().toJson(BaseApplication.getInstance().adCodeModel);
        AppPref.getInstance(BaseActivity.this).setValue("AD_CODE_DATA", adCodeDataString);
        notifyAdsStateChanged();
    }

    /**
     * Signs in anonymously only when no user is signed in. A failed sign-in, or any exception
     * while starting it, uses the default ad code instead.
     */
    private void signInAndLoadAdCode() {
           try {
            firebaseAuth = FirebaseAuth.getInstance();
            if (firebaseAuth.getCurrentUser() == null) {
                firebaseAuth.signInAnonymously().addOnCompleteListener(task -> {
                    if (task.isSuccessful()) {
                        loadAdCodeFromDatabase();
                    } else {
                        useDefaultAdCode();
                    }
                });
            } else {
                loadAdCodeFromDatabase();
            }
        } catch (Exception e) {
            useDefaultAdCode();
        }
    }

    /**
     * The database node is the third dot-separated part of the package name; for example,
     * "com.sm.bloodsugartracker" reads the node "bloodsugartracker". A package name with fewer
     * than three parts throws here.
     */
    private void loadAdCodeFromDatabase() {
        String packageParts[] = getPackageName().split("\\.");
        Query adCodeRef = database.getReference(packageParts[2]);
         // Fires once after 5000 ms, and its 500 ms ticks do nothing. It falls back only if no ad
         // type has been set by then, so a late but successful read is not overwritten.
         timeoutTimer = new CountDownTimer(5000L, 500L) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                if (BaseApplication.getInstance().adCodeModel.getAdtype().isEmpty()) useDefaultAdCode();
            }
        }.start();
        // addValueEventListener keeps listening, so every later change to the node stores the new
        // code again and notifies the screen again.
        adCodeRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                try {
                    cancelTimeout();
                    // The snapshot's value is serialized to JSON, stored under AD_CODE_DATA, then
                    // parsed into AdCodeModel. If any step throws, the default ad code is used.
                    String adCodeDataString = new Gson().toJson(dataSnapshot.getValue());
                    AppPref.getInstance(BaseActivity.this).setValue("AD_CODE_DATA", adCodeDataString);
                    BaseApplication.getInstance().adCodeModel = new Gson().fromJson(new Gson().toJson(dataSnapshot.getValue()), AdCodeModel.class);
                 } catch (Exception e) {
                    useDefaultAdCode();
                 }
                // The callback is called directly here; Firebase database callbacks are delivered
                // on the main thread.
                if (getAdCallback() != null) {
                    getAdCallback().onComplete();
                 }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                cancelTimeout();
                 Logger.log("Data", "Cancel call");
                useDefaultAdCode();
            }
        });
    }


    /**
     * With a null layout the activity shows no content and unbinder stays null, which onDestroy
     * allows for.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getLayoutResId() == null) {
            return;
        }
        setContentView(getLayoutResId());
        unbinder = ButterKnife.bind(this);
    }

    Unbinder unbinder;

    @Override
    protected void onDestroy() {
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }

    /**
     * A successful update goes to handlePurchases. ITEM_ALREADY_OWNED queries purchases again, and
     * the result reaches handlePurchases through onQueryPurchasesResponse. Any other code,
     * including a user cancel, notifies the screen so it can continue.
     */
    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null) {
            handlePurchases(purchases);
        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
            restorePurchases();
        } else {
            notifyAdsStateChanged();
        }
    }

    @Override
    public void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchaseList) {
        handlePurchases(purchaseList);
    }


    /**
     * The refresh runs once per needsAdsRefresh request. An ad type of "Adx" (any case) picks
     * AdsLoader and anything else picks AdsProvider; both get the same stored flags.
     */
    @Override
    protected void onResume() {
        super.onResume();

        if (needsAdsRefresh) {
            needsAdsRefresh = false;
            if (BaseApplication.getInstance().adCodeModel.getAdtype().equalsIgnoreCase("Adx")) {
                AdsLoader.getInstance(BaseApplication.getInstance()).loadAds(AppPref.getInstance(this).getValue("IS_FROM_PLAY_STORE", false), true, AppPref.getInstance(this).getValue("ADS_CONSENT_SET_KEY", false), AppPref.getInstance(this).getValue("SHOW_NON_PERSONALIZE_ADS_KEY", false));
            } else {
                AdsProvider.getInstance(BaseApplication.getInstance()).loadAds(AppPref.getInstance(this).getValue("IS_FROM_PLAY_STORE", false), true, AppPref.getInstance(this).getValue("ADS_CONSENT_SET_KEY", false), AppPref.getInstance(this).getValue("SHOW_NON_PERSONALIZE_ADS_KEY", false));
             }
        }
    }


    /**
     * The receiver is registered and the activity counted on every start; onStop undoes both.
     */
    @Override
    protected void onStart() {
        super.onStart();
        registerConnectivityReceiver();
        addRunningActivity();
    }

    @Override
    protected void onStop() {
        super.onStop();
        unregisterReceiver(connectivityReceiver);
        removeRunningActivity();
    }
}
