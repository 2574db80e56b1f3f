package executors;

import java.util.concurrent.Executor;

/**
 * An executor that runs each command at once on the calling thread; the number only tells the
 * instances apart.
 */
public final class IntConstant implements Executor {
    public final int value;

    public IntConstant(int value) {
        this.value = value;
    }

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
