package app.text;

import java.util.List;

/**
 * Cues over time: the event times at which they change, and the cues shown at a time.
 */
public interface CueTimeline {

    /** Index of the first event time after timeUs, or -1 when there is none. */
    int nextEventIndex(long timeUs);

    int eventCount();

    long eventTime(int index);

    List cuesAt(long timeUs);
}
