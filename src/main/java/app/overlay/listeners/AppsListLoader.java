/*
 * Loads the launcher apps for an AppsListView and then attaches them to its RecyclerView, with the
 * action code choosing the step. Action 0 fetches the launcher app list, stores it on the view,
 * and posts a new loader with action 1 to the main looper. Any other action builds an
 * OverlayListAdapter from the stored items and copies the overlay's text color and text size into
 * it. It then installs that adapter on the binding's recycler view. Action 0 must therefore run
 * before action 1 so the adapter sees the filled list, and by then the view's overlay data and
 * binding must already be set.
 */
package app.overlay.listeners;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import app.adapters.OverlayListAdapter;
import app.ads.AppLauncher;
import com.ixvinix.overlay.view.overlay.AppsListView;
import app.overlay.model.OverlayConfig;
import app.view.binding.AppsListViewBinding;

import java.util.ArrayList;

/**
 * One Runnable class serves as both the loading step and the main-thread follow-up. The action
 * field picks the branch, and the view is the shared state both steps read and write.
 */
public final class AppsListLoader implements Runnable {
    public final int action;
    public final AppsListView view;

    public AppsListLoader(AppsListView appsListView, int i) {
        this.action = i;
        this.view = appsListView;
    }

    @Override
    public final void run() {
        AppsListView appsListView = this.view;
        switch (this.action) {
            case 0: {
                int value = AppsListView.DEFAULT_VALUE;
                lf.g_2.e("this$0", appsListView);
                // The list is stored on the view before the follow-up is posted, because the
                // follow-up does not receive it directly; it reads it back through getItems.
                appsListView.setItems(AppLauncher.getInstance(appsListView.getContext()).getLauncherApps());
                // Hand the loaded list back to the main thread
                new Handler(Looper.getMainLooper()).post(new AppsListLoader(appsListView, 1));
                return;
            }
            default: {
                int value = AppsListView.DEFAULT_VALUE;
                lf.g_2.e("this$0", appsListView);
                Context context = appsListView.getContext();
                lf.g_2.d("getContext(...)", context);
                ArrayList arrayList = appsListView.getItems();
                // The new adapter is written to the view's field and kept in a local variable in
                // one expression. Later steps re-read the field, which is why they check it for
                // null again.
                OverlayListAdapter overlayListAdapter = appsListView.adapter = new OverlayListAdapter(context, arrayList, appsListView);
                OverlayConfig overlayConfig = appsListView.getOverlayData();
                // A missing overlay config throws (throw null raises a NullPointerException)
                // instead of falling back to defaults, so the adapter is never attached without
                // its color and size.
                if (overlayConfig == null) {
                    lf.g_2.h("overlay");
                    throw null;
                }
                // The adapter's popupMenu field receives the overlay's text color, and tempItems
                // below receives the text size; the field names are kept as they stand.
                overlayListAdapter.popupMenu = overlayConfig.textColor;
                OverlayListAdapter overlayListAdapter2 = appsListView.adapter;
                if (overlayListAdapter2 == null) {
                    lf.g_2.h("adapter");
                    throw null;
                }
                OverlayConfig overlayConfig2 = appsListView.getOverlayData();
                if (overlayConfig2 == null) {
                    lf.g_2.h("overlay");
                    throw null;
                }
                overlayListAdapter2.tempItems = overlayConfig2.textSize;
                AppsListViewBinding overlayViewBindings = appsListView.binding;
                if (overlayViewBindings == null) {
                    lf.g_2.h("binding");
                    throw null;
                }
                RecyclerView recyclerView = (RecyclerView) overlayViewBindings.recyclerView;
                OverlayListAdapter overlayListAdapter3 = appsListView.adapter;
                if (overlayListAdapter3 != null) {
                    // The adapter is set last, so the recycler view only binds rows after color
                    // and size are already on the adapter.
                    recyclerView.setAdapter(overlayListAdapter3);
                    return;
                } else {
                    lf.g_2.h("adapter");
                    throw null;
                }
            }
        }
    }
}
