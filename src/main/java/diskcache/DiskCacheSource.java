package diskcache;

import com.bumptech.glide.load.engine.cache.DiskCache;

/**
 * Glide's DiskCache.Factory: builds the disk cache when it is first needed.
 */
public interface DiskCacheSource extends DiskCache.Factory {
}
