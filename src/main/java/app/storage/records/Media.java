/*
 * Media record tying a title and a path to an overlay id, with a savedTime that can be changed
 * afterwards. Equality and hashing use overlayId, title and path, but never savedTime.
 */
package app.storage.records;

import com.google.android.gms.internal.ads.yh0;

import runtime.Intrinsics;

import text.TextFormatter;

public final class Media {
    public final int overlayId;
    public final String title;
    public final String path;
    public long savedTime;

    public Media(String title, int overlayId, String path) {
        Intrinsics.checkNotNullParameter("title", title);
        Intrinsics.checkNotNullParameter("path", path);
        this.overlayId = overlayId;
        this.title = title;
        this.path = path;
    }

    public final int hashCode() {
        // overlayId's hash is multiplied by 31 and combined with the title through yh0.g, and the
        // path's hash is then added without a further multiplier.
        return this.path.hashCode() + yh0.g(Integer.hashCode(this.overlayId) * 31, 31, this.title);
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder("Media(overlayId=");
        builder.append(this.overlayId);
        builder.append(", title=");
        builder.append(this.title);
        builder.append(", path=");
        return TextFormatter.finish(builder, this.path, ")");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Media)) {
            return false;
        }
        Media media = (Media) obj;
        // The cheap int comparison runs first, so the string comparisons happen only when the
        // overlay ids match.
        return this.overlayId == media.overlayId && Intrinsics.areEqual(this.title, media.title) && Intrinsics.areEqual(this.path, media.path);
    }
}
