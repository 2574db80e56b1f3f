/*
 * Carries one load event other than an error to one SourceEventListener as a Runnable. run picks
 * the callback from kind and passes the dispatcher's windowIndex and mediaPeriodId as read at that
 * moment, together with the stored info and loadData.
 */
package source;

import com.google.android.exoplayer2.source.LoadEventInfo;

import app.media.MediaEventDispatcher;

/**
 * Delivers one load event to one listener: kind 2 completed, 1 canceled, 0 upstream discarded.
 */
public final class LoadEventTask implements Runnable {
    public final MediaEventDispatcher dispatcher;
    public final SourceEventListener listener;
    public final LoadEventInfo info;
    public final Object loadData;
    public final int kind;

    public LoadEventTask(MediaEventDispatcher dispatcher, SourceEventListener listener, LoadEventInfo info, Object loadData, int kind) {
        this.dispatcher = dispatcher;
        this.listener = listener;
        this.info = info;
        this.loadData = loadData;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Example: kind 1 calls onLoadCanceled and nothing else.
        switch (kind) {
            case 2:
                listener.onLoadCompleted(dispatcher.windowIndex, dispatcher.mediaPeriodId, info, loadData);
                return;
            case 1:
                listener.onLoadCanceled(dispatcher.windowIndex, dispatcher.mediaPeriodId, info, loadData);
                return;
            // Any kind other than 2 or 1, including 0, is delivered as upstream discarded.
            default:
                listener.onUpstreamDiscarded(dispatcher.windowIndex, dispatcher.mediaPeriodId, info, loadData);
        }
    }
}
