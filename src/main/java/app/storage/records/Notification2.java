/*
 * Notification snapshot holding a package name, title, optional text, post time and optional image
 * bytes. flags and savedTime are mutable and play no part in equals, hashCode or toString.
 * toString labels the value "Notification", not the class name.
 */
package app.storage.records;

import com.google.android.gms.internal.ads.yh0;

import java.util.Arrays;

import runtime.Intrinsics;

public final class Notification2 {
    public final String packageName;
    public final String title;
    public final String text;
    public final long postTime;
    public final byte[] image;
    /**
     * Not set by the constructor, so it starts at 0.
     */
    public int flags;
    public long savedTime;

    /**
     * packageName and title are checked for null; text and image are accepted as null.
     */
    public Notification2(String packageName, String title, String text, long postTime, byte[] image) {
        Intrinsics.checkNotNullParameter("packageName", packageName);
        Intrinsics.checkNotNullParameter("title", title);
        this.packageName = packageName;
        this.title = title;
        this.text = text;
        this.postTime = postTime;
        this.image = image;
    }

    public final int hashCode() {
        int hash = yh0.g(this.packageName.hashCode() * 31, 31, this.title);
        String text = this.text;
        // A null text counts as 0; the running sum is multiplied by 31 and the postTime hash
        // added, then the whole value is multiplied by 31 again before the image hash is added.
        int hashCode = (Long.hashCode(this.postTime) + ((hash + (text == null ? 0 : text.hashCode())) * 31)) * 31;
        byte[] image = this.image;
        // The image counts by content, or 0 when it is null.
        return hashCode + (image != null ? Arrays.hashCode(image) : 0);
    }

    public final String toString() {
        String imageText = Arrays.toString(this.image);
        StringBuilder builder = new StringBuilder("Notification(packageName=");
        builder.append(this.packageName);
        builder.append(", title=");
        builder.append(this.title);
        builder.append(", text=");
        builder.append(this.text);
        builder.append(", postTime=");
        builder.append(this.postTime);
        builder.append(", image=");
        builder.append(imageText);
        builder.append(')');
        return builder.toString();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Notification2)) {
            return false;
        }
        Notification2 notification = (Notification2) obj;
        // postTime is compared as a primitive, and the nullable text and image go through
        // Intrinsics.areEqual.
        return Intrinsics.areEqual(this.packageName, notification.packageName) && Intrinsics.areEqual(this.title, notification.title) && Intrinsics.areEqual(this.text, notification.text) && this.postTime == notification.postTime && Intrinsics.areEqual(this.image, notification.image);
    }
}
