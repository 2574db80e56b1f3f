/*
 * Shows a searchable list of shortcuts in a RecyclerView and passes a returned intent to the
 * hosting activity. The constructor fills shortcuts with ten loading placeholders. V swaps in the
 * real list from AppLauncher when it is already initialized; otherwise loadData starts a
 * background task. setupAdapter binds a fresh ShortcutAdapter over shortcuts, and filterWidgets
 * either rebuilds it for an empty query or narrows the adapter's items. F forwards the intent to
 * the listener set in H, which must be a ProfileOverlaysActivity.
 */
package app.overlay.iconpicker;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import core.AppContext;
import com.ixvinix.overlay.OverlaysApp;
import com.ixvinix.overlay.R;
import com.ixvinix.overlay.activity.ProfileOverlaysActivity;
import app.overlay.model.SidebarIcon;
import app.ads.loader.AdCallbackAdapter;
import unnamed.ShortcutAdapter;
import v4.ShortcutInfo;
import app.ads.AppLauncher;

import java.util.ArrayList;
import java.util.Iterator;
import tasks.BackgroundTask;

public final class ShortcutPickerFragment extends BaseSearchFragment {
    /**
     * Created by setupAdapter. filterWidgets throws while it is still null, so setupAdapter
     * (called from V) has to run before any search.
     */
    public ShortcutAdapter adapter;
    /**
     * Set in H only when the activity implements ShortcutPickerListener. F throws if it is still
     * null when the handled result arrives.
     */
    public ShortcutPickerListener listener;
    /**
     * The unfiltered source list for both setupAdapter and filterWidgets. It holds the
     * constructor's placeholders until V replaces them with AppLauncher's list.
     */
    public ArrayList shortcuts;

    public ShortcutPickerFragment() {
        OverlaysApp overlaysApp = OverlaysApp.instance;
        AppLauncher.getInstance(AppContext.getContext());
        // Placeholder entries shown until the real shortcuts are loaded
        ArrayList list = new ArrayList();
        // Builds ten placeholder rows. Each has the loading_data text as its name, a stub package
        // name and one blank SidebarIcon, so name and package are non-null when filterWidgets
        // lower-cases them.
        for (int i = 0; i < 10; i++) {
            SidebarIcon myIcon = new SidebarIcon();
            String string = AppContext.getContext().getString(R.string.loading_data);
            ShortcutInfo shortcutInfo = new ShortcutInfo(string, null);
            shortcutInfo.packageName = "com.ixvinix.overlay.STUB_WIDGET";
            list.add(shortcutInfo);
            shortcutInfo.icons.add(myIcon);
        }
        this.shortcuts = list;
    }

    @Override
    public final void H(FragmentActivity fragmentActivity) {
        lf.g_2.e("context", fragmentActivity);
        super.H(fragmentActivity);
        // An activity that does not implement ShortcutPickerListener leaves listener null, and F
        // later turns that into a throw.
        if (fragmentActivity instanceof ShortcutPickerListener) {
            this.listener = (ShortcutPickerListener) fragmentActivity;
        }
    }

    @Override
    public final void V(View view, Bundle bundle) {
        lf.g_2.e("view", view);
        super.V(view, bundle);
        ((RecyclerView) getBinding().first).setHasFixedSize(true);
        // Orientation 1 is vertical, and the layout is not reversed.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(a0(), 1, false);
        AdCallbackAdapter binding = getBinding();
        ((RecyclerView) binding.first).setLayoutManager(linearLayoutManager);
        // When AppLauncher has already loaded, the placeholders are dropped at once. Otherwise
        // they stay and loadData's background task handles loading.
        if (AppLauncher.getInstance(a0()).initialized) {
            OverlaysApp overlaysApp = OverlaysApp.instance;
            this.shortcuts = AppLauncher.getInstance(AppContext.getContext()).getShortcuts();
        }
        // Must follow the shortcuts assignment so the adapter is built over the real list when one
        // is available.
        setupAdapter();
        ((TextView) getBinding().fourth).setText(x(R.string.choose_shortcut));
    }

    @Override
    public final void F(int i, int i2, Intent intent2) {
        super.F(i, i2, intent2);
        // Only the pair i == 146 and i2 == -1 is handled; every other result stops after the super
        // call.
        if (i2 != -1 || i != 146) {
            return;
        }
        ShortcutPickerListener shortcutPickerListener = this.listener;
        if (shortcutPickerListener == null) {
            lf.g_2.h("listener");
            throw null;
        }
        // The cast requires the listener to be a ProfileOverlaysActivity; any other
        // ShortcutPickerListener would raise ClassCastException here.
        ProfileOverlaysActivity profileOverlaysActivity = (ProfileOverlaysActivity) shortcutPickerListener;
        // A null intent skips the hand-off but still reaches k0 below.
        if (intent2 != null) {
            profileOverlaysActivity.handleShortcutIntent(profileOverlaysActivity.getApplicationContext(), intent2);
            profileOverlaysActivity.updateEmptyView();
        }
        Dialog dialog = this.M0;
        if ((dialog instanceof com.google.android.material.bottomsheet.BottomSheetDialog) && ((com.google.android.material.bottomsheet.BottomSheetDialog) dialog).getBehavior().getSkipCollapsed()) {
        }
        k0(false, false);
    }

