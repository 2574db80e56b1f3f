/*
 * A single hook, getWrappedPlayer(), turns an implementing class into a full ExoPlayer Player.
 * Every default method calls that hook afresh, so whatever player it returns at the moment of a
 * call is the one read or changed. Apart from play, pause and setPlayWhenReady, the defaults keep
 * no state and add no behaviour. The abstract short-named methods have no default, so each
 * implementing player must write them. Several Player members forwarded here are deprecated in
 * ExoPlayer, which is why the interface silences deprecation warnings.
 */
package w6;

import android.os.Looper;
import android.view.SurfaceView;
import android.view.TextureView;

import com.google.android.exoplayer2.DeviceInfo;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.Tracks;

import java.util.List;

/**
 * ExoPlayer's Player under its short name, as the app's players implement it: the short-named
 * members are what they override; every Player call goes to the wrapped player, except play,
 * pause and setPlayWhenReady, which go through I(), w() and b() so that the implementing player
 * can handle audio focus.
 */
@SuppressWarnings("deprecation")
public interface g1_2 extends Player {

    /** The player that the Player calls go to. */
    Player getWrappedPlayer();

    void A(SurfaceView p0);

    void B(SurfaceView p0);

    void C(e1_2 listener);

    int D();

    y1_2 F();

    long G();

    void H();

    void I();

    w1_2 J();

    Looper K();

    void L(int p0);

    void M(k8.q_2 p0);

    boolean N();

    k8.e_2 O();

    long P();

    void Q();

    void R();

    void S(TextureView p0);

    void T();

    int U();

    p0_2 V();

    void W();

    long X();

    long Y();

    void a(a1_2 p0);

    void b(boolean p0);

    a1_2 c();

    boolean d();

    long e();

    long g();

    long h();

    void i(int p0, long p1);

    void j(e1_2 listener);

    boolean k();

    void l(boolean p0);

    boolean n();

    int o();

    List p();

    void q(TextureView p0);

    n8.q_2 r();

    ExoPlaybackException t();

    int u();

    void w();

    int x();

    boolean y(int p0);

    int z();

    /**
     * ExoPlayer expects calls on a player to come from this looper's thread. The answer is the
     * wrapped player's looper, so the interface adds no thread of its own.
     */
    @Override
    default android.os.Looper getApplicationLooper() {
        return getWrappedPlayer().getApplicationLooper();
    }

    /**
     * Listeners register on the wrapped player directly and hear its events. removeListener must
     * be given the same object to take one off.
     */
    @Override
    default void addListener(Player.Listener p0) {
        getWrappedPlayer().addListener(p0);
    }

    @Override
    default void removeListener(Player.Listener p0) {
        getWrappedPlayer().removeListener(p0);
    }

    /**
     * With resetPosition (the boolean form) true, the new playlist starts from its default
     * position instead of keeping the current one.
     */
    @Override
    default void setMediaItems(java.util.List<MediaItem> p0) {
        getWrappedPlayer().setMediaItems(p0);
    }

    @Override
    default void setMediaItems(java.util.List<MediaItem> p0, boolean p1) {
        getWrappedPlayer().setMediaItems(p0, p1);
    }

    /**
     * p1 is the start item index and p2 the start position in ms. For example, (list, 2, 5000)
     * begins five seconds into the third item.
     */
    @Override
    default void setMediaItems(java.util.List<MediaItem> p0, int p1, long p2) {
        getWrappedPlayer().setMediaItems(p0, p1, p2);
    }

    @Override
    default void setMediaItem(MediaItem p0) {
        getWrappedPlayer().setMediaItem(p0);
    }

    /**
     * A long second argument is a start position in ms. A boolean second argument, as in the next
     * overload, says whether to reset the position.
     */
    @Override
    default void setMediaItem(MediaItem p0, long p1) {
        getWrappedPlayer().setMediaItem(p0, p1);
    }

    @Override
    default void setMediaItem(MediaItem p0, boolean p1) {
        getWrappedPlayer().setMediaItem(p0, p1);
    }

    @Override
    default void addMediaItem(MediaItem p0) {
        getWrappedPlayer().addMediaItem(p0);
    }

    /**
     * The index form inserts before the item at p0; the plain form appends to the end.
     */
    @Override
    default void addMediaItem(int p0, MediaItem p1) {
        getWrappedPlayer().addMediaItem(p0, p1);
    }

    @Override
    default void addMediaItems(java.util.List<MediaItem> p0) {
        getWrappedPlayer().addMediaItems(p0);
    }

