package callbacks;

/**
 * A callback waiting for a value (TaskRunnable kind 12): dispatch hands it the value for its
 * target.
 */
public abstract class PendingCallback {
    public Object target;
    public Object value;

    public abstract void dispatch(Object target, Object value);
}
