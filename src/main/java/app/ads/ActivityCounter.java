package app.ads;

/**
 * The started-activity count of ActivityTracker, as MainActivity's tasks read it.
 */
public final class ActivityCounter extends ActivityTracker {
}
