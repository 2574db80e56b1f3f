package app.media;

/**
 * Holds the type of the network the device is on, as the connectivity broadcasts and the
 * telephony listener report it (ExoPlayer's C.NETWORK_TYPE_* values).
 */
public final class NetworkModeUpdater {

    /** The last type reported; 0 until one is. */
    public int networkType;

    /** Stores networkType as the updater's current type. */
    public static void update(NetworkModeUpdater updater, int networkType) {
        synchronized (updater) {
            updater.networkType = networkType;
        }
    }
}
