/*
 * Shows a list of ads read from a locally stored JSON response, and opens a link when an ad or the
 * privacy row is tapped. onCreate binds the views and installs an adapter that starts empty with a
 * please-wait message, then calls loadServerAds. The result comes back through adLoad, which
 * parses the stored JSON into adResponse and pushes the first category's ads into the adapter, or
 * shows an error message on failure. adResponse is shared state: the privacy row does nothing
 * until a successful load has set it.
 */
package com.sm.bloodsugartracker.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import ads.callback.CompletionCallback;
import ads.helper.AdClickHelper;
import ads.helper.AdDataStore;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.module.activity.PrivacyPolicyActivity;
import com.common.module.model.AdDataResponse;
import com.common.module.model.AdsOfThisCategory;
import com.common.module.view.CustomRecyclerView;
import com.google.gson.Gson;
import com.module.adapter.AdvertiseAdapter;
import com.sm.bloodsugartracker.R;
import com.sm.bloodsugartracker.datalayers.serverad.OnAdLoaded;

import java.util.ArrayList;
import java.util.List;

public class AdvertisementActivity extends BaseActivity implements OnAdLoaded {
    @BindView(R.id.rvAdvertise)
    CustomRecyclerView rvAdvertise;
    @BindView(R.id.rlAdsbyAdtorque)
    RelativeLayout rlAdsbyAdtorque;
    @BindView(R.id.llEmptyViewMain)
    LinearLayout llEmptyViewMain;
    /**
     * Replaced as a whole in adLoad by the first category's list; showAds is only reached after
     * that replacement.
     */
    List<AdsOfThisCategory> ads = new ArrayList<>();
    AdvertiseAdapter adapter;
    /**
     * Stays null until adLoad succeeds, which is why openPrivacyPolicy checks it first.
     */
    AdDataResponse adResponse;


    @Override
    protected Integer getLayoutResId() {
        return R.layout.activity_advertisement;
    }

    /**
     * A null or empty URL returns without starting anything, and any exception from parsing or
     * starting the view intent, such as no app able to handle it, is swallowed, so the tap just
     * has no effect.
     */
    private void openUrl(String url) {
        try {
            if (TextUtils.isEmpty(url)) {
                return;
            }
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (Exception exception) {
        }
    }

    private void loadAds() {
        loadServerAds(this);
    }

    /**
     * Passes the privacy URL from the last parsed response to PrivacyPolicyActivity under the
     * extra key "url"; before any successful load the click is ignored.
     */
    private void openPrivacyPolicy() {
        if (adResponse == null) {
            return;
        }

        Intent intent = new Intent(this, PrivacyPolicyActivity.class);
        intent.putExtra("url", adResponse.getPrivacyUrl());
        startIntent(intent);
    }

    @Override
    protected CompletionCallback getAdCallback() {
        return null;
    }

    private void setUpAdList() {
        // The adapter starts with an empty list so the empty view shows the please-wait text until
        // adLoad supplies data. Each item click goes through AdClickHelper, which is handed a
        // listener that opens that ad's Play Store URL.
        adapter = new AdvertiseAdapter(this, new ArrayList<>()) {
            @Override
            public void onClickOfAdvItem(int i, AdsOfThisCategory ad) {
                AdClickHelper.handleAdClick(AdvertisementActivity.this, ad, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        openUrl(ad.getPlayStoreUrl());
                    }
                });
            }
        };
        rvAdvertise.setAdapter(adapter);
        rvAdvertise.setEmptyView(llEmptyViewMain);
        rvAdvertise.setEmptyData(getString(R.string.please_wait), true);
    }

    private void showAds() {
        adapter.updateList(ads);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The adapter must exist before loadServerAds can call back into adLoad.
        ButterKnife.bind(this);
        setUpAdList();
        loadAds();
    }

    @Override
    public void adLoad(boolean loaded) {
        // Only the first entry of getData() is read, so a response with three categories shows
        // just the ads of category 0; if that list is empty, the adapter keeps its please-wait
        // empty view.
        if (loaded) {
            // rvAdvertise is set to null by the binding's unbind, so this check skips the update
            // if the callback arrives after the views are released.
            if (rvAdvertise != null) {
                Gson gson = new Gson();
                String jsonData = AdDataStore.getAdData(this);
                adResponse = gson.fromJson(jsonData, AdDataResponse.class);
                ads = adResponse.getData().get(0).getAdsOfThisCategory();
                if (ads.size() > 0) {
                    showAds();
                }
            }
        } else {
            // On failure the empty view is attached again with fixed error text and a false flag
            // in place of the please-wait text.
            if (rvAdvertise != null) {
                rvAdvertise.setEmptyView(llEmptyViewMain);
                rvAdvertise.setEmptyData("Store Error", false);
            }
        }
    }

    @OnClick(R.id.rlAdsbyAdtorque)
    public void onViewClicked() {
        openPrivacyPolicy();
    }

}
