package ads;

import app.ads.ActivityTracker;

/**
 * The lifecycle callbacks the application registers, so that ActivityTracker counts its started
 * activities.
 */
public final class AdsActivityCallbacks extends ActivityTracker {
}
