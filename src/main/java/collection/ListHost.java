package collection;

/**
 * A live iterator of a LinkedEntryMap, told of each node the map removes so that it can step past it
 * (androidx.arch.core's SafeIterableMap.SupportRemove).
 */
public abstract class ListHost {

    public abstract void onNodeRemoved(MapNode entry);
}
