/*
 * Wraps an ExoPlayer and forwards nearly every g1_2 call to it unchanged. b adds audio focus
 * handling, working with AudioFocusListener through the shared resumeOnFocusGain flag. The same
 * object also drives an ad overlay: showOverlay, bindOverlayService, buildSessionToken, f and
 * notifyConnectionResult reuse the untyped fields. Each method casts a field to the type it
 * expects, so a field must hold the matching type when that method runs, or a ClassCastException
 * follows.
 */
package app.media2;

import app.ads.task.SwitchTaskRunnable;
import app.analytics.Logger2;
import app.overlay.background.TaskRunnable2;
import app.util.AppUtils;

import android.content.Context;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Build;
import android.os.Looper;
import android.text.TextUtils;
import android.view.SurfaceView;
import android.view.TextureView;

import androidx.media.AudioAttributesCompat;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.internal.ads.cm0;
import com.google.android.gms.internal.ads.em0;
import com.google.android.gms.internal.ads.hm0;
import com.google.android.gms.internal.ads.km0;
import com.google.android.gms.internal.ads.mm0;
import com.google.android.gms.internal.ads.nn;
import com.google.android.gms.internal.ads.oq;
import com.google.android.gms.internal.ads.re_2;
import com.google.android.gms.internal.ads.rf0;
import com.google.android.gms.internal.ads.rs;
import com.google.android.gms.internal.ads.ve;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import k8.e_2;
import k8.q_2;

import lf.g_2;

import r9.l_2;

import w6.a1_2;
import w6.e1_2;
import w6.g1_2;
import w6.p0_2;
import w6.p1_2;
import w6.w1_2;
import w6.y1_2;

import w8.r_2;

import z8.z_2;

public final class PlayerController implements g1_2, com.google.android.gms.common.internal.d_2 {

    /**
     * Cast to AudioManager by b and AudioFocusListener; showOverlay may overwrite it with the
     * overlay's String appId, which buildSessionToken reads, and notifyConnectionResult uses it as
     * an r9.a_2 key.
     */
    public Object audioManager;
    /**
     * Cast to p1_2 for every forwarded call; showOverlay replaces it with the rs web view.
     */
    public Object player;
    /**
     * Used as AudioAttributesCompat for the pre-API-26 focus request, and as a String session
     * token by buildSessionToken.
     */
    public Object audioAttributes;
    /**
     * Read as ye.g_2 by b, created as y6.p_2 by the overlay methods, and read as r9.d_2 by f and
     * notifyConnectionResult.
     */
    public Object focusRequest;
    /**
     * Set before a synthetic gain so that playback resumes, and also set to true by
     * bindOverlayService once binding succeeds, which lets showOverlay skip binding again.
     */
    public boolean resumeOnFocusGain;
    /**
     * Holds the AudioFocusListener for b, or the rf0 created by bindOverlayService.
     */
    public Object audioFocusListener;

    /**
     * The ExoPlayer that every Player call other than play, pause and setPlayWhenReady goes to.
     */
    @Override
    public com.google.android.exoplayer2.Player getWrappedPlayer() {
        return (p1_2) player;
    }

    @Override
    public void A(SurfaceView p0) {
        ((p1_2) player).A(p0);
    }

    @Override
    public void B(SurfaceView p0) {
        ((p1_2) player).B(p0);
    }

    @Override
    public void C(e1_2 listener) {
        g_2.e("p0", listener);
        ((p1_2) player).C(listener);
    }

    @Override
    public int D() {
        return ((p1_2) player).D();
    }

    @Override
    public y1_2 F() {
        y1_2 info = ((p1_2) player).F();
        g_2.d("getCurrentTracksInfo(...)", info);
        return info;
    }

    @Override
    public long G() {
        return ((p1_2) player).G();
    }

    @Override
    public void H() {
        ((p1_2) player).H();
    }

    /**
     * Calls b(true) on the player directly and so skips the focus request made by this class's b;
     * w below does the same for pausing.
     */
    @Override
    public void I() {
        ((p1_2) player).b(true);
    }

    @Override
    public w1_2 J() {
        w1_2 timeline = ((p1_2) player).J();
        g_2.d("getCurrentTimeline(...)", timeline);
        return timeline;
    }

    @Override
    public Looper K() {
        Looper looper = ((p1_2) player).getApplicationLooper();
        g_2.d("getApplicationLooper(...)", looper);
        return looper;
    }

    @Override
    public void L(int p0) {
        ((p1_2) player).L(p0);
    }

    @Override
    public void M(q_2 p0) {
        g_2.e("p0", p0);
        ((p1_2) player).M(p0);
    }

    @Override
    public boolean N() {
        return ((p1_2) player).N();
    }

    @Override
    public e_2 O() {
        e_2 params = ((p1_2) player).O();
        g_2.d("getTrackSelectionParameters(...)", params);
        return params;
    }

    @Override
    public long P() {
        return ((p1_2) player).P();
    }

    @Override
    public void Q() {
        ((p1_2) player).Q();
    }

