package app.work.workers;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.Logger;
import androidx.work.WorkerParameters;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.List;

import app.work.constraints.ConstraintsCallback;
import tasks.DeferredTask;

/**
 * Runs the worker named in its input data (under WorkManager's ARGUMENT_CLASS_NAME key) once the
 * work's constraints are met, and asks for a retry when they stop being met while it runs. The
 * setup is DeferredTask kind 4; TaskRunnable kind 25 passes the delegate's result on.
 */
public final class ConstraintTrackingWorker extends ListenableWorker implements ConstraintsCallback {
    public static final String TAG = Logger.tagWithPrefix("ConstraintTrkngWrkr");

    public final WorkerParameters mWorkerParameters;
    public final Object mLock = new Object();
    /** The same lock, as the delegate-finished path names it. */
    public final Object L = mLock;
    public volatile boolean mAreConstraintsUnmet;
    /** The same flag, as the delegate-finished path names it; kept equal to mAreConstraintsUnmet. */
    public volatile boolean M;
    public final WorkFuture mFuture = new WorkFuture();
    /** The same future, as the delegate-finished path names it. */
    public final WorkFuture N = mFuture;
    public ListenableWorker mDelegate;

    public ConstraintTrackingWorker(Context context, WorkerParameters workerParameters) {
        super(context, workerParameters);
        this.mWorkerParameters = workerParameters;
    }

    @Override
    public ListenableFuture<ListenableWorker.Result> startWork() {
        getBackgroundExecutor().execute(new DeferredTask(this, 4));
        return mFuture.future;
    }

    @Override
    public void onStopped() {
        super.onStopped();
        ListenableWorker delegate = mDelegate;
        if (delegate != null && !delegate.isStopped()) {
            delegate.stop();
        }
    }

    @Override
    public void onAllConstraintsMet(List<String> workSpecIds) {
    }

    @Override
    public void onAllConstraintsNotMet(List<String> workSpecIds) {
        synchronized (mLock) {
            mAreConstraintsUnmet = true;
            M = true;
        }
    }
}
