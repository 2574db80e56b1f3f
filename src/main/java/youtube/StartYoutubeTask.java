package youtube;

import com.ixvinix.overlay.activity.HandleURLActivity;

import java.util.ArrayList;

import app.ads.OverlayController;
import app.ads.OverlayManager;
import app.lambda.SuspendLambda;
import core.AppContext;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import app.function.Function2;

/**
 * Coroutine body run when a YouTube link is shared and no YouTube profile exists yet: the YouTube
 * floating app is added (which stores its profile id), the link is sent to it, and the share
 * screen closes.
 */
public final class StartYoutubeTask extends SuspendLambda implements Function2 {
    public final HandleURLActivity activity;
    public final String url;

    public StartYoutubeTask(HandleURLActivity activity, String url, Continuation completion) {
        super(2, completion);
        this.activity = activity;
        this.url = url;
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((StartYoutubeTask) create((Continuation) completion, scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Continuation create(Continuation completion, Object value) {
        return new StartYoutubeTask(activity, url, completion);
    }

    @Override
    public Object invokeSuspend(Object result) {
        com.bumptech.glide.e_2.t(result);
        ArrayList appTypes = new ArrayList();
        // 105 is the YouTube floating app.
        appTypes.add(105);
        OverlayController.addOverlays(appTypes);
        int profileId = OverlayManager.getInstance(AppContext.get()).addedFloatingAppId;
        if (profileId != -1) {
            HandleURLActivity.triggerYoutube(profileId, url);
            activity.shareStarted = true;
            activity.finish();
        }
        return Unit.INSTANCE;
    }
}
