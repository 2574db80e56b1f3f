package background;

import android.os.Handler;
import android.os.Looper;

import com.ixvinix.overlay.OverlaysApp;

import app.tasks.DispatchRunnable;

/**
 * Work the application starts on a worker thread. Kind 18, at app start: when the app may draw
 * over other apps, the services its profiles need (overlays, monitor, sidebar) are worked out here
 * and started on the main thread.
 */
public final class BackgroundTask implements Runnable {
    public final OverlaysApp app;
    public final int kind;

    public BackgroundTask(OverlaysApp app, int kind) {
        this.app = app;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind != 18) {
            return;
        }
        Handler main = new Handler(Looper.getMainLooper());
        if (com.bumptech.glide.DeviceUtils.canDrawOverlays(app)) {
            new DispatchRunnable(13, main, app).run();
        } else {
            // The check that tells the user shows a toast, which only the main thread may do.
            main.post(() -> com.bumptech.glide.f_2.H(app));
        }
    }
}
