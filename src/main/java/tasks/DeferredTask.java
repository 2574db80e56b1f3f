/*
 * A Runnable that runs one of many unrelated deferred actions, chosen by the integer kind given at
 * construction, after casting target to the type that kind expects. Some kinds chain through the
 * main looper: kind 13 loads profiles and then posts a kind-12 task that wraps it, kind 15 deletes
 * profiles and then posts kind 14, and any kind outside 0..28 saves the sidebar order and then
 * posts kind 28. Chained tasks reach their data through the posting task's own target.
 * DrawerDragCallback creates the kind-0 task and posts it after an edge touch.
 */
package tasks;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.os.Messenger;
import android.os.RemoteException;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.c2_2;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;
import app.work.workers.ConstraintTrackingWorker;

import com.ixvinix.overlay.OverlaysApp;
import com.ixvinix.overlay.R;
import com.ixvinix.overlay.service.OverlayService;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.internal.ads.hj;
import com.google.android.gms.internal.ads.yo;
import com.google.android.gms.internal.measurement.q4_2;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.firebase.installations.FirebaseInstallationsApi;
import com.google.firebase.perf.metrics.AppStartTrace;

import adclient.AdEventListener;
import adclient.AdLoaderFailure;
import adclient.AdManagerFailure;
import adclient.InitializationFailure;
import adutil.AdLog;
import adutil.PendingCall;
import apiclient.ApiClient;
import apimanager.ApiManager;
import apimanager.ClientConnection;
import apimanager.ConnectionTask;
import app.adapters.SidebarAdapter;
import app.ads.AppLauncher;
import app.sidebar.SidebarItem;
import app.ads.loader.SharedHolder;
import app.analytics.Logger2;
import app.dialogs.BlacklistUpdateTask;
import app.holder.TypedHolder;
import app.overlay.database.ProfileDao;
import app.overlay.model.OverlayAppSettings;
import app.overlay.model.OverlayConfig;
import app.overlay.model.WidgetOverlayData;
import com.google.common.util.concurrent.ListenableFuture;
import app.overlay.task.TaskRunnable;
import app.overlay.ui.DayEventAlarms;
import app.settings2.ProfileClickListener;
import app.settings2.ProfileDialogClickListener;
import app.settings2.ProfilesFragment;
import app.util.AppUtils;
import app.work.WorkManagerImpl;
import app.work.constraints.WorkConstraintsTracker;
import androidx.work.impl.model.WorkSpec;
import async.CancelListener;
import async.CancellationNotifier;
import async.Promise;
import async.PromiseImpl;
import callbacks.DragCallback;
import continuations.TaskContinuation;
import decoding.StreamExtractor;
import drag.DragHelper;
import extraction.ExtractorHolder;
import handlers.CallbackHolder;
import media.ConnectionRemoval;
import playback.LoadingMediaPeriod;
import playback.SampleBuffer;
import app.preferences.PreferenceChangeHandler;
import realtime.BackoffMetadata;
import realtime.RealtimeClient;
import cache.ResourceReference;
import sheet.SettleTracker;
import androidx.drawerlayout.widget.DrawerInternals;
import androidx.viewpager.widget.ViewPagerInternals;
import com.google.android.material.bottomsheet.BottomSheetInternals;
import overlay.util.OverlayUtils;
import ui.DelayedAction;
import weather.WeatherUpdater;
import weather.WeatherRunnable;
import work.FailureResult;
import work.RetryResult;
import work.WorkLogger;

import java.lang.ref.ReferenceQueue;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.concurrent.ScheduledExecutorService;

