/* Stand-in for the Google Mobile Ads SDK internals, which no registry serves: it loads no ad, shows nothing and reports nowhere but the log. */
package adclient;

import android.os.RemoteException;

/** Told that an ad failed to load. */
public interface AdEventListener {

    void onAdFailedToLoad(int errorCode) throws RemoteException;
}
