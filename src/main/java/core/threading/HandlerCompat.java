/*
 * Builds Handlers whose messages are asynchronous, meaning they are not held back by
 * synchronization barriers, and holds a four-thread pool, a lock and a volatile main-thread
 * handler slot. MainThreadExecutor fills that slot under the lock.
 */
package core.threading;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import app.overlay.model.WidgetOverlayData;

import concurrency.WorkerThreadFactory;

import java.lang.reflect.InvocationTargetException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class HandlerCompat extends WidgetOverlayData {
   public final ExecutorService executor = Executors.newFixedThreadPool(4, new WorkerThreadFactory());
   public final Object lock = new Object();
   public volatile Handler mainHandler;

   public HandlerCompat() {
      super(0);
   }

   public static Handler createHandler(Looper looper) {
      if (Build.VERSION.SDK_INT >= 28) {
         return Handler.createAsync(looper);
      }

      // Before API 28 the asynchronous handler is only reachable through the hidden constructor
      try {
         Class[] parameterTypes = {Looper.class, Handler.Callback.class, boolean.class};
         return (Handler) Handler.class.getDeclaredConstructor(parameterTypes).newInstance(looper, null, Boolean.TRUE);
      } catch (IllegalAccessException | InstantiationException | NoSuchMethodException e) {
         // Any reflection failure falls back to an ordinary synchronous Handler on the same
         // looper. This includes an exception thrown inside the constructor.
         return new Handler(looper);
      } catch (InvocationTargetException e) {
         return new Handler(looper);
      }
   }
}
