package diskcache;

import java.io.File;

/**
 * One entry of a DiskCache: its files, whether it has been written once, and the editor writing
 * it now (null when none).
 */
public final class CacheEntry {

    public final File[] cleanFiles;
    public boolean readable;
    public Object currentEditor;

    public CacheEntry(File[] cleanFiles) {
        this.cleanFiles = cleanFiles;
    }
}