    @Override
    default void addMediaItems(int p0, java.util.List<MediaItem> p1) {
        getWrappedPlayer().addMediaItems(p0, p1);
    }

    @Override
    default void moveMediaItem(int p0, int p1) {
        getWrappedPlayer().moveMediaItem(p0, p1);
    }

    /**
     * Moves the items from p0 up to but not including p1, so that the first of them lands at p2.
     * For example, (0, 2, 3) on A B C D E gives C D E A B.
     */
    @Override
    default void moveMediaItems(int p0, int p1, int p2) {
        getWrappedPlayer().moveMediaItems(p0, p1, p2);
    }

    @Override
    default void replaceMediaItem(int p0, MediaItem p1) {
        getWrappedPlayer().replaceMediaItem(p0, p1);
    }

    /**
     * Replaces the items from p0 up to but not including p1 with the given list.
     */
    @Override
    default void replaceMediaItems(int p0, int p1, java.util.List<MediaItem> p2) {
        getWrappedPlayer().replaceMediaItems(p0, p1, p2);
    }

    @Override
    default void removeMediaItem(int p0) {
        getWrappedPlayer().removeMediaItem(p0);
    }

    /**
     * p1 is exclusive: (1, 3) removes the second and third items.
     */
    @Override
    default void removeMediaItems(int p0, int p1) {
        getWrappedPlayer().removeMediaItems(p0, p1);
    }

    @Override
    default void clearMediaItems() {
        getWrappedPlayer().clearMediaItems();
    }

    /**
     * p0 is one of Player's COMMAND_ constants. This answer, like getAvailableCommands(), reflects
     * the wrapped player only.
     */
    @Override
    default boolean isCommandAvailable(int p0) {
        return getWrappedPlayer().isCommandAvailable(p0);
    }

    @Override
    default boolean canAdvertiseSession() {
        return getWrappedPlayer().canAdvertiseSession();
    }

    @Override
    default Player.Commands getAvailableCommands() {
        return getWrappedPlayer().getAvailableCommands();
    }

    /**
     * prepare goes straight through to the wrapped player. Starting playback is left to play() or
     * setPlayWhenReady.
     */
    @Override
    default void prepare() {
        getWrappedPlayer().prepare();
    }

    @Override
    default int getPlaybackState() {
        return getWrappedPlayer().getPlaybackState();
    }

    @Override
    default int getPlaybackSuppressionReason() {
        return getWrappedPlayer().getPlaybackSuppressionReason();
    }

    @Override
    default boolean isPlaying() {
        return getWrappedPlayer().isPlaying();
    }

    @Override
    default PlaybackException getPlayerError() {
        return getWrappedPlayer().getPlayerError();
    }

    @Override
    default void play() {
        I();
    }

    @Override
    default void pause() {
        w();
    }

    /**
     * The requested flag reaches only b(); nothing here passes it on to the wrapped player.
     */
    @Override
    default void setPlayWhenReady(boolean p0) {
        b(p0);
    }

    /**
     * getPlayWhenReady and isPlaying read the wrapped player rather than any value kept here, so
     * they show the state that I(), w() and b() left it in.
     */
    @Override
    default boolean getPlayWhenReady() {
        return getWrappedPlayer().getPlayWhenReady();
    }

    /**
     * p0 is a Player.REPEAT_MODE_ value: off, one or all.
     */
    @Override
    default void setRepeatMode(int p0) {
        getWrappedPlayer().setRepeatMode(p0);
    }

    @Override
    default int getRepeatMode() {
        return getWrappedPlayer().getRepeatMode();
    }

    @Override
    default void setShuffleModeEnabled(boolean p0) {
        getWrappedPlayer().setShuffleModeEnabled(p0);
    }

    @Override
    default boolean getShuffleModeEnabled() {
        return getWrappedPlayer().getShuffleModeEnabled();
    }

    @Override
    default boolean isLoading() {
        return getWrappedPlayer().isLoading();
    }

    /**
     * Without an index it seeks to the current item's default position.
     */
    @Override
    default void seekToDefaultPosition() {
        getWrappedPlayer().seekToDefaultPosition();
    }

    @Override
    default void seekToDefaultPosition(int p0) {
        getWrappedPlayer().seekToDefaultPosition(p0);
    }

    /**
     * Positions are in milliseconds within an item. The int-and-long form first chooses the item
     * by index.
     */
    @Override
    default void seekTo(long p0) {
        getWrappedPlayer().seekTo(p0);
    }

