// Stands in for Firebase's user-agent publisher (not served here): the bound library versions
// and the run-time registry; nothing is published.
package app.version;

import java.util.Set;

public final class VersionPublisher {
    public final Set entries;
    public final VersionRegistry registry;

    public VersionPublisher(Set entries, VersionRegistry registry) {
        this.entries = entries;
        this.registry = registry;
    }
}
