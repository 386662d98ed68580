package ads.helper;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import com.sm.bloodsugartracker.R;

/**
 * Dialogs shown around the ad-free purchase and app updates.
 */
public class AdDialogs {

    private AdDialogs() {
    }

    /**
     * Tells the user that a purchase is still pending.
     */
    public static void showPendingPurchase(Activity activity) {
        showMessage(activity, R.string.adutil_pending_purchase_title, R.string.adutil_pending_purchase_message);
    }

    /**
     * Shows a non-cancellable dialog asking to update the named app. The button closes the
     * dialog and then runs {@code onUpdate}.
     */
    public static void showUpdateDialog(Activity activity, String appName, View.OnClickListener onUpdate) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_update_app);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        AppCompatTextView tvUpdateTitle = dialog.findViewById(R.id.tvUpdateTitle);
        AppCompatTextView tvUpdateMessage = dialog.findViewById(R.id.tvUpdateMessage);
        AppCompatButton btnUpdateApp = dialog.findViewById(R.id.btnUpdateApp);
        String name = appName == null ? "" : appName;
        tvUpdateTitle.setText(activity.getString(R.string.adutil_update_title, name));
        tvUpdateMessage.setText(activity.getString(R.string.adutil_update_message, name));
        btnUpdateApp.setOnClickListener(v -> {
            dialog.dismiss();
            if (onUpdate != null) {
                onUpdate.onClick(v);
            }
        });
        dialog.show();
    }

    /**
     * Tells the user that the ad-free purchase can't be made now.
     */
    public static void showPurchaseDialog(Activity activity) {
        showMessage(activity, R.string.adutil_purchase_title, R.string.adutil_purchase_message);
    }

    private static void showMessage(Activity activity, int titleRes, int messageRes) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle(titleRes)
                .setMessage(messageRes)
                .setPositiveButton(R.string.adutil_ok, (dialog, which) -> dialog.dismiss())
                .show();
    }
}
