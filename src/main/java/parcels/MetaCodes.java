/*
 * Static pass-throughs to SafeParcelReader for parcel creators. Most of them take the field header
 * first and the parcel second, the reverse of the library. A reader calls readHeader first to get
 * the end position, reads each field by its header, uses skipField for ids it does not know, and
 * finishes with checkEnd on that end position.
 */
package parcels;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

/**
 * Play services' SafeParcelReader under the names (and argument orders) the parcel creators use.
 */
public final class MetaCodes {
    /**
     * Only static helpers, so the class is never instantiated.
     */
    private MetaCodes() {
    }

    /** Reads the object header and gives the position where the object's data ends. */
    public static int readHeader(Parcel parcel) {
        return SafeParcelReader.validateObjectHeader(parcel);
    }

    public static void checkEnd(int end, Parcel parcel) {
        // The argument order is swapped for the library. The library checks that the parcel's data
        // position has reached end.
        SafeParcelReader.ensureAtEnd(parcel, end);
    }

    public static void skipField(int header, Parcel parcel) {
        // The header holds the field's size, which the library uses to move past the field's data.
        SafeParcelReader.skipUnknownField(parcel, header);
    }

    public static boolean readBoolean(int header, Parcel parcel) {
        return SafeParcelReader.readBoolean(parcel, header);
    }

    public static int readInt(int header, Parcel parcel) {
        return SafeParcelReader.readInt(parcel, header);
    }

    public static float readFloat(int header, Parcel parcel) {
        return SafeParcelReader.readFloat(parcel, header);
    }

    public static Long readLongObject(int header, Parcel parcel) {
        return SafeParcelReader.readLongObject(parcel, header);
    }

    public static String readString(int header, Parcel parcel) {
        return SafeParcelReader.createString(parcel, header);
    }

    public static IBinder readBinder(int header, Parcel parcel) {
        return SafeParcelReader.readIBinder(parcel, header);
    }

    /**
     * Unlike the scalar readers, this keeps the library's order: parcel, then header, then the
     * creator that builds the object.
     */
    public static <T extends Parcelable> T readParcelable(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        return SafeParcelReader.createParcelable(parcel, header, creator);
    }

    /**
     * Same order as readParcelable. Each element of the list is built with the given creator.
     */
    public static <T> ArrayList<T> readTypedList(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        return SafeParcelReader.createTypedList(parcel, header, creator);
    }
}
