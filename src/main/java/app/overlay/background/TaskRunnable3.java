/*
 * Runs one of thirteen unrelated jobs, chosen by the integer kind given at construction. The four
 * Object fields are untyped slots that each branch of run() casts to the types it expects, so a
 * caller must pair each kind with values of the matching types or the casts throw
 * ClassCastException. The branches store a posted notification in the app's Room database, start
 * ad loads, fetch an entry from a Binder cache service, release an AudioTrack, record work
 * progress, close a menu and open a submenu, or remove a media browser subscription. Some branches
 * log their own failures and return, while the AudioTrack branch rethrows.
 */
package app.overlay.background;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.Handler;
import android.os.IBinder;
import android.os.Messenger;
import android.os.Parcel;
import android.os.RemoteException;
import android.service.notification.StatusBarNotification;
import android.util.Log;

import androidx.media.MediaBrowserServiceCompat;
import androidx.recyclerview.widget.w_2;
import app.work.WorkDatabase;
import androidx.work.impl.WorkDatabase_Impl;

import app.ads.bridge.AdSender;
import app.ads.bridge.AppsFragment;
import app.ads.bridge.ConnectionHolder;
import app.ads.bridge.ShortcutPickerListener;
import app.ads.callback.AdCallback;
import app.ads.context.ContextHolder;
import app.ads.data.AdRequestData;
import app.ads.loader.BaseMenuBinding;
import app.ads.loader.SharedHolder;
import app.ads.task.AdRequestParams;
import app.analytics.Logger2;
import app.cache.CacheHolder;
import app.App;
import app.holder.TypedHolder;
import app.logging.AppLogger;
import app.media.MediaHolder;
import app.media.session.ConnectionRecord;
import app.menu.MenuBuilder;
import app.menu.MenuHolder;
import app.menu.MenuItemImpl;
import app.menu.MenuPresenter;
import dao.TabSessionDao;
import app.sessions.WorkProgress;
import app.sessions.WorkSpec;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import app.storage.records.Notification2;
import tooltip.ToolTipBinding;
import app.work.core.WorkItem;
import app.work.core.WorkLogger;
import app.work.future.FutureCompleter;
import app.work.runner.WorkerWrapper;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ixvinix.overlay.model.room.AppDatabase;
import com.ixvinix.overlay.model.room.AppDatabase_Impl;
import com.ixvinix.overlay.service.OverlaysNotificationListener;
import com.bumptech.glide.f_2;
import com.google.android.gms.internal.ads.ap;
import com.google.android.gms.internal.ads.ec_2;
import com.google.android.gms.internal.ads.fg0;
import com.google.android.gms.internal.ads.fp;
import com.google.android.gms.internal.ads.hc_2;
import com.google.android.gms.internal.ads.i90;
import com.google.android.gms.internal.ads.ic_2;
import com.google.android.gms.internal.ads.j50;
import com.google.android.gms.internal.ads.jc_2;
import com.google.android.gms.internal.ads.k81;
import com.google.android.gms.internal.ads.lc_2;
import com.google.android.gms.internal.ads.mc_2;
import com.google.android.gms.internal.ads.nj;
import com.google.android.gms.internal.ads.nn;
import com.google.android.gms.internal.ads.pg0;
import com.google.android.gms.internal.ads.t60;
import com.google.android.gms.internal.ads.wa0;
import com.google.android.gms.internal.ads.xa;
import com.google.android.gms.internal.ads.z60;
import com.google.android.gms.internal.ads.ze0;
import com.google.android.gms.internal.ads.zf0;
import com.google.android.gms.internal.ads.zzbas;
import com.google.android.gms.internal.ads.zzbav;
import com.google.android.gms.internal.ads.zzbyy;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

import pool.ListenerWrapper;

