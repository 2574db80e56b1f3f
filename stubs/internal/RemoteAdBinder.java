/* Stand-in for the Google Mobile Ads SDK internals, which no registry serves: it loads no ad and shows nothing. */
package internal;

import android.os.RemoteException;

/** The link to a loaded full-screen ad. No ad is loaded, so none is ever made. */
public interface RemoteAdBinder {

    void setCallback(CallbackWrapper callback) throws RemoteException;
}
