/*
 * Adapts ExoPlayer's SimpleExoPlayer to the short method names the app calls, with each method
 * forwarding to one player call. The constructor takes the seek increments from a p_2 before the
 * player exists. Getters that return library objects wrap them in the w6 or k8 holder types, such
 * as p0_2, w1_2 and y1_2. Setters take those holders and unwrap them before passing them on.
 */
package w6;

import android.view.SurfaceView;
import android.view.TextureView;

import com.google.android.exoplayer2.SimpleExoPlayer;

import java.util.List;

/**
 * ExoPlayer's SimpleExoPlayer built from a p_2, with the short-named members the app calls.
 */
@SuppressWarnings("deprecation")
public class p1_2 extends SimpleExoPlayer {

    /** The analytics sender that ActionTask's player-event cases (never built by the app) read. */
    public x6.b_2 M;

    public p1_2(p_2 builder) {
        // The increments are set on the builder before the super call, so changing m or n on the
        // p_2 afterwards does not change this player's seeks.
        super(new SimpleExoPlayer.Builder(builder.context)
                .setSeekBackIncrementMs(builder.m)
                .setSeekForwardIncrementMs(builder.n));
    }

    public void A(SurfaceView view) {
        setVideoSurfaceView(view);
    }

    public void B(SurfaceView view) {
        clearVideoSurfaceView(view);
    }

    /**
     * The listener is removed by identity, so pass the same e1_2 instance that was given to j.
     */
    public void C(e1_2 listener) {
        removeListener(listener);
    }

    public int D() {
        return getPlaybackState();
    }

    /**
     * Each call makes a new holder around the tracks current at that moment, so read F again after
     * the player changes. J, O, V and c work the same way.
     */
    public y1_2 F() {
        return new y1_2(getCurrentTracks());
    }

    public long G() {
        return getCurrentPosition();
    }

    public void H() {
        prepare();
    }

    public w1_2 J() {
        return new w1_2(getCurrentTimeline());
    }

    public void L(int repeatMode) {
        setRepeatMode(repeatMode);
    }

    /**
     * Only the holder's parameters field reaches the player; the holder itself is not kept.
     */
    public void M(k8.q_2 parameters) {
        setTrackSelectionParameters(parameters.parameters);
    }

    public boolean N() {
        return isPlayingAd();
    }

    public k8.e_2 O() {
        return new k8.e_2(getTrackSelectionParameters());
    }

    public long P() {
        return getDuration();
    }

    /**
     * This moves back by the m increment and stops at zero. With the default 5000 ms, a position
     * of 3000 ms goes to 0.
     */
    public void Q() {
        seekBack();
    }

    /**
     * This moves forward by the n increment, 15000 ms by default.
     */
    public void R() {
        seekForward();
    }

    public void S(TextureView view) {
        setVideoTextureView(view);
    }

    public void T() {
        seekToPrevious();
    }

    public int U() {
        return getRepeatMode();
    }

    public p0_2 V() {
        return new p0_2(getMediaMetadata());
    }

    public void W() {
        seekToNext();
    }

    public long X() {
        return getBufferedPosition();
    }

    public long Y() {
        return getContentPosition();
    }

    public void a(a1_2 parameters) {
        setPlaybackParameters(parameters.parameters);
    }

    public void b(boolean playWhenReady) {
        setPlayWhenReady(playWhenReady);
    }

    public a1_2 c() {
        return new a1_2(getPlaybackParameters());
    }

    public boolean d() {
        return isLoading();
    }

    public long e() {
        return getContentBufferedPosition();
    }

    public long g() {
        return getTotalBufferedDuration();
    }

    public long h() {
        return getMaxSeekToPreviousPosition();
    }

    public void i(int mediaItemIndex, long positionMs) {
        seekTo(mediaItemIndex, positionMs);
    }

    public void j(e1_2 listener) {
        addListener(listener);
    }

    public boolean k() {
        return getPlayWhenReady();
    }

    public void l(boolean shuffleModeEnabled) {
        setShuffleModeEnabled(shuffleModeEnabled);
    }

    public boolean n() {
        return getShuffleModeEnabled();
    }

    public int o() {
        return getCurrentMediaItemIndex();
    }

    public void q(TextureView view) {
        clearVideoTextureView(view);
    }

    public int u() {
        return getCurrentPeriodIndex();
    }

    public void w0(float volume) {
        setVolume(volume);
    }

    public int x() {
        return getCurrentAdGroupIndex();
    }

    public boolean y(int command) {
        return isCommandAvailable(command);
    }

    public int z() {
        return getCurrentAdIndexInAdGroup();
    }

    /** Kept for the callers that check the thread first; every player call checks it itself. */
    public void z0() {
    }

    /** The cues of the current position. */
    public List f0() {
        // The list is returned without a type argument, so callers cast its elements themselves.
        return getCurrentCues().cues;
    }
}
