package com.ixvinix.overlay.media;

import android.content.ComponentName;
import android.os.Parcel;
import android.os.Parcelable;

import app.media.parcel.MetadataParcelCreator;

/**
 * An app that plays media, as the player controls list it: package, label and the media
 * browser service it offers (null when it has none). It travels in parcels in this order.
 */
public final class MediaAppDetails implements Parcelable {
    public final String packageName;
    public final String appName;
    public final ComponentName mediaBrowser;

    public MediaAppDetails(String packageName, String appName, ComponentName mediaBrowser) {
        this.packageName = packageName;
        this.appName = appName;
        this.mediaBrowser = mediaBrowser;
    }

    public MediaAppDetails(Parcel parcel) {
        this.packageName = parcel.readString();
        this.appName = parcel.readString();
        this.mediaBrowser = parcel.readInt() != 0 ? ComponentName.readFromParcel(parcel) : null;
    }

    public static final Creator<MediaAppDetails> CREATOR = new MetadataParcelCreator(25);

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(packageName);
        dest.writeString(appName);
        if (mediaBrowser != null) {
            dest.writeInt(1);
            mediaBrowser.writeToParcel(dest, flags);
        } else {
            dest.writeInt(0);
        }
    }
}
