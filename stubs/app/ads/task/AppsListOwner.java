/* Stand-in for the Google Mobile Ads SDK internals, which no registry serves: it loads no ad, shows nothing and reports nowhere but the log. */
package app.ads.task;

import android.content.Context;
import android.os.RemoteException;

/** An ad loader bound to the ads service, which is never bound here: loads fail at once. */
public final class AppsListOwner {

    /** The ads service's loader. */
    public static final class LoaderService {
        public void loadAd(Object request) throws RemoteException {
            throw new RemoteException("The ads service is not available");
        }
    }

    public Context context;
    public final LoaderService loaderService = new LoaderService();
}
