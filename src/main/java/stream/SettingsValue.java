package stream;

/**
 * Receives the number of the first sample of a FLAC frame whose header was read.
 */
public final class SettingsValue {
    public long value;
}
