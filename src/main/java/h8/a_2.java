package h8;

/**
 * Marks text of a TTML cue that is taken out before the cue is shown.
 */
public final class a_2 {
}
