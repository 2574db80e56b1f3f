/*
 * Immutable pair of a library name and a version string, with value equality. The version must be
 * non-null at construction. The name is not checked there, but equals and hashCode dereference it.
 */
package libversion;

import format.TextFormatter;

public final class LibraryVersion {
    public final String libraryName;
    public final String version;

    public LibraryVersion(String libraryName, String version) {
        this.libraryName = libraryName;
        if (version != null) {
            this.version = version;
        } else {
            throw new NullPointerException("Null version");
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof LibraryVersion)) {
            return false;
        }
        LibraryVersion libraryVersion = (LibraryVersion) obj;
        return this.libraryName.equals(libraryVersion.libraryName) && this.version.equals(libraryVersion.version);
    }

    @Override
    public final int hashCode() {
        int hashCode = this.libraryName.hashCode();
        // Mixes the name's hash with 1000003 before XORing in the version's hash, so swapping name
        // and version generally changes the result.
        int i = (hashCode ^ 1000003) * 1000003;
        return this.version.hashCode() ^ i;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("LibraryVersion{libraryName=");
        sb.append(this.libraryName);
        sb.append(", version=");
        return TextFormatter.appendClosing(sb, this.version, "}");
    }
}