    @Override
    public void R() {
        ((p1_2) player).R();
    }

    @Override
    public void S(TextureView p0) {
        ((p1_2) player).S(p0);
    }

    @Override
    public void T() {
        ((p1_2) player).T();
    }

    @Override
    public int U() {
        return ((p1_2) player).U();
    }

    @Override
    public p0_2 V() {
        p0_2 metadata = ((p1_2) player).V();
        g_2.d("getMediaMetadata(...)", metadata);
        return metadata;
    }

    @Override
    public void W() {
        ((p1_2) player).W();
    }

    @Override
    public long X() {
        return ((p1_2) player).X();
    }

    @Override
    public long Y() {
        return ((p1_2) player).Y();
    }

    public void dispatchEvent(String event, HashMap data) {
        // Hands the event to oq.f.execute rather than running listeners inline here.
        oq.f.execute(new TaskRunnable2(this, event, data, 18, false));
    }

    @Override
    public void a(a1_2 p0) {
        ((p1_2) player).a(p0);
    }

    /**
     * The message is always logged; an onError event carrying message and action is dispatched
     * only when player is non-null.
     */
    public void reportError(String errorMessage, String subtype) {
        z_2.l(errorMessage);
        if ((rs) player != null) {
            HashMap errorMap = new HashMap<>();
            errorMap.put("message", errorMessage);
            errorMap.put("action", subtype);
            dispatchEvent("onError", errorMap);
        }
    }

    /**
     * true asks for focus and starts playback only when it is granted; a denied request is logged
     * and leaves the player as it was. false pauses the player and abandons focus the same way
     * AudioFocusListener does.
     */
    @Override
    public void b(boolean format) {
        ye.g_2 audioFocusRequest = (ye.g_2) focusRequest;
        AudioManager audioManager = (AudioManager) this.audioManager;
        final AudioFocusListener focusChangeListener = (AudioFocusListener) this.audioFocusListener;
        // Handling playback
        if (format) {
            // Request audio focus
            int audioFocusResult;

            if (Build.VERSION.SDK_INT >= 26) {
                audioFocusResult = audioManager.requestAudioFocus((AudioFocusRequest) audioFocusRequest.a());
            } else {
                audioFocusResult = audioManager.requestAudioFocus(focusChangeListener,
                        ((AudioAttributesCompat) audioAttributes).getLegacyStreamType(),
                        AudioManager.AUDIOFOCUS_GAIN);
            }

            // Start playback if focus granted
            if (audioFocusResult == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                resumeOnFocusGain = true;
                // The flag is set first so that the listener's gain branch calls b(true) even when
                // k() is false; the listener then clears the flag.
                focusChangeListener.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
                return;
            }

            Logger2.INSTANCE.info(
                    AppUtils.getClassSimpleName(this),
                    "Playback not started: Audio focus request denied");
            return;
        }

        // Handling pause
        // Pause playback and release audio focus
        ((p1_2) player).b(false);
        //release audio focus
        if (Build.VERSION.SDK_INT >= 26) {
            audioManager.abandonAudioFocusRequest((AudioFocusRequest) audioFocusRequest.a());
        } else {
            audioManager.abandonAudioFocus(focusChangeListener);
        }
    }

    /**
     * Stores the web view as player, binds the overlay service if needed, and then posts the show
     * request through the Play Store handle. A missing web view, failed binding, missing store or
     * failed hm0.c check each end the call early.
     */
    public void showOverlay(rs webview, cm0 overlay) {
        if (webview == null) {
            reportError("adWebview missing", "onLMDShow");
            return;
        }
        player = webview;

        // Short-circuit: once the flag is true from an earlier bind, bindOverlayService is not
        // called again.
        if (!resumeOnFocusGain && !bindOverlayService(webview.getContext())) {
            reportError("LMDOverlay not bound", "on_play_store_bind");
            return;
        }
        re_2 oombTracking = ve.bb;
        boolean oombEnabled = ((Boolean) r_2.d.c.a(oombTracking)).booleanValue();
        String appId = overlay.b;

        // With the ve.bb flag on, the appId is kept so that buildSessionToken can send it.
        if (oombEnabled) {
            audioManager = appId;
        }

        // Created once and reused by later calls.
        if ((y6.p_2) focusRequest == null) {
            focusRequest = new y6.p_2(this);
        }
        rf0 lmdManager = (rf0) audioFocusListener;

        // Without an rf0 from binding, nothing is shown and no error is reported.
        if (lmdManager != null) {
            y6.p_2 lmdUpdate = (y6.p_2) focusRequest;
            hm0 lmdOverlay = (hm0) lmdManager.y;
            nn playStore = lmdOverlay.a;

            if (playStore == null) {
                Object[] objArr = {"Play Store not found."};
                hm0.c.b("error: %s", objArr);
                return;
            }
            String logMessage = "Failed to apply OverlayDisplayShowRequest: missing appId and sessionToken.";
            String appId2 = null;

            // hm0.c gets the request, the log text and a list of null and appId; a false result
            // stops the show.
            if (!hm0.c(lmdUpdate, logMessage, Arrays.asList(appId2, appId))) {
                return;
            }
            com.google.android.gms.internal.ads.p_2 sessionToken = new com.google.android.gms.internal.ads.p_2(lmdOverlay, overlay, lmdUpdate, 8);
            playStore.l(new km0(playStore, sessionToken, 1));
        }
    }

