/*
 * Pairs an overlay id with a path and carries a mutable savedTime that equals and hashCode ignore.
 */
package app.storage.records;

import runtime.Intrinsics;

public final class SessionUrl {
    public final int overlayId;
    public final String path;
    public long savedTime;

    public SessionUrl(int overlayId, String path) {
        Intrinsics.checkNotNullParameter("path", path);
        this.overlayId = overlayId;
        this.path = path;
    }

    public final int hashCode() {
        // Example: with overlayId 2 and a path hash of h, the result is h + 62.
        return this.path.hashCode() + (Integer.hashCode(this.overlayId) * 31);
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder("SessionUrl(overlayId=");
        builder.append(this.overlayId);
        builder.append(", path=");
        builder.append(this.path);
        builder.append(')');
        return builder.toString();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SessionUrl)) {
            return false;
        }
        SessionUrl sessionUrl = (SessionUrl) obj;
        // Two entries are equal only when both the overlay id and the path match.
        return this.overlayId == sessionUrl.overlayId && Intrinsics.areEqual(this.path, sessionUrl.path);
    }
}
