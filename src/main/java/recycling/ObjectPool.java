package recycling;

import androidx.core.util.Pools;

/**
 * A pool of at most maxPoolSize objects kept for reuse (androidx's Pools.SimplePool).
 */
public class ObjectPool extends Pools.SimplePool<Object> {

    public ObjectPool(int maxPoolSize) {
        super(maxPoolSize);
    }
}
