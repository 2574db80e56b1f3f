/*
 * Bookmark value made of a title, a url, an optional favicon byte array and a folder id, plus a
 * mutable savedTime. equals, hashCode and toString all leave savedTime out, so two copies saved at
 * different times still compare equal.
 */
package app.storage.records;

import com.google.android.gms.internal.ads.yh0;

import java.util.Arrays;

import runtime.Intrinsics;
import strings.StringUtils;

public final class Bookmark {
    public final String title;
    public final String url;
    public final byte[] favicon;
    public final int folderId;
    /**
     * Not set by the constructor, so it stays 0 until assigned.
     */
    public long savedTime;

    /**
     * title and url must be non-null, while favicon may be null.
     */
    public Bookmark(int folderId, String title, String url, byte[] favicon) {
        Intrinsics.checkNotNullParameter("title", title);
        Intrinsics.checkNotNullParameter("url", url);
        this.title = title;
        this.url = url;
        this.favicon = favicon;
        this.folderId = folderId;
    }

    @Override
    public final int hashCode() {
        int hash = yh0.g(this.title.hashCode() * 31, 31, this.url);
        byte[] favicon = this.favicon;
        // The favicon counts by content through Arrays.hashCode, or 0 when it is null; the running
        // sum is then multiplied by 31 and folderId's hash is added.
        return Integer.hashCode(this.folderId) + ((hash + (favicon == null ? 0 : Arrays.hashCode(favicon))) * 31);
    }

    @Override
    public final String toString() {
        String faviconText = Arrays.toString(this.favicon);
        StringBuilder builder = new StringBuilder("Bookmark(title=");
        builder.append(this.title);
        builder.append(", url=");
        builder.append(this.url);
        builder.append(", favicon=");
        builder.append(faviconText);
        builder.append(", folderId=");
        return StringUtils.appendInt(builder, this.folderId, ")");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Bookmark)) {
            return false;
        }
        Bookmark bookmark = (Bookmark) obj;
        // Fields are compared in the order title, url, favicon, folderId, and the check stops at
        // the first mismatch.
        return Intrinsics.areEqual(this.title, bookmark.title) && Intrinsics.areEqual(this.url, bookmark.url) && Intrinsics.areEqual(this.favicon, bookmark.favicon) && this.folderId == bookmark.folderId;
    }
}
