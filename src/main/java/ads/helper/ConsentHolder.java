package ads.helper;

import com.common.module.model.Consent;

/**
 * Process-wide consent state: whether the consent texts were already requested in this run, and
 * the last consent texts received from the consent server (null until one arrives).
 */
public class ConsentHolder {

    public static boolean requested = false;

    public static Consent consent = null;

    private ConsentHolder() {
    }
}