public final class DeferredTask
implements Runnable {
    /**
     * Selects the branch in run; values 0 to 28 have their own case, and any other value falls
     * through to the sidebar-saving code after the switch.
     */
    public final int kind;
    /**
     * Cast by the chosen branch, so its runtime type must match the kind or run throws
     * ClassCastException; for kinds 12, 14 and 28 it is the DeferredTask that posted this one.
     */
    public final Object target;

    /**
     * General constructor; the caller must pair the target with the kind whose branch expects its
     * type.
     */
    public DeferredTask(Object object, int n) {
        this.kind = n;
        this.target = object;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                // Peek the drawer from its edge and close the opposite one
                DrawerDragCallback drawerDragCallback = (DrawerDragCallback)this.target;
                int edgeSize = drawerDragCallback.dragHelper.edgeSize;
                int gravity = drawerDragCallback.gravity;
                boolean leftEdge = gravity == Gravity.LEFT;
                DrawerLayout drawerLayout = drawerDragCallback.drawerLayout;
                View view;
                int childLeft;
                // Peek target x: for a left drawer of width 300 with edgeSize 20 this is -300 + 20
                // = -280, so 20 px show; for a right drawer in a 1080 px layout it is 1080 - 20 =
                // 1060.
                if (leftEdge) {
                    view = DrawerInternals.findDrawerWithGravity(drawerLayout, Gravity.LEFT);
                    childLeft = (view != null ? -view.getWidth() : 0) + edgeSize;
                } else {
                    view = DrawerInternals.findDrawerWithGravity(drawerLayout, Gravity.RIGHT);
                    childLeft = drawerLayout.getWidth() - edgeSize;
                }
                // Slides only when the drawer shows less than the peek amount, so an already open
                // drawer is not pulled back, and only when its lock mode is 0
                // (DrawerLayout.LOCK_MODE_UNLOCKED).
                if (view != null && (leftEdge && view.getLeft() < childLeft || !leftEdge && view.getLeft() > childLeft)
                        && drawerLayout.getDrawerLockMode(view) == 0) {
                    DrawerLayout.LayoutParams layoutParams = (DrawerLayout.LayoutParams)view.getLayoutParams();
                    drawerDragCallback.dragHelper.smoothSlideViewTo(view, childLeft, view.getTop());
                    // DrawerDragCallback.onViewCaptured clears this peeking flag once a real drag
                    // captures the view.
                    DrawerInternals.setPeeking(layoutParams, true);
                    drawerLayout.invalidate();
                    View otherDrawer = DrawerInternals.findDrawerWithGravity(drawerLayout, gravity == Gravity.LEFT ? Gravity.RIGHT : Gravity.LEFT);
                    if (otherDrawer != null) {
                        drawerLayout.closeDrawer(otherDrawer, true);
                    }
                    // Each child gets one synthetic ACTION_CANCEL so it stops handling the current
                    // gesture; while the flag stays set, later peeks skip this step.
                    if (!DrawerInternals.childrenCanceledTouch(drawerLayout)) {
                        long l = SystemClock.uptimeMillis();
                        MotionEvent motionEvent = MotionEvent.obtain(l, l, MotionEvent.ACTION_CANCEL, 0.0f, 0.0f, 0);
                        int childCount = drawerLayout.getChildCount();
                        for (int n2 = 0; n2 < childCount; ++n2) {
                            drawerLayout.getChildAt(n2).dispatchTouchEvent(motionEvent);
                        }
                        // The obtained event goes back to the pool here and must not be touched
                        // afterwards.
                        motionEvent.recycle();
                        DrawerInternals.setChildrenCanceledTouch(drawerLayout, true);
                    }
                }
                return;
            }
            case 1: {
                SharedHolder sharedHolder = (SharedHolder)this.target;
                // Blocks on the ReferenceQueue held in third and passes each enqueued reference to
                // removeAndNotify; this branch never returns, so it occupies its thread for good.
                while (true) {
                    try {
                        while (true) {
                            sharedHolder.removeAndNotify((ResourceReference)((ReferenceQueue)sharedHolder.third).remove());
                        }
                    }
                    catch (InterruptedException interruptedException) {
                        Thread.currentThread().interrupt();
                    }
                }
            }
            case 2: {
                LoadingMediaPeriod mediaPeriod = (LoadingMediaPeriod)this.target;
                SampleBuffer[] sampleBuffers = mediaPeriod.sampleBuffers;
                int length = sampleBuffers.length;
                // Every sample buffer is reset; a buffer that has a session also releases it
                // through its event dispatcher and then drops both session and format.
                for (int n2 = 0; n2 < length; ++n2) {
                    SampleBuffer sampleBuffer = sampleBuffers[n2];
                    sampleBuffer.reset(true);
                    CallbackHolder session = sampleBuffer.session;
                    // Buffers without a session skip the release, and their format is left as is.
                    if (session == null) continue;
                    session.release(sampleBuffer.eventDispatcher);
                    sampleBuffer.session = null;
                    sampleBuffer.format = null;
                }
                ExtractorHolder extractorHolder = mediaPeriod.extractorHolder;
                StreamExtractor extractor = (StreamExtractor)extractorHolder.extractor;
                // The extractor is released once and then set to null, so a second run skips the
                // release; input is cleared either way.
                if (extractor != null) {
                    extractor.release();
                    extractorHolder.extractor = null;
                }
                extractorHolder.input = null;
                return;
            }
            case 3: {
                // The listener is read and called while the notifier's lock is held, so the
                // callback itself runs under that lock; a null listener does nothing.
                synchronized (((CancellationNotifier)this.target).lock) {
                    CancelListener cancelListener = (CancelListener)((CancellationNotifier)this.target).listener;
                    if (cancelListener != null) {
                        cancelListener.onCanceled();
                    }
                }
                return;
            }
            case 4: {
                // Outcomes: Failure when the input names no delegate class, the factory returns
                // null or no WorkSpec exists for this id; Retry when constraints are not met;
                // otherwise the delegate's own work starts.
                ConstraintTrackingWorker constraintTrackingWorker = (ConstraintTrackingWorker)this.target;
                String className = constraintTrackingWorker.getInputData().getString("androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME");
                // TextUtils.isEmpty treats both null and "" as missing.
                if (TextUtils.isEmpty(className)) {
                    WorkLogger.get().error(ConstraintTrackingWorker.TAG, "No worker to delegate to.");
                    constraintTrackingWorker.mFuture.set(new FailureResult());
                    return;
                }
                constraintTrackingWorker.mDelegate = constraintTrackingWorker.getWorkerFactory().createWorkerWithDefaultFallback(constraintTrackingWorker.getApplicationContext(), className, constraintTrackingWorker.mWorkerParameters);
                if (constraintTrackingWorker.mDelegate == null) {
                    WorkLogger.get().debug();
                    constraintTrackingWorker.mFuture.set(new FailureResult());
                    return;
                }
                WorkSpec workSpec = WorkManagerImpl.getInstance(constraintTrackingWorker.getApplicationContext()).workDatabase.workSpecDao().getWorkSpec(constraintTrackingWorker.getId().toString());
                if (workSpec == null) {
                    constraintTrackingWorker.mFuture.set(new FailureResult());
                    return;
                }
                WorkConstraintsTracker workConstraintsTracker = new WorkConstraintsTracker(constraintTrackingWorker.getApplicationContext(), constraintTrackingWorker.getTaskExecutor(), constraintTrackingWorker);
                // The tracker is given only this worker's spec, so isAllowed checks just its
                // constraints.
                workConstraintsTracker.replaceWorkIds((Collection)Collections.singletonList(workSpec));
                if (!workConstraintsTracker.isAllowed(constraintTrackingWorker.getId().toString())) {
                    WorkLogger.get().debug();
                    constraintTrackingWorker.mFuture.set(new RetryResult());
                    return;
                }
                WorkLogger.get().debug();
                try {
                    ListenableFuture future = constraintTrackingWorker.mDelegate.startWork();
                    // The kind-25 TaskRunnable receives the delegate's future and runs on the
                    // background executor when that future completes.
                    future.addListener(new TaskRunnable(25, constraintTrackingWorker, future, false), constraintTrackingWorker.getBackgroundExecutor());
                }
                catch (Throwable throwable) {
                    // When startWork throws, the result is read under mLock: Retry if the
                    // constraints became unmet in the meantime, Failure otherwise.
                    Throwable[] throwables = new Throwable[]{throwable};
                    WorkLogger.get().debug(throwables);
                    synchronized (constraintTrackingWorker.mLock) {
                        if (constraintTrackingWorker.mAreConstraintsUnmet) {
                            WorkLogger.get().debug();
                            constraintTrackingWorker.mFuture.set(new RetryResult());
                        } else {
                            constraintTrackingWorker.mFuture.set(new FailureResult());
                        }
                    }
                }
                return;
            }
            case 5: {
                AppStartTrace appStartTrace = (AppStartTrace)this.target;
                if (appStartTrace.N != null) return;
                appStartTrace.W = true;
                return;
            }
            case 6: {
                // Target is the object passed to the (q4_2, Exception) constructor; the callback
                // holder reached through it owns the weather updater.
                CallbackHolder callbackHolder = (CallbackHolder)((q4_2)this.target).y;
                WeatherUpdater weatherFetcher = (WeatherUpdater)callbackHolder.owner;
                weatherFetcher.loading = false;
                weatherFetcher.failureCount++;
                Logger2.INSTANCE.info("c", "Failed receiving Weather!");
                // failureCount rises before the check, so the first and second failures fetch
                // again (counts 1 and 2), and the third (count 3) posts a kind-1 WeatherRunnable
                // to the updater's handler instead.
                if (weatherFetcher.failureCount < 3) {
                    weatherFetcher.fetch();
                    return;
                }
                weatherFetcher.handler.post(new WeatherRunnable(callbackHolder, 1));
                return;
            }
            case 7: {
                ((ClientConnection)this.target).process();
                return;
            }
            case 8: {
                // The target holder wraps a ClientConnection; the reason string is the client's
                // class name followed by the sign-out text.
                ApiClient apiClient = ((ClientConnection)((TypedHolder)this.target).target).client;
                apiClient.disconnect(apiClient.getClass().getName().concat(" disconnecting because it was signed out."));
                return;
            }
            case 9: {
                ((ConnectionTask)this.target).connectionHandler.onConnectionFailed(new ConnectionResult(4));
                return;
            }
            case 10: {
                throw null;
            }
            case 11: {
                SettleTracker settleTracker = (SettleTracker)this.target;
                // Cleared first, so a new settle step can be posted while this one runs.
                settleTracker.settlingPosted = false;
                BottomSheetBehavior behavior = (BottomSheetBehavior)settleTracker.behavior;
                DragHelper viewDragHelper = BottomSheetInternals.dragHelper(behavior);
                // While the drag helper still reports motion, control goes back to settleToState
                // with the same target; once motion stops, a sheet still in STATE_SETTLING is
                // switched to the target state.
                if (viewDragHelper != null && viewDragHelper.continueSettling()) {
                    settleTracker.settleToState(settleTracker.targetState);
                } else if (BottomSheetInternals.state(behavior) == BottomSheetBehavior.STATE_SETTLING) {
                    BottomSheetInternals.setStateInternal(behavior, settleTracker.targetState);
                }
                return;
            }
            case 12: {
                // Runs on the main thread, posted by the kind-13 task that is its target; the
                // profile count decides whether the list or the empty tutorial view is shown.
                DeferredTask task = (DeferredTask)this.target;
                int size = ((ProfilesFragment)task.target).profiles.size();
                ProfilesFragment fragment = (ProfilesFragment)task.target;
                if (size > 0) {
                    fragment.listView.setVisibility(View.VISIBLE);
                    fragment.emptyView.setVisibility(View.GONE);
                    fragment.addButton.setVisibility(View.VISIBLE);
                } else {
                    fragment.listView.setVisibility(View.GONE);
                    fragment.emptyView.setVisibility(View.VISIBLE);
                    fragment.addButton.setVisibility(View.GONE);
                    // The tutorial layout is inflated only while the empty view has no children,
                    // so later empty runs reuse it; the bold typeface and the click listener are
                    // set again on every empty run.
                    if (fragment.emptyView.getChildCount() == 0) {
                        View view = LayoutInflater.from(fragment.addButton.getContext()).inflate(R.layout.tutorial_home, null);
                        fragment.addButton.setVisibility(View.GONE);
                        fragment.emptyView.addView(view);
                    }
                    ((TextView)fragment.emptyView.findViewById(R.id.tutorial_bottom_button_text)).setTypeface(null, Typeface.BOLD);
                    fragment.emptyView.findViewById(R.id.tutorial_create_profile).setOnClickListener(new ProfileClickListener(fragment, 0));
                }
                // The first run creates the c2_2 adapter and attaches it; later runs only notify
                // the existing adapter.
                BaseAdapter adapter = fragment.adapter;
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                    return;
                }
                fragment.adapter = new c2_2(fragment, 1);
                fragment.listView.setAdapter(fragment.adapter);
                return;
            }
            case 13: {
                ProfilesFragment fragment = (ProfilesFragment)this.target;
                // Profiles for selectedPosition are loaded on the calling thread; the kind-12 task
                // then reads them on the main thread.
                fragment.profiles = ProfileDao.getProfiles(fragment.selectedPosition);
                Looper looper = Looper.getMainLooper();
                new Handler(looper).post(new DeferredTask(this, 12));
                return;
            }
            case 14: {
                // Target is the kind-15 task; profiles are reloaded before deletePending is set.
                DeferredTask task = (DeferredTask)this.target;
                ((ProfileDialogClickListener)task.target).fragment.loadProfiles();
                ((ProfileDialogClickListener)task.target).fragment.deletePending = true;
                return;
            }
            case 15: {
                // Deletion order: broadcast the selected ids with action 1, cancel alarms for
                // enabled profiles, delete profiles, overlays and widget data, clear both
                // selection sets, then post kind 14 to the main thread.
                ProfileDialogClickListener listener = (ProfileDialogClickListener)this.target;
                HashSet selectedProfiles = listener.fragment.selectedProfiles;
                // Snapshot of the selection, taken before the sets are cleared further down.
                ArrayList list = new ArrayList<>(selectedProfiles);
                OverlaysApp app = DragCallback.getApp();
                Intent intent = new Intent(OverlayService.ACTION_PROFILES_CHANGED);
                intent.putExtra(OverlayService.EXTRA_PROFILE_ID, list);
                intent.putExtra(OverlayService.EXTRA_PROFILE_ACTION, 1);
                AppUtils.sendBroadcastToSelf(app, intent);
                ProfilesFragment fragment = listener.fragment;
                for (Integer id : (HashSet<Integer>)fragment.selectedEnabledIds) {
                    OverlayAppSettings profile = ProfileDao.getProfileById(id);
                    // Ids whose profile can no longer be found are skipped.
                    if (profile == null) continue;
                    DayEventAlarms.cancelAlarms(profile);
                }
                ProfileDao.deleteProfiles(fragment.selectedProfiles);
                OverlayUtils.deleteOverlaysForProfiles(fragment.selectedProfiles);
                WidgetOverlayData.deleteForProfiles(fragment.selectedProfiles);
                // Clearing waits until here because the three delete calls above read
                // selectedProfiles.
                fragment.selectedProfiles.clear();
                fragment.selectedEnabledIds.clear();
                Looper looper = Looper.getMainLooper();
                new Handler(looper).post(new DeferredTask(this, 14));
                return;
            }
            // Kinds 16 and 17 run the same adapter refresh.
            case 16: {
                ((BlacklistUpdateTask)this.target).owner.adapter.refresh();
                return;
            }
            case 17: {
                ((BlacklistUpdateTask)this.target).owner.adapter.refresh();
                return;
            }
            case 18: {
                ViewPager viewPager = (ViewPager)this.target;
                // Scroll state 0 is ViewPager.SCROLL_STATE_IDLE; the pager is repopulated after
                // the state is reset.
                ViewPagerInternals.setScrollState(viewPager, 0);
                ViewPagerInternals.populate(viewPager);
                return;
            }
            case 19: {
                ConnectionRemoval connectionRemoval = (ConnectionRemoval)this.target;
                // The service's connection entry is keyed by the messenger's binder.
                connectionRemoval.service.connections.remove(((Messenger)connectionRemoval.callbackHandle.messenger).getBinder());
                return;
            }
            case 20: {
                Rect rect = new Rect();
                Window window = ((Activity)this.target).getWindow();
                window.getDecorView().getWindowVisibleDisplayFrame(rect);
                // Only the content view's top is measured; the status bar height is logged as a
                // fixed 0.
                int titleBarHeight = window.findViewById(android.R.id.content).getTop();
                Logger2.INSTANCE.verbose("f", "TitleBarHeight: " + titleBarHeight + ", StatusBarHeight: 0");
                return;
            }
            case 21: {
                // Kinds 21 and 22 report error code 1 to the listener when one is set; a
                // RemoteException is logged and not rethrown.
                AdEventListener adEventListener = ((AdManagerFailure)this.target).adManager.adListener;
                if (adEventListener == null) return;
                try {
                    adEventListener.onAdFailedToLoad(1);
                }
                catch (RemoteException remoteException) {
                    AdLog.logWarning("Could not notify onAdFailedToLoad event.", remoteException);
                }
                return;
            }
            case 22: {
                AdEventListener adEventListener = ((AdLoaderFailure)this.target).adListener;
                if (adEventListener == null) return;
                try {
                    adEventListener.onAdFailedToLoad(1);
                }
                catch (RemoteException remoteException) {
                    AdLog.logWarning("Could not notify onAdFailedToLoad event.", remoteException);
                }
                return;
            }
            case 23: {
                // An empty list is reported to the status listener; a null listener is skipped,
                // and a RemoteException is only logged.
                hj statusListener = ((InitializationFailure)this.target).statusListener;
                if (statusListener == null) return;
                try {
                    statusListener.Y1(Collections.emptyList());
                }
                catch (RemoteException remoteException) {
                    AdLog.logWarning("Could not notify onComplete event.", remoteException);
                }
                return;
            }
            case 24: {
                yo yo = (yo)this.target;
                // A null target returns quietly here.
                if (yo == null) return;
                try {
                    yo.o(1);
                }
                catch (RemoteException remoteException) {
                    AdLog.logRemoteError("#007 Could not call remote method.", remoteException);
                }
                return;
            }
            case 25: {
                RealtimeClient realtimeClient = (RealtimeClient)this.target;
                // Nothing happens when canMakeRequest is false; when the current time is before
                // the backoff end, retryLater is called instead of connecting.
                if (!realtimeClient.canMakeRequest()) return;
                BackoffMetadata backoffMetadata = realtimeClient.metadata.getBackoffMetadata();
                long l = System.currentTimeMillis();
                if (new Date(l).before(backoffMetadata.backoffEndTime)) {
                    realtimeClient.retryLater();
                    return;
                }
                Promise[] promises = new Promise[2];
                FirebaseInstallationsApi installations = realtimeClient.installations;
                // The token (without forced refresh) and the installation id are requested
                // together, and the combined promise feeds a continuation that runs on the
                // client's executor.
                Promise tokenTask = promises[0] = installations.getToken(false);
                Promise idTask = promises[1] = installations.getId();
                PromiseImpl allTasks = com.bumptech.glide.e_2.v(promises);
                // The continuation also receives both single promises along with the client.
                TaskContinuation continuation = new TaskContinuation(realtimeClient, tokenTask, idTask, 7);
                ScheduledExecutorService executor = realtimeClient.executor;
                PromiseImpl connectionTask = allTasks.thenAsync(executor, continuation);
                // The kind-16 PreferenceChangeHandler runs on the same executor once the
                // connection step completes.
                com.bumptech.glide.e_2.v(connectionTask).addCompleteListener(executor, new PreferenceChangeHandler(16, realtimeClient, connectionTask));
                return;
            }
            case 26: {
                // The launcher's target must be a Context; it supplies both the string and the
                // toast.
                Context context = (Context)((AppLauncher)this.target).target;
                Toast.makeText(context, context.getString(R.string.too_many_apps), Toast.LENGTH_LONG).show();
                return;
            }
            case 27: {
                ((DelayedAction)this.target).execute();
                return;
            }
            case 28: {
                // Target is the task that saved the sidebar order; its SidebarAdapter supplies the
                // context for the reload broadcast.
                Context context = ((SidebarAdapter)((DeferredTask)this.target).target).context;
                AppUtils.sendBroadcastToSelf(context, new Intent("com.ixvinix.overlay.service.SidebarService.BROADCAST_RELOAD_SIDEBAR_DATA"));
                return;
            }
        }
        // Store the new order of the sidebar items, then ask the sidebar to reload
        int n2 = 0;
        // Each item's position is its list index, so the item at index 2 is saved with position 2;
        // every item must be an OverlayAppSettings or an OverlayConfig, or the cast throws.
        while (n2 < ((SidebarAdapter)this.target).items.size()) {
            SidebarItem sidebarItem = (SidebarItem)((SidebarAdapter)this.target).items.get(n2);
            sidebarItem.setSidebarPosition(n2);
            if (sidebarItem instanceof OverlayAppSettings) {
                ProfileDao.updateProfile((OverlayAppSettings)sidebarItem);
            } else {
                OverlayUtils.updateOverlay((OverlayConfig)sidebarItem);
            }
            ++n2;
        }
        Looper looper = Looper.getMainLooper();
        // The reload broadcast is posted as kind 28, wrapping this task, only after every item has
        // been saved.
        new Handler(looper).post(new DeferredTask(this, 28));
    }

    /**
     * Fixes kind 10 with the pending call as target; the manager argument is not stored.
     */
    public DeferredTask(ApiManager apiManager, PendingCall pendingCall) {
        this.kind = 10;
        this.target = pendingCall;
    }

    /**
     * Fixes kind 6, the weather failure path; the exception is not stored.
     */
    public DeferredTask(q4_2 callback, Exception exception) {
        this.kind = 6;
        this.target = callback;
    }
}
