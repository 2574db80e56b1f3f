/* Stand-in for the Google Mobile Ads SDK internals, which no registry serves: it loads no ad, shows nothing and reports nowhere but the log. */
package com.google.android.gms.internal.ads;

import android.os.Parcel;
import android.os.RemoteException;

/** The SDK's cache service, which is never bound here. */
public final class ic_2 {

    public Parcel y1() {
        return Parcel.obtain();
    }

    public Parcel K1(int code, Parcel data) throws RemoteException {
        data.recycle();
        throw new RemoteException("The ads cache service is not available");
    }
}
