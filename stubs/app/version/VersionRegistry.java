// Stands in for Firebase's global library version registry (not served here): one shared
// instance, made lazily by its user, holding the versions registered at run time.
package app.version;

import java.util.HashSet;
import java.util.Set;

public final class VersionRegistry {
    public static volatile VersionRegistry instance;

    public final Set<VersionEntry> versions = new HashSet<>();

    public VersionRegistry(int unused) {
    }
}
