/*
 * Runs one job picked by kind in run(), using the two stored arguments after casting them to the
 * types that case expects, so a kind paired with the wrong arguments fails with a
 * ClassCastException. Cases 2 and 3 cooperate through shared fields of a PlayerController: a
 * connection result and a sign-in response can arrive in either order, and whichever comes second
 * requests the remote service. Case 11 re-posts the same instance on its dispatcher after each
 * batch. Any kind other than 0 to 12 loads the ad preference store from shared preferences.
 */
package app.ads.task;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import android.os.SystemClock;
import android.security.NetworkSecurityPolicy;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.adclient.AdClientSettings;
import app.adclient.AdRequestParcels;
import app.adclient.AdRequestSpec;
import app.adlog.AdLog;
import app.adoverlay.AdOverlayController;
import app.adprefs.AdPreferenceStore;
import app.adprefs.AdPrefsSupport;
import app.ads.DragTouchHandler;
import app.ads.OverlayServiceController;
import app.adsruntime.AdsRuntime;
import app.analytics.Logger2;
import app.apibase.RemoteApiClient;
import app.apiclient.ApiClientManager;
import app.apiclient.ClientConnection;
import app.apiclient.ClientKey;
import app.apiclient.SignInHandler;
import app.binder.BinderObjectHandle;
import app.binder.BinderObjects;
import app.color.ColorMatrices;
import app.context.EmptyContext;
import app.coroutines.CoroutineErrors;
import app.dispatch.LimitedTaskDispatcher;
import app.fonts.FontRequestTask;
import app.function.ResultConsumer;
import app.imageload.ImageTarget;
import app.media2.PlayerController;
import app.scheduler.TaskDispatcher;
import app.state.SavedStateHolder;
import com.ixvinix.overlay.view.OverlayHolder;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.IAccountAccessor;
import com.google.android.gms.common.internal.i0_2;
import com.google.android.gms.common.internal.x_2;
import com.google.android.gms.common.internal.zav;
import com.google.android.gms.internal.ads.ab0;
import com.google.android.gms.internal.ads.fq;
import com.google.android.gms.internal.ads.gq;
import com.google.android.gms.internal.ads.l50;
import com.google.android.gms.internal.ads.nn;
import com.google.android.gms.internal.ads.sf_2;
import com.google.android.gms.signin.internal.zak;

import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

// Runnable whose work is chosen by kind; target and payload carry the arguments of that work.
public final class SwitchTaskRunnable implements Runnable {

    /**
     * Selects the case in run() and is fixed for the life of the instance.
     */
    public final int kind;
    public final Object payload;
    /**
     * Not final because case 11 overwrites it with each next queued task.
     */
    public Object target;

    public SwitchTaskRunnable(int i, Object obj, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.payload = obj2;
    }

    /**
     * Takes payload before target, the reverse of the other constructor, so callers must match the
     * overload to the order they pass.
     */
    public SwitchTaskRunnable(int i, Object obj, Object obj2, boolean z) {
        this.kind = i;
        this.payload = obj;
        this.target = obj2;
    }

