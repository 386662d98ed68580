package ads.helper.util;

import android.util.Log;

/**
 * Thin wrapper around {@link Log} used for the app's debug messages.
 */
public class Logger {

    private Logger() {
    }

    /**
     * Writes a debug message under the given tag.
     */
    public static void log(String tag, String message) {
        Log.d(tag, message);
    }
}
