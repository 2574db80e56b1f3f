package metadata;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Crash-report custom keys stand-in (Crashlytics' KeysMap): keeps at most maxEntries keys; a key beyond that
 * is dropped, while a key already held takes its new value.
 */
public final class LimitedKeyMap {
    public final int maxEntries;
    private final Map<String, String> keys = new HashMap<>();

    public LimitedKeyMap(int maxEntries) {
        this.maxEntries = maxEntries;
    }

    /** False when the key was dropped for lack of room. */
    public synchronized boolean setKey(String key, String value) {
        if (!keys.containsKey(key) && keys.size() >= maxEntries) {
            return false;
        }
        keys.put(key, value);
        return true;
    }

    public synchronized Map<String, String> getKeys() {
        return Collections.unmodifiableMap(new HashMap<>(keys));
    }
}
