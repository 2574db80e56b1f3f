package app.text;

import java.util.List;

/**
 * Decoded subtitle: the times at which its cues change, and the cues shown at a time.
 */
public interface Subtitle {

    /** Index of the first event time after timeUs, or -1 when there is none. */
    int getNextEventTimeIndex(long timeUs);

    List getCues(long timeUs);

    long getEventTimeUs(int index);

    int getEventTimeCount();
}
