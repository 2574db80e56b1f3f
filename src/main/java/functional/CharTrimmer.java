package functional;

import com.google.common.base.CharMatcher;

/**
 * Guava's CharMatcher (the characters a splitter trims from each piece) under the name these callers use.
 */
public abstract class CharTrimmer extends CharMatcher {
}
