/*
 * Runs one of sixteen deferred actions, chosen by the integer id fixed at construction: ids 0 to
 * 14 each have a case and any other id takes the default branch. Each branch casts the single
 * stored object to the type it needs, so an id paired with the wrong kind of object fails with a
 * ClassCastException only when run is called. The actions span timing the launcher-app load,
 * releasing video surfaces, flushing marked key-value metadata, inserting sessions in one
 * transaction, starting or notifying the overlay service, refreshing sidebar and dialog UI,
 * reporting a billing disconnect and releasing analytics listeners. Apart from the two final
 * fields, all state touched lives in the target objects.
 */
package app.settings;

import android.content.Context;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;

import androidx.appcompat.widget.j3_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvinix.overlay.OverlaysApp;
import com.ixvinix.overlay.activity.MainActivity;
import com.ixvinix.overlay.activity.MediaSelectActivity;
import com.ixvinix.overlay.activity.PreferencesActivity;
import com.ixvinix.overlay.activity.ServicePermissionsActivity;
import com.ixvinix.overlay.activity.shortcut.ShortcutLaunchActivity;
import com.ixvinix.overlay.model.room.AppDatabase_Impl;
import com.ixvinix.overlay.service.OverlayService;
import com.ixvinix.overlay.service.SidebarService;
import com.ixvinix.overlay.view.WrapContentHeightViewPager;
import com.ixvinix.overlay.view.sidebar.SideBar;
import com.bumptech.glide.f_2;
import app.player.SphericalGLSurfaceView;
import com.google.android.gms.internal.ads.fq;
import com.google.android.gms.internal.ads.rc1;
import com.google.android.material.carousel.CarouselLayoutManager;

import app.storage.dao.MediaDao;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;

import app.lang.NullChecks;

import app.media.SubscriptionEntry;
import com.google.android.exoplayer2.util.FlagSet;
import app.events.IterationCallback;

import app.tasks.DispatchRunnable;

import app.metadata.KeyValueStore;
import crashlytics.MetadataStore;

import app.work.ScheduledTask;

import app.work.executor.SerialExecutor;

import app.settings2.EditSidebarFragment;

import app.player.PlayerListener;
import app.player.VideoSurfaceListener;
import app.player.PlayerTask;

import app.ads.OverlayController;
import app.ads.AdCallback;
import app.ads.AppLauncher;
import app.ads.ActivityTracker;

import app.analytics.Logger2;
import app.util.AppUtils;
import app.overlay.support.Prefs;
import app.overlay.ui.OverlayManager;
import app.overlay.model.OverlayAppSettings;
import app.overlay.database.ProfileDao;
import app.adapters.ContentAdapter;
import app.settings2.AppsTabFragment;
import app.dialogs.UpgradeToProDialogFragment;
import app.billing.MultiListener;
import products.ProductResult;
import app.callbacks.CallbackRunnable;
import app.App;
import dao.TabSessionDao;
import md.AppServiceProvider;
import core.AppContext;
import app.player.analytics.AnalyticsCollector;
import app.player.analytics.ListenerEvent;

/**
 * Runs one of several deferred actions, chosen by the class id given at construction.
 */
public final class ActionRunnable implements Runnable {

    /**
     * Selects the branch in run; values outside 0 to 14 fall through to the default branch.
     */
    public final /* synthetic */ int $r8$classId;
    /**
     * The target of the action; its required type depends on the id.
     */
    public final Object f$0;

    public /* synthetic */ ActionRunnable(Object obj, int i) {
        this.$r8$classId = i;
        this.f$0 = obj;
    }

