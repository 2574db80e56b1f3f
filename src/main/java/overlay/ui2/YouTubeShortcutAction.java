/*
 * Coroutine body that adds a custom floating-app entry titled YouTube, with type 4 and an app type
 * derived from the mobile YouTube URL. It then returns the result of the OverlayManager
 * singleton's execute call with arguments 11, 105, null and true.
 */
package overlay.ui2;

import app.ads.OverlayController;
import app.ads.OverlayManager;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import app.coroutines.CoroutineScope;
import app.function.Function2;
import app.lambda.SuspendLambda;
import app.overlay.model.OverlayAppSettings;
import core.AppContext;

public final class YouTubeShortcutAction extends SuspendLambda implements Function2 {

   public YouTubeShortcutAction(int arity, Continuation completion) {
      super(arity, completion);
   }

   /**
    * invoke makes a fresh instance through create and runs it with Unit, so each call starts from
    * new state. create ignores the scope value.
    */
   @Override
   public final Object invoke(Object scope, Object completion) {
      CoroutineScope coroutineScope = (CoroutineScope) scope;
      return ((YouTubeShortcutAction) this.create((Continuation) completion, coroutineScope)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Continuation create(Continuation completion, Object value) {
      return new YouTubeShortcutAction(2, completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      com.bumptech.glide.e_2.t(result);
      OverlayAppSettings settings = new OverlayAppSettings();
      settings.title = "YouTube";
      settings.type = 4;
      OverlayController controller = OverlayController.defaultInstance;
      settings.eventType = OverlayController.urlToAppType("https://m.youtube.com");
      settings.customApp = true;
      controller.addFloatingApp(settings);
      // The returned value becomes the coroutine's result. If it is the suspension marker, the
      // coroutine suspends at this point.
      return OverlayManager.getInstance(AppContext.getApp()).execute(11, 105, null, true);
   }
}
