package app.ads.task;

import java.util.function.Consumer;

/**
 * Hands a result to its receiver on the thread that runs this: kind 12 an icon drawable to the
 * callback that waits for it, kind 6 the result of a call.
 */
public final class r_2 implements Runnable {

    public final int kind;
    public final Object target;
    public final Object value;

    public r_2(int kind, Object target, Object value, boolean unused) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    public r_2(int kind, Object target, Object value) {
        this(kind, target, value, false);
    }

    @Override
    public void run() {
        if (target instanceof Consumer) {
            ((Consumer) target).accept(value);
        }
    }
}
