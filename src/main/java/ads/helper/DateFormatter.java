package ads.helper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Turns a record's time into the readable text shown in the history lists.
 */
public class DateFormatter {

    private static final String DATE_TIME_PATTERN = "dd MMM yyyy, hh:mm a";

    private DateFormatter() {
    }

    /**
     * Formats a time in milliseconds since the epoch, in the default locale and time zone,
     * for example "17 Dec 2026, 09:30 PM".
     */
    public static String formatDate(long millis) {
        SimpleDateFormat format = new SimpleDateFormat(DATE_TIME_PATTERN, Locale.getDefault());
        return format.format(new Date(millis));
    }
}
