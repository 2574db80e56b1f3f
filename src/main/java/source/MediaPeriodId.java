package source;

/**
 * ExoPlayer's MediaPeriodId under the name the player state uses: the period playing and, for an
 * ad, its group and index.
 */
public class MediaPeriodId extends com.google.android.exoplayer2.source.MediaPeriodId {
    public MediaPeriodId(Object periodUid) {
        super(periodUid);
    }

    public MediaPeriodId(Object periodUid, long windowSequenceNumber) {
        super(periodUid, windowSequenceNumber);
    }

    public MediaPeriodId(Object periodUid, int adGroupIndex, int adIndexInAdGroup, long windowSequenceNumber) {
        super(periodUid, adGroupIndex, adIndexInAdGroup, windowSequenceNumber);
    }
}
