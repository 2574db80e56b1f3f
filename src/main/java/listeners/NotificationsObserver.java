package listeners;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

/**
 * Hands each new result of a notification-history query to the function that loads it into the
 * view.
 */
public final class NotificationsObserver implements Observer<Object> {
    public final Function1<Object, Object> function;

    public NotificationsObserver(Function1<Object, Object> function) {
        this.function = function;
    }

    @Override
    public void onChanged(Object value) {
        function.invoke(value);
    }
}
