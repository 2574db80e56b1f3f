package playback;

/**
 * What the playback thread reports to the player: the new playback state, the operations it
 * acknowledges and any discontinuity or play-when-ready change.
 */
public final class PlaybackInfoUpdate {

    public Object playbackInfo;
    public int operationAcks;
    public boolean positionDiscontinuity;
    public int discontinuityReason;
    public boolean hasPlayWhenReadyChangeReason;
    public int playWhenReadyChangeReason;

    public PlaybackInfoUpdate(Object playbackInfo) {
        this.playbackInfo = playbackInfo;
    }
}
