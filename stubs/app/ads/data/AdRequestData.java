/* Stand-in for the Google Mobile Ads SDK internals, which no registry serves: it loads no ad and shows nothing. */
package app.ads.data;

/** The data an ad request carries to the loader. Nothing is carried, since nothing is fetched. */
public final class AdRequestData {
}
