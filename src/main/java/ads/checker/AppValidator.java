package ads.checker;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.common.module.storage.AppPref;
import com.sm.bloodsugartracker.R;

/**
 * Checks the app's own installation: records whether it came from the Play Store and asks for
 * the update dialog when its package info can't be read.
 */
public class AppValidator {

    private static final String PLAY_STORE_INSTALLER = "com.android.vending";

    /**
     * Receives the outcome of {@link #checkPackage}.
     */
    public interface ValidationListener {
        /**
         * @param info       the package info that was checked (may be null)
         * @param appName    the app's label
         * @param message    text for the update dialog
         * @param showDialog whether the update dialog should be shown
         */
        void onValidated(PackageInfo info, String appName, String message, boolean showDialog);
    }

    private final Activity activity;

    public AppValidator(Activity activity) {
        this.activity = activity;
    }

    /**
     * Stores in IS_FROM_PLAY_STORE whether the Play Store installed this app, then calls the
     * listener once: with showDialog true when {@code info} is null, false otherwise.
     */
    public void checkPackage(PackageInfo info, ValidationListener listener) {
        recordInstallSource();

        String appName = getAppName();
        boolean showDialog = info == null;
        String message = showDialog ? activity.getString(R.string.adutil_update_required) : null;
        if (listener != null) {
            listener.onValidated(info, appName, message, showDialog);
        }
    }

    /**
     * Stores in IS_FROM_PLAY_STORE whether the Play Store installed this app.
     */
    public void recordInstallSource() {
        AppPref.getInstance(activity).setValue("IS_FROM_PLAY_STORE", isFromPlayStore());
    }

    @SuppressWarnings("deprecation")
    private boolean isFromPlayStore() {
        try {
            String installer = activity.getPackageManager().getInstallerPackageName(activity.getPackageName());
            return PLAY_STORE_INSTALLER.equals(installer);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    private String getAppName() {
        try {
            PackageManager pm = activity.getPackageManager();
            CharSequence label = activity.getApplicationInfo().loadLabel(pm);
            if (label != null) {
                return label.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return activity.getString(R.string.app_name);
    }
}
