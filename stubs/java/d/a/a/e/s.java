/*
 * Stand-in for an initialiser from an obfuscated outside library (called as d.a.a.e.s.d(app) from
 * BaseApplication.onCreate). The library is not available; this does nothing.
 */
package d.a.a.e;

import android.app.Application;

public class s {

    private s() {
    }

    public static void d(Application application) {
    }
}
