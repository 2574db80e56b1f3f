package memcache;

import com.bumptech.glide.load.engine.cache.MemoryCache;

/**
 * Glide's MemoryCache: keeps recently used resources in memory.
 */
public interface ResourceMemoryCache extends MemoryCache {
}
