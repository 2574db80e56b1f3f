/*
 * Coroutine body that lists activities answering the CREATE_SHORTCUT intent and turns each into a
 * SidebarIcon. Icon, label, class name and package come from the ResolveInfo, plus a ShortcutItem
 * built from its activity info. The list is sorted with AppComparator while holding the
 * AppLauncher instance's lock and then returned.
 */
package app.settings2;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import app.ads.AppComparator;
import app.ads.AppLauncher;
import core.AppContext;
import app.overlay.model.SidebarIcon;
import app.shortcut.ShortcutItem;
import cf.f_2;
import com.bumptech.glide.e_2;
import ef.h;
import kf.p_2;
import ye.i_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class LoadShortcutsCoroutine extends h implements p_2 {

    public LoadShortcutsCoroutine(int arity, f_2 continuation) {
        super(arity, continuation);
    }

    @Override
    public final Object g(Object coroutineScope, Object continuation) {
        return ((LoadShortcutsCoroutine) j((f_2) continuation, coroutineScope)).m(i_2.a);
    }

    @Override
    public final f_2 j(f_2 continuation, Object obj) {
        return new LoadShortcutsCoroutine(2, continuation);
    }

    @Override
    public final Object m(Object obj) {
        e_2.t(obj);
        AppLauncher appLauncher = AppLauncher.getInstance(AppContext.getContext());
        // The package manager comes from the context that the AppLauncher singleton holds.
        PackageManager packageManager = ((Context) appLauncher.target).getPackageManager();
        // Flags of 0 apply no extra match filters to the query.
        List<ResolveInfo> queryIntentActivities = packageManager.queryIntentActivities(new Intent("android.intent.action.CREATE_SHORTCUT"), 0);
        ArrayList arrayList = new ArrayList();
        // A null or empty query result leaves the list empty, and an empty list is still returned.
        if (queryIntentActivities != null && queryIntentActivities.size() > 0) {
            for (ResolveInfo resolveInfo : queryIntentActivities) {
                SidebarIcon sidebarIcon = new SidebarIcon();
                sidebarIcon.icon = resolveInfo.loadIcon(packageManager);
                // Title holds the activity class name and subtitle holds the user-facing label.
                sidebarIcon.title = resolveInfo.activityInfo.name;
                sidebarIcon.subtitle = resolveInfo.loadLabel(packageManager).toString();
                sidebarIcon.packageName = resolveInfo.activityInfo.packageName;
                sidebarIcon.item = new ShortcutItem(resolveInfo.activityInfo, packageManager);
                arrayList.add(sidebarIcon);
            }
        }
        // Locks the AppLauncher instance so the sort does not overlap other code synchronized on
        // it.
        synchronized (appLauncher) {
            Collections.sort(arrayList, new AppComparator());
        }
        return arrayList;
    }
}
