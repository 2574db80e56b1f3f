/*
 * Turns taps on a NavigationBarView's buttons into broadcasts for back, home or recents. The
 * action is picked by the mode given at construction, and the intent is sent through
 * AppUtils.sendBroadcastToSelf with the view's context. No state is kept beyond the mode and the
 * view.
 */
package app.overlay.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.util.AppUtils;
import com.ixvinix.overlay.view.overlay.NavigationBarView;

public final class NavigationButtonListener implements View.OnClickListener {

    public final /* synthetic */ int mode;
    public final /* synthetic */ NavigationBarView navigationBar;

    public /* synthetic */ NavigationButtonListener(NavigationBarView navigationBarView, int i) {
        this.mode = i;
        this.navigationBar = navigationBarView;
    }

    public final void onClick(View view) {
        NavigationBarView navigationBarView = this.navigationBar;
        switch (this.mode) {
            // Mode 0 sends the ACTION_BACK action with no extras.
            case 0:
                int i = NavigationBarView.DEFAULT_VALUE;
                lf.g_2.e("this$0", navigationBarView);
                Context context = navigationBarView.getContext();
                lf.g_2.d("getContext(...)", context);
                AppUtils.sendBroadcastToSelf(context, new Intent("com.ixvinix.overlay.model.service.AppMonitorService.ACTION_BACK"));
                return;
            // Mode 1 sends the ACTION_HOME action.
            case 1:
                int i2 = NavigationBarView.DEFAULT_VALUE;
                lf.g_2.e("this$0", navigationBarView);
                Context context2 = navigationBarView.getContext();
                lf.g_2.d("getContext(...)", context2);
                AppUtils.sendBroadcastToSelf(context2, new Intent("com.ixvinix.overlay.model.service.AppMonitorService.ACTION_HOME"));
                return;
            // Every other mode, not only 2, sends the ACTION_RECENTS action.
            default:
                int i3 = NavigationBarView.DEFAULT_VALUE;
                lf.g_2.e("this$0", navigationBarView);
                Context context3 = navigationBarView.getContext();
                lf.g_2.d("getContext(...)", context3);
                AppUtils.sendBroadcastToSelf(context3, new Intent("com.ixvinix.overlay.model.service.AppMonitorService.ACTION_RECENTS"));
                return;
        }
    }
}
