package app.executors;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The app's shared executors; callers create the one instance on first use.
 */
public final class AppExecutors {
    public static volatile AppExecutors instance;

    /** Background work such as loading icons, a few tasks at a time. */
    public final Executor background;

    public AppExecutors() {
        ExecutorService pool = Executors.newFixedThreadPool(3, runnable -> {
            Thread thread = new Thread(runnable, "app-background");
            thread.setDaemon(true);
            return thread;
        });
        this.background = pool;
    }
}
