/*
 * Runs one of many small jobs chosen by an integer type code, each casting the shared owner and
 * payload fields to the classes that job needs. The jobs include future and task callbacks,
 * overlay service startup, screenshot and tile broadcasts, work scheduling, ad cache writes and
 * click reporting, app set ID creation, a serial executor drain loop, activity recreation, thread
 * setup wrappers, a text download and weather saving. A caller must pair each type with an owner
 * and payload of the matching classes, or the casts in run throw. Type 13 differs from the rest:
 * drainQueue reuses payload to hold the runnable in progress, and toString reports it.
 */
package app.overlay.task;

import work.CharSequences;
import work.ShortcutPickerListener;
import work.WorkLogger;

import android.app.Application;
import android.appwidget.AppWidgetHost;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.StrictMode;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.webkit.WebView;
import android.widget.Toast;

import app.work.workers.ConstraintTrackingWorker;

import activity.ActivityRecreator;
import activity.ActivityTracker;
import adcache.CachePrefs;
import adcache.CacheWriteRequest;
import adcache.CookieRequest;
import adcache.DiskCache;
import adcache.ListCoroutineFactory;
import adcache.SignalHolder;
import adlog.AdsLog;
import adruntime.AdsRuntime;
import adservices.AdServices;
import adservices.SignalEncoders;
import app.analytics.Logger2;
import appset.AppSetIdException;
import appset.AppSetIdStore;
import app.overlay.background.DeferredTask;
import tasks.TimerLaunchTask;
import background.PullOverlaysTask;
import app.overlay.background.ServiceTask;
import app.view.binding.TextGroupBinding;
import callbacks.PendingCallback;

import com.ixvinix.overlay.R;
import com.ixvinix.overlay.service.OverlayService;
import com.ixvinix.overlay.service.TileTriggerService;
import com.ixvinix.overlay.view.overlay.CameraView;
import com.ixvinix.overlay.view.overlay.SpeedometerView;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.ads.g40;
import com.google.android.gms.internal.ads.kg0;
import com.google.android.gms.internal.ads.pk0;
import com.google.android.gms.internal.ads.rg0;
import com.google.android.gms.internal.ads.rr0;
import com.google.android.gms.internal.ads.ve;
import com.google.android.gms.internal.ads.zzavb;
import com.google.android.gms.internal.measurement.q4_2;
import com.google.android.gms.tasks.RuntimeExecutionException;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import app.overlay.database.OverlayDatabase;
import app.overlay.database.ProfileDao;

import app.executor.NamedThreadFactory;

import executors.IntConstant;

import forecast.WeatherRequest;

import app.holder.TypedHolder;

import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.ObjectOutputStream;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.logging.Level;

import app.ads.loader.ActionMenuPopup;

import locking.Releaser;

import app.overlay.model.OverlayAppSettings;
import app.overlay.model.OverlayConfig;

import org.json.JSONException;
import org.json.JSONObject;

import results.AppSetIdResult;

import work.scheduling.DelayedWorkTracker;

import serial.SerialExecutor;

import sources.CallbackSource;

import app.overlay.support.Prefs;

import taskapi.OnCompleteListener;
import taskapi.OnFailureListener;
import taskapi.OnSuccessListener;
import taskapi.SuccessContinuation;
import taskapi.Task;
import taskapi.TaskCompletion;
import taskapi.TaskContinuation;
import taskapi.TaskExecutors;
import taskapi.TaskHolder;
import taskapi.TaskImpl;

import text.StringFormatter;

import tostring.ToStringHolder;

import app.util.AppUtils;

import weather.WeatherPostTask;
import weather.WeatherUpdater;

import weather.WeatherData;

import androidx.work.impl.model.WorkSpec;

public final class TaskRunnable implements Runnable {
    /**
     * Selects the branch taken in run and toString. Values 0 to 28 have their own branches, and
     * any other value falls to the weather-saving default.
     */
    public final int type;

    /**
     * Not final because drainQueue overwrites it with each polled runnable and clears it
     * afterwards. In every other branch it holds the job's input object.
     */
    public Object payload;
    /**
     * The object the job acts on or reports to. Its expected class depends on type.
     */
    public final Object owner;

    public TaskRunnable(int type, Object payload, Object owner) {
        this.type = type;
        this.payload = payload;
        this.owner = owner;
    }

    /**
     * Builds the drain worker for a serial executor. payload starts null, so toString reports the
     * executor's state until a runnable is taken from the queue.
     */
    public TaskRunnable(SerialExecutor owner) {
        this.type = 13;
        this.owner = owner;
    }

