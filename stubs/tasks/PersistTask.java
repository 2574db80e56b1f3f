package tasks;

/**
 * Stand-in for the data-transport "store this event" job (not served here): nothing is stored.
 */
public final class PersistTask implements java.util.concurrent.Callable<Object> {
    public PersistTask(Object scheduler, Object target, Object event, int kind) {
    }

    @Override
    public Object call() {
        return null;
    }
}