    @Override
    public final void run() {
        // Shared flag reused by cases 4 and 8 for unrelated checks.
        boolean z;
        // Stays null unless case 2 takes a snapshot, and that null check decides whether anything
        // is written.
        Map map = null;
        switch (this.$r8$classId) {
            case 0:
                OverlaysApp this$0 = (OverlaysApp) this.f$0;
                NullChecks.checkNotNullParameter("this$0", this$0);
                // Measures how long getLauncherApps takes: a start at 1000 ms and an end at 1250
                // ms logs "LoadApps time: 250"; the returned apps are not kept here.
                long currentTimeMillis = System.currentTimeMillis();
                AppLauncher.getInstance(this$0.getApplicationContext()).getLauncherApps();
                Logger2.INSTANCE.info(AppUtils.getClassSimpleName(this$0), "LoadApps time: ".concat(String.valueOf(System.currentTimeMillis() - currentTimeMillis)));
                return;
            case 1:
                SphericalGLSurfaceView sphericalView = (SphericalGLSurfaceView) this.f$0;
                Surface surface = sphericalView.M;
                // Every listener's player is given a null video surface before the surface is
                // released, so no player is left holding a released surface.
                if (surface != null) {
                    for (VideoSurfaceListener surfaceListener : (CopyOnWriteArrayList<VideoSurfaceListener>) sphericalView.x) {
                        surfaceListener.player.setVideoSurface(null);
                    }
                }
                // The texture and the surface are each released only if present, then both fields
                // are nulled, so a repeated run finds nothing to release.
                SurfaceTexture surfaceTexture = sphericalView.L;
                if (surfaceTexture != null) {
                    surfaceTexture.release();
                }
                if (surface != null) {
                    surface.release();
                }
                sphericalView.L = null;
                sphericalView.M = null;
                return;
            case 2:
                AppLauncher this$02 = (AppLauncher) this.f$0;
                ((AtomicReference) this$02.extra).set(null);
                // Under the launcher's lock, and only when the target reference is marked, the
                // store's entries are copied under the store's own lock into an unmodifiable map.
                // The mark is then cleared while the same store is kept, so a later run writes
                // nothing unless the target is marked again.
                synchronized (this$02) {
                    if (((AtomicMarkableReference) this$02.target).isMarked()) {
                        KeyValueStore keyStore = (KeyValueStore) ((AtomicMarkableReference) this$02.target).getReference();
                        synchronized (keyStore) {
                            map = Collections.unmodifiableMap(new HashMap<>(keyStore.entries));
                        }
                        ((AtomicMarkableReference) this$02.target).set((KeyValueStore) ((AtomicMarkableReference) this$02.target).getReference(), false);
                    }
                }
                // The write uses the snapshot and happens outside both locks, so a slow write does
                // not hold them.
                if (map != null) {
                    j3_2 state = (j3_2) this$02.state;
                    ((MetadataStore) state.x).writeMap((String) state.H, map, this$02.isInternal);
                }
                return;
            case 3:
                int requestCode = MediaSelectActivity.DEFAULT_TYPE;
                ArrayList sessions = (ArrayList) this.f$0;
                // The whole list is inserted inside one transaction: setTransactionSuccessful is
                // reached only if insert does not throw, and endTransaction in the finally block
                // always closes the transaction, committing or rolling back.
                MediaDao dao = App.database.mediaDao();
                AppDatabase_Impl database = dao.database;
                database.assertNotSuspendingTransaction();
                database.beginTransaction();
                try {
                    ((TabSessionDao) dao.insertionAdapter).insert(sessions);
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                return;
            case 4:
                AppServiceProvider overlayStartServiceMinimizer = PreferencesActivity.minimizerController;
                PreferencesActivity this$03 = (PreferencesActivity) this.f$0;
                NullChecks.checkNotNullParameter("this$0", this$03);
                // Acts only when skipUserLeaveHint is false and no activity is counted as started
                // (startedCount of 0 or less, for example 0 after the last one stops).
                if (!MainActivity.skipUserLeaveHint) {
                    if (ActivityTracker.startedCount <= 0) {
                        z = true;
                    } else {
                        z = false;
                    }
                    if (z) {
                        Logger2.INSTANCE.info(AppUtils.getClassSimpleName(this$03), "HOME pressed. Overlays is in background, start service");
                        OverlaysApp application2 = AppContext.get();
                        // When f_2.H accepts the app, a DispatchRunnable of kind 13 gets a
                        // main-looper Handler and the app, and runs on a new thread so this call
                        // does not wait for it.
                        if (f_2.H(application2)) {
                            Handler handler = new Handler(Looper.getMainLooper());
                            new Thread(new DispatchRunnable(13, handler, application2)).start();
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 5:
                int permissionRequestCode = ServicePermissionsActivity.DEFAULT_REQUEST;
                ServicePermissionsActivity this$04 = (ServicePermissionsActivity) this.f$0;
                NullChecks.checkNotNullParameter("this$0", this$04);
                this$04.finish();
                return;
            case 6:
                ScheduledTask this$05 = (ScheduledTask) this.f$0;
                // Queues a CallbackRunnable of kind 23 on the task's serial executor, so it runs
                // in that executor's order rather than on the current thread.
                CallbackRunnable nextRunnable = new CallbackRunnable(this$05, 23);
                ((SerialExecutor) this$05.executor).execute(nextRunnable);
                return;
            case 7:
                float f = AppsTabFragment.FAB_OFFSET;
                OverlayAppSettings app = (OverlayAppSettings) this.f$0;
                NullChecks.checkNotNullParameter("$app", app);
                OverlayManager overlayManager = OverlayManager.shared;
                OverlaysApp context = AppContext.get();
                int id = app.id;
                // An id of -1 skips the action entirely; otherwise both paths carry the profile id
                // and profile action 2.
                if (id != -1) {
                    boolean serviceRunning = OverlayManager.isOverlayServiceRunning(context);
                    // A running service is told through a broadcast to this app; otherwise the
                    // service is started with start type 2 through startServiceSafely.
                    if (serviceRunning) {
                        Intent broadcastIntent = new Intent(OverlayService.SHORTCUT_GENERAL_PROFILE_CHANGED_ACTION);
                        broadcastIntent.putExtra(OverlayService.EXTRA_PROFILE_ID, id);
                        broadcastIntent.putExtra(OverlayService.EXTRA_PROFILE_ACTION, 2);
                        AppUtils.sendBroadcastToSelf((Context) context, broadcastIntent);
                        return;
                    }
                    Intent serviceIntent = new Intent(context, OverlayService.class);
                    serviceIntent.putExtra(OverlayService.START_TYPE, 2);
                    serviceIntent.putExtra(OverlayService.EXTRA_PROFILE_ID, id);
                    serviceIntent.putExtra(OverlayService.EXTRA_PROFILE_ACTION, 2);
                    overlayManager.startServiceSafely(serviceIntent);
                    return;
                }
                return;
            case 8:
                EditSidebarFragment this$06 = (EditSidebarFragment) this.f$0;
                NullChecks.checkNotNullParameter("this$0", this$06);
                // Width and style are reapplied before the layout manager is adjusted, and the
                // adapter is refreshed last.
                this$06.updateSidebarWidth();
                SideBar sideBar = (SideBar) this$06.getBinding().sideBar;
                sideBar.applyStyle();
                RecyclerView.LayoutManager layoutManager = sideBar.recyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                    // Stack-from-end is true only when stack-bottom is on and two columns is off;
                    // with both on it is false. Layout managers other than LinearLayoutManager are
                    // left unchanged.
                    if (!Prefs.getSidebarStackBottom() || Prefs.getSidebar2Columns()) {
                        z = false;
                    } else {
                        z = true;
                    }
                    linearLayoutManager.setStackFromEnd(z);
                }
                sideBar.adapter.h();
                return;
            case 9:
                UpgradeToProDialogFragment this$07 = (UpgradeToProDialogFragment) this.f$0;
                NullChecks.checkNotNullParameter("this$0", this$07);
                AdCallback adCallback = this$07.binding;
                // Fails before any page change if the binding was never set.
                if (adCallback == null) {
                    NullChecks.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Maps the source to a page: pro-overlays 1, tasker 3, zorder 6, animations 5,
                // blacklist 4, pro-event 7, sidebar keeps 2, and any other or null source gives 0.
                String str2 = this$07.source;
                int page = 2;
                if (str2 != null) {
                    switch (str2) {
                        case "pro-overlays":
                            page = 1;
                            break;
                        case "tasker":
                            page = 3;
                            break;
                        case "zorder":
                            page = 6;
                            break;
                        case "animations":
                            page = 5;
                            break;
                        case "blacklist":
                            page = 4;
                            break;
                        case "pro-event":
                            page = 7;
                            break;
                        case "sidebar":
                            break;
                        default:
                            page = 0;
                            break;
                    }
                } else {
                    page = 0;
                }
                ((WrapContentHeightViewPager) adCallback.pager).setCurrentItem(page, false);
                return;
            case 10:
                ((CarouselLayoutManager) this.f$0).d1();
                return;
            case 11:
                // Reports a billing error to the controller, carrying the disconnect message
                // together with the codes 2 and 99.
                fq fqVar = (fq) ((MultiListener) this.f$0).y;
                ((OverlayController) fqVar.i).onBillingError(fqVar, new ProductResult(2, "Billing service: disconnected", 99));
                return;
            case 12:
                ShortcutLaunchActivity this$08 = (ShortcutLaunchActivity) this.f$0;
                // Sends the toggle broadcast only while the sidebar is not expanded, so this path
                // can only open it.
                if (!SidebarService.expanded) {
                    AppUtils.sendBroadcastToSelf((Context) this$08, new Intent("com.ixvinix.overlay.service.SidebarService.BROADCAST_TOGGLE_SIDEBAR"));
                    return;
                }
                return;
            case 13:
                ((PlayerTask) this.f$0).perform();
                return;
            case 14:
                AnalyticsCollector this$09 = (AnalyticsCollector) this.f$0;
                // Event 1036 is sent before the listeners are torn down, so it still reaches them.
                this$09.sendEvent(this$09.createEventTime(), 1036, new ListenerEvent(22));
                rc1 listenerSet = this$09.listeners;
                CopyOnWriteArraySet<SubscriptionEntry> copyOnWriteArraySet = (CopyOnWriteArraySet) listenerSet.e;
                // Each subscription is marked released; those with pending events first deliver
                // their built flags through the iteration callback.
                for (SubscriptionEntry subscriptionEntry : copyOnWriteArraySet) {
                    subscriptionEntry.released = true;
                    if (subscriptionEntry.pending) {
                        FlagSet flags = subscriptionEntry.events.build();
                        PlayerListener listener = (PlayerListener) subscriptionEntry.listener;
                        ((IterationCallback) listenerSet.d).onIterationFinished(listener, flags);
                    }
                }
                // Clearing after the loop is possible because iteration over a CopyOnWriteArraySet
                // walks a snapshot.
                copyOnWriteArraySet.clear();
                listenerSet.a = true;
                return;
            default:
                // Reloads the sidebar profiles and redraws the whole list.
                ContentAdapter this$010 = (ContentAdapter) this.f$0;
                NullChecks.checkNotNullParameter("this$0", this$010);
                this$010.setItems(ProfileDao.getSidebarProfiles());
                this$010.notifyDataSetChanged();
                return;
        }
    }
}
