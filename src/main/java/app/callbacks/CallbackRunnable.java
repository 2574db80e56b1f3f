package app.callbacks;

/**
 * The next step of a task that runs on a serial executor; kind says which step. A ScheduledTask
 * holds no steps of its own, so there is nothing more to run for it.
 */
public final class CallbackRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public CallbackRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (target instanceof Runnable) {
            ((Runnable) target).run();
        }
    }
}
