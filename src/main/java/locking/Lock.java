package locking;

/**
 * kotlinx.coroutines' Mutex under the name these callers keep one in.
 */
public interface Lock extends kotlinx.coroutines.sync.Mutex {
}
