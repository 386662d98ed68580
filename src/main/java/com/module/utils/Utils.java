package com.module.utils;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;

import com.module.R;

/**
 * Dialogs offered from the main screen: rating the app and buying the ad-free version.
 */
public class Utils {

    private Utils() {
    }

    /**
     * Shows the rate-the-app dialog. "Rate now" closes it and runs onRateClick; "Later" only
     * closes it. Nothing is shown if the activity is finishing.
     */
    public static void showRateAppDialog(Activity activity, View.OnClickListener onRateClick) {
        Dialog dialog = createDialog(activity, R.layout.dialog_rate_app);
        dialog.findViewById(R.id.btnRateNow).setOnClickListener(view -> {
            dialog.dismiss();
            if (onRateClick != null) {
                onRateClick.onClick(view);
            }
        });
        dialog.findViewById(R.id.btnRateLater).setOnClickListener(view -> dialog.dismiss());
        if (!activity.isFinishing()) {
            dialog.show();
        }
    }

    /**
     * Shows the dialog offering the ad-free purchase. The buy button closes it and runs onBuyClick;
     * the cancel button only closes it. Nothing is shown if the activity is finishing.
     */
    public static void showDialogBuyAdFree(Activity activity, View.OnClickListener onBuyClick) {
        Dialog dialog = createDialog(activity, R.layout.dialog_buy_ad_free);
        dialog.findViewById(R.id.btnBuyAdFree).setOnClickListener(view -> {
            dialog.dismiss();
            if (onBuyClick != null) {
                onBuyClick.onClick(view);
            }
        });
        dialog.findViewById(R.id.btnBuyAdFreeCancel).setOnClickListener(view -> dialog.dismiss());
        if (!activity.isFinishing()) {
            dialog.show();
        }
    }

    private static Dialog createDialog(Activity activity, int layoutResId) {
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(layoutResId);
        dialog.setCancelable(true);
        return dialog;
    }
}