    @Override
    default void seekTo(int p0, long p1) {
        getWrappedPlayer().seekTo(p0, p1);
    }

    /**
     * seekBack and seekForward move by the increments the wrapped player reports here.
     */
    @Override
    default long getSeekBackIncrement() {
        return getWrappedPlayer().getSeekBackIncrement();
    }

    @Override
    default void seekBack() {
        getWrappedPlayer().seekBack();
    }

    @Override
    default long getSeekForwardIncrement() {
        return getWrappedPlayer().getSeekForwardIncrement();
    }

    @Override
    default void seekForward() {
        getWrappedPlayer().seekForward();
    }

    /**
     * hasPrevious, previous, the Window forms and their next counterparts are ExoPlayer's
     * deprecated names for the MediaItem forms. They are still forwarded because Player declares
     * them.
     */
    @Override
    default boolean hasPrevious() {
        return getWrappedPlayer().hasPrevious();
    }

    @Override
    default boolean hasPreviousWindow() {
        return getWrappedPlayer().hasPreviousWindow();
    }

    @Override
    default boolean hasPreviousMediaItem() {
        return getWrappedPlayer().hasPreviousMediaItem();
    }

    @Override
    default void previous() {
        getWrappedPlayer().previous();
    }

    @Override
    default void seekToPreviousWindow() {
        getWrappedPlayer().seekToPreviousWindow();
    }

    @Override
    default void seekToPreviousMediaItem() {
        getWrappedPlayer().seekToPreviousMediaItem();
    }

    @Override
    default long getMaxSeekToPreviousPosition() {
        return getWrappedPlayer().getMaxSeekToPreviousPosition();
    }

    /**
     * seekToPrevious may restart the current item instead of going back, when the position is past
     * getMaxSeekToPreviousPosition(). seekToPreviousMediaItem moves to the previous item when
     * there is one.
     */
    @Override
    default void seekToPrevious() {
        getWrappedPlayer().seekToPrevious();
    }

    @Override
    default boolean hasNext() {
        return getWrappedPlayer().hasNext();
    }

    @Override
    default boolean hasNextWindow() {
        return getWrappedPlayer().hasNextWindow();
    }

    @Override
    default boolean hasNextMediaItem() {
        return getWrappedPlayer().hasNextMediaItem();
    }

    @Override
    default void next() {
        getWrappedPlayer().next();
    }

    @Override
    default void seekToNextWindow() {
        getWrappedPlayer().seekToNextWindow();
    }

    @Override
    default void seekToNextMediaItem() {
        getWrappedPlayer().seekToNextMediaItem();
    }

    /**
     * seekToNext moves to the next item when there is one; otherwise, for a live dynamic item, it
     * goes to that item's default position.
     */
    @Override
    default void seekToNext() {
        getWrappedPlayer().seekToNext();
    }

    @Override
    default void setPlaybackParameters(PlaybackParameters p0) {
        getWrappedPlayer().setPlaybackParameters(p0);
    }

    /**
     * Changes only the speed of the current playback parameters; 1.0 is normal speed.
     */
    @Override
    default void setPlaybackSpeed(float p0) {
        getWrappedPlayer().setPlaybackSpeed(p0);
    }

    @Override
    default PlaybackParameters getPlaybackParameters() {
        return getWrappedPlayer().getPlaybackParameters();
    }

    /**
     * stop and release go straight to the wrapped player; neither passes through I(), w() or b().
     */
    @Override
    default void stop() {
        getWrappedPlayer().stop();
    }

    /**
     * After release the wrapped player must not be used again.
     */
    @Override
    default void release() {
        getWrappedPlayer().release();
    }

    @Override
    default Tracks getCurrentTracks() {
        return getWrappedPlayer().getCurrentTracks();
    }

    /**
     * Track selection parameters are read and replaced whole, so changing one field means building
     * from the current value.
     */
    @Override
    default com.google.android.exoplayer2.trackselection.TrackSelectionParameters getTrackSelectionParameters() {
        return getWrappedPlayer().getTrackSelectionParameters();
    }

    @Override
    default void setTrackSelectionParameters(com.google.android.exoplayer2.trackselection.TrackSelectionParameters p0) {
        getWrappedPlayer().setTrackSelectionParameters(p0);
    }

    @Override
    default MediaMetadata getMediaMetadata() {
        return getWrappedPlayer().getMediaMetadata();
    }

