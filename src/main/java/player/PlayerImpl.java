package player;

import java.util.ArrayList;
import java.util.List;

import analytics.EventCollector;

/**
 * The application-thread side of a player: the playback state last applied, the operations and
 * discontinuities still pending, and its media sources.
 */
public final class PlayerImpl {

    public EventCollector eventCollector;
    public PlaybackState playbackInfo;
    public final List sourceHolders = new ArrayList();
    public final TimelinePeriod period = new TimelinePeriod();
    public int pendingOperationAcks;
    public boolean pendingDiscontinuity;
    public int pendingDiscontinuityReason;
    public int pendingPlayWhenReadyChangeReason;
    public int maskingWindowIndex = -1;
    public long maskingWindowPositionMs;
    /** The surface or view the video goes to; null when none. */
    public Object videoOutput;

    public void setVideoOutput(Object videoOutput) {
        this.videoOutput = videoOutput;
    }

    /** Applies a new playback state; this player takes it as its own. */
    public void updatePlaybackInfo(PlaybackState playbackInfo, int timelineChangeReason,
                                   int playWhenReadyChangeReason, boolean seekProcessed,
                                   boolean positionDiscontinuity, int positionDiscontinuityReason,
                                   long discontinuityWindowStartPositionUs, int oldMaskingWindowIndex) {
        this.playbackInfo = playbackInfo;
    }
}
