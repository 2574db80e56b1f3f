/* Stand-in for the Google Mobile Ads SDK internals, which no registry serves: it loads no ad, shows nothing and reports nowhere but the log. */
package com.google.android.gms.internal.ads;

import android.os.Parcel;
import android.os.Parcelable;

/** A reply of the SDK's attestation service: H its bytes, y the message read from them. */
public final class zzfos implements Parcelable {

    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
        @Override
        public Object createFromParcel(Parcel source) {
            zzfos reply = new zzfos();
            reply.H = source.createByteArray();
            return reply;
        }

        @Override
        public Object[] newArray(int size) {
            return new zzfos[size];
        }
    };

    public Object y;
    public byte[] H;

    /** Checks that the message was read. */
    public void D() {
        if (y == null) {
            throw new IllegalStateException("The reply was not read");
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByteArray(H);
    }
}
