package source;

import com.google.android.exoplayer2.source.LoadEventInfo;

import java.io.IOException;

/**
 * Told about the loads of a media source: loadData is the media the load is for.
 */
public interface SourceEventListener {
    void onLoadStarted(int windowIndex, PeriodId periodId, Object loadData);

    void onLoadCompleted(int windowIndex, PeriodId periodId, LoadEventInfo info, Object loadData);

    void onLoadCanceled(int windowIndex, PeriodId periodId, LoadEventInfo info, Object loadData);

    void onUpstreamDiscarded(int windowIndex, PeriodId periodId, LoadEventInfo info, Object loadData);

    void onLoadError(int windowIndex, PeriodId periodId, LoadEventInfo info, Object loadData, IOException error, boolean wasCanceled);
}
