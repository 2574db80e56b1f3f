package a8;

import java.util.List;

/**
 * ExoPlayer's Subtitle under short names: d finds the index of the next event time, j reads an
 * event time and s gives the cues at a time.
 */
public interface h {

    int d(long timeUs);

    long j(int index);

    List s(long timeUs);
}
