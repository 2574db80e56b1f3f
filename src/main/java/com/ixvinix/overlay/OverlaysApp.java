/*
 * Application entry point. It publishes itself as a static instance in attachBaseContext, ahead of
 * onCreate. onCreate then configures crash-report collection, turned off in debug builds, starts
 * background work, applies the theme, and registers activity callbacks and the overlay control
 * receiver. Configuration changes apply the theme again.
 */
package com.ixvinix.overlay;

import app.settings.ActionRunnable;

import ads.AdsActivityCallbacks;

import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Configuration;

import androidx.multidex.MultiDexApplication;

import background.BackgroundTask;

import com.bumptech.glide.DeviceUtils;
import com.google.android.gms.internal.ads.DataCollectionArbiter;

import core.CrashlyticsCore;

import core.AppContext;

import helpers.AppInitializer;

import app.overlay.listeners.LazyTaskProvider;

import reporting.CrashReporter;

import runtime.Intrinsics;

import tasks.TaskSource;

import app.util.AppUtils;

import workers.WorkerThread;

public final class OverlaysApp extends MultiDexApplication {
    /**
     * Assigned in attachBaseContext, before onCreate runs, so startup code can reach the
     * application; it is null until then.
     */
    public static OverlaysApp instance;

    @Override
    public final void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        instance = this;
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        Intrinsics.checkNotNullParameter("newConfig", configuration);
        super.onConfigurationChanged(configuration);
        DeviceUtils.applyTheme(AppContext.getContext());
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        System.setProperty("http.agent", "");
        AppInitializer.init(this);
        CrashReporter firebaseCrashlytics = CrashReporter.getInstance();
        // Crash collection is enabled exactly when DeviceUtils reports a non-debug build.
        boolean hasCrashlytics = !DeviceUtils.isDebugBuild();
        CrashlyticsCore crashlyticsCore = firebaseCrashlytics.core;
        Boolean firebaseCrashlyticsEnabled = hasCrashlytics;
        DataCollectionArbiter firebaseCrashlyticsEnabledVal = crashlyticsCore.dataCollection;
        // Under the arbiter's lock the flag is set as an in-memory override and also written to
        // the firebase_crashlytics_collection_enabled preference; apply() writes it to disk
        // asynchronously.
        synchronized (firebaseCrashlyticsEnabledVal) {
            firebaseCrashlyticsEnabledVal.override = firebaseCrashlyticsEnabled;
            SharedPreferences.Editor edit = ((SharedPreferences) firebaseCrashlyticsEnabledVal.preferences).edit();
            edit.putBoolean("firebase_crashlytics_collection_enabled", hasCrashlytics);
            edit.apply();
            // Resolves the pending task when collection is enabled, or replaces it with a fresh one otherwise.
            synchronized (firebaseCrashlyticsEnabledVal.taskLock) {
                if (firebaseCrashlyticsEnabledVal.isEnabled()) {
                    if (!firebaseCrashlyticsEnabledVal.taskResolved) {
                        ((TaskSource) firebaseCrashlyticsEnabledVal.pendingTask).trySetResult(null);
                        // The taskResolved flag stops trySetResult from running twice, and it
                        // tells the disabled branch whether a fresh pending task is needed.
                        firebaseCrashlyticsEnabledVal.taskResolved = true;
                    }
                } else if (firebaseCrashlyticsEnabledVal.taskResolved) {
                    firebaseCrashlyticsEnabledVal.pendingTask = new TaskSource();
                    firebaseCrashlyticsEnabledVal.taskResolved = false;
                }
            }
        }
        // Any exception while starting the worker thread is swallowed, so the rest of onCreate
        // still runs.
        try {
            WorkerThread threadStartService = new WorkerThread();
            threadStartService.task = new BackgroundTask(this, 18);
            threadStartService.start();
        } catch (Exception e) {
        }
        DeviceUtils.registerProvider("storeDimens", (kotlin.jvm.functions.Function0) new LazyTaskProvider(4));
        DeviceUtils.applyTheme(AppContext.getContext());
        // ActionRunnable with code 0 runs on its own new thread, off the main thread.
        new Thread(new ActionRunnable(this, 0)).start();
        registerActivityLifecycleCallbacks(new AdsActivityCallbacks());
        // The filter lists the same four actions that OverlaysApp$ServiceReceiver matches. The
        // receiver is registered on the application context rather than on an activity.
        OverlaysApp$ServiceReceiver broadcastReceiver = new OverlaysApp$ServiceReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.ixvinix.overlay.model.BaseService.ACTION_KILL_OVERLAYS");
        intentFilter.addAction("com.ixvinix.overlay.model.BaseService.ACTION_TOGGLE_MINIMIZER");
        intentFilter.addAction("com.ixvinix.overlay.model.BaseService.ACTION_TOGGLE_OVERLAYS");
        intentFilter.addAction("com.ixvinix.overlay.model.BaseService.ACTION_TOGGLE_SIDEBAR");
        AppUtils.registerReceiverCompat(this, broadcastReceiver, intentFilter, true);
    }
}
