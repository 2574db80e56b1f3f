/*
 * Bundles many unrelated deferred actions into one Runnable. The integer kind picks a branch in
 * run(), which casts target and payload to the types that branch expects and performs a single
 * action. The actions include sending a player analytics event, swapping a video surface, showing
 * a dialog, launching an overlay app behind an optional interstitial ad, forcing a transport
 * upload, reporting a billing error, starting overlay services, applying a queued player state
 * update and installing a progressive media seek map. No state is shared between branches, so the
 * caller must pair each kind with a target and payload of the right types.
 */
package app.tasks;

import android.app.job.JobParameters;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.os.RemoteException;
import android.view.Surface;

import androidx.appcompat.widget.j3_2;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.ixvinix.overlay.OverlaysApp;
import com.ixvinix.overlay.activity.MainActivity;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.metadata.icy.IcyHeaders;
import app.player.SphericalGLSurfaceView;
import com.google.android.gms.internal.ads.fq;
import com.google.android.gms.internal.ads.nj;
import com.google.android.gms.internal.measurement.q4_2;
import com.google.firebase.perf.metrics.AppStartTrace;
import com.google.firebase.perf.util.Timer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;

import adlog.AdLog;
import overlay.ui2.OverlayCallback;
import analytics.EventAction;
import analytics.EventCollector;
import app.settings2.AppsTabFragment;
import app.settings2.EditSidebarFragment;
import billing.BillingError;
import billing.PurchaseRecord;
import checks.NullChecks;
import compat.ContextHelper;
import app.overlay.model.WidgetOverlayData;
import app.overlay.database.ProfileDao;
import dialogs.BaseDialog;
import app.dialogs.WhatsNewDialog;
import events.EventArgs;
import events.EventHandler;
import extractor.SeekIndex;
import extractor.UnseekableIndex;
import fullscreen.FullScreenAd;
import app.util.AppUtils;
import app.host.MainActivityListener;
import internal.CallbackWrapper;
import internal.RemoteAdBinder;
import internal.TransportHolder;
import app.billing.MultiListener;
import app.analytics.Logger2;
import app.overlay.model.OverlayAppSettings;
import app.ads.AdManager;
import app.ads.AdPlacement;
import monetization.BillingController;
import playback.PlaybackInfoUpdate;
import player.ConcatTimeline;
import player.ListenerEvent;
import player.MediaTimeline;
import player.MessageEnvelope;
import player.PlaybackState;
import player.PlayerImpl;
import player.PlayerInternal;
import player.PlayerListener;
import player.SourceHolder;
import player.TimelinePeriod;
import priority.EventPriority;
import protos.PerfMetric;
import protos.PerfMetricBuilder;
import protos.ProcessState;
import results.ListConsumer;
import runtime.RuntimeContext;
import runtime.UploadRuntime;
import app.overlay.ui.ServiceStarter;
import source.MediaPeriodId;
import source.ProgressivePeriod;
import transport.TransportTask;
import util.PlayerUtils;
import util.SdkInfo;

public final class DispatchRunnable implements Runnable {
    /**
     * Selects the branch of run(): values 0 to 17 have their own case, and any other value runs
     * the progressive media branch at the end.
     */
    public final int kind;
    /**
     * Target and payload are cast inside run() to whatever the chosen kind needs, so a mismatch
     * shows up as ClassCastException when the task runs, not when it is built.
     */
    public final Object target;
    public final Object payload;

