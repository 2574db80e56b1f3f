/*
 * Callback implementation that only holds a binder and hands it back from asBinder.
 */
package sellalin;

import android.os.IBinder;

public final class SellaLinCallbackProxy implements SellaLinCallback {
    public IBinder binder;

    @Override
    public final IBinder asBinder() {
        return this.binder;
    }
}
