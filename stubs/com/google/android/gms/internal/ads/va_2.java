/* Stand-in for the Google Mobile Ads SDK internals, which no registry serves: it loads no ad, shows nothing and reports nowhere but the log. */
package com.google.android.gms.internal.ads;

import adclient.VideoCallbacks;
import android.os.Parcel;
import android.os.RemoteException;

/** The video events of an ad, as sent to the ads service: none is sent here. */
public class va_2 implements VideoCallbacks {

    public Parcel y1() {
        return Parcel.obtain();
    }

    public void T1(int code, Parcel data) throws RemoteException {
        data.recycle();
    }

    /** A call that expects a reply; no service answers here. */
    public Parcel K1(int code, Parcel data) throws RemoteException {
        data.recycle();
        throw new RemoteException("The ads service is not available");
    }

    @Override
    public void onVideoStart() throws RemoteException {
    }

    @Override
    public void onVideoPause() throws RemoteException {
    }

    @Override
    public void onVideoEnd() throws RemoteException {
    }
}
