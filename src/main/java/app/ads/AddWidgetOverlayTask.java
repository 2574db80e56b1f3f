/*
 * Runs as a suspendable task that turns an existing app widget into a floating app. invoke builds
 * a fresh copy through create and runs invokeSuspend on it. invokeSuspend reads the widget's
 * provider info from AppWidgetManager and saves a profile named after the widget's label and the
 * provider's package. It returns whatever OverlayManager.createWidgetData produces for the widget
 * id.
 */
package app.ads;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;

import core.AppContext;
import app.coroutines.SuspendTask;
import app.functions.TwoArgFunction;
import app.overlay.model.OverlayAppSettings;
import com.ixvinix.overlay.R;

public final class AddWidgetOverlayTask extends SuspendTask implements TwoArgFunction {
    public final int $widgetId;

    public AddWidgetOverlayTask(int widgetId, cf.f_2 continuation) {
        super(2, continuation);
        $widgetId = widgetId;
    }

    @Override
    public final cf.f_2 create(cf.f_2 continuation, Object scope) {
        return new AddWidgetOverlayTask($widgetId, continuation);
    }

    @Override
    public final Object invoke(Object scopeArg, Object continuationArg) {
        tf.u_2 scope = (tf.u_2) scopeArg;
        return ((AddWidgetOverlayTask) create((cf.f_2) continuationArg, scope)).invokeSuspend(ye.i_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        com.bumptech.glide.e_2.t(result);
        OverlayAppSettings overlayAppSettings = new OverlayAppSettings();
        overlayAppSettings.type = 4;
        overlayAppSettings.eventType = 0;
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(AppContext.get());
        int widgetId = this.$widgetId;
        // The widget id must belong to a bound widget, because the provider info returned here is
        // used on the next two lines without a check.
        AppWidgetProviderInfo appWidgetInfo = appWidgetManager.getAppWidgetInfo(widgetId);
        overlayAppSettings.appPackage = appWidgetInfo.provider.getPackageName();
        // The title is the widget label followed by the overlay_widget string in parentheses, so
        // two widgets from one provider get the same title. addFloatingApp handles a failed insert
        // by appending a space and trying once more.
        overlayAppSettings.title = appWidgetInfo.loadLabel(AppContext.get().getPackageManager()) + " (" + AppContext.get().getString(R.string.overlay_widget) + ")";
        // The profile id is not kept here: createWidgetData stores the widget's overlay under the
        // floating app just added.
        OverlayController.defaultInstance.addFloatingApp(overlayAppSettings);
        // The value built here for the widget id is the task's result, passed back unchanged.
        return OverlayManager.getInstance(AppContext.get()).createWidgetData(widgetId, false, true);
    }
}