    // Takes owner before payload; the flag only selects this overload.
    public TaskRunnable(int type, Object owner, Object payload, boolean flag) {
        this.type = type;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public void run() {
        switch (type) {
            case 0: {
                // Delivers a finished future's outcome to its callback. An ExecutionException is
                // unwrapped so onFailure sees the real cause, other runtime exceptions and errors
                // from getDone are passed on as they are, and onSuccess runs only when nothing was
                // thrown.
                com.google.common.util.concurrent.FutureCallback callback = (com.google.common.util.concurrent.FutureCallback) owner;
                java.util.concurrent.Future listFuture = (java.util.concurrent.Future) payload;
                Object result;
                try {
                    result = com.google.common.util.concurrent.Futures.getDone(listFuture);
                } catch (ExecutionException e) {
                    callback.onFailure(e.getCause());
                    return;
                } catch (RuntimeException | Error e) {
                    callback.onFailure(e);
                    return;
                }
                callback.onSuccess(result);
                break;
            }
            // Service startup: rebuilds the map of enabled profiles, makes sure the containers and
            // the broadcast receiver exist, starts the widget host, then routes the start intent
            // by its start type.
            case 1: {
                Logger2 logger2 = Logger2.INSTANCE;

                final OverlayService overlayService = (OverlayService) owner;
                HashMap profileSettings = new HashMap<>();
                // Reads every enabled profile of type 0 or 3, in ascending id order, into a map
                // keyed by profile id. That map then replaces the service's map, so profiles
                // disabled since the last start drop out.
                Cursor cursor = OverlayDatabase.database
                        .query("profiles", null, "(type = 0 OR type = 3) AND on_off = 1", null, null, null, "id ASC");
                // For an empty result, moveToFirst leaves the cursor after the last row. The loop
                // is then skipped and an empty map is stored.
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    OverlayAppSettings overlayAppSettings = ProfileDao.cursorToProfile(cursor);
                    profileSettings.put(overlayAppSettings.id, overlayAppSettings);
                    cursor.moveToNext();
                }
                cursor.close();
                overlayService.profileSettings = profileSettings;
                // The lists, the map and the receiver are created only when missing. Running this
                // branch again on a live service therefore keeps existing overlays and registers
                // the receiver only once.
                if (overlayService.overlayHolders == null) {
                    overlayService.overlayHolders = new ArrayList<>();
                }
                if (overlayService.applicationOverlays == null) {
                    overlayService.applicationOverlays = new HashMap<>();
                }
                if (overlayService.serviceReceiver == null) {
                    overlayService.serviceReceiver = new com.ixvinix.overlay.service.OverlayService$ServiceReceiver(overlayService);
                    IntentFilter intentFilter = new IntentFilter();
                    intentFilter.addAction(OverlayService.BATTERY_PERCENTAGE_INTENT);
                    intentFilter.addAction(OverlayService.TASKER_GENERAL_PROFILE_CHANGED_ACTION);
                    intentFilter.addAction(OverlayService.SHORTCUT_GENERAL_PROFILE_CHANGED_ACTION);
                    intentFilter.addAction(OverlayService.BLACKLIST_PROFILE_CHANGED_ACTION);
                    intentFilter.addAction(OverlayService.GLOBAL_PROFILE_STATUS_CHANGED_ACTION);
                    intentFilter.addAction(OverlayService.EVENT_PROFILE_CHANGED_ACTION);
                    intentFilter.addAction(OverlayService.NOTIFICATION_CHANGED_ACTION);
                    intentFilter.addAction(OverlayService.MULTIPLE_GLOBALS_ACTION);
                    intentFilter.addAction(OverlayService.MINIMIZE_PROFILE_ACTION);
                    intentFilter.addAction(OverlayService.EXPAND_PROFILE_ACTION);
                    intentFilter.addAction(OverlayService.CLOSE_ALL_ACTION);
                    intentFilter.addAction(OverlayService.YOUTUBE_PROFILE_LAUNCH_ACTION);
                    intentFilter.addAction(OverlayService.TIMER_PROFILE_LAUNCH_ACTION);
                    intentFilter.addAction(OverlayService.IS_PROFILE_RUNNING_ACTION);
                    intentFilter.addAction(OverlayService.TRIGGER_RUNTIME_MINIMIZER_ACTION);
                    intentFilter.addAction(OverlayService.GLOBAL_PROFILE_DISABLED_ACTION);
                    intentFilter.addAction(OverlayService.PROFILE_SETTINGS_UPDATE_ACTION);
                    intentFilter.addAction(OverlayService.GLOBAL_MINIMIZER_SETTINGS_UPDATE_ACTION);
                    intentFilter.addAction(OverlayService.TOGGLE_OVERLAYS_ACTION);
                    intentFilter.addAction(OverlayService.TAKE_SCREENSHOT_ACTION);
                    intentFilter.addAction(OverlayService.REMOVE_BY_TYPE_ACTION);
                    AppUtils.registerReceiverCompat(overlayService, overlayService.serviceReceiver, intentFilter, true);
                }
                com.bumptech.glide.f_2.G(overlayService.context).getDefaultDisplay()
                        .getMetrics(new DisplayMetrics());
                overlayService.initOrientationHelper();
                try {
                    // The widget host is created and started only once. If that throws, the user
                    // sees a toast and the error is logged, but startup continues to the intent
                    // handling below.
                    if (overlayService.widgetHost == null) {
                        overlayService.widgetHost = new AppWidgetHost(overlayService.context, 14797);
                        overlayService.widgetHost.startListening();
                    }
                } catch (Exception e) {
                    Toast.makeText(overlayService,
                            "One of your widgets is causing an error. Please try again or contact us",
                            Toast.LENGTH_LONG).show();
                    logger2.logError("OverlayService",
                            overlayService.getString(R.string.fatal_error) + " OS",
                            e, true);
                }
                // A null intent, or one without a start type, goes to the else branch, which pulls
                // all overlays from the database on the main looper.
                Intent intent = (Intent) payload;
                if (intent != null && intent.hasExtra(OverlayService.START_TYPE)) {
                    int startType = intent.getIntExtra(OverlayService.START_TYPE, -1);
                    // Most follow-ups are posted to a main-looper handler, but requestProfileState
                    // and handleEventProfiles are called directly on this thread. Unknown start
                    // types take the same database pull as a missing one.
                    switch (startType) {
                        case 0:
                        case 2: {
                            // Start types 0 and 2 pass the requested action through. -1 marks a
                            // missing extra for both values, but only the profile id is checked,
                            // so an absent action reaches requestProfileState as -1.
                            int profileId = intent.getIntExtra(OverlayService.EXTRA_PROFILE_ID, -1);
                            int profileAction = intent.getIntExtra(OverlayService.EXTRA_PROFILE_ACTION, -1);
                            if (profileId != -1) {
                                overlayService.requestProfileState(profileId, profileAction);
                            }
                            break;
                        }
                        case 1:
                        case 4:
                            overlayService.handleEventProfiles(intent);
                            break;
                        case 3: {
                            int profileId2 = intent.getIntExtra(OverlayService.EXTRA_PROFILE_ID,
                                    -1);
                            if (profileId2 != -1) {
                                // Start type 3 ignores any action extra and requests action 2 for
                                // the profile.
                                overlayService.requestProfileState(profileId2, 2);
                            }
                            break;
                        }
                        case 5: {
                            ArrayList<Integer> profileIds = intent.getIntegerArrayListExtra(OverlayService.EXTRA_PROFILE_ID);
                            int action = intent.getIntExtra(OverlayService.EXTRA_PROFILE_ACTION, -1);
                            // The action name is used only in the log line. Values other than 0, 1
                            // and 2 leave it empty.
                            String actionName = "";
                            switch (action) {
                                case 0:
                                    actionName = StringFormatter.getString(R.string.on, "getString(...)");
                                    break;
                                case 1:
                                    actionName = StringFormatter.getString(R.string.off, "getString(...)");
                                    break;
                                case 2:
                                    actionName = StringFormatter.getString(R.string.toggle, "getString(...)");
                                    break;
                            }
                            logger2.info("OverlayService",
                                    "Multiple globals requested by start with" + " action: " + actionName);
                            // Only action 0 yields true, so both 1 (off) and 2 (toggle) reach
                            // ServiceTask as false.
                            boolean isActionOn = action == 0;
                            // The multi-profile task is posted only when f_2.Q returns false for
                            // the id list.
                            if (!com.bumptech.glide.f_2.Q(profileIds)) {
                                new Handler(Looper.getMainLooper())
                                        .post(new ServiceTask(overlayService, isActionOn, profileIds, 1));
                            }
                            break;
                        }
                        case 6: {
                            int identifier = intent.getIntExtra(OverlayService.EXTRA_PROFILE_ID, -1);
                            String browserUrl = intent.getStringExtra(OverlayService.EXTRA_BROWSER_URL);
                            if (identifier != -1) {
                                new Handler(Looper.getMainLooper())
                                        .post(new DeferredTask(overlayService, identifier, browserUrl, 0));
                            }
                            break;
                        }
                        case 7: {
                            // The timer launches when either a time extra was sent or a timer
                            // profile is stored. Example: time -1 with stored profile 5 still
                            // launches profile 5 with -1 seconds, while time 30 with no stored
                            // profile passes profile -1.
                            int timerSeconds = intent.getIntExtra("time", -1);
                            boolean timerInOverlay = intent.getBooleanExtra("minimized", false);
                            if (timerSeconds != -1 || Prefs.getTimerProfile() != -1) {
                                new Handler(Looper.getMainLooper())
                                        .post(new TimerLaunchTask(overlayService, Prefs.getTimerProfile(),
                                                timerSeconds, timerInOverlay));
                            }
                            break;
                        }
                        case 8: {
                            // A missing configuration ends the branch. Otherwise type 2 is posted
                            // through the four-argument constructor, which puts the service in
                            // owner and the configuration in payload, matching the casts in case
                            // 2.
                            OverlayConfig overlayDto = (OverlayConfig) intent
                                    .getSerializableExtra(OverlayService.EXTRA_OVERLAY_DTO);
                            if (overlayDto == null) {
                                break;
                            } else {
                                new Handler(Looper.getMainLooper())
                                        .post(new TaskRunnable(2, overlayService, overlayDto, false));
                                break;
                            }
                        }
                        default:
                            logger2.info(
                                    "OverlayService",
                                    "Pulling overlays from database called by" + " handleGlobalProfileOverlays()");
                            new Handler(Looper.getMainLooper()).post(new PullOverlaysTask(overlayService, 1));
                            break;
                    }
                } else {
                    logger2.info("OverlayService",
                            "Pulling overlays from database called by handleGlobalProfileOverlays()");
                    new Handler(Looper.getMainLooper()).post(new PullOverlaysTask(overlayService, 1));
                }
                break;
            }
            case 2: {
                OverlayConfig overlayDto2 = (OverlayConfig) payload;
                ((OverlayService) owner).createOverlay(overlayDto2, null);
                break;
            }
            case 3: {
                Context context = (Context) payload;
                // Broadcasts the screenshot action to this app, then after one second posts a
                // ShortcutPickerListener built around this runnable on the main looper.
                Intent screenshotIntent = new Intent("com.ixvinix.overlay.model.service.AppMonitorService.ACTION_SCREENSHOT");
                AppUtils.sendBroadcastToSelf(context, screenshotIntent);
                new Handler(Looper.getMainLooper()).postDelayed(new ShortcutPickerListener(this, 3), 1000L);
                break;
            }
            // Sends the intent held in payload as a broadcast to this app, using the tile
            // service's application context.
            case 4:
                AppUtils.sendBroadcastToSelf(((TileTriggerService) owner).getApplicationContext(),
                        (Intent) payload);
                break;
            case 5: {
                WorkLogger logger = WorkLogger.getInstance();
                // Wraps the single work spec in a one-element array, the form the tracker's
                // scheduler takes.
                WorkSpec[] workSpecs = {(WorkSpec) payload};
                logger.debug();
                ((DelayedWorkTracker) owner).scheduler.schedule(workSpecs);
                break;
            }
            case 6:
                ((CameraView) owner).lastPhotoImage.setImageBitmap((Bitmap) payload);
                break;
            case 7: {
                // Elapsed time is measured with uptimeMillis against the view's start time, then
                // split into fields. Example: 3,725,000 ms gives secs 3725, mins 62 and hours 1;
                // secs becomes 5 and mins becomes 62 - 60 = 2, shown as 01:02:05.
                long millis2 = SystemClock.uptimeMillis() - ((SpeedometerView) payload).startTime;
                int secs = (int) (millis2 / 1000L);
                int mins = (secs / 60);
                int hours = (secs / 3600);
                secs = secs % 60;
                // Removing 60 per whole hour gives the same result as mins modulo 60. With 7,384
                // s, mins 123 and hours 2 give 3.
                mins = mins >= 60 ? mins - (60 * hours) : mins;

                final Context ctx = (Context) owner;
                final TextGroupBinding binding = ((SpeedometerView) payload).getBinding();
                // After the label is set, this same runnable is reposted on stopHandler one second
                // later. It keeps refreshing once a second for as long as nothing removes it from
                // that handler.
                binding.label7.setText(
                        ctx.getString(R.string.speedometer_time) + "\n" +
                                String.format("%02d", hours) + ":" +
                                String.format("%02d", mins) + ":" +
                                String.format("%02d", secs));
                ((SpeedometerView) payload).stopHandler.postDelayed(this, 1000L);

                break;
            }
            case 8: {
                final ListCoroutineFactory adapter = (ListCoroutineFactory) payload;
                // Reads the first slot of the owner array. When that slot is null, nothing is
                // added.
                final g40 res = ((g40[]) owner)[0];
                if (null != res) {
                    final rr0 data = pk0.j0(res);
                    final rg0 buffer = adapter.buffer;
                    synchronized (buffer) {
                        // Inserts at the head of the buffer's deque field while synchronized on
                        // the buffer object.
                        buffer.a.addFirst(data);
                    }
                }
                break;
            }
            case 9: {
                final CacheWriteRequest request = (CacheWriteRequest) payload;
                final SignalHolder signals = (SignalHolder) owner;
                final DiskCache cache = request.cache;
                final String key = request.key;
                // Nothing is cached for an empty key or when the cache reports itself disabled.
                if (!TextUtils.isEmpty(key) && !cache.isDisabled()) {
                    String toWrite = null;

                    JSONObject json = new JSONObject();
                    try {
                        // The cached JSON has an sr object holding the params and the encoded
                        // signal dictionary. It also holds rs, the Base64 of the encoded rs
                        // string, and ts_ms, the write time.
                        JSONObject serialized = new JSONObject();
                        serialized.put("params", signals.params);
                        serialized.put(
                                "signal_dictionary",
                                SignalEncoders.INSTANCE.encoder.encode(
                                        signals.signals));
                        json.put("sr", serialized);
                        String rs = signals.rs;
                        if (TextUtils.isEmpty(rs)) {
                            // An empty rs sets the text to the empty string. The emptiness check
                            // below treats that as nothing to write, so no entry is stored.
                            toWrite = "";
                        } else {
                            String rsBase64 =
                                    Base64.encodeToString(
                                            DiskCache.encode(rs).getBytes(StandardCharsets.UTF_8), 10);
                            json.put("rs", rsBase64);
                            json.put("ts_ms", System.currentTimeMillis());
                        }
                    } catch (JSONException e) {
                        // After a JSON error toWrite is still null, so whatever was put into json
                        // before the failure is written.
                        AdsRuntime.INSTANCE.logger.logError("DiskCachingManager.createStringToWrite", e);
                    }
                    if (toWrite == null) {
                        toWrite = json.toString();
                    }

                    if (!TextUtils.isEmpty(toWrite)) {
                        final CachePrefs prefs = cache.prefs;
                        // init runs before the lock is taken, and commit writes synchronously
                        // while the lock is held.
                        prefs.init();
                        synchronized (prefs.lock) {
                            prefs.editor
                                    .putString(key, toWrite)
                                    .commit();
                        }
                    }
                }
                break;
            }
            case 10: {
                final CookieRequest writer = (CookieRequest) payload;

                // payload carries the click handlers, context, web view and reporter. owner is the
                // clicked URL as a string.
                Uri uri = Uri.parse((String) owner);

                Uri trackingUri;
                try {
                    // When the flag is on and a secondary handler exists, that handler builds the
                    // tracking URI. In every other case the primary click handler does.
                    final boolean shouldUseSecondaryHandler =
                            (Boolean) AdServices.INSTANCE.flags.get(ve.Cb);
                    final WebView wv = writer.webView;
                    final Context ctx = writer.context;
                    if (shouldUseSecondaryHandler) {
                        final kg0 secondaryHandler = writer.secondaryHandler;
                        if (null != secondaryHandler) {
                            trackingUri = secondaryHandler.a(uri, ctx, wv, null);
                        } else {
                            trackingUri =
                                    writer.clickHandler.a(uri, ctx, wv, null);
                        }
                    } else {
                        trackingUri = writer.clickHandler.a(uri, ctx, wv, null);
                    }
                } catch (zzavb e) {
                    // If the handler throws zzavb, the error is logged and the original URI is
                    // reported unchanged.
                    AdsLog.setLevel(3);
                    AdsRuntime.INSTANCE.logger.logError("TaggingLibraryJsInterface.recordClick", e);
                    trackingUri = uri;
                }

                final String uriString = trackingUri.toString();
                writer.reporter.report(uriString, null, null);
                break;
            }
            case 11: {
                final AppSetIdStore store = (AppSetIdStore) payload;
                final Context context1 = (Context) store.context;
                // A stored ID is reused only if it exists and the current time is not past its
                // expiry. With no last-used time the expiry is -1, which any current time exceeds,
                // so a new ID is made.
                String appSetId = AppSetIdStore.getPrefs(context1).getString("app_set_id", null);
                long lastUsedTime = AppSetIdStore.getPrefs((Context) store.context)
                        .getLong("app_set_id_last_used_time", -1L);
                // The stored ID expires 390 days after it was last used.
                long expiryTime = lastUsedTime != -1L ? 33696000000L + lastUsedTime : -1L;
                final TaskHolder taskHolder = (TaskHolder) owner;
                final TaskImpl taskFuture = taskHolder.source;
                // Example: a last-used time of 1,000 ms gives an expiry of 33,696,001,000 ms. The
                // ID stays valid through that instant.
                if (appSetId != null && System.currentTimeMillis() <= expiryTime) {
                    try {
                        // A reused ID still goes through ensureIdentity. If that throws, the task
                        // fails and no result is set.
                        AppSetIdStore.ensureIdentity(context1);
                    } catch (AppSetIdException e) {
                        taskFuture.setException(e);
                        return;
                    }
                } else {
                    // A fresh random UUID is written with a synchronous commit. A failed commit
                    // becomes an AppSetIdException that fails the task.
                    appSetId = UUID.randomUUID().toString();
                    try {
                        if (!context1.getSharedPreferences("app_set_id_storage", Context.MODE_PRIVATE).edit()
                                .putString("app_set_id", appSetId).commit()) {
                            Log.e("AppSet", "Failed to store app set ID generated for App " +
                                    context1.getPackageName());
                            throw new AppSetIdException("Failed to store the app set ID.");
                        }
                        // ensureIdentity runs after the ID is saved and before the creation time
                        // is saved. A failure at the later steps fails the task while the new ID
                        // stays stored.
                        AppSetIdStore.ensureIdentity(context1);
                        SharedPreferences prefs =
                                context1.getSharedPreferences("app_set_id_storage", Context.MODE_PRIVATE);
                        if (!prefs.edit().putLong("app_set_id_creation_time", System.currentTimeMillis()).commit()) {
                            Log.e("AppSet", "Failed to store app set ID creation time for App " +
                                    context1.getPackageName());
                            throw new AppSetIdException("Failed to store the app set ID creation time.");
                        }
                    } catch (AppSetIdException e) {
                        taskFuture.setException(e);
                        return;
                    }
                }
                // Both successful paths hand the ID to the holder together with the constant 1.
                taskHolder.setResult(new AppSetIdResult(appSetId, 1));
                break;
            }
            case 12:
                // Each pending callback is given the source value read at that moment, then
                // dispatched to its own target.
                for (final PendingCallback pending : (ArrayList<PendingCallback>)
                        payload) {
                    pending.value = ((CallbackSource) owner).source;
                    pending.dispatch(pending.target, pending.value);
                }
                break;
            case 13:
                try {
                    // If an Error escapes the drain loop, the state is set back to 1 (IDLE in
                    // toString) under the queue lock before the Error is rethrown. This keeps it
                    // from staying at 4, which would make every later drainQueue call return at
                    // once.
                    drainQueue();
                } catch (Error e) {
                    synchronized (((SerialExecutor) owner).queue) {
                        ((SerialExecutor) owner).state = 1;
                    }
                    throw e;
                }
                break;
            // Records owner as the tracker's activity.
            case 14:
                ((ActivityTracker) payload).activity = owner;
                break;
            case 15:
                ((Application) payload).unregisterActivityLifecycleCallbacks((ActivityTracker) owner);
                break;
            case 16:
                try {
                    // Prefers the stop method that takes a reason string, and falls back to the
                    // older one when that field is null.
                    final Method permStopMethod = ActivityRecreator.PERFORM_STOP_WITH_REASON;
                    if (null != permStopMethod) {
                        permStopMethod.invoke(payload, owner, Boolean.FALSE, "AppCompat recreation");
                    } else {
                        ActivityRecreator.PERFORM_STOP.invoke(payload, owner, Boolean.FALSE);
                    }
                } catch (RuntimeException e) {
                    // Only a plain RuntimeException whose message starts with Unable to stop is
                    // rethrown. Subclasses, exceptions without a message and other messages are
                    // dropped, and all other throwables, including reflective failures, are
                    // logged.
                    if (RuntimeException.class != e.getClass() || e.getMessage() == null) {
                        break;
                    }
                    if (!e.getMessage().startsWith("Unable to stop")) {
                        break;
                    }
                    throw e;
                } catch (Throwable t) {
                    Log.e("ActivityRecreator", "Exception while invoking performStopActivity", t);
                }
                break;
            case 17: {
                // The releaser is released even when the wrapped runnable throws, and the throw
                // still propagates.
                final Releaser releaser = (Releaser) payload;
                try {
                    ((Runnable) owner).run();
                } finally {
                    releaser.release();
                }
                break;
            }
            case 18:
                // A canceled source task cancels the continuation's completion instead of running
                // the function.
                if (((TaskImpl) payload).canceled) {
                    ((TaskContinuation) owner).completion.cancel();
                } else {
                    Object result;
                    try {
                        // The continuation's return value becomes the result. A
                        // RuntimeExecutionException is unwrapped so the completion fails with the
                        // underlying Exception when there is one, and any other Exception fails it
                        // directly.
                        result = ((TaskContinuation) owner).continuation.apply((Task) payload);
                    } catch (RuntimeExecutionException e) {
                        //noinspection ConstantConditions
                        if (e.getCause() instanceof Exception) {
                            ((TaskContinuation) owner).completion
                                    .setException((Exception) e.getCause());
                        } else {
                            ((TaskContinuation) owner).completion.setException(e);
                        }
                        return;
                    } catch (Exception e) {
                        ((TaskContinuation) owner).completion.setException(e);
                        return;
                    }
                    ((TaskContinuation) owner).completion.setResult(result);
                }
                break;
            case 19: {
                final TaskContinuation taskContinuation = (TaskContinuation) owner;
                final Task then;
                try {
                    // The continuation must return another Task. That task's outcome, not this
                    // return value, completes the chain.
                    then = (Task) taskContinuation.continuation.apply((Task) payload);
                } catch (RuntimeExecutionException e) {
                    //noinspection ConstantConditions
                    if (e.getCause() instanceof Exception) {
                        taskContinuation.completion.setException((Exception) e.getCause());
                    } else {
                        taskContinuation.completion.setException(e);
                    }
                    return;
                } catch (Exception e) {
                    taskContinuation.completion.setException(e);
                    return;
                }
                // A null Task fails the chain with a NullPointerException. Otherwise the
                // continuation is registered through the direct executor for completion, failure
                // and success of the returned task.
                if (then == null) {
                    taskContinuation.onFailure(new NullPointerException("Continuation returned null"));
                } else {
                    then.addOnCompleteListener(TaskExecutors.DIRECT_EXECUTOR, taskContinuation);
                    then.addOnFailureListener(TaskExecutors.DIRECT_EXECUTOR, taskContinuation);
                    then.addOnSuccessListener(TaskExecutors.DIRECT_EXECUTOR, taskContinuation);
                }
                break;
            }
            case 20:
                // The continuation field doubles as the lock. Types 20, 21 and 22 all synchronize
                // on it, so their listener calls for the same completion never run at the same
                // time.
                synchronized (((TaskCompletion) owner).continuation) {
                    ((OnCompleteListener) ((TaskCompletion) owner).listener).onComplete((Task) payload);
                }
                break;
            case 21:
                notifyFailure();
                break;
            case 22:
                notifySuccess();
                break;
            case 23: {
                final TaskCompletion taskCompletion = (TaskCompletion) owner;
                final TaskImpl then2;
                try {
                    // The success continuation receives the source task's result. A
                    // RuntimeExecutionException from getResult or from then is unwrapped to its
                    // Exception cause, and a CancellationException cancels the completion instead
                    // of failing it.
                    then2 =
                            ((SuccessContinuation) taskCompletion.continuation).then(
                                    ((Task) payload).getResult());
                } catch (RuntimeExecutionException e) {
                    //noinspection ConstantConditions
                    if (e.getCause() instanceof Exception) {
                        taskCompletion.onFailure((Exception) e.getCause());
                    } else {
                        taskCompletion.onFailure(e);
                    }
                    return;
                } catch (CancellationException e) {
                    taskCompletion.cancel();
                    return;
                } catch (Exception e) {
                    taskCompletion.onFailure(e);
                    return;
                }
                // A null returned task fails the completion. Otherwise the completion is hooked to
                // all three outcomes of the returned task.
                if (then2 == null) {
                    taskCompletion.onFailure(new NullPointerException("Continuation returned null"));
                    break;
                }
                final IntConstant executor = TaskExecutors.DIRECT_EXECUTOR;
                then2.addOnCompleteListener(executor, taskCompletion);
                then2.addOnFailureListener(executor, taskCompletion);
                then2.addOnSuccessListener(executor, taskCompletion);
                break;
            }
            case 24: {
                final TaskImpl taskImpl = (TaskImpl) payload;
                try {
                    // Runs the callable on this thread and stores its value. Exceptions are stored
                    // directly, and any other Throwable is wrapped in a RuntimeException before
                    // being stored.
                    Object result = ((Callable) owner).call();
                    taskImpl.setResult(result);
                } catch (Exception ex) {
                    taskImpl.setException(ex);
                } catch (Throwable th3) {
                    taskImpl.setException(new RuntimeException(th3));
                }
                break;
            }
            case 25:
                finishWorkerTask();
                break;
            case 26: {
                final Runnable originalRunnable = (Runnable) payload;
                try {
                    // Lowering the priority is best effort. Any failure is ignored, and the
                    // wrapped runnable runs regardless.
                    android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
                } catch (Throwable th5) {
                    // catch should ignore any throwable
                }
                originalRunnable.run();
                break;
            }
            case 27: {
                final NamedThreadFactory factory = (NamedThreadFactory) owner;
                final Runnable target = (Runnable) payload;

                // Threads from a factory with the daemon flag set get a thread policy that ends
                // the process when network access is detected on that thread.
                if (factory.daemon) {
                    StrictMode.setThreadPolicy(
                            new StrictMode.ThreadPolicy.Builder().detectNetwork().penaltyDeath().build());
                }

                try {
                    // A throw from the target is logged when the tag allows ERROR. It is caught
                    // here, so it never reaches the thread's uncaught handler.
                    target.run();
                } catch (Throwable t) {
                    // any throwable should be caught
                    if (Log.isLoggable("GlideExecutor", Log.ERROR)) {
                        Log.e("GlideExecutor", "Request threw uncaught throwable", t);
                    }
                }
                break;
            }
            case 28:
                downloadText();
                break;
            default: {
                // The weather request is read from the owner's y field, and payload carries the
                // fetched data.
                final WeatherRequest weatherRequest = (WeatherRequest) ((q4_2) owner).y;
                Logger2 logger3 = Logger2.INSTANCE;
                logger3.info("c", "Weather received");
                final WeatherUpdater weatherState = (WeatherUpdater) weatherRequest.target;
                // State is updated before the file write, so the loading flag clears and the new
                // data is visible even if saving fails.
                weatherState.loading = false;
                final WeatherData weatherInformation = (WeatherData) payload;
                weatherState.weather = weatherInformation;
                try {
                    final Context ctx = weatherState.context;
                    // The data is serialized with Java object streams to a private file named
                    // weatherInformation, replacing earlier content. An IOException is logged and
                    // otherwise skipped.
                    FileOutputStream fos = ctx.openFileOutput("weatherInformation", Context.MODE_PRIVATE);
                    try {
                        final ObjectOutputStream os = new ObjectOutputStream(fos);
                        os.writeObject(weatherInformation);
                        os.close();
                    } finally {
                        fos.close();
                    }
                } catch (IOException e) {
                    logger3.error("Utils", "Error saving weather information", e);
                }

                // WeatherPostTask is posted on the state's handler whether or not the save
                // succeeded.
                weatherState.handler.post(new WeatherPostTask(weatherRequest, 0));
                break;
            }
        }
    }

