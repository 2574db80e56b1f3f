package regex;

import java.util.Iterator;

import kotlin.Pair;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.IntRange;
import kotlin.sequences.Sequence;

/**
 * The ranges of input between the matches that getNextMatch finds, searching from startIndex. With
 * a positive limit at most limit ranges come out. getNextMatch takes the input and the index to
 * search from, and returns the match's start and length, or null when there is none.
 */
public final class RegexInput implements Sequence<IntRange> {

    public final CharSequence input;
    public final int startIndex;
    public final int limit;
    public final Function2<CharSequence, Integer, Pair<Integer, Integer>> getNextMatch;

    public RegexInput(CharSequence input, int startIndex, int limit, Function2<CharSequence, Integer, Pair<Integer, Integer>> getNextMatch) {
        this.input = input;
        this.startIndex = startIndex;
        this.limit = limit;
        this.getNextMatch = getNextMatch;
    }

    @Override
    public Iterator<IntRange> iterator() {
        return new RegexMatchIterator(this);
    }
}
