package app.parcel;

import app.collection.IntMap;

/**
 * Writes and reads versioned values in keyed blocks. The three caches (read methods, write
 * methods, classes by name) are shared by a writer and the sub-writers it opens.
 */
public abstract class ParcelWriter {
    public final IntMap readCache;
    public final IntMap writeCache;
    public final IntMap classCache;

    protected ParcelWriter(IntMap readCache, IntMap writeCache, IntMap classCache) {
        this.readCache = readCache;
        this.writeCache = writeCache;
        this.classCache = classCache;
    }

    /** A writer for a nested value, sharing this writer's caches. */
    public abstract ParcelWriter openSub();

    /** Moves to the block of the key; false when the value has no such block. */
    public abstract boolean containsKey(int key);

    /** Starts the block of the key. */
    public abstract void writeKey(int key);
}
