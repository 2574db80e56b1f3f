package locking;

/**
 * Hands a held turn on once the work done under it has ended.
 */
public interface Releaser {
    void release();
}
