/*
 * Runs as a suspendable task that saves a web page as a floating-app profile and returns the
 * overlay config built for its URL. The constructor captures the label and URL. invoke makes a
 * fresh copy through create with the given continuation and runs invokeSuspend on it straight
 * away. invokeSuspend saves the profile through OverlayController.defaultInstance and then asks
 * OverlayManager for the config.
 */
package app.ads;

import core.AppContext;
import app.coroutines.SuspendTask;
import app.functions.TwoArgFunction;
import app.overlay.model.OverlayAppSettings;

public final class AddWebOverlayTask extends SuspendTask implements TwoArgFunction {
    public final String $label;
    public final String $url;

    public AddWebOverlayTask(String label, String url, cf.f_2 continuation) {
        super(2, continuation);
        $label = label;
        $url = url;
    }

    @Override
    public final cf.f_2 create(cf.f_2 continuation, Object scope) {
        return new AddWebOverlayTask($label, $url, continuation);
    }

    @Override
    public final Object invoke(Object scopeArg, Object continuationArg) {
        tf.u_2 scope = (tf.u_2) scopeArg;
        return ((AddWebOverlayTask) create((cf.f_2) continuationArg, scope)).invokeSuspend(ye.i_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        com.bumptech.glide.e_2.t(result);
        OverlayAppSettings overlayAppSettings = new OverlayAppSettings();
        overlayAppSettings.title = this.$label;
        overlayAppSettings.type = 4;
        OverlayController overlayController = OverlayController.defaultInstance;
        String url = this.$url;
        // urlToAppType picks the event type from the URL: each of the two URLs it lists gives 105
        // or 111, and every other URL gives 11.
        overlayAppSettings.eventType = OverlayController.urlToAppType(url);
        overlayAppSettings.customApp = true;
        overlayController.addFloatingApp(overlayAppSettings);
        // addFloatingApp has already run, so OverlayManager's floatingAppAdded and
        // addedFloatingAppId refer to the new profile when this config is built; the built config
        // becomes the task's result.
        return OverlayManager.getInstance(AppContext.get()).buildOverlayData(11, 110, url, true);
    }
}
