/* Stand-in for the Google Mobile Ads SDK internals, which no registry serves: it loads no ad and shows nothing. */
package app.ads.task;

import app.ads.data.AdRequestData;

/** An ad request as the loaders read it. */
public final class AdRequestParams {

    public AdRequestData data = new AdRequestData();
}
