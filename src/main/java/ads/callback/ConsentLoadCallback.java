package ads.callback;

/**
 * Told when the consent texts have arrived (they are then in ConsentHolder.consent).
 */
public interface ConsentLoadCallback {
    void onLoaded();
}