    @Override
    default MediaMetadata getPlaylistMetadata() {
        return getWrappedPlayer().getPlaylistMetadata();
    }

    @Override
    default void setPlaylistMetadata(MediaMetadata p0) {
        getWrappedPlayer().setPlaylistMetadata(p0);
    }

    /**
     * This is the wrapped player's manifest, which may be null when the current source has none.
     */
    @Override
    default java.lang.Object getCurrentManifest() {
        return getWrappedPlayer().getCurrentManifest();
    }

    /**
     * The timeline, period index and item indices below all describe the wrapped player's
     * playlist, so they agree with the media item methods above.
     */
    @Override
    default Timeline getCurrentTimeline() {
        return getWrappedPlayer().getCurrentTimeline();
    }

    @Override
    default int getCurrentPeriodIndex() {
        return getWrappedPlayer().getCurrentPeriodIndex();
    }

    @Override
    default int getCurrentWindowIndex() {
        return getWrappedPlayer().getCurrentWindowIndex();
    }

    @Override
    default int getCurrentMediaItemIndex() {
        return getWrappedPlayer().getCurrentMediaItemIndex();
    }

    /**
     * Next and previous indices take the repeat and shuffle modes into account, and are
     * C.INDEX_UNSET when there is no such item.
     */
    @Override
    default int getNextWindowIndex() {
        return getWrappedPlayer().getNextWindowIndex();
    }

    @Override
    default int getNextMediaItemIndex() {
        return getWrappedPlayer().getNextMediaItemIndex();
    }

    @Override
    default int getPreviousWindowIndex() {
        return getWrappedPlayer().getPreviousWindowIndex();
    }

    @Override
    default int getPreviousMediaItemIndex() {
        return getWrappedPlayer().getPreviousMediaItemIndex();
    }

    @Override
    default MediaItem getCurrentMediaItem() {
        return getWrappedPlayer().getCurrentMediaItem();
    }

    @Override
    default int getMediaItemCount() {
        return getWrappedPlayer().getMediaItemCount();
    }

    @Override
    default MediaItem getMediaItemAt(int p0) {
        return getWrappedPlayer().getMediaItemAt(p0);
    }

    /**
     * Durations and positions are in milliseconds; an unknown duration is C.TIME_UNSET.
     */
    @Override
    default long getDuration() {
        return getWrappedPlayer().getDuration();
    }

    @Override
    default long getCurrentPosition() {
        return getWrappedPlayer().getCurrentPosition();
    }

    @Override
    default long getBufferedPosition() {
        return getWrappedPlayer().getBufferedPosition();
    }

    /**
     * An integer from 0 to 100.
     */
    @Override
    default int getBufferedPercentage() {
        return getWrappedPlayer().getBufferedPercentage();
    }

    @Override
    default long getTotalBufferedDuration() {
        return getWrappedPlayer().getTotalBufferedDuration();
    }

    @Override
    default boolean isCurrentWindowDynamic() {
        return getWrappedPlayer().isCurrentWindowDynamic();
    }

    @Override
    default boolean isCurrentMediaItemDynamic() {
        return getWrappedPlayer().isCurrentMediaItemDynamic();
    }

    @Override
    default boolean isCurrentWindowLive() {
        return getWrappedPlayer().isCurrentWindowLive();
    }

    @Override
    default boolean isCurrentMediaItemLive() {
        return getWrappedPlayer().isCurrentMediaItemLive();
    }

    /**
     * Meaningful only for a live item; otherwise C.TIME_UNSET.
     */
    @Override
    default long getCurrentLiveOffset() {
        return getWrappedPlayer().getCurrentLiveOffset();
    }

    @Override
    default boolean isCurrentWindowSeekable() {
        return getWrappedPlayer().isCurrentWindowSeekable();
    }

    @Override
    default boolean isCurrentMediaItemSeekable() {
        return getWrappedPlayer().isCurrentMediaItemSeekable();
    }

    /**
     * While an ad plays, getCurrentPosition gives the ad's position and the Content methods give
     * the main content's position.
     */
    @Override
    default boolean isPlayingAd() {
        return getWrappedPlayer().isPlayingAd();
    }

    @Override
    default int getCurrentAdGroupIndex() {
        return getWrappedPlayer().getCurrentAdGroupIndex();
    }

    @Override
    default int getCurrentAdIndexInAdGroup() {
        return getWrappedPlayer().getCurrentAdIndexInAdGroup();
    }