    @Override
    public String toString() {
        switch (type) {
            case 0:
                // Appends a new holder after the helper's current tail and makes it the new tail,
                // so owner is the value printed after the class's simple name.
                ActionMenuPopup helper = new ActionMenuPopup(TaskRunnable.class.getSimpleName());
                ToStringHolder holder = new ToStringHolder(2);
                ((ToStringHolder) helper.tail).next = holder;
                helper.tail = holder;
                holder.value = owner;
                return helper.toString();
            case 13:
                String state;
                // For the drain worker, payload is the runnable in progress. When nothing is
                // running, the executor's numeric state is named instead: 1 IDLE, 2 QUEUING, 3
                // QUEUED, 4 RUNNING, and anything else null.
                Runnable currentlyRunning = (Runnable) payload;
                if (currentlyRunning != null) {
                    state = "SequentialExecutorWorker{running=" + currentlyRunning + "}";
                } else {
                    int queueState = ((SerialExecutor) owner).state;
                    if (queueState == 1) {
                        state = "IDLE";
                    } else if (queueState == 2) {
                        state = "QUEUING";
                    } else if (queueState == 3) {
                        state = "QUEUED";
                    } else if (queueState != 4) {
                        state = "null";
                    } else {
                        state = "RUNNING";
                    }
                    state = "SequentialExecutorWorker{state=" + state + "}";
                }
                return state;
            default:
                return super.toString();
        }
    }

