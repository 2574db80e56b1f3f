/* Stand-in for the Google Mobile Ads SDK internals, which no registry serves: it loads no ad, shows nothing and reports nowhere but the log. */
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

/** The client of the SDK's cache service: it never connects. */
public final class hc_2 {

    public Object getService() throws RemoteException {
        throw new RemoteException("The ads cache service is not available");
    }

    public boolean c() {
        return false;
    }
}
