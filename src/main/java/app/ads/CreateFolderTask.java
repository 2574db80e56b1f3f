/*
 * Runs as a suspendable task that creates a folder profile and yields its id. invokeSuspend saves
 * an OverlayAppSettings with event type 114 under a generated name. It returns the profile id from
 * addFloatingApp, boxed as an Integer.
 */
package app.ads;

import app.coroutines.SuspendTask;
import app.functions.TwoArgFunction;
import app.overlay.model.OverlayAppSettings;
import java.util.UUID;

public final class CreateFolderTask extends SuspendTask implements TwoArgFunction {

    /**
     * The arity is handed straight to SuspendTask; create always rebuilds the task with 2.
     */
    public CreateFolderTask(int arity, cf.f_2 continuation) {
        super(arity, continuation);
    }

    @Override
    public final cf.f_2 create(cf.f_2 continuation, Object scope) {
        return new CreateFolderTask(2, continuation);
    }

    @Override
    public final Object invoke(Object scopeArg, Object continuationArg) {
        tf.u_2 scope = (tf.u_2) scopeArg;
        return ((CreateFolderTask) create((cf.f_2) continuationArg, scope)).invokeSuspend(ye.i_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        com.bumptech.glide.e_2.t(result);
        OverlayAppSettings overlayAppSettings = new OverlayAppSettings();
        overlayAppSettings.type = 4;
        overlayAppSettings.eventType = 114;
        String uuid = UUID.randomUUID().toString();
        lf.g_2.d("toString(...)", uuid);
        // A random UUID string starts with eight hex digits, so titles look like "Folder
        // 3f9a01bc". If the insert still returns -1, addFloatingApp retries once with a trailing
        // space.
        String substring = uuid.substring(0, 8);
        lf.g_2.d("substring(...)", substring);
        overlayAppSettings.title = "Folder ".concat(substring);
        int profileId = OverlayController.defaultInstance.addFloatingApp(overlayAppSettings);
        Integer num = new Integer(profileId);
        return num;
    }
}
