/*
 * Wraps one deferred call of AppAction.handleApp on a stored OverlayAppSettings, so the call can
 * run later wherever a Runnable is accepted.
 */
package app.ads;

import app.overlay.model.OverlayAppSettings;
import taskflow.AppAction;

public final class AppActionRunnable implements Runnable {
    public final int actionType;
    public final AppAction launcher;
    public final OverlayAppSettings app;

    public AppActionRunnable(AppAction launcher, OverlayAppSettings app, int actionType) {
        this.actionType = actionType;
        this.launcher = launcher;
        this.app = app;
    }

    @Override
    public final void run() {
        int action = actionType;
        AppAction launcherLocal = launcher;
        OverlayAppSettings appLocal = app;
        // Every actionType, 0 or any other value, takes the same path: the app is passed to
        // lf.g_2.e under the label "$app" and then to handleApp.
        switch (action) {
            case 0:
                lf.g_2.e("$app", appLocal);
                launcherLocal.handleApp(appLocal);
                return;
            default:
                lf.g_2.e("$app", appLocal);
                launcherLocal.handleApp(appLocal);
                return;
        }
    }
}