    private void finishWorkerTask() {
        // Holds the lock from the owner's L field while choosing between two calls on its N field.
        // j receives a new CharSequences when M is set, and l receives the payload otherwise.
        synchronized (((ConstraintTrackingWorker) owner).L) {
            if (((ConstraintTrackingWorker) owner).M) {
                final CharSequences retry = new CharSequences();
                ((ConstraintTrackingWorker) owner).N.j(retry);
            } else {
                ((ConstraintTrackingWorker) owner).N.l(payload);
            }
        }
    }

    private void notifySuccess() {
        // Takes the same lock as type 20 and reads the listener inside it. A null listener skips
        // the call.
        synchronized (((TaskCompletion) owner).continuation) {
            final OnSuccessListener successListener =
                    (OnSuccessListener) ((TaskCompletion) owner).listener;
            if (null != successListener) {
                final Task task = (Task) payload;
                Object output = task.getResult();
                successListener.onSuccess(output);
            }
        }
    }

    private void notifyFailure() {
        synchronized (((TaskCompletion) owner).continuation) {
            final OnFailureListener failureListener =
                    (OnFailureListener) ((TaskCompletion) owner).listener;
            if (null != failureListener) {
                final Task task =
                        (Task) payload;
                // The failed task's exception must be non-null. checkNotNull throws before the
                // listener runs if it is missing.
                Exception exception = task.getException();
                Preconditions.checkNotNull(exception);
                failureListener.onFailure(exception);
            }
        }
    }

