package crash;

/**
 * Stand-in for a Crashlytics native build id record (not served here): a library's
 * architecture, name and build id.
 */
public final class BuildIdMapping {
    public final String arch;
    public final String libraryName;
    public final String buildId;

    public BuildIdMapping(String arch, String libraryName, String buildId) {
        this.arch = arch;
        this.libraryName = libraryName;
        this.buildId = buildId;
    }
}
