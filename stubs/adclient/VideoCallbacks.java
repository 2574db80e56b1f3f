/* Stand-in for the Google Mobile Ads SDK internals, which no registry serves: it loads no ad, shows nothing and reports nowhere but the log. */
package adclient;

import android.os.RemoteException;

/** Told how the video of an ad plays. No ad plays here. */
public interface VideoCallbacks {

    void onVideoStart() throws RemoteException;

    void onVideoPause() throws RemoteException;

    void onVideoEnd() throws RemoteException;
}