    @Override
    public final void loadData() {
        // The shortcuts are loaded in the background the first time
        if (B() && !AppLauncher.getInstance(a0()).initialized) {
            // Returning here leaves the loading view as it is. The code below runs only when B()
            // is false or AppLauncher is already initialized.
            new Thread(new BackgroundTask(this, 0)).start();
            return;
        }
        // Stops the loading animation and hides the third binding view (8 is View.GONE).
        clearAnimation();
        ((AppCompatImageView) getBinding().third).setVisibility(8);
    }

    @Override
    public final void resetLoadedState() {
    }

    @Override
    public final void filterWidgets(String str) {
        // A null or empty query rebuilds the adapter over the full shortcuts list, which discards
        // any earlier filtered items.
        if (str == null || str.length() == 0) {
            setupAdapter();
            return;
        }
        ArrayList arrayList = new ArrayList();
        ShortcutAdapter shortcutAdapter = this.adapter;
        if (shortcutAdapter == null) {
            lf.g_2.h("adapter");
            throw null;
        }
        // This reads the full list, so each query is matched against every shortcut.
        Iterator it = this.shortcuts.iterator();
        lf.g_2.d("iterator(...)", it);
        while (it.hasNext()) {
            Object next = it.next();
            lf.g_2.d("next(...)", next);
            ShortcutInfo shortcutInfo = (ShortcutInfo) next;
            String name = shortcutInfo.name;
            lf.g_2.d("getName(...)", name);
            String lowerCase = name.toLowerCase();
            lf.g_2.d("toLowerCase(...)", lowerCase);
            String lowerCase2 = str.toLowerCase();
            lf.g_2.d("toLowerCase(...)", lowerCase2);
            // The lower-cased name is tested first, then the package. A hit on either skips the
            // icon checks and falls through to the add at the bottom.
            if (!rf.k_2.v(lowerCase, lowerCase2)) {
                String packageName = shortcutInfo.packageName;
                lf.g_2.d("getPackageName(...)", packageName);
                String lowerCase3 = packageName.toLowerCase();
                lf.g_2.d("toLowerCase(...)", lowerCase3);
                String lowerCase4 = str.toLowerCase();
                lf.g_2.d("toLowerCase(...)", lowerCase4);
                if (!rf.k_2.v(lowerCase3, lowerCase4)) {
                    // Neither name nor package matched: the shortcut is added once if any icon matches
                    Iterator it2 = shortcutInfo.icons.iterator();
                    lf.g_2.d("iterator(...)", it2);
                    while (it2.hasNext()) {
                        SidebarIcon sidebarIcon = (SidebarIcon) it2.next();
                        String str2 = sidebarIcon.packageName;
                        // An icon with a null package or subtitle is skipped.
                        if (str2 == null) {
                            continue;
                        }
                        String lowerCase5 = str2.toLowerCase();
                        lf.g_2.d("toLowerCase(...)", lowerCase5);
                        String lowerCase6 = str.toLowerCase();
                        lf.g_2.d("toLowerCase(...)", lowerCase6);
                        if (!rf.k_2.v(lowerCase5, lowerCase6)) {
                            // The subtitle is tested only when the icon's package fails, and a
                            // null subtitle moves on to the next icon.
                            String str3 = sidebarIcon.subtitle;
                            if (str3 == null) {
                                continue;
                            }
                            String lowerCase7 = str3.toLowerCase();
                            lf.g_2.d("toLowerCase(...)", lowerCase7);
                            String lowerCase8 = str.toLowerCase();
                            lf.g_2.d("toLowerCase(...)", lowerCase8);
                            if (!rf.k_2.v(lowerCase7, lowerCase8)) {
                                continue;
                            }
                        }
                        // Example: a shortcut whose name and package both fail has icons A (null
                        // package) and B (package matches). A is skipped, B adds the shortcut, and
                        // break ends the scan, so the shortcut appears once.
                        arrayList.add(shortcutInfo);
                        break;
                    }
                    // Skips the add at the bottom, which is reached only when the name or package
                    // matched.
                    continue;
                }
            }
            arrayList.add(shortcutInfo);
        }
        // An empty result leaves the adapter showing its previous items rather than an empty list.
        if (!arrayList.isEmpty()) {
            ShortcutAdapter shortcutAdapter2 = this.adapter;
            if (shortcutAdapter2 == null) {
                lf.g_2.h("adapter");
                throw null;
            }
            // Swaps the items on the existing adapter and refreshes it in place; shortcuts itself
            // is not changed.
            shortcutAdapter2.items = arrayList;
            shortcutAdapter2.refresh();
        }
    }

    public final void setupAdapter() {
        // Nothing is built while B() is false, so adapter can stay null.
        if (B()) {
            // A new adapter is created on each call, with this fragment as its third argument. It
            // replaces the RecyclerView's adapter and any filtered state.
            this.adapter = new ShortcutAdapter(a0(), this.shortcuts, this);
            AdCallbackAdapter binding = getBinding();
            ShortcutAdapter shortcutAdapter = this.adapter;
            if (shortcutAdapter == null) {
                lf.g_2.h("adapter");
                throw null;
            }
            ((RecyclerView) binding.first).setAdapter(shortcutAdapter);
        }
    }
}
