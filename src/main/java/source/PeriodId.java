package source;

/**
 * The media period an embedded player's load events belong to (ExoPlayer's MediaPeriodId).
 */
public class PeriodId extends com.google.android.exoplayer2.source.MediaPeriodId {
    public PeriodId(Object periodUid) {
        super(periodUid);
    }
}
