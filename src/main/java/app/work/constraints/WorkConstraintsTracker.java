/*
 * Combines seven constraint monitors over the battery, battery level, storage and network
 * trackers, and tells under one lock whether a work id is currently held back by any of them.
 * replaceWorkIds gives every monitor a new set of ids, detaching this tracker as their callback
 * first and attaching it again afterwards. clearWork empties the monitors' id lists and
 * unregisters those monitors from their state trackers. The ConstraintsCallback passed in is kept
 * in listener.
 */
package app.work.constraints;

import worklog.WorkLogger;

import android.content.Context;

import androidx.work.impl.utils.taskexecutor.TaskExecutor;

import monitors.ConstraintMonitor;
import monitors.NetworkConditionMonitor;
import monitors.NetworkStatusMonitor;
import monitors.TrackerConstraintMonitor;

import trackers.BatteryLevelTracker;
import trackers.BatteryTracker;
import trackers.NetworkTracker;
import trackers.StorageTracker;
import trackers.TrackerRegistry;

import java.util.ArrayList;
import java.util.Collection;

public final class WorkConstraintsTracker {
    public static final int NONE;
    public final ConstraintsCallback listener;
    public final Object lock;
    public final ConstraintMonitor[] trackers;

    public WorkConstraintsTracker(Context context, TaskExecutor taskExecutor, ConstraintsCallback listener) {
        Context mAppContext = context.getApplicationContext();
        this.listener = listener;
        // The battery, battery level and storage monitors use codes 0, 1 and 4, the network
        // tracker backs two monitors with codes 2 and 3, and two more network monitors follow.
        this.trackers = new ConstraintMonitor[]{new TrackerConstraintMonitor((BatteryTracker) TrackerRegistry.getInstance(mAppContext, taskExecutor).batteryTracker, 0), new TrackerConstraintMonitor((BatteryLevelTracker) TrackerRegistry.getInstance(mAppContext, taskExecutor).batteryLevelTracker, 1), new TrackerConstraintMonitor((StorageTracker) TrackerRegistry.getInstance(mAppContext, taskExecutor).storageTracker, 4), new TrackerConstraintMonitor((NetworkTracker) TrackerRegistry.getInstance(mAppContext, taskExecutor).networkTracker, 2), new TrackerConstraintMonitor((NetworkTracker) TrackerRegistry.getInstance(mAppContext, taskExecutor).networkTracker, 3), new NetworkConditionMonitor((NetworkTracker) TrackerRegistry.getInstance(mAppContext, taskExecutor).networkTracker), new NetworkStatusMonitor((NetworkTracker) TrackerRegistry.getInstance(mAppContext, taskExecutor).networkTracker)};
        this.lock = new Object();
    }

    /**
     * Returns false at the first monitor whose state is known, counts as constraining, and lists
     * the id. A monitor whose state is still null cannot block, so an id is allowed until some
     * tracker reports.
     */
    public final boolean isAllowed(String str) {
        synchronized (this.lock) {
            ConstraintMonitor[] trackers2 = this.trackers;
            for (ConstraintMonitor tracker : trackers2) {
                Object obj = tracker.currentState;
                if (obj != null && tracker.isConstrained(obj) && tracker.workIds.contains(str)) {
                    WorkLogger logger = WorkLogger.get();
                    logger.debug();
                    return false;
                }
            }
            return true;
        }
    }

    /**
     * Runs three passes under the lock so isAllowed never sees ids that are only half replaced.
     * The first pass drops the callback from every monitor that has one, the second hands all
     * monitors the new collection, and the third sets this tracker as callback again, pushing each
     * monitor's current state.
     */
    public final void replaceWorkIds(Collection collection) {
        synchronized (this.lock) {
            ConstraintMonitor[] trackers2 = this.trackers;
            for (ConstraintMonitor tracker : trackers2) {
                if (tracker.callback != null) {
                    tracker.callback = null;
                    tracker.updateCallback(null, tracker.currentState);
                }
            }
            ConstraintMonitor[] trackers3 = this.trackers;
            for (ConstraintMonitor tracker2 : trackers3) {
                tracker2.replace(collection);
            }
            ConstraintMonitor[] trackers4 = this.trackers;
            for (ConstraintMonitor tracker3 : trackers4) {
                if (tracker3.callback != this) {
                    tracker3.callback = this;
                    tracker3.updateCallback(this, tracker3.currentState);
                }
            }
        }
    }

    /**
     * Only monitors that held ids are cleared and removed as listeners from their state tracker;
     * monitors with an empty list are left untouched.
     */
    public final void clearWork() {
        synchronized (this.lock) {
            ConstraintMonitor[] trackers2 = this.trackers;
            for (ConstraintMonitor tracker : trackers2) {
                ArrayList arrayList = tracker.workIds;
                if (!arrayList.isEmpty()) {
                    arrayList.clear();
                    tracker.stateTracker.removeListener(tracker);
                }
            }
        }
    }

    static {
        NONE = 0;
        // Registers the log tag once, when the class loads.
        WorkLogger.createTag("WorkConstraintsTracker");
    }
}
