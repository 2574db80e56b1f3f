package utilities;

/**
 * The nanoseconds in a millisecond, to turn a decode's elapsedRealtimeNanos readings into milliseconds.
 */
public final class Timing {
    public static final int millisFactor = 1_000_000;

    private Timing() {
    }
}
