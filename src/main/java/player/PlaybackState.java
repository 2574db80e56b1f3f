package player;

import source.MediaPeriodId;

/**
 * A player's playback state: its timeline, the period playing and the positions in it.
 */
public final class PlaybackState {

    public MediaTimeline timeline;
    public MediaPeriodId periodId;
    public long startPositionUs;
    public long positionUs;
}
