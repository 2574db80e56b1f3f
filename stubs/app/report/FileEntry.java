package app.report;

/**
 * Stand-in for a file attached to a Crashlytics report (not served here): its name and bytes.
 */
public final class FileEntry {
    public final String filename;
    public final byte[] contents;

    public FileEntry(String filename, byte[] contents) {
        this.filename = filename;
        this.contents = contents;
    }
}