public final class TaskRunnable3 implements Runnable {
    /**
     * Selects the branch of run(). Values 0 to 11 each have their own case, and every other value
     * takes the media-subscription removal branch.
     */
    public final int kind;
    /**
     * The meaning of each slot depends on kind. For example, primary is the notification listener
     * in kind 0, an ad callback in kinds 1 and 7, and the WorkerWrapper in kind 8.
     */
    public final Object primary;
    public final Object secondary;
    public final Object tag;
    public final Object extra;

    /**
     * Stores the arguments in the order given. The second constructor fills the same slots in a
     * different order.
     */
    public TaskRunnable3(Object primary, Object secondary, Object tag, Object extra, int i) {
        this.kind = i;
        this.primary = primary;
        this.secondary = secondary;
        this.tag = tag;
        this.extra = extra;
    }

    @Override // java.lang.Runnable
    public final void run() {
        String extraText;
        int i = this.kind;
        // Starts at 1 and is lowered only by the default branch, when the subscription or listener
        // to remove is absent.
        int found = 1;
        // Stays null when the notification has no large icon or when encoding it fails, so the
        // record is then stored without an icon.
        byte[] iconBytes = null;
        switch (i) {
            case 0:
                StatusBarNotification statusBarNotification = (StatusBarNotification) this.secondary;
                Drawable drawable;
                try {
                    // The large icon is loaded with the listener's application context. If this
                    // fails, the error is logged and the notification is dropped before any
                    // database write.
                    drawable = statusBarNotification.getNotification().getLargeIcon() != null ? statusBarNotification.getNotification().getLargeIcon().loadDrawable(((OverlaysNotificationListener) this.primary).getApplicationContext()) : null;
                } catch (Exception e) {
                    Logger2.INSTANCE.error("OverlaysNotificationListener", "Error parsing notification", e);
                    return;
                }
                String title = (String) this.tag;
                try {
                    // A notification is saved only when its title or its extra text is non-empty.
                    // For example, title "" with text "hi" is saved, while title "" with a null
                    // text is skipped without logging.
                    if (!title.isEmpty() || ((extraText = (String) this.extra) != null && !extraText.isEmpty())) {
                        String packageName = statusBarNotification.getPackageName();
                        String text = (String) this.extra;
                        long postTime = statusBarNotification.getPostTime();
                        if (drawable != null) {
                            try {
                                Bitmap bitmap = f_2.o(drawable);
                                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                                // PNG is lossless, so the quality value of 100 does not change the
                                // output.
                                bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
                                iconBytes = byteArrayOutputStream.toByteArray();
                            } catch (Exception ignored) {
                            }
                        }
                        Notification2 notification2 = new Notification2(packageName, title, text, postTime, iconBytes);
                        AppDatabase appDatabase = App.database;
                        BaseMenuBinding notificationDao = appDatabase.notificationDao();
                        AppDatabase_Impl appDatabase_Impl = (AppDatabase_Impl) notificationDao.db;
                        // The insert runs in its own transaction, and assertNotMainThread rejects
                        // a call from the main thread before the write begins.
                        appDatabase_Impl.assertNotMainThread();
                        appDatabase_Impl.beginTransaction();
                        try {
                            ((TabSessionDao) notificationDao.tabSessionDao).insert(notification2);
                            appDatabase_Impl.setTransactionSuccessful();
                        } finally {
                            appDatabase_Impl.endTransaction();
                        }
                        // After the insert commits, a shared prepared statement from the same DAO
                        // runs in a second, separate transaction. The statement is released in the
                        // finally block so it returns to its holder even if execute throws.
                        BaseMenuBinding statementDao = appDatabase.notificationDao();
                        AppDatabase_Impl statementDb = (AppDatabase_Impl) statementDao.db;
                        statementDb.assertNotMainThread();
                        SharedSQLiteStatement workSpecDao = statementDao.workSpecDao;
                        SupportSQLiteStatement statement = workSpecDao.acquire();
                        try {
                            statementDb.beginTransaction();
                            try {
                                statement.execute();
                                statementDb.setTransactionSuccessful();
                            } finally {
                                statementDb.endTransaction();
                            }
                        } finally {
                            workSpecDao.release(statement);
                        }
                    }
                    return;
                } catch (Exception e) {
                    // Any failure in the save path, including either transaction, is logged under
                    // the same tag as an icon failure, and the runnable ends without rethrowing.
                    Logger2.INSTANCE.error("OverlaysNotificationListener", "Error parsing notification", e);
                    return;
                }
            // Kinds 1, 7, 9 and 11 follow one pattern. Each builds a loader from the context and
            // ad unit id, starts the load with the request data and callback, and reports an
            // IllegalStateException through nn.a(context).b with a label naming the ad format
            // instead of letting it escape.
            case 1:
                Context interstitialContext = (Context) this.secondary;
                String interstitialAdUnitId = (String) this.tag;
                AdRequestParams interstitialParams = (AdRequestParams) this.extra;
                AdCallback interstitialCallback = (AdCallback) this.primary;
                try {
                    new nj(interstitialContext, interstitialAdUnitId).c(interstitialParams.data, interstitialCallback);
                    return;
                } catch (IllegalStateException e) {
                    nn.a(interstitialContext).b("InterstitialAd.load", e);
                    return;
                }
            // Fetches a cache entry through a Binder service and hands the callback either a
            // stream wrapper or an error.
            case 2:
                pg0 cacheOwner = (pg0) this.secondary;
                hc_2 cacheClient = (hc_2) this.tag;
                jc_2 cacheCallback = (jc_2) this.primary;
                try {
                    ic_2 cacheService = (ic_2) cacheClient.getService();
                    // The client's c() result picks transaction code 2 instead of 1 on K1. Both
                    // paths write the key into a fresh request parcel, read a zzbas from the
                    // reply, and recycle the reply after reading.
                    boolean useAlternateCall = cacheClient.c();
                    zzbav cacheKey = (zzbav) this.extra;
                    try {
                        zzbas cacheEntry;
                        if (useAlternateCall) {
                            Parcel request = cacheService.y1();
                            xa.c(request, cacheKey);
                            Parcel reply = cacheService.K1(2, request);
                            cacheEntry = (zzbas) xa.a(reply, zzbas.CREATOR);
                            reply.recycle();
                        } else {
                            Parcel request = cacheService.y1();
                            xa.c(request, cacheKey);
                            Parcel reply = cacheService.K1(1, request);
                            cacheEntry = (zzbas) xa.a(reply, zzbas.CREATOR);
                            reply.recycle();
                        }
                        if (!cacheEntry.G()) {
                            cacheCallback.b(new RuntimeException("No entry contents."));
                            CacheHolder.release((CacheHolder) cacheOwner.I);
                            return;
                        }
                        lc_2 entryStream = new lc_2(cacheOwner, cacheEntry.D());
                        // Peek one byte to make sure the entry is readable, then push it back
                        int firstByte = entryStream.read();
                        // An empty stream, where read returns -1, becomes an IOException. The
                        // catch below turns it into an error callback and a release of the holder.
                        if (firstByte == -1) {
                            throw new IOException("Unable to read from cache.");
                        }
                        entryStream.unread(firstByte);
                        boolean firstFlag;
                        synchronized (cacheEntry) {
                            firstFlag = cacheEntry.y;
                        }
                        boolean secondFlag = cacheEntry.I();
                        long entryValue;
                        synchronized (cacheEntry) {
                            entryValue = cacheEntry.I;
                        }
                        boolean thirdFlag = cacheEntry.H();
                        cacheCallback.a(new mc_2(entryStream, firstFlag, secondFlag, entryValue, thirdFlag));
                        return;
                    } catch (RemoteException e) {
                        AppLogger.error("Unable to obtain a cache service instance.", e);
                        cacheCallback.b(e);
                        CacheHolder.release((CacheHolder) cacheOwner.I);
                        return;
                    } catch (IOException e) {
                        AppLogger.error("Unable to obtain a cache service instance.", e);
                        cacheCallback.b(e);
                        CacheHolder.release((CacheHolder) cacheOwner.I);
                        return;
                    }
                } catch (RemoteException e) {
                    AppLogger.error("Unable to obtain a cache service instance.", e);
                    cacheCallback.b(e);
                    CacheHolder.release((CacheHolder) cacheOwner.I);
                    return;
                }
            case 3:
                Object holderValue = ((SharedHolder) this.secondary).fourth;
                // Forwards tag, extra and primary, cast to their types, to wa0.c, with no error
                // handling in this branch.
                wa0.c((fg0) this.tag, (zf0) this.extra, (i90) this.primary);
                return;
            // Flushes and releases the AudioTrack, posts to the listener on the handler's thread,
            // and decrements the shared count guarded by k81.Z.
            case 4:
                AudioTrack audioTrack = (AudioTrack) this.secondary;
                ze0 releaseListener = (ze0) this.tag;
                Handler handler = (Handler) this.extra;
                w_2 releaseTarget = (w_2) this.primary;
                try {
                    audioTrack.flush();
                    audioTrack.release();
                    // The post is skipped when there is no listener or when the handler's looper
                    // thread is no longer alive.
                    if (releaseListener != null && handler.getLooper().getThread().isAlive()) {
                        handler.post(new z60(17, releaseListener, releaseTarget));
                    }
                    // The decrement that reaches 0 shuts down k81.a0 and sets it to null. For
                    // example, with a count of 2, the first release leaves 1 and keeps it running,
                    // and the second shuts it down.
                    synchronized (k81.Z) {
                        int remaining = k81.b0 - 1;
                        k81.b0 = remaining;
                        if (remaining == 0) {
                            k81.a0.shutdown();
                            k81.a0 = null;
                        }
                    }
                    return;
                } catch (Throwable th) {
                    if (releaseListener != null && handler.getLooper().getThread().isAlive()) {
                        handler.post(new z60(17, releaseListener, releaseTarget));
                    }
                    synchronized (k81.Z) {
                        int remaining = k81.b0 - 1;
                        k81.b0 = remaining;
                        if (remaining != 0) {
                            throw th;
                        }
                        k81.a0.shutdown();
                        k81.a0 = null;
                        throw th;
                    }
                }
            // Sends the ad request only when the key is not already pending in the listener and
            // the holder is not disabled.
            case 5:
                ConnectionHolder connectionHolder = (ConnectionHolder) this.secondary;
                String key = (String) this.tag;
                AdSender adSender = (AdSender) this.extra;
                zzbyy adRequest = (zzbyy) this.primary;
                ShortcutPickerListener shortcutPickerListener = connectionHolder.listener;
                // ensureLoaded is called before the lookup. Membership in pending is read under
                // the listener's lock, and the send happens after that lock is released.
                shortcutPickerListener.ensureLoaded();
                boolean contains;
                synchronized (shortcutPickerListener.lock) {
                    contains = shortcutPickerListener.pending.contains(key);
                }
                if (contains || connectionHolder.isDisabled()) {
                    return;
                }
                Context holderContext = connectionHolder.context;
                adSender.sendRequest(new ContextHolder(holderContext), adRequest, null);
                return;
            // Adds the same entry to two queues through addPending, labelled "to" and then "of".
            case 6:
                AppsFragment appsFragment = (AppsFragment) this.secondary;
                j50 entry = (j50) this.tag;
                ArrayDeque toQueue = (ArrayDeque) this.extra;
                ArrayDeque ofQueue = (ArrayDeque) this.primary;
                appsFragment.addPending(entry, toQueue, "to");
                appsFragment.addPending(entry, ofQueue, "of");
                return;
            // Follows the kind 1 load pattern, built with ap instead of nj.
            case 7:
                Context rewardedContext = (Context) this.secondary;
                String rewardedAdUnitId = (String) this.tag;
                AdRequestParams rewardedParams = (AdRequestParams) this.extra;
                AdCallback rewardedCallback = (AdCallback) this.primary;
                try {
                    new ap(rewardedContext, rewardedAdUnitId).c(rewardedParams.data, rewardedCallback);
                    return;
                } catch (IllegalStateException e) {
                    nn.a(rewardedContext).b("RewardedAd.load", e);
                    return;
                }
            // Records a progress value for the work spec named by the UUID inside one transaction
            // on the worker's database, and completes the future in every outcome.
            case 8:
                FutureCompleter futureCompleter = (FutureCompleter) this.extra;
                UUID uuid = (UUID) this.secondary;
                String workSpecId = uuid.toString();
                WorkLogger workLogger = WorkLogger.get();
                String logTag = WorkerWrapper.TAG;
                uuid.toString();
                WorkItem workItem = (WorkItem) this.tag;
                Objects.toString(workItem);
                workLogger.debug();
                WorkerWrapper workerWrapper = (WorkerWrapper) this.primary;
                // roomDb and workDatabase are the same db field, so the begin here and the end in
                // the finally block act on one transaction, and the progress insert nests its own
                // transaction inside it.
                RoomDatabase roomDb = workerWrapper.db;
                WorkDatabase workDatabase = workerWrapper.db;
                roomDb.beginTransaction();
                try {
                    WorkSpec workSpec = workDatabase.t().getWorkSpec(workSpecId);
                    // A missing spec throws an IllegalStateException, which goes to the catch
                    // below and fails the future.
                    if (workSpec == null) {
                        throw new IllegalStateException("Calls to setProgressAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.");
                    }
                    // state 2 is the running state
                    if (workSpec.state == 2) {
                        WorkProgress workProgress = new WorkProgress(workSpecId, workItem);
                        SharedHolder progressHolder = workDatabase.s();
                        WorkDatabase_Impl workDatabase_Impl = (WorkDatabase_Impl) progressHolder.first;
                        workDatabase_Impl.assertNotMainThread();
                        workDatabase_Impl.beginTransaction();
                        try {
                            ((TabSessionDao) progressHolder.second).insert(workProgress);
                            workDatabase_Impl.setTransactionSuccessful();
                        } finally {
                            workDatabase_Impl.endTransaction();
                        }
                    } else {
                        // Progress for a spec not in state 2 is dropped with a warning, yet the
                        // future still completes with null.
                        WorkLogger.get().warning(logTag, "Ignoring setProgressAsync(...). WorkSpec (" + workSpecId + ") is not in a RUNNING state.");
                    }
                    // The future is completed inside the open transaction, before it is marked
                    // successful.
                    futureCompleter.set(null);
                    workDatabase.setTransactionSuccessful();
                } catch (Throwable th) {
                    // A failure is logged and passed to the future. The transaction then ends
                    // without being marked successful, so the progress insert is not committed.
                    WorkLogger.get().error(WorkerWrapper.TAG, "Error updating Worker progress", new Throwable[]{th});
                    futureCompleter.setException(th);
                } finally {
                    workDatabase.endTransaction();
                }
                return;
            // Follows the kind 1 load pattern, except that the fp loader is started with b and the
            // callback is a t60.
            case 9:
                Context rewardedInterstitialContext = (Context) this.secondary;
                String rewardedInterstitialAdUnitId = (String) this.tag;
                AdRequestParams rewardedInterstitialParams = (AdRequestParams) this.extra;
                t60 rewardedInterstitialCallback = (t60) this.primary;
                try {
                    new fp(rewardedInterstitialContext, rewardedInterstitialAdUnitId).b(rewardedInterstitialParams.data, rewardedInterstitialCallback);
                    return;
                } catch (IllegalStateException e) {
                    nn.a(rewardedInterstitialContext).b("RewardedInterstitialAd.load", e);
                    return;
                }
            // Closes the open menu, if there is one, and then acts on the chosen item.
            case 10:
                MenuHolder menuHolder = (MenuHolder) this.secondary;
                // suppressCallbacks on the target MenuBuilder is true only while close(false) runs
                // and is reset right after.
                if (menuHolder != null) {
                    ToolTipBinding toolTipBinding = (ToolTipBinding) this.primary;
                    ((MenuBuilder) toolTipBinding.target).suppressCallbacks = true;
                    menuHolder.menu.close(false);
                    ((MenuBuilder) toolTipBinding.target).suppressCallbacks = false;
                }
                MenuItemImpl menuItemImpl = (MenuItemImpl) this.tag;
                // performItemAction with flag 4 runs only for an enabled item that has a submenu.
                // Any other item just ends the branch after the menu is closed.
                if (menuItemImpl.isEnabled() && menuItemImpl.hasSubMenu()) {
                    ((MenuPresenter) this.extra).performItemAction(menuItemImpl, null, 4);
                    return;
                }
                return;
            // Follows the kind 1 load pattern, except that the ec_2 loader takes the request data
            // and callback in its constructor and b() starts the load.
            case 11:
                Context appOpenContext = (Context) this.secondary;
                String appOpenAdUnitId = (String) this.tag;
                AdRequestParams appOpenParams = (AdRequestParams) this.extra;
                t60 appOpenCallback = (t60) this.primary;
                try {
                    AdRequestData appOpenData = appOpenParams.data;
                    new ec_2(appOpenContext, appOpenAdUnitId, appOpenData, appOpenCallback).b();
                    return;
                } catch (IllegalStateException e) {
                    nn.a(appOpenContext).b("AppOpenAd.load", e);
                    return;
                }
            // Removes a media browser subscription for the connection whose Messenger binder is
            // held in the secondary slot.
            default:
                Object target = ((TypedHolder) this.secondary).target;
                IBinder binder = ((Messenger) target).getBinder();
                MediaHolder mediaHolder = (MediaHolder) this.primary;
                // Connections are keyed by the caller's binder, and an unknown binder only logs a
                // warning.
                ConnectionRecord connectionRecord = (ConnectionRecord) mediaHolder.connections.getOrDefault(binder, null);
                String subscriptionId = (String) this.tag;
                if (connectionRecord == null) {
                    Log.w("MBServiceCompat", "removeSubscription for callback that isn't registered id=" + subscriptionId);
                    return;
                }
                MediaBrowserServiceCompat mediaBrowserServiceCompat = (MediaBrowserServiceCompat) mediaHolder.target;
                mediaBrowserServiceCompat.getClass();
                HashMap subscriptions = connectionRecord.subscriptions;
                IBinder callbackToken = (IBinder) this.extra;
                // With no callback token, the whole subscription id is removed. Otherwise, only
                // listeners whose binder is that exact token, compared by identity, are removed.
                if (callbackToken == null) {
                    if (subscriptions.remove(subscriptionId) == null) {
                        found = 0;
                    }
                } else {
                    List list = (List) subscriptions.get(subscriptionId);
                    if (list != null) {
                        Iterator it = list.iterator();
                        found = 0;
                        while (it.hasNext()) {
                            if (callbackToken == ((ListenerWrapper) it.next()).binder) {
                                it.remove();
                                found = 1;
                            }
                        }
                        // The id is dropped once its last listener is gone. For example, in a list
                        // of two wrappers where one matches the token, that one is removed, the id
                        // is kept, and found becomes 1.
                        if (list.size() == 0) {
                            subscriptions.remove(subscriptionId);
                        }
                    } else {
                        found = 0;
                    }
                }
                // found is 0 only when nothing was removed, and that case is just logged; both
                // outcomes return normally.
                if (found == 0) {
                    Log.w("MBServiceCompat", "removeSubscription called for " + subscriptionId + " which is not subscribed");
                    return;
                }
                return;
        }
    }

    /**
     * Fills the same slots in a different order: the first argument goes to secondary and the
     * fourth to primary. The boolean marker is not stored and only tells the two constructors
     * apart.
     */
    public TaskRunnable3(Object secondary, Object tag, Object extra, Object primary, int i, boolean marker) {
        this.kind = i;
        this.secondary = secondary;
        this.tag = tag;
        this.extra = extra;
        this.primary = primary;
    }
}
