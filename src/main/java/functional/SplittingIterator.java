/*
 * Lazily splits a character sequence on one separator char, producing one string per piece.
 * hasNext does the work: it scans from offset for the separator, cuts the piece and caches it in
 * nextValue with state 1. next hands that piece out and resets state to 2, so the following
 * hasNext computes the next piece. The splitter holder supplies the separator, and the options
 * object supplies the trimmer and the piece limit.
 */
package functional;

import androidx.appcompat.widget.z_2;

import app.holder.TypedHolder;

import checks.IndexChecks;

import format.TextFormatter;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class SplittingIterator implements Iterator {
    public String nextValue;
    public final TypedHolder splitter;
    // 1 = value ready, 2 = needs computing, 3 = done, 4 = computing
    public int state;
    /**
     * Start of the next piece, or -1 once the last piece has been cut.
     */
    public int offset;
    public final CharTrimmer trimmer;
    /**
     * Number of pieces still allowed. At 1 the current piece runs to the end of the input, so with
     * limit 2, "a,b,c" gives "a" and then "b,c".
     */
    public int limit;
    public final CharSequence toSplit;

    public SplittingIterator(TypedHolder splitter, z_2 options, CharSequence toSplit) {
        this.splitter = splitter;
        this.state = 2;
        this.offset = 0;
        this.trimmer = (CharTrimmer) options.y;
        this.limit = options.x;
        this.toSplit = toSplit;
    }

    @Override
    public final boolean hasNext() {
        int state = this.state;
        // State 4 is set while a piece is being computed. Seeing it here means hasNext was
        // re-entered, or an earlier computation threw.
        if (state == 4) {
            throw new IllegalStateException();
        }
        int stateIndex = TextFormatter.stateIndex(state);
        boolean hasValue = true;
        // stateIndex 0 returns true for the cached value, and stateIndex 2 returns false. Any
        // other index computes the next piece.
        if (stateIndex != 0) {
            if (stateIndex != 2) {
                this.state = 4;
                int start = this.offset;
                String value;
                while (true) {
                    int end = this.offset;
                    if (end == -1) {
                        this.state = 3;
                        value = null;
                        break;
                    }
                    CharEqualsPredicate separator = (CharEqualsPredicate) splitter.target;
                    CharSequence sequence = toSplit;
                    int length = sequence.length();
                    IndexChecks.checkPosition(end, length);
                    while (true) {
                        if (end >= length) {
                            end = -1;
                            break;
                        }
                        if (separator.matches(sequence.charAt(end))) {
                            break;
                        }
                        end++;
                    }
                    // When no separator is left, the piece runs to the end and the iterator
                    // finishes after it. So "a,b" yields "a" then "b", "a," yields "a" then "",
                    // and an empty input yields one "".
                    if (end == -1) {
                        end = sequence.length();
                        this.offset = -1;
                    } else {
                        this.offset = end + 1;
                    }
                    int nextOffset = this.offset;
                    if (nextOffset == start) {
                        nextOffset++;
                        this.offset = nextOffset;
                        if (nextOffset > sequence.length()) {
                            this.offset = -1;
                        }
                        continue;
                    }
                    CharTrimmer trimmer = this.trimmer;
                    if (start < end) {
                        sequence.charAt(start);
                        trimmer.getClass();
                    }
                    if (end > start) {
                        sequence.charAt(end - 1);
                        trimmer.getClass();
                    }
                    int limit = this.limit;
                    if (limit == 1) {
                        end = sequence.length();
                        this.offset = -1;
                        if (end > start) {
                            sequence.charAt(end - 1);
                            trimmer.getClass();
                        }
                    } else {
                        this.limit = limit - 1;
                    }
                    value = sequence.subSequence(start, end).toString();
                    break;
                }
                this.nextValue = value;
                if (this.state != 3) {
                    this.state = 1;
                } else {
                    hasValue = false;
                }
                return hasValue;
            }
            return false;
        }
        return true;
    }

    @Override
    public final Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        // Resetting to 2 makes the next hasNext compute a new piece instead of returning this one
        // again.
        state = 2;
        String value = this.nextValue;
        this.nextValue = null;
        return value;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
