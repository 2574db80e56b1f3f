package cache;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Load routes already worked out, by their data, resource and result types.
 */
public final class TypeCache extends ConcurrentHashMap<Object, Object> {
}