    @Override
    public final void run() {
        Set set;
        IAccountAccessor accountAccessor = null;
        // i serves as a success flag in case 3, starting at 1 until a failed sign-in clears it,
        // and i2 counts the tasks run in case 11.
        int i = 1;
        int i2 = 0;
        switch (this.kind) {
            case 0:
                AdRequestSpec requestSpec = (AdRequestSpec) this.payload;
                AppsListOwner owner = (AppsListOwner) this.target;
                owner.getClass();
                try {
                    // A RemoteException from the loader is logged and swallowed, so the ad simply
                    // does not load and nothing is retried.
                    owner.loaderService.loadAd(AdRequestParcels.build(owner.context, requestSpec));
                    return;
                } catch (RemoteException e) {
                    AdLog.logError("Failed to load ad.", e);
                    return;
                }
            case 1:
                BaseAdView baseAdView = (BaseAdView) this.target;
                ListHost listHost = (ListHost) this.payload;
                try {
                    baseAdView.x.l(listHost.requestData);
                    return;
                } catch (IllegalStateException e) {
                    nn.a(baseAdView.getContext()).b("BaseAdView.loadAd", e);
                    return;
                }
            case 2:
                PlayerController playerController = (PlayerController) this.payload;
                // The connection is looked up by its client key; if none is registered, the result
                // is dropped.
                ClientConnection connection = (ClientConnection) ((ApiClientManager) playerController.focusRequest).clients.get((ClientKey) playerController.audioManager);
                if (connection != null) {
                    ConnectionResult connectionResult = (ConnectionResult) this.target;
                    // Any nonzero error code counts as failure and is handed to the connection
                    // instead of continuing.
                    if (!(connectionResult.getErrorCode() == 0)) {
                        connection.handleFailure(connectionResult, null);
                        return;
                    }
                    // Marks this step done, so that a later case 3 sign-in callback requests the
                    // service itself.
                    playerController.resumeOnFocusGain = true;
                    RemoteApiClient client = (RemoteApiClient) playerController.audioAttributes;
                    if (client.requiresSignIn()) {
                        // With sign-in required, the service is requested only once case 3 has
                        // stored an account accessor; until then this returns, and case 3
                        // completes the request with the scopes it saved.
                        if (!playerController.resumeOnFocusGain || (accountAccessor = (IAccountAccessor) playerController.player) == null) {
                            return;
                        }
                        client.getRemoteService(accountAccessor, (Set) playerController.audioFocusListener);
                        return;
                    }
                    try {
                        // Without sign-in, no account is passed and the client's own required
                        // scopes are used.
                        client.getRemoteService(null, client.requiredScopes());
                        return;
                    } catch (SecurityException e) {
                        Log.e("GoogleApiManager", "Failed to get service from broker. ", e);
                        client.disconnect("Failed to get service from broker.");
                        connection.handleFailure(new ConnectionResult(10), null);
                        return;
                    }
                }
                return;
            case 3:
                zak signInResponse = (zak) this.target;
                ConnectionResult connectionResult2 = signInResponse.zaa();
                // Any nonzero code on the sign-in response clears the success flag, so only that
                // failure is reported.
                if (connectionResult2.getErrorCode() != 0) {
                    i = 0;
                }
                SignInHandler signInHandler = (SignInHandler) this.payload;
                if (i != 0) {
                    zav resolveResponse = signInResponse.zab();
                    x_2.i(resolveResponse);
                    ConnectionResult connectionResult3 = resolveResponse.zaa();
                    // The resolve-account result must also have code 0; otherwise it is logged and
                    // reported, the client is disconnected, and the method returns early so
                    // disconnect runs once.
                    if (connectionResult3.getErrorCode() == 0) {
                        PlayerController playerController2 = signInHandler.callbacks;
                        IBinder iBinder = resolveResponse.zab() == null ? null : resolveResponse.zab().asBinder();
                        if (iBinder == null) {
                            accountAccessor = null;
                        } else {
                            int stubValue = com.google.android.gms.common.internal.a_2.y;
                            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor");
                            // A same-process binder yields its local IAccountAccessor directly;
                            // otherwise a new i0_2 is built from the binder and the interface
                            // descriptor.
                            accountAccessor = queryLocalInterface instanceof IAccountAccessor ? (IAccountAccessor) queryLocalInterface : new i0_2(iBinder, "com.google.android.gms.common.internal.IAccountAccessor", 2);
                        }
                        playerController2.getClass();
                        // A missing accessor or missing scopes is logged and reported as a new
                        // result with code 4 instead of being stored.
                        if (accountAccessor == null || (set = signInHandler.scopes) == null) {
                            Log.wtf("GoogleApiManager", "Received null response from onSignInSuccess", new Exception());
                            playerController2.notifyConnectionResult(new ConnectionResult(4));
                        } else {
                            // Storing the accessor and scopes lets case 2 use them later; if case
                            // 2 already ran and set resumeOnFocusGain, the service is requested
                            // right away.
                            playerController2.player = accountAccessor;
                            playerController2.audioFocusListener = set;
                            if (playerController2.resumeOnFocusGain) {
                                ((RemoteApiClient) playerController2.audioAttributes).getRemoteService(accountAccessor, set);
                            }
                        }
                    } else {
                        String valueOf = String.valueOf(connectionResult3);
                        Exception exc = new Exception();
                        Log.wtf("SignInCoordinator", "Sign-in succeeded with resolve account failure: ".concat(valueOf), exc);
                        signInHandler.callbacks.notifyConnectionResult(connectionResult3);
                        signInHandler.signInClient.disconnect();
                        return;
                    }
                } else {
                    signInHandler.callbacks.notifyConnectionResult(connectionResult2);
                }
                // Every path that does not return early disconnects the sign-in client here, after
                // the result has been passed on.
                signInHandler.signInClient.disconnect();
                return;
            case 4:
                ((SavedStateHolder) this.payload).owner.restoreState((Bundle) this.target);
                return;
            case 5:
                androidx.core.content.res.ResourcesCompat.FontCallback colorMatrices = (androidx.core.content.res.ResourcesCompat.FontCallback) ((FontRequestTask) this.target).callback;
                // The callback may be unset, in which case the retrieved typeface is dropped.
                if (colorMatrices != null) {
                    colorMatrices.onFontRetrieved((Typeface) this.payload);
                    return;
                }
                return;
            case 6:
                ((ResultConsumer) this.target).accept(this.payload);
                return;
            case 7:
                AdsRuntime.instance.clock.getClass();
                // The payload must be a non-null Long start time from the same clock; for example,
                // a start of 1200 ms and a current reading of 1500 ms give 300 ms, passed on under
                // the key cld_r.
                long elapsed = SystemClock.elapsedRealtime() - (Long) this.payload;
                androidx.recyclerview.widget.i_2.Q((l50) this.target, "cld_r", elapsed);
                return;
            case 8:
                ab0 adContainer = (ab0) this.target;
                adContainer.getClass();
                // The payload is unwrapped from its binder handle and must be a View; addView
                // appends it as the last child and throws if the view already has a parent.
                View view = (View) BinderObjects.unwrap((BinderObjectHandle) this.payload);
                ViewGroup viewGroup = (ViewGroup) adContainer.Q;
                viewGroup.addView(view);
                return;
            case 9:
                DragTouchHandler dragTouchHandler = (DragTouchHandler) this.payload;
                // Only acts while a callback is set and a drag is in progress; otherwise the event
                // is ignored.
                if (dragTouchHandler.callback != null && dragTouchHandler.dragging) {
                    Logger2.INSTANCE.info("j", "Start dragging");
                    dragTouchHandler.stopPending = true;
                    ((OverlayServiceController) dragTouchHandler.callback).startDragging((OverlayHolder) this.target);
                    return;
                }
                return;
            case 10:
                ((AdOverlayController) ((gq) this.target).H).activity.getWindow().setBackgroundDrawable((BitmapDrawable) this.payload);
                return;
            case 11:
                // Runs queued tasks in batches of 16, then hands itself back to the dispatcher.
                LimitedTaskDispatcher limitedDispatcher;
                do {
                    try {
                        ((Runnable) this.target).run();
                    } catch (Throwable t) {
                        // A failing task is routed to the uncaught-error handler, so the loop
                        // moves on to the next one.
                        CoroutineErrors.handleUncaught(EmptyContext.INSTANCE, t);
                    }
                    limitedDispatcher = (LimitedTaskDispatcher) this.payload;
                    Runnable runnable = limitedDispatcher.nextTaskOrRelease();
                    // A null result ends the loop without re-posting this runnable.
                    if (runnable == null) {
                        return;
                    }
                    this.target = runnable;
                    // Trace: the first task runs, the next is fetched and i2 becomes 1; after the
                    // sixteenth run, i2 reaches 16 and the seventeenth task waits in target for
                    // the next pass.
                    i2++;
                } while (i2 < 16);
                TaskDispatcher dispatcher = limitedDispatcher.dispatcher;
                dispatcher.getClass();
                // Re-posting this same instance continues with the task left in target on a later
                // pass instead of running it now.
                dispatcher.dispatch(limitedDispatcher, this);
                return;
            case 12:
                ((ImageView) ((ImageTarget) this.payload).imageView).setImageDrawable((Drawable) this.target);
                return;
            default:
                // Reached for any kind outside 0 to 12.
                AdPreferenceStore store = (AdPreferenceStore) this.target;
                Context context = (Context) this.payload;
                store.getClass();
                // Mode 0 is Context.MODE_PRIVATE, so the admob file is opened for this app only.
                SharedPreferences sharedPreferences = context.getSharedPreferences("admob", 0);
                SharedPreferences.Editor edit = sharedPreferences.edit();
                try {
                    // All fields are loaded under the store's lock, so code that takes the same
                    // lock never sees a half-loaded store.
                    synchronized (store.lock) {
                        store.preferences = sharedPreferences;
                        store.editor = edit;
                        NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted();
                        // Each read uses the field's current value as its default, so a missing
                        // key leaves the in-memory value unchanged.
                        store.useHttps = store.preferences.getBoolean("use_https", store.useHttps);
                        store.contentUrlOptedOut = store.preferences.getBoolean("content_url_opted_out", store.contentUrlOptedOut);
                        store.contentUrlHashes = store.preferences.getString("content_url_hashes", store.contentUrlHashes);
                        store.gadIdless = store.preferences.getBoolean("gad_idless", store.gadIdless);
                        store.contentVerticalOptedOut = store.preferences.getBoolean("content_vertical_opted_out", store.contentVerticalOptedOut);
                        store.contentVerticalHashes = store.preferences.getString("content_vertical_hashes", store.contentVerticalHashes);
                        store.versionCode = store.preferences.getInt("version_code", store.versionCode);
                        // When both checks pass, cached app settings are ignored and replaced with
                        // an empty string and a last-update time of 0.
                        if (((Boolean) sf_2.g.o()).booleanValue() && AdClientSettings.instance.flags.skipCachedAppSettings) {
                            store.appSettings = new fq("", 0L);
                        } else {
                            // Otherwise the stored JSON and its last-update time are used, falling
                            // back to the current settings' values when a key is missing.
                            store.appSettings = new fq(store.preferences.getString("app_settings_json", (String) store.appSettings.i), store.preferences.getLong("app_settings_last_update_ms", store.appSettings.a));
                        }
                        store.appLastBackgroundTimeMs = store.preferences.getLong("app_last_background_time_ms", store.appLastBackgroundTimeMs);
                        store.requestInSessionCount = store.preferences.getInt("request_in_session_count", store.requestInSessionCount);
                        store.firstAdRequestTimeMs = store.preferences.getLong("first_ad_req_time_ms", store.firstAdRequestTimeMs);
                        store.neverPoolSlots = store.preferences.getStringSet("never_pool_slots", store.neverPoolSlots);
                        store.displayCutout = store.preferences.getString("display_cutout", store.displayCutout);
                        store.appMeasurementNpa = store.preferences.getInt("app_measurement_npa", store.appMeasurementNpa);
                        store.sdAppMeasureNpa = store.preferences.getInt("sd_app_measure_npa", store.sdAppMeasureNpa);
                        store.sdAppMeasureNpaTimestamp = store.preferences.getLong("sd_app_measure_npa_ts", store.sdAppMeasureNpaTimestamp);
                        store.inspectorInfo = store.preferences.getString("inspector_info", store.inspectorInfo);
                        store.linkedDevice = store.preferences.getBoolean("linked_device", store.linkedDevice);
                        store.linkedAdUnit = store.preferences.getString("linked_ad_unit", store.linkedAdUnit);
                        store.inspectorUiStorage = store.preferences.getString("inspector_ui_storage", store.inspectorUiStorage);
                        store.tcString = store.preferences.getString("IABTCF_TCString", store.tcString);
                        store.hasConsentForCookies = store.preferences.getInt("gad_has_consent_for_cookies", store.hasConsentForCookies);
                        try {
                            // A missing key parses as "{}", an empty object; invalid JSON logs a
                            // warning and keeps the previous object.
                            store.nativeAdvancedSettings = new JSONObject(store.preferences.getString("native_advanced_settings", "{}"));
                        } catch (JSONException e) {
                            AdLog.logWarning("Could not convert native advanced settings to json object", e);
                        }
                        // Runs only after every field is loaded, while still holding the lock.
                        store.completeInitialization();
                    }
                    return;
                } catch (Throwable t) {
                    AdsRuntime.instance.errorReporter.report("AdSharedPreferenceManagerImpl.initializeOnBackgroundThread", t);
                    AdPrefsSupport.onInitFailed();
                    return;
                }
        }
    }
}
