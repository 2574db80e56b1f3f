package diskcache;

import java.io.File;

import app.ads.AppLauncher;

/**
 * A cache of entries kept as files in directory, valueCount files an entry; an entry is written
 * through one editor at a time.
 */
public final class DiskCache {

    public final File directory;
    public final int valueCount;

    public DiskCache(File directory, int valueCount) {
        this.directory = directory;
        this.valueCount = valueCount;
    }

    /**
     * Ends the edit that editor holds on its entry; a successful edit leaves the entry readable.
     */
    public static void completeEdit(DiskCache cache, AppLauncher editor, boolean success) {
        synchronized (cache) {
            CacheEntry entry = (CacheEntry) editor.target;
            if (entry.currentEditor != editor) {
                throw new IllegalStateException();
            }
            if (success) {
                entry.readable = true;
            }
            entry.currentEditor = null;
        }
    }
}