    public DispatchRunnable(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                q4_2 eventSource = (q4_2) this.target;
                eventSource.getClass();
                int sdkInt = SdkInfo.sdkInt;
                EventCollector collector = ((PlayerListener) eventSource.H).player.eventCollector;
                // Sends event 1038 with EventAction(27) through the collector of the player
                // reached from the target's listener, stamped with the collector's current event
                // time.
                collector.sendEvent(collector.currentEventTime(), 1038, new EventAction(27));
                return;
            case 1:
                Timer timer = AppStartTrace.a0;
                AppStartTrace appStartTrace = (AppStartTrace) this.target;
                appStartTrace.getClass();
                // Builds the metric from the payload builder and hands it, tagged with the
                // FOREGROUND_BACKGROUND process state, to the target's y field.
                PerfMetric metric = (PerfMetric) ((PerfMetricBuilder) this.payload).build();
                ProcessState processState = ProcessState.FOREGROUND_BACKGROUND;
                appStartTrace.y.c(metric, processState);
                return;
            case 2:
                SphericalGLSurfaceView surfaceView = (SphericalGLSurfaceView) this.target;
                // The previous texture and surface are kept so they are released only after every
                // listener's player has been given the new surface. Both are null on the first
                // swap, hence the null checks before release.
                SurfaceTexture oldTexture = surfaceView.L;
                Surface oldSurface = surfaceView.M;
                SurfaceTexture newTexture = (SurfaceTexture) this.payload;
                Surface newSurface = new Surface(newTexture);
                surfaceView.L = newTexture;
                surfaceView.M = newSurface;
                for (PlayerListener listener : (CopyOnWriteArrayList<PlayerListener>) surfaceView.x) {
                    listener.player.setVideoOutput(newSurface);
                }
                if (oldTexture != null) {
                    oldTexture.release();
                }
                if (oldSurface != null) {
                    oldSurface.release();
                }
                return;
            case 3:
                j3_2 resultTask = (j3_2) this.target;
                ((ListConsumer) resultTask.x).accept((String) resultTask.H, (List) this.payload);
                return;
            case 4:
                boolean initFlag = MainActivity.initFlag;
                BaseDialog whatsNewDialog = (WhatsNewDialog) this.target;
                FragmentActivity mainActivity = (MainActivity) this.payload;
                NullChecks.checkNotNullParameter("this$0", mainActivity);
                FragmentManager fragmentManager = mainActivity.getSupportFragmentManager();
                NullChecks.checkNotNullExpressionValue("getSupportFragmentManager(...)", fragmentManager);
                // Shows the dialog on the activity's support fragment manager under the tag
                // "whatsNew".
                whatsNewDialog.showDialog(fragmentManager, "whatsNew");
                return;
            case 5:
                int staticValue = JobInfoSchedulerService.x;
                ((JobInfoSchedulerService) this.target).jobFinished((JobParameters) this.payload, false);
                return;
            case 6:
                EventHandler eventHandler = (EventHandler) this.target;
                eventHandler.getClass();
                EventArgs eventArgs = (EventArgs) this.payload;
                // Forwards the two values carried in the payload to the handler unchanged.
                eventHandler.handle(eventArgs.first, eventArgs.second);
                return;
            case 7:
                float fabOffset = AppsTabFragment.FAB_OFFSET;
                AppsTabFragment appsTabFragment = (AppsTabFragment) this.target;
                NullChecks.checkNotNullParameter("this$0", appsTabFragment);
                OverlayAppSettings overlayAppSettings = (OverlayAppSettings) this.payload;
                NullChecks.checkNotNullParameter("$app", overlayAppSettings);
                MainActivityListener mainActivityListener = appsTabFragment.mainListener;
                // mainListener must be set before this runs; when it is null an
                // uninitialized-property exception is thrown, so the trailing throw null is never
                // reached.
                if (mainActivityListener == null) {
                    NullChecks.throwUninitializedPropertyAccessException("listener");
                    throw null;
                }
                MainActivity mainActivity2 = (MainActivity) mainActivityListener;
                int eventType = overlayAppSettings.eventType;
                // Event types 25, 26 and 27 need the f_2.L check to pass. When it fails,
                // MainActivity is opened, f_2.d is called with true and the app is not launched.
                if ((eventType == 25 || eventType == 26 || eventType == 27)
                        && !com.bumptech.glide.f_2.L(mainActivity2)) {
                    boolean activityInitFlag = MainActivity.initFlag;
                    mainActivity2.openActivity(MainActivity.class);
                    com.bumptech.glide.f_2.d(mainActivity2, true);
                    return;
                }
                int eventType2 = overlayAppSettings.eventType;
                // Types 34 and 36 need notification access; without it the method returns with
                // nothing launched or logged.
                if ((eventType2 == 34 || eventType2 == 36) && !AppUtils.isNotificationAccessEnabled(mainActivity2)) {
                    return;
                }
                AdManager adManager = AdManager.INSTANCE;
                // With an interstitial ready, an OverlayCallback built from this activity and app
                // is attached to the ad and the ad is shown. Without a ready ad, the overlays
                // fragment launches the app directly, or nothing happens if that fragment is null.
                if (AdManager.isAdReady(AdPlacement.INTERSTITIAL_APPS)) {
                    Logger2 logger = Logger2.INSTANCE;
                    logger.info(AppUtils.getClassSimpleName(mainActivity2), "Showing app interstetial ad");
                    try {
                        FullScreenAd interstitialAd = AdManager.interstitialAppsAd;
                        if (interstitialAd != null) {
                            OverlayCallback callback = new OverlayCallback(mainActivity2, overlayAppSettings);
                            nj adImpl = (nj) interstitialAd;
                            try {
                                RemoteAdBinder binder = adImpl.c;
                                // A null binder skips attaching the callback, and a
                                // RemoteException here is only logged; in both cases the ad is
                                // still shown below.
                                if (binder != null) {
                                    binder.setCallback(new CallbackWrapper(callback));
                                }
                            } catch (RemoteException e) {
                                AdLog.error("#007 Could not call remote method.", e);
                            }
                        }
                        // interstitialAppsAd is read again, so a null at this point skips showing.
                        // Any other exception from either step is logged with the activity's class
                        // name and swallowed.
                        FullScreenAd interstitialAd2 = AdManager.interstitialAppsAd;
                        if (interstitialAd2 != null) {
                            interstitialAd2.show(mainActivity2);
                        }
                    } catch (Exception e) {
                        logger.logError(AppUtils.getClassSimpleName(mainActivity2), "Error showing apps interstitial ad", e, true);
                    }
                } else {
                    AppsTabFragment overlaysFragment = mainActivity2.getOverlaysFragment();
                    if (overlaysFragment != null) {
                        overlaysFragment.launchApp(overlayAppSettings);
                    }
                }
                return;
            case 8:
                EditSidebarFragment editSidebarFragment = (EditSidebarFragment) this.target;
                NullChecks.checkNotNullParameter("this$0", editSidebarFragment);
                OverlayAppSettings overlayAppSettings2 = (OverlayAppSettings) this.payload;
                NullChecks.checkNotNullParameter("$profile", overlayAppSettings2);
                MainActivityListener mainActivityListener2 = editSidebarFragment.listener;
                if (mainActivityListener2 != null) {
                    ((MainActivity) mainActivityListener2).refreshOverlay(overlayAppSettings2);
                    return;
                } else {
                    NullChecks.throwUninitializedPropertyAccessException("listener");
                    throw null;
                }
            case 9:
                TransportTask transportTask = (TransportTask) this.target;
                transportTask.getClass();
                try {
                    TransportHolder holder = transportTask.holder;
                    EventPriority priority = EventPriority.HIGHEST;
                    // Re-runs the upload for the target's transport context at HIGHEST priority
                    // through the shared upload runtime.
                    RuntimeContext context = ((RuntimeContext) holder.transportContext).withPriority(priority);
                    UploadRuntime.getInstance().uploader.upload(context, 1);
                } catch (Exception ignored) {
                }
                ((CountDownLatch) this.payload).countDown();
                return;
            case 10:
                ((BillingController) ((fq) this.target).i).getClass();
                NullChecks.checkNotNullParameter("productDetails", (List) this.payload);
                return;
            case 11:
                fq billingHolder = (fq) this.target;
                ((BillingController) billingHolder.i).onError(billingHolder,
                        new BillingError(3,
                                "The product id: " + ((String) this.payload) + " doesn't seem to exist on Play Console",
                                99));
                return;
            case 12:
                ((BillingController) ((fq) this.target).i).getClass();
                NullChecks.checkNotNullParameter("purchase", (PurchaseRecord) this.payload);
                return;
            case 13:
                Handler handler = (Handler) this.target;
                OverlaysApp overlaysApp = (OverlaysApp) this.payload;
                // All profile queries run on the calling thread; only the ServiceStarter built
                // from their results runs on the handler's thread.
                int countProfiles = ProfileDao.countProfiles();
                ArrayList profilesByType = ProfileDao.getProfilesByType(1);
                // Unfolding the negation, hasProfiles is true when type 2 or type 1 profiles
                // exist, blacklist entries exist, or the entries list is non-empty; it is false
                // only when all four are empty.
                boolean hasProfiles = !(ProfileDao.getProfilesByType(2).isEmpty() && profilesByType.isEmpty()
                        && !WidgetOverlayData.hasBlacklistEntries()
                        && ProfileDao.getEntries().isEmpty());
                ArrayList allProfiles = ProfileDao.getProfilesByType(0);
                handler.post(new ServiceStarter(allProfiles, hasProfiles, overlaysApp, countProfiles));
                return;
            case 14:
                OverlaysApp overlaysApp2 = (OverlaysApp) this.target;
                NullChecks.checkNotNullParameter("$context", overlaysApp2);
                Intent intent = (Intent) this.payload;
                NullChecks.checkNotNullParameter("$intent", intent);
                // Starts the payload intent as a foreground service through ContextHelper, with
                // the app as context.
                ContextHelper.startForegroundService(overlaysApp2, intent);
                return;
            case 15:
                PlayerImpl playerImpl = (PlayerImpl) this.target;
                PlaybackInfoUpdate update = (PlaybackInfoUpdate) this.payload;
                // Each update acknowledges some of the pending operations, and the state is
                // applied only when the count reaches zero. For example, with 2 pending, an update
                // acknowledging 1 leaves 1 and is only recorded; the next update acknowledging 1
                // brings the count to 0 and is applied.
                int pendingAcks = playerImpl.pendingOperationAcks - update.operationAcks;
                playerImpl.pendingOperationAcks = pendingAcks;
                // Discontinuity and play-when-ready reasons are kept across updates, so the update
                // that is finally applied reports them even if they arrived with an earlier
                // update.
                if (update.positionDiscontinuity) {
                    playerImpl.pendingDiscontinuityReason = update.discontinuityReason;
                    playerImpl.pendingDiscontinuity = true;
                }
                if (update.hasPlayWhenReadyChangeReason) {
                    playerImpl.pendingPlayWhenReadyChangeReason = update.playWhenReadyChangeReason;
                }
                if (pendingAcks == 0) {
                    MediaTimeline newTimeline = ((PlaybackState) update.playbackInfo).timeline;
                    // When the timeline goes from non-empty to empty, the masking window index and
                    // position are reset to -1 and 0.
                    if (!playerImpl.playbackInfo.timeline.isEmpty() && newTimeline.isEmpty()) {
                        playerImpl.maskingWindowIndex = -1;
                        playerImpl.maskingWindowPositionMs = 0L;
                    }
                    if (!newTimeline.isEmpty()) {
                        // A non-empty timeline is read as a ConcatTimeline whose child timelines
                        // line up one-to-one with the source holders. checkArgument enforces equal
                        // counts before each holder is given its child.
                        List timelines = Arrays.asList(((ConcatTimeline) newTimeline).timelines);
                        PlayerUtils.checkArgument(timelines.size() == playerImpl.sourceHolders.size());
                        for (int index = 0; index < timelines.size(); index++) {
                            ((SourceHolder) playerImpl.sourceHolders.get(index)).timeline = (MediaTimeline) timelines.get(index);
                        }
                    }
                    // Stays at this sentinel unless a position discontinuity is found below.
                    long discontinuityPositionUs = -9223372036854775807L;
                    boolean positionDiscontinuity = false;
                    if (playerImpl.pendingDiscontinuity) {
                        PlaybackState newState = (PlaybackState) update.playbackInfo;
                        // A pending discontinuity counts only if the period changed or the new
                        // start position differs from the current position.
                        positionDiscontinuity = !newState.periodId.equals(playerImpl.playbackInfo.periodId)
                                || newState.startPositionUs != playerImpl.playbackInfo.positionUs;
                        if (positionDiscontinuity) {
                            if (!newTimeline.isEmpty() && !newState.periodId.isAd()) {
                                MediaPeriodId periodId = newState.periodId;
                                long startPositionUs = newState.startPositionUs;
                                Object periodUid = periodId.periodUid;
                                TimelinePeriod period = playerImpl.period;
                                newTimeline.getPeriodByUid(periodUid, period);
                                // For a content period in a non-empty timeline, the position is
                                // the period start plus the period's offset in its window. For
                                // example, a start of 2000000 µs with an offset of 500000 µs gives
                                // 2500000 µs. Ad periods and empty timelines keep the raw start
                                // position.
                                discontinuityPositionUs = startPositionUs + period.positionInWindowUs;
                            } else {
                                discontinuityPositionUs = newState.startPositionUs;
                            }
                        }
                    }
                    // Cleared before updatePlaybackInfo so the next batch of updates starts
                    // without a leftover discontinuity.
                    playerImpl.pendingDiscontinuity = false;
                    playerImpl.updatePlaybackInfo((PlaybackState) update.playbackInfo, 1, playerImpl.pendingPlayWhenReadyChangeReason, false, positionDiscontinuity, playerImpl.pendingDiscontinuityReason, discontinuityPositionUs, -1);
                }
                return;
            case 16:
                MessageEnvelope message = (MessageEnvelope) this.payload;
                ((PlayerInternal) this.target).getClass();
                try {
                    synchronized (message) {
                    }
                    try {
                        // Delivers the message on this thread; the finally block marks it
                        // processed whether handleMessage returns or throws.
                        message.target.handleMessage(message.type, message.payload);
                        return;
                    } finally {
                        message.markProcessed(true);
                    }
                } catch (ExoPlaybackException e) {
                    // An ExoPlaybackException is logged and rethrown as a RuntimeException, since
                    // Runnable.run cannot throw checked exceptions.
                    PlayerUtils.log("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", e);
                    throw new RuntimeException(e);
                }
            case 17:
                MultiListener multiListener = (MultiListener) this.target;
                multiListener.getClass();
                int sdkInt2 = SdkInfo.sdkInt;
                EventCollector collector2 = ((PlayerListener) multiListener.y).player.eventCollector;
                // Sends event 1013 with ListenerEvent(20) through the collector of the player
                // reached from the target's listener.
                collector2.sendEvent(collector2.currentEventTime(), 1013, new ListenerEvent(20));
                return;
            default:
                ProgressivePeriod mediaPeriod = (ProgressivePeriod) this.target;
                IcyHeaders icyHeaders = mediaPeriod.icyHeaders;
                SeekIndex seekIndex = (SeekIndex) this.payload;
                // When Icy headers are present, the period gets an unseekable index with the
                // sentinel duration instead of the payload index. durationUs below still comes
                // from the payload index either way.
                mediaPeriod.seekMap = icyHeaders == null ? seekIndex : new UnseekableIndex(-9223372036854775807L);
                mediaPeriod.durationUs = seekIndex.getDurationUs();
                // The period is live when its length is -1 and the seek index reports the sentinel
                // duration; dataType is then 7, otherwise 1.
                boolean isLive = mediaPeriod.length == -1L && seekIndex.getDurationUs() == -9223372036854775807L;
                mediaPeriod.isLive = isLive;
                mediaPeriod.dataType = isLive ? 7 : 1;
                long durationUs = mediaPeriod.durationUs;
                boolean isSeekable = seekIndex.isSeekable();
                boolean live = mediaPeriod.isLive;
                // The listener hears about seekability, live state and duration first;
                // maybeFinishPrepare runs only while the period is not yet prepared.
                mediaPeriod.listener.onSourceInfoRefreshed(isSeekable, live, durationUs);
                if (!mediaPeriod.prepared) {
                    mediaPeriod.maybeFinishPrepare();
                }
                return;
        }
    }
}