    @Override
    public a1_2 c() {
        a1_2 parameters = ((p1_2) player).c();
        g_2.d("getPlaybackParameters(...)", parameters);
        return parameters;
    }

    /**
     * Returns false as soon as mm0.a rejects the context, without touching the flag. The
     * application context is preferred when it exists, and a NullPointerException during
     * construction is logged rather than thrown.
     */
    public synchronized boolean bindOverlayService(Context context) {
        if (!mm0.a(context)) return false;
        try {
            // Binds to the LastMileDeliveryOverlay service.
            Context applicationContext = context.getApplicationContext();
            audioFocusListener = new rf0(
                    new hm0(applicationContext != null ? applicationContext : context),
                    5
            );
        } catch (NullPointerException e) {
            z_2.l("Error connecting LMD Overlay service");
            v8.g_2.B.g.h("LastMileDeliveryOverlay.bindLastMileDeliveryService", e);
        }

        // If construction threw, the field keeps any earlier value, so only a still-null field
        // counts as a failure.
        if ((rf0) audioFocusListener == null) {
            resumeOnFocusGain = false;
            return false;
        }
        if ((y6.p_2) focusRequest == null) {
            focusRequest = new y6.p_2(this);
        }
        resumeOnFocusGain = true;
        return true;
    }

    @Override
    public boolean d() {
        return ((p1_2) player).d();
    }

    /**
     * At most one of the two values is non-null. Example: with ve.bb off and audioAttributes
     * "abc", the result is em0("abc", null); with ve.bb off and no token, an error is reported and
     * both are null.
     */
    public em0 buildSessionToken() {
        re_2 oombTracking = ve.bb;
        boolean oombEnabled = ((Boolean) r_2.d.c.a(oombTracking)).booleanValue();
        String sessionToken = null;
        String appId = null;

        if (oombEnabled && !TextUtils.isEmpty((String) audioManager)) {
            appId = (String) audioManager;
        } else {
            String value = (String) audioAttributes;

            if (value != null) {
                sessionToken = value;
            } else {
                reportError("Missing session token and/or appId", "onLMDupdate");
            }
        }
        return new em0(sessionToken, appId);
    }

    @Override
    public long e() {
        return ((p1_2) player).e();
    }

    @Override
    public void f(ConnectionResult p0) {
        ((r9.d_2) focusRequest).R.post(new SwitchTaskRunnable(2, this, p0, false));
    }

    @Override
    public long g() {
        return ((p1_2) player).g();
    }

    @Override
    public long h() {
        return ((p1_2) player).h();
    }

    @Override
    public void i(int p0, long p1) {
        ((p1_2) player).i(p0, p1);
    }

    @Override
    public void j(e1_2 listener) {
        g_2.e("p0", listener);
        ((p1_2) player).j(listener);
    }

    @Override
    public boolean k() {
        return ((p1_2) player).k();
    }

    @Override
    public void l(boolean p0) {
        ((p1_2) player).l(p0);
    }

    @Override
    public boolean n() {
        return ((p1_2) player).n();
    }

    @Override
    public int o() {
        return ((p1_2) player).o();
    }

    /**
     * z0() is called before reading f0(), as t() does before getPlayerError().
     */
    @Override
    public List p() {
        p1_2 player = (p1_2) this.player;
        player.z0();
        List cues = player.f0();
        g_2.d("getCurrentCues(...)", cues);
        return cues;
    }

    @Override
    public void q(TextureView p0) {
        ((p1_2) player).q(p0);
    }

    @Override
    public n8.q_2 r() {
        // Wraps the player's video size in a new n8.q_2 on every call.
        n8.q_2 size = new n8.q_2(((p1_2) player).getVideoSize());
        g_2.d("getVideoSize(...)", size);
        return size;
    }

    public void notifyConnectionResult(ConnectionResult connectionResult) {
        l_2 connection;
        // Looks up the connection keyed by audioManager in focusRequest's O map; when no entry
        // exists, the result is dropped.
        connection = (l_2) ((r9.d_2) focusRequest).O.get((r9.a_2) audioManager);
        if (connection != null) {
            connection.m(connectionResult);
        }
    }

    @Override
    public ExoPlaybackException t() {
        p1_2 player = (p1_2) this.player;
        player.z0();
        return player.getPlayerError();
    }

    @Override
    public int u() {
        return ((p1_2) player).u();
    }

    @Override
    public void w() {((p1_2) player).b(false);
    }

    @Override
    public int x() {
        return ((p1_2) player).x();
    }

    @Override
    public boolean y(int p0) {
        return ((p1_2) player).y(p0);
    }

    @Override
    public int z() {
        return ((p1_2) player).z();
    }

}
