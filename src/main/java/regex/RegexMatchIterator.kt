package regex

import ranges.RegexIndexUtils
import java.util.NoSuchElementException

/**
 * Iterates over the ranges of the input of [sequence] that lie between the
 * matches found by its match function.
 *
 * @property sequence Input, start index, limit and match function to use.
 */
class RegexMatchIterator(
        private val sequence: RegexInput
) : Iterator<IntRange> {

    private var nextRange: IntRange? = null

    private var matchCount = 0

    private var position = RegexIndexUtils.coerceInRange(sequence.startIndex, sequence.input.length)

    // -1: next range not computed yet, 0: no more ranges, 1: next range ready
    private var state = -1

    // Index where the next search starts; -1 once the input is used up
    private var nextSearchIndex: Int = position

    private fun calculateNext() {
        if (nextSearchIndex < 0) {
            state = 0
            nextRange = null
            return
        }

        // With a positive limit, the count only rises here; once it reaches limit, the rest of the
        // input becomes the final range, so at most limit ranges come out. A search index past the
        // end also ends with the rest.
        if (sequence.limit > 0 && ++matchCount >= sequence.limit || nextSearchIndex > sequence.input.length) {
            nextRange = IntRange(position, CharSequences.lastIndex(sequence.input))
            nextSearchIndex = -1
        } else {
            val result = sequence.getNextMatch.invoke(sequence.input, nextSearchIndex)

            if (result == null) {
                nextRange = IntRange(position, CharSequences.lastIndex(sequence.input))
                nextSearchIndex = -1
            } else {

                // First component is the match start index, second is the
                // length of the whole match; If length == 0 then match was an
                // empty match
                val (second, third) = result

                // The range excludes the match: position 0 and a match at 3 of length 2 give 0..2,
                // then position 5.
                nextRange = position until second

                position = second + third
                // After an empty match the search moves one further, else the same empty match
                // would be found forever.
                nextSearchIndex = position +
                        if (third == 0) {
                            1
                        } else {
                            0
                        }
            }
        }
        state = 1
    }

    override fun hasNext(): Boolean {
        if (state == -1)
            calculateNext()
        return state == 1
    }

    override fun next(): IntRange {
        if (state == -1)
            calculateNext()

        if (state == 0)
            throw NoSuchElementException()

        val result = nextRange!!

        nextRange = null
        state = -1

        return result
    }
}
