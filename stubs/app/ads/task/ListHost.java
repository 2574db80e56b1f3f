/* Stand-in for the Google Mobile Ads SDK internals, which no registry serves: it loads no ad, shows nothing and reports nowhere but the log. */
package app.ads.task;

import app.ads.data.AdRequestData;

/** An ad request as a banner loads it. */
public final class ListHost {

    public AdRequestData requestData = new AdRequestData();
}
