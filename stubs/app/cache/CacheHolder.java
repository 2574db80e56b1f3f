// Stands in for the ads SDK's cache-service connection holder (its internals, merged into the
// app's TaskRunnable3): no cache service is ever bound, so release only marks the holder released.
package app.cache;

public class CacheHolder {
    public volatile boolean released;

    public static void release(CacheHolder holder) {
        if (holder != null) {
            holder.released = true;
        }
    }
}