    private void downloadText() {
        Logger2 log = Logger2.INSTANCE;
        // payload receives the outcome, and owner holds the URL in its target field.
        q4_2 c = (q4_2) payload;
        try {
            // The connection is passed through the performance-monitoring instrument call before
            // any use.
            HttpURLConnection urlConnection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(((URL) ((TypedHolder) owner).target).openConnection());
            try {
                InputStream in = urlConnection.getInputStream();
                StringBuilder result = new StringBuilder();
                try {
                    BufferedReader reader = new BufferedReader(new InputStreamReader(in));
                    String line;
                    // readLine drops line endings, and a newline is appended to each line. A body
                    // with lines therefore always ends in a newline, and an empty body yields an
                    // empty string.
                    while ((line = reader.readLine()) != null) {
                        result.append(line + "\n");
                    }
                } finally {
                    // The input stream is closed, and the connection disconnected, even when
                    // reading throws.
                    in.close();
                }

                // The text goes to x on the payload only after the whole body is read. The catches
                // below pass each failure to u and differ only in the label they log.
                c.x(result.toString());
            } finally {
                urlConnection.disconnect();
            }
        } catch (SocketTimeoutException ste) {
            log.error("f", "SocketTimeoutException", ste);
            c.u(ste);
        } catch (SocketException se) {
            log.error("f", "SocketException", se);
            c.u(se);
        } catch (NullPointerException npe) {
            log.error("f", "NullPointerException", npe);
            c.u(npe);
        } catch (Exception e) {
            log.error("f", "Exception", e);
            c.u(e);
        }
    }


