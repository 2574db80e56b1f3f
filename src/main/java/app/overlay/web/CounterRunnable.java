package app.overlay.web;

import android.os.Handler;

import app.App;
import app.storage.records.Tally;

/**
 * Runnable whose work depends on kind. Kind 0 is a browser tab's auto refresh: posted once at
 * start, it then reloads the tab every value seconds while the controller keeps its handler. Any
 * other kind stores a new tally at zero for the single counter overlay whose id is value (run off
 * the main thread).
 */
public final class CounterRunnable implements Runnable {
    public final int value;
    public final int kind;
    public final Object target;
    /** False until the first run, which only schedules the first reload. */
    public boolean started;

    public CounterRunnable(int value, int kind, Object target) {
        this.value = value;
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                BrowserController controller = (BrowserController) this.target;
                if (this.started) {
                    controller.getWebView().reload();
                }
                this.started = true;
                // Clearing the controller's handler stops the refresh.
                Handler handler = controller.handler;
                if (handler != null) {
                    handler.postDelayed(this, this.value * 1000L);
                }
                return;
            }
            default:
                App.database.tallyDao().insert(new Tally(0L, this.value, "", 0L));
        }
    }
}
