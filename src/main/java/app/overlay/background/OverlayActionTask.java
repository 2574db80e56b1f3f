/*
 * Runnable with two unrelated jobs, chosen by which constructor built it. Mode 0 applies an on,
 * off or toggle request for one overlay profile to an OverlayService, and mode 1 turns a video
 * state change on an at holder into callback and remote calls. Both modes read the same five final
 * fields, but each constructor fills them with its own meaning, so profileId, visible, action and
 * keepRunning must be read per mode. In mode 0 the run first works out whether the profile is
 * running and visible, may divert lock-screen-only profiles, then removes, shows or loads overlays
 * and finally calls scheduleUpdate.
 */
package app.overlay.background;

import android.content.Intent;
import android.os.Parcel;
import android.os.RemoteException;
import android.view.View;
import android.widget.Toast;

import adclient.VideoCallbacks;
import adutil.ErrorLog;
import app.analytics.Logger2;
import com.ixvinix.overlay.service.OverlayService;
import com.ixvinix.overlay.view.OverlayHolder;
import com.bumptech.glide.f_2;
import com.google.android.gms.internal.ads.at;
import com.google.android.gms.internal.ads.va_2;
import com.google.android.gms.internal.ads.xa;
import app.overlay.database.ProfileDao;
import app.overlay.model.OverlayAppSettings;
import app.overlay.ui.OverlayManager;
import app.util.AppUtils;

import java.util.ArrayList;

public final class OverlayActionTask implements Runnable {

    /**
     * 0 selects the OverlayService path and 1 the at path; run treats any nonzero value as mode 1
     * and casts target to match.
     */
    public final int mode;
    public final Object target;
    /**
     * In mode 1 this holds the previous video state rather than a profile id, and action holds the
     * new state; visible and keepRunning hold the old and new value of a flag whose change is
     * forwarded through T1 with code 5.
     */
    public final int profileId;
    public final boolean visible;
    public final int action;
    public final boolean keepRunning;

    public OverlayActionTask(OverlayService serviceInstance, int profileId, boolean visible, int action, boolean value) { // OverlayService
        this.mode = 0;
        this.target = serviceInstance;
        this.profileId = profileId;
        this.visible = visible;
        this.action = action;
        this.keepRunning = value;
    }

    /**
     * Argument order differs from the service constructor: action comes before visible here.
     */
    public OverlayActionTask(at adHolder, int profileId, int action, boolean visible, boolean keepRunning) {
        this.mode = 1;
        this.target = adHolder;
        this.profileId = profileId;
        this.action = action;
        this.visible = visible;
        this.keepRunning = keepRunning;
    }

