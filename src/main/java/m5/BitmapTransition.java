package m5;

/**
 * How a loaded bitmap replaces what a target showed before.
 */
public interface BitmapTransition {
}
