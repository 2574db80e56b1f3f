/*
 * Parcelable creator shared by two parcel types, where the kind fixed at construction picks which
 * one: kind 0 reads and allocates DrmInitData, and any other kind uses DrmInitData.SchemeData.
 */
package app.media;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.exoplayer2.drm.DrmInitData;

public final class DrmInitDataCreator implements Parcelable.Creator {
    public final int kind;

    public DrmInitDataCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (this.kind) {
            case 0:
                // Reading is delegated to the library type's own CREATOR, so the parcel layout
                // stays defined by that type.
                return DrmInitData.CREATOR.createFromParcel(parcel);
            default:
                return DrmInitData.SchemeData.CREATOR.createFromParcel(parcel);
        }
    }

    @Override
    public final Object[] newArray(int size) {
        switch (this.kind) {
            case 0:
                return new DrmInitData[size];
            default:
                return new DrmInitData.SchemeData[size];
        }
    }
}
