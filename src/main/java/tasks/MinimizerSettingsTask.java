package tasks;

import android.content.Context;
import android.content.Intent;

import com.ixvinix.overlay.service.OverlayService$ServiceReceiver;

/**
 * Kind 0, after the global minimizer's settings changed and the old one was removed: adds it
 * again when its stored state says it is on.
 */
public final class MinimizerSettingsTask implements Runnable {
    public final OverlayService$ServiceReceiver receiver;
    public final Intent intent;
    public final Context context;
    public final int kind;

    public MinimizerSettingsTask(OverlayService$ServiceReceiver receiver, Intent intent, Context context, int kind) {
        this.receiver = receiver;
        this.intent = intent;
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void run() {
        receiver.service.updateGlobalMinimizer(false);
    }
}
