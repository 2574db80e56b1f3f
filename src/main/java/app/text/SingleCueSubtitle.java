/*
 * Subtitle with exactly one event, at startTimeUs: there are no cues before that time and the
 * fixed cue list from then on.
 */
package app.text;

import collect.BaseList;
import collect.FixedList;
import collect.ListCursor;

import java.util.List;

import util.Support;

public final class SingleCueSubtitle implements Subtitle {
    public final FixedList cues;
    public final long startTimeUs;

    public SingleCueSubtitle(long startTimeUs, FixedList cues) {
        this.startTimeUs = startTimeUs;
        this.cues = cues;
    }

    @Override
    public int getNextEventTimeIndex(long timeUs) {
        // With a start of 1000, time 999 gives index 0 (the one event still lies ahead), and time
        // 1000 or later gives -1 (no further event).
        return this.startTimeUs > timeUs ? 0 : -1;
    }

    @Override
    public List getCues(long timeUs) {
        if (timeUs >= this.startTimeUs) {
            return this.cues;
        }
        ListCursor emptyCursor = BaseList.EMPTY_CURSOR;
        return FixedList.EMPTY;
    }

    @Override
    public long getEventTimeUs(int index) {
        // Only index 0 exists.
        Support.checkArgument(index == 0);
        return this.startTimeUs;
    }

    @Override
    public int getEventTimeCount() {
        return 1;
    }
}
