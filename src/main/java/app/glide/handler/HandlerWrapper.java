package app.glide.handler;

import android.os.Handler;

import kotlinx.coroutines.android.HandlerDispatcher;
import kotlinx.coroutines.android.HandlerDispatcherKt;

/**
 * A main-thread handler together with the coroutine dispatcher (kotlinx-coroutines-android) that
 * runs work on it.
 */
public final class HandlerWrapper {

    public final Handler handler;
    public final HandlerDispatcher dispatcher;

    public HandlerWrapper(Handler handler) {
        this.handler = handler;
        this.dispatcher = HandlerDispatcherKt.from(handler);
    }
}
