/*
 * Captures one call and its arguments so it can be run later as a Runnable. The constructor used
 * fixes kind, and run casts target and payload back to the types that constructor took.
 */
package app.notify;

import android.app.Notification;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.work.impl.foreground.SystemForegroundService;

import callback.CallbackDispatcher;
import callback.EventCallback;

/**
 * Kind 0 starts a foreground service with a notification; kind 1 forwards an event
 * with a bundle to a dispatcher's callback.
 */
public final class DeferredServiceCall implements Runnable {

    public final int kind;
    public final Object target;
    public final int notificationId;
    public final Parcelable payload;
    /**
     * For kind 0 this is passed to startForeground as its third argument; for kind 1 it is the
     * event's second argument.
     */
    public final int flags;

    public DeferredServiceCall(SystemForegroundService target, int notificationId, Notification notification, int flags) {
        kind = 0;
        this.target = target;
        this.notificationId = notificationId;
        payload = notification;
        this.flags = flags;
    }

    public DeferredServiceCall(CallbackDispatcher target, int notificationId, int flags, Bundle bundle) {
        kind = 1;
        this.target = target;
        this.notificationId = notificationId;
        this.flags = flags;
        payload = bundle;
    }

    @Override
    public final void run() {
        // Only 0 and 1 are set by the constructors; any value other than 0 takes the dispatcher
        // branch.
        switch (kind) {
            case 0:
            {
                int sdkInt = Build.VERSION.SDK_INT;
                Notification notification = (Notification) payload;
                int id = notificationId;
                SystemForegroundService service = (SystemForegroundService) target;
                // The three-argument startForeground exists from API level 29 on; older versions
                // use the two-argument form, and flags is dropped.
                if (sdkInt >= 29) {
                    service.startForeground(id, notification, flags);
                } else {
                    service.startForeground(id, notification);
                }
                return;
            }
            default:
            {
                CallbackDispatcher dispatcher = (CallbackDispatcher) target;
                int id = notificationId;
                int extra = flags;
                Bundle bundle = (Bundle) payload;
                EventCallback callback = dispatcher.callback;
                callback.onEvent(id, extra, bundle);
                return;
            }
        }
    }
}
