/* Stand-in for the Google Mobile Ads SDK internals, which no registry serves: it loads no ad, shows nothing and reports nowhere but the log. */
package com.google.android.gms.internal.ads;

import android.os.RemoteException;
import java.util.List;

/** Told the status of each ad adapter once initialization is over. */
public interface hj {

    void Y1(List statuses) throws RemoteException;
}