    @Override
    public final void run() {
        if (this.mode != 0) {
            at adHolder = (at) this.target;
            int previousState = this.profileId;
            int state = this.action;
            boolean oldValue = this.visible;
            boolean newValue = this.keepRunning;
            // The read and update of adHolder.L and all the calls below run under the lock on
            // adHolder.y, so concurrent tasks on the same holder see the started flag change only
            // once.
            synchronized (adHolder.y) {
                boolean started = adHolder.L;
                boolean firstStart = false;
                // Example: previous state 2, new state 1 and L false gives firstStart true and
                // playing true, so onVideoStart and then T1 with code 2 both run, and L becomes
                // true so a later 2 to 1 change fires only the T1 call.
                if (!started && state == 1) {
                    state = 1;
                    firstStart = true;
                }

                // Each transition fires only when the state actually changes; repeating the same
                // state triggers nothing apart from the flag check below.
                boolean changed = previousState != state;
                boolean playing = changed && state == 1;
                boolean paused = changed && state == 2;
                boolean ended = changed && state == 3;

                // L only ever goes from false to true here; once it is set, firstStart can never
                // be true again for this holder.
                adHolder.L = started || firstStart;
                try {
                    if (firstStart) {
                        VideoCallbacks callbacks = adHolder.K;
                        if (callbacks != null) {
                            callbacks.onVideoStart();
                        }
                    }
                    if (playing) {
                        va_2 proxy = adHolder.K;
                        if (proxy != null) {
                            proxy.T1(2, proxy.y1());
                        }
                    }
                    if (paused) {
                        VideoCallbacks callbacks = adHolder.K;
                        if (callbacks != null) {
                            callbacks.onVideoPause();
                        }
                    }
                    if (ended) {
                        VideoCallbacks callbacks = adHolder.K;
                        if (callbacks != null) {
                            callbacks.onVideoEnd();
                        }
                        // adHolder.x.x() is called on every end transition, whether or not
                        // callbacks are present.
                        adHolder.x.x();
                    }
                    // The flag is sent only when the old and new values differ, written as int 1
                    // or 0 into a parcel obtained from y1.
                    if (oldValue != newValue) {
                        va_2 proxy = adHolder.K;
                        if (proxy != null) {
                            Parcel parcel = proxy.y1();
                            ClassLoader loader = xa.a;
                            parcel.writeInt(newValue ? 1 : 0);
                            proxy.T1(5, parcel);
                        }
                    }
                } catch (RemoteException e) {
                    // A RemoteException from any call stops the remaining calls of this run; calls
                    // already made are not undone.
                    ErrorLog.logError("#007 Could not call remote method.", e);
                }
            }
            return;
        }

        final OverlayService os = (OverlayService) this.target;
        final int pId = this.profileId;
        final boolean shouldShow = this.visible;
        final int action = this.action;
        final boolean keepRunning = this.keepRunning;

        // alreadyRunning and isNotVisible are computed once before any change, so the branches
        // below act on the state at the start of the run.
        boolean alreadyRunning = os.hasOverlayForProfile(pId);
        // Check if any of the profile's overlays is visible
        boolean isNotVisible = true;
        // Only the first holder of this profile whose type is not 10 decides visibility; the loop
        // breaks there whether or not it is visible, and if no holder matches, isNotVisible stays
        // true.
        if (!f_2.Q(os.overlayHolders)) {
            for (int i = 0; i < os.overlayHolders.size(); i++) {
                if (pId == ((OverlayHolder) os.overlayHolders.get(i)).overlayData.profileId && ((OverlayHolder) os.overlayHolders.get(i)).overlayData.type != 10) {
                    if (((OverlayHolder) os.overlayHolders.get(i)).getVisibility() == View.VISIBLE) {
                        isNotVisible = false;
                    }
                    break;
                }
            }
        }
        // A minimized profile (in hiddenProfiles) counts as visible, so a toggle closes it rather
        // than showing it through applyBlacklist.
        isNotVisible = isNotVisible && (os.hiddenProfiles == null || !os.hiddenProfiles.contains(pId));

        // Profiles set to show on the lock screen only just switch their state
        if (!shouldShow) {
            // Check profile settings
            final OverlayAppSettings profile = os.getProfileSettings(pId);
            // A missing profile or one not limited to the lock screen falls through to the normal
            // handling below.
            if (profile != null && profile.showOnlyOnLockScreen) {
                // Action values other than 0, 1, 2 or -1 turn the profile off.
                boolean run = false;

                if (action == 0) {
                    run = true;
                } else if (action == 1) {
                    run = false;
                } else if (action == 2 || action == -1) {
                    // Toggle
                    run = !profile.isOn;
                }

                // The new on state is stored in the settings object and saved through ProfileDao
                // before the log, toast and broadcast.
                profile.isOn = run;
                ProfileDao.updateProfile(profile);

                Logger2.INSTANCE.info("OverlayService", "lockScreenOnlyHandled(): Profile is set to show on lockscreen only. " + (run ? "Enabled" : "Disabled"));
                Toast.makeText(os.getApplicationContext(), "Profile is set to show on lockscreen only. " + (run ? "Enabled" : "Disabled"), Toast.LENGTH_SHORT).show();

                // The monitor service is started only when enabling; when disabling, only the
                // refresh broadcast is sent.
                if (run) {
                    OverlayManager.INSTANCE.startMonitorService();
                }
                AppUtils.sendBroadcastToSelf(os.context, new Intent("com.ixvinix.overlay.service.MonitorService.ACTION_REFRESH_LOCK_SCREEN_PROFILES"));

                // Returning here skips the overlay handling and scheduleUpdate entirely for
                // lock-screen-only profiles.
                return;
            } else {
                Logger2.INSTANCE.info("OverlayService", "lockScreenOnlyHandled(): not handled");
            }
        }

        // keepRunning is passed to every updateProfileState call below as its third argument.
        boolean saveState = keepRunning;

        // Check action
        if (action == 2 || action == -1) {
            // Toggle
            if (alreadyRunning && !isNotVisible) {
                //Remove overlays
                Logger2.INSTANCE.info("OverlayService", "Requested TOGGLE, Profile is running and visible, Removing...");
                // Also reached for a minimized profile, since hiddenProfiles membership cleared
                // isNotVisible above.
                os.removeProfileOverlays(pId);
                os.updateProfileState(pId, false, saveState);
            } else if (alreadyRunning && isNotVisible) {
                //Set overlays as visible
                Logger2.INSTANCE.info("OverlayService", "Requested TOGGLE, Profile is running but hidden, Showing...");
                ArrayList<Integer> arrayList = new ArrayList<>();
                arrayList.add(pId);
                // loadProfileOverlays is not called in this branch, so no new overlays are
                // created; the profile's existing ones are handed to applyBlacklist with false.
                os.applyBlacklist(arrayList, false);
                os.updateProfileState(pId, true, saveState);
            } else {
                //Create overlays
                Logger2.INSTANCE.info("OverlayService", "Requested TOGGLE, Profile is not running. Creating...");
                os.loadProfileOverlays(pId, false);
                os.updateProfileState(pId, true, saveState);
            }
        } else if (action == 0) {
            // Enable
            if (!alreadyRunning) {
                //Create overlays
                Logger2.INSTANCE.info("OverlayService", "Requested ON, Profile is not running. Creating...");
                os.loadProfileOverlays(pId, false);
            } else if (alreadyRunning && isNotVisible) {
                //Set overlays as visible
                Logger2.INSTANCE.info("OverlayService", "Requested ON, Profile is running but hidden, Showing...");
                ArrayList<Integer> arrayList = new ArrayList<>();
                arrayList.add(pId);
                os.applyBlacklist(arrayList, false);
            }
            // Enable always records the profile as on, even when it was already running and
            // visible and nothing else changed.
            os.updateProfileState(pId, true, saveState);
        } else if (action == 1) {
            // Disable
            if (alreadyRunning) {
                //Remove Overlays
                Logger2.INSTANCE.info("OverlayService", "Requested OFF, Removing...");
                // Disable acts only on a running profile; if nothing is running, neither removal
                // nor the state update happens.
                os.removeProfileOverlays(pId);
                os.updateProfileState(pId, false, saveState);

                if (pId == -6000) {
                    // Notify the onboarding screen
                    AppUtils.sendBroadcastToSelf(os.context, new Intent("com.ixvinix.overlay.activity.OnboardingActivity.INTENT_PERMISSION_GET_STARTED"));
                }

            }
        }

        // Reached for every action on this path, including values with no matching branch, where
        // it is the only effect.
        os.scheduleUpdate();
    }
}
