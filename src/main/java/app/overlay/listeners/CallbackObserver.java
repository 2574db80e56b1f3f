/*
 * Adapts a one-argument function to a lifecycle Observer by forwarding every changed value to it.
 * Two observers are equal only when both are CallbackObservers with equal callbacks, and the hash
 * is the callback's own, so equal observers hash alike.
 */
package app.overlay.listeners;

import androidx.lifecycle.Observer;

import checks.ObjectChecks;
import functions.OneArgFunction;

public final class CallbackObserver implements Observer {
    public final OneArgFunction callback;

    public CallbackObserver(OneArgFunction callback) {
        this.callback = callback;
    }

    @Override
    public final boolean equals(Object object) {
        boolean bl = false;
        if (!(object instanceof Observer)) {
            return false;
        }
        if (object instanceof CallbackObserver) {
            bl = ObjectChecks.areEqual(this.callback, ((CallbackObserver)object).callback);
        }
        return bl;
    }

    public final int hashCode() {
        // callback must not be null, since it is dereferenced here.
        return this.callback.hashCode();
    }

    @Override
    public final void onChanged(Object object) {
        this.callback.accept(object);
    }
}
