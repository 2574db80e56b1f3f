package monitors;

import androidx.work.impl.constraints.ConstraintListener;
import androidx.work.impl.model.WorkSpec;

import java.util.ArrayList;
import java.util.Collection;

import app.work.constraints.WorkConstraintsTracker;
import trackers.StateTracker;

/**
 * Watches one device state for the works that have the matching constraint (workIds) and tells
 * the callback when the state lets them run or stops them. It listens to its tracker only while
 * it has works.
 */
public abstract class ConstraintMonitor<T> implements ConstraintListener<T> {
    public final StateTracker<T> stateTracker;
    public final ArrayList<String> workIds = new ArrayList<>();
    /** The last state heard; null until the tracker reports one. */
    public Object currentState;
    public WorkConstraintsTracker callback;

    protected ConstraintMonitor(StateTracker<T> stateTracker) {
        this.stateTracker = stateTracker;
    }

    /** Whether the work has the constraint this monitor watches. */
    public abstract boolean hasConstraint(WorkSpec workSpec);

    /** Whether the state keeps works with this constraint from running. */
    public abstract boolean isConstrained(Object state);

    /** Takes the works of the collection that have this constraint as the ones watched. */
    public void replace(Collection workSpecs) {
        workIds.clear();
        for (Object item : workSpecs) {
            WorkSpec workSpec = (WorkSpec) item;
            if (hasConstraint(workSpec)) {
                workIds.add(workSpec.id);
            }
        }
        if (workIds.isEmpty()) {
            stateTracker.removeListener(this);
        } else {
            stateTracker.addListener(this);
        }
        updateCallback(callback, currentState);
    }

    /**
     * Tells target about the watched works: with no known state or a constraining one they must
     * wait; otherwise those whose other constraints are met too may run.
     */
    public void updateCallback(WorkConstraintsTracker target, Object state) {
        if (workIds.isEmpty() || target == null) {
            return;
        }
        if (state == null || isConstrained(state)) {
            target.listener.onAllConstraintsNotMet(new ArrayList<>(workIds));
            return;
        }
        ArrayList<String> allowed = new ArrayList<>();
        for (String id : workIds) {
            if (target.isAllowed(id)) {
                allowed.add(id);
            }
        }
        if (!allowed.isEmpty()) {
            target.listener.onAllConstraintsMet(allowed);
        }
    }

    @Override
    public void onConstraintChanged(T state) {
        currentState = state;
        updateCallback(callback, state);
    }
}