    public void drainQueue() {
        // shouldContinue records whether any interrupt was cleared. iterationComplete marks that
        // this worker has claimed the executor for the current drain.
        boolean shouldContinue = false;
        boolean iterationComplete = false;
        try {
            while (true) {
            synchronized (((SerialExecutor) owner).queue) {
                    if (!iterationComplete) {
                        // State 4 means another drain already holds the executor, so this call
                        // returns without touching the queue. Otherwise the worker claims the
                        // executor and counts one run.
                        if (((SerialExecutor) owner).state == 4) {
                            return;
                        }
                        ((SerialExecutor) owner).runCount++;
                        ((SerialExecutor) owner).state = 4;
                        iterationComplete = true;
                    }
                    // Each poll happens under the queue lock. An empty queue sets state 1 and ends
                    // the drain in that same locked step, so the idle state and the empty queue
                    // are seen together.
                    payload = ((SerialExecutor) owner).queue.poll();
                    if (payload == null) {
                        ((SerialExecutor) owner).state = 1;
                        return;
                    }
                }
                // Save the interrupted status to restore later.
                shouldContinue |= Thread.interrupted();
                // Clearing the interrupt before each task keeps one task's interrupt from reaching
                // the next. A RuntimeException is logged and the loop goes on, while an Error
                // escapes to the catch in run.
                try {
                    ((Runnable) payload).run();
                } catch (RuntimeException e) {
                    SerialExecutor.LOGGER.log(
                            Level.SEVERE, "Exception while executing runnable " + (Runnable) payload, e);
                } finally {
                    // Drop the reference to the finished runnable.
                    payload = null;
                }
            }
        } finally {
            // The cleared interrupt is restored on the way out, whether the drain ended normally
            // or by an Error.
            if (shouldContinue) {
                Thread.currentThread().interrupt();
            }
        }
    }

}
