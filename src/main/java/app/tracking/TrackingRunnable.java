package app.tracking;

/**
 * The two runnables of a TrackingLiveData. Kind 0 recomputes the value on the query executor and
 * posts it; kind 1, run on the main thread when a table changed, schedules kind 0 while the live
 * data has observers.
 */
public final class TrackingRunnable implements Runnable {
    public final TrackingLiveData liveData;
    public final int kind;

    public TrackingRunnable(TrackingLiveData liveData, int kind) {
        this.liveData = liveData;
        this.kind = kind;
    }

    @Override
    public void run() {
        TrackingLiveData liveData = this.liveData;
        if (kind == 1) {
            if (liveData.pendingCompute.compareAndSet(false, true) && liveData.hasActiveObservers()) {
                liveData.database.internalQueryExecutor.execute(liveData.refreshRunnable);
            }
            return;
        }
        boolean computed;
        do {
            computed = false;
            if (!liveData.computing.compareAndSet(false, true)) {
                return;
            }
            try {
                if (liveData.pendingCompute.compareAndSet(true, false)) {
                    computed = true;
                    liveData.post(liveData.computeFunction.call());
                }
            } catch (Exception e) {
                throw new RuntimeException("Exception while computing database live data.", e);
            } finally {
                liveData.computing.set(false);
            }
        } while (computed && liveData.pendingCompute.get());
    }
}
