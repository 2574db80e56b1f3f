/* Stand-in for the Google Mobile Ads SDK internals, which no registry serves: it loads no ad, shows nothing and reports nowhere but the log. */
package com.google.ads.mediation.admob;

/** The adapter of the AdMob network; its class name keys the network's extras. */
public final class AdMobAdapter {
}
