/* Stand-in for the Google Mobile Ads SDK internals, which no registry serves: it loads no ad, shows nothing and reports nowhere but the log. */
package com.google.android.gms.internal.ads;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.ByteArrayInputStream;
import java.io.InputStream;

/** An entry of the SDK's cache service; none has contents here. */
public final class zzbas implements Parcelable {

    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
        @Override
        public Object createFromParcel(Parcel source) {
            return new zzbas();
        }

        @Override
        public Object[] newArray(int size) {
            return new zzbas[size];
        }
    };

    public boolean y;
    public long I;

    public boolean G() {
        return false;
    }

    public InputStream D() {
        return new ByteArrayInputStream(new byte[0]);
    }

    public boolean I() {
        return false;
    }

    public boolean H() {
        return false;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
