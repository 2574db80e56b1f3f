/*
 * Carries one load error to one SourceEventListener as a Runnable. run reads the dispatcher's
 * windowIndex and mediaPeriodId when it executes, not when the task is built, and passes them with
 * the stored fields.
 */
package source;

import com.google.android.exoplayer2.source.LoadEventInfo;

import java.io.IOException;

import app.media.MediaEventDispatcher;

/**
 * Delivers one load error to one listener.
 */
public final class LoadErrorTask implements Runnable {
    public final MediaEventDispatcher dispatcher;
    public final SourceEventListener listener;
    public final LoadEventInfo info;
    public final Object loadData;
    public final IOException error;
    public final boolean wasCanceled;

    public LoadErrorTask(MediaEventDispatcher dispatcher, SourceEventListener listener, LoadEventInfo info, Object loadData, IOException error, boolean wasCanceled) {
        this.dispatcher = dispatcher;
        this.listener = listener;
        this.info = info;
        this.loadData = loadData;
        this.error = error;
        this.wasCanceled = wasCanceled;
    }

    @Override
    public void run() {
        // The error and wasCanceled pass through unchanged.
        listener.onLoadError(dispatcher.windowIndex, dispatcher.mediaPeriodId, info, loadData, error, wasCanceled);
    }
}
