package serial;

/**
 * The settings in force for JSON report writers; none are set.
 */
public final class WriterConfig {
    public static volatile Object current;

    private WriterConfig() {
    }
}
