/*
 * Single-method callback used to signal that an operation has finished.
 */
package ads.callback;

public interface CompletionCallback {
    void onComplete();
}
