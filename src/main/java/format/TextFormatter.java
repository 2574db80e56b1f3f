package format;

/**
 * The end of a string template built in a StringBuilder under the name these callers use: see
 * text.TextFormatter.
 */
public class TextFormatter extends text.TextFormatter {

    protected TextFormatter() {
    }

    /** The ordinal of an iterator state held as its ordinal plus one (1 ready, 2 not ready, 3 done, 4 failed). */
    public static int stateIndex(int state) {
        return state - 1;
    }
}
