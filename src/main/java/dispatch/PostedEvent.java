package dispatch;

import androidx.core.util.Consumer;

/**
 * A value handed to a target on the thread of the handler it is posted to. Kind 1 carries decoder
 * counters; a target that consumes values gets the value, any other target is left alone.
 */
public final class PostedEvent implements Runnable {

    public final Object target;
    public final Object value;
    public final int kind;

    public PostedEvent(Object target, Object value, int kind) {
        this.target = target;
        this.value = value;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void run() {
        if (this.target instanceof Consumer) {
            ((Consumer<Object>) this.target).accept(this.value);
        }
    }
}
