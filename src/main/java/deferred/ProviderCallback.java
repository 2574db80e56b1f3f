package deferred;

/**
 * Told when the analytics component becomes available, with its provider.
 */
public interface ProviderCallback {
    void registerAnalyticsListener(ValueProvider provider);
}
