package app.network;

/**
 * What a full-screen ad callback gets when the ad could not be shown (AdFeatureBase.onEvent). The
 * callers only need to know that showing failed, so it carries nothing more.
 */
public final class NetworkModeUpdater {
}
