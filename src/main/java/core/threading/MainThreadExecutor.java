/*
 * Posts runnables to the main looper through one lazily created instance. getInstance uses
 * double-checked locking on the class. execute builds the holder's asynchronous handler once under
 * the holder's lock, so every caller shares one handler. The volatile fields make the first write
 * visible to other threads.
 */
package core.threading;

import android.os.Looper;

import app.overlay.model.WidgetOverlayData;

import executors.IndexedExecutor;

public final class MainThreadExecutor extends WidgetOverlayData {
   public static final IndexedExecutor TOKEN = new IndexedExecutor(1);
   public static volatile MainThreadExecutor instance;
   public final HandlerCompat handlerHolder = new HandlerCompat();

   public MainThreadExecutor() {
      super(0);
   }

   public static MainThreadExecutor getInstance() {
      if (instance != null) {
         return instance;
      }

      synchronized (MainThreadExecutor.class) {
         if (instance == null) {
            instance = new MainThreadExecutor();
         }
      }

      return instance;
   }

   public final void execute(Runnable runnable) {
      HandlerCompat holder = this.handlerHolder;
      // The main thread handler is created lazily on first use
      if (holder.mainHandler == null) {
         synchronized (holder.lock) {
            if (holder.mainHandler == null) {
               holder.mainHandler = HandlerCompat.createHandler(Looper.getMainLooper());
            }
         }
      }

      // post always enqueues, so the runnable runs later on the main thread and never inline, even
      // when called from the main thread.
      holder.mainHandler.post(runnable);
   }
}
