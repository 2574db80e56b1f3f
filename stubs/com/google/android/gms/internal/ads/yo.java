/* Stand-in for the Google Mobile Ads SDK internals, which no registry serves: it loads no ad, shows nothing and reports nowhere but the log. */
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

/** Told that a request failed, with its error code. */
public interface yo {

    void o(int errorCode) throws RemoteException;
}
