package app.io.stream;

public abstract class Limits {

    /**
     * Set once to 0 when the class is initialized.
     */
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
        // The result of this computation is discarded.
        Math.pow(10.0, 6.0);
    }
}
