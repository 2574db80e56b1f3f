package source;

import com.google.android.exoplayer2.metadata.icy.IcyHeaders;

import extractor.SeekIndex;

/**
 * The state of a progressive media period that the seek-map task (DispatchRunnable's last kind)
 * fills in once the extractor knows its seek index: whether it is live, its duration, and the
 * listener told about it.
 */
public class ProgressivePeriod {
    /** Told when the period's seekability, liveness or duration is known. */
    public interface Listener {
        void onSourceInfoRefreshed(boolean isSeekable, boolean isLive, long durationUs);
    }

    public IcyHeaders icyHeaders;
    public SeekIndex seekMap;
    public long durationUs = -9223372036854775807L;
    /** The stream's length in bytes, or -1 when unknown. */
    public long length = -1L;
    public boolean isLive;
    public int dataType = 1;
    public Listener listener;
    public boolean prepared;

    /** Marks the period prepared once its seek index is known. */
    public void maybeFinishPrepare() {
        if (prepared || seekMap == null) {
            return;
        }
        prepared = true;
    }
}
