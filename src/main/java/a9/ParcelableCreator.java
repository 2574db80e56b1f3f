/*
 * Rebuilds parcelled objects for Android's Parcel machinery. The kind fixed at construction picks
 * the type, and only kind 22 is handled.
 */
package a9;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixvinix.overlay.model.dto.AttachedProfile;

/**
 * Parcelable creators chosen by kind: 22 reads an AttachedProfile in the order its writeToParcel
 * writes it.
 */
public final class ParcelableCreator implements Parcelable.Creator<Object> {
    public final int kind;

    public ParcelableCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        // Any kind but 22 throws IllegalArgumentException, here and in newArray.
        if (kind != 22) {
            throw new IllegalArgumentException("No parcelable of kind " + kind);
        }
        AttachedProfile profile = new AttachedProfile();
        // The order is id, action, name, then exit action as an int, where only 1 reads as true.
        profile.profileId = parcel.readInt();
        profile.action = parcel.readInt();
        profile.profileName = parcel.readString();
        profile.exitAction = parcel.readInt() == 1;
        return profile;
    }

    @Override
    public Object[] newArray(int size) {
        if (kind != 22) {
            throw new IllegalArgumentException("No parcelable of kind " + kind);
        }
        return new AttachedProfile[size];
    }
}