    @Override
    default long getContentDuration() {
        return getWrappedPlayer().getContentDuration();
    }

    @Override
    default long getContentPosition() {
        return getWrappedPlayer().getContentPosition();
    }

    @Override
    default long getContentBufferedPosition() {
        return getWrappedPlayer().getContentBufferedPosition();
    }

    @Override
    default com.google.android.exoplayer2.audio.AudioAttributes getAudioAttributes() {
        return getWrappedPlayer().getAudioAttributes();
    }

    /**
     * The player's own volume, from 0 (silent) to 1 (full), set on the wrapped player.
     */
    @Override
    default void setVolume(float p0) {
        getWrappedPlayer().setVolume(p0);
    }

    @Override
    default float getVolume() {
        return getWrappedPlayer().getVolume();
    }

    /**
     * The surface methods attach or detach video output on the wrapped player. A clear call given
     * a surface, holder or view detaches it only when it is the one currently set.
     */
    @Override
    default void clearVideoSurface() {
        getWrappedPlayer().clearVideoSurface();
    }

    @Override
    default void clearVideoSurface(android.view.Surface p0) {
        getWrappedPlayer().clearVideoSurface(p0);
    }

    @Override
    default void setVideoSurface(android.view.Surface p0) {
        getWrappedPlayer().setVideoSurface(p0);
    }

    @Override
    default void setVideoSurfaceHolder(android.view.SurfaceHolder p0) {
        getWrappedPlayer().setVideoSurfaceHolder(p0);
    }

    @Override
    default void clearVideoSurfaceHolder(android.view.SurfaceHolder p0) {
        getWrappedPlayer().clearVideoSurfaceHolder(p0);
    }

    @Override
    default void setVideoSurfaceView(android.view.SurfaceView p0) {
        getWrappedPlayer().setVideoSurfaceView(p0);
    }

    @Override
    default void clearVideoSurfaceView(android.view.SurfaceView p0) {
        getWrappedPlayer().clearVideoSurfaceView(p0);
    }

    @Override
    default void setVideoTextureView(android.view.TextureView p0) {
        getWrappedPlayer().setVideoTextureView(p0);
    }

    @Override
    default void clearVideoTextureView(android.view.TextureView p0) {
        getWrappedPlayer().clearVideoTextureView(p0);
    }

    /**
     * Video size, surface size and cues are taken from the wrapped player as it renders.
     */
    @Override
    default com.google.android.exoplayer2.video.VideoSize getVideoSize() {
        return getWrappedPlayer().getVideoSize();
    }

    @Override
    default com.google.android.exoplayer2.util.Size getSurfaceSize() {
        return getWrappedPlayer().getSurfaceSize();
    }

    @Override
    default com.google.android.exoplayer2.text.CueGroup getCurrentCues() {
        return getWrappedPlayer().getCurrentCues();
    }

    @Override
    default DeviceInfo getDeviceInfo() {
        return getWrappedPlayer().getDeviceInfo();
    }

    /**
     * Device volume is the device's stream volume, not this player's own volume. The two-int forms
     * take volume flags as the second argument.
     */
    @Override
    default int getDeviceVolume() {
        return getWrappedPlayer().getDeviceVolume();
    }

    @Override
    default boolean isDeviceMuted() {
        return getWrappedPlayer().isDeviceMuted();
    }

    @Override
    default void setDeviceVolume(int p0) {
        getWrappedPlayer().setDeviceVolume(p0);
    }

    @Override
    default void setDeviceVolume(int p0, int p1) {
        getWrappedPlayer().setDeviceVolume(p0, p1);
    }

    @Override
    default void increaseDeviceVolume() {
        getWrappedPlayer().increaseDeviceVolume();
    }

    @Override
    default void increaseDeviceVolume(int p0) {
        getWrappedPlayer().increaseDeviceVolume(p0);
    }

    @Override
    default void decreaseDeviceVolume() {
        getWrappedPlayer().decreaseDeviceVolume();
    }

    @Override
    default void decreaseDeviceVolume(int p0) {
        getWrappedPlayer().decreaseDeviceVolume(p0);
    }

    /**
     * In the two-argument form, p1 is the volume flags, as for setDeviceVolume.
     */
    @Override
    default void setDeviceMuted(boolean p0) {
        getWrappedPlayer().setDeviceMuted(p0);
    }

    @Override
    default void setDeviceMuted(boolean p0, int p1) {
        getWrappedPlayer().setDeviceMuted(p0, p1);
    }
}
