/*
 * Reacts to system audio focus changes by driving the ExoPlayer held in PlayerController.player
 * and by reading and writing the controller's resumeOnFocusGain flag. PlayerController.b calls
 * onAudioFocusChange with a gain itself after a granted request, so both classes share that flag.
 * Focus codes other than the four handled cases are ignored.
 */
package app.media2;

import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Build;

import lf.g_2;

import w6.p1_2;

/**
 * Listener for audio focus state changes.
 */
public final class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {

    public final PlayerController controller;

    public AudioFocusListener(PlayerController controller) {
        this.controller = controller;
    }

    @Override
    public final void onAudioFocusChange(int focusChange) {
        PlayerController controller = this.controller;
        g_2.e("this$0", controller);
        p1_2 mediaPlayer = (p1_2) controller.player;
        switch (focusChange) {
            case AudioManager.AUDIOFOCUS_GAIN -> {
                // Playback restarts when the flag was set by a transient loss or a granted
                // request, or when k() already reports true; w0(1.0f) undoes the 0.2f set by the
                // duck case.
                if (controller.resumeOnFocusGain || mediaPlayer.k()) {
                    // Resume playback - focus gained
                    mediaPlayer.b(true);
                    mediaPlayer.w0(1.0f);
                }
                // Cleared after every gain, so a later gain only resumes if something sets the
                // flag again.
                controller.resumeOnFocusGain = false;
            }
            case AudioManager.AUDIOFOCUS_LOSS -> {
                // A permanent loss pauses and gives up focus. The resume flag is left alone, so a
                // later gain resumes only if it was already set or k() is true.
                mediaPlayer.b(false);

                // From API 26 the same request object that was used to ask for focus is abandoned;
                // older releases abandon by listener instead.
                if (Build.VERSION.SDK_INT >= 26) {
                    ((AudioManager) controller.audioManager).abandonAudioFocusRequest((AudioFocusRequest) ((ye.g_2) controller.focusRequest).a());
                } else {
                    ((AudioManager) controller.audioManager).abandonAudioFocus((AudioFocusListener) controller.audioFocusListener);
                }
            }
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT -> {
                // Store current state so we can resume later
                controller.resumeOnFocusGain = mediaPlayer.k();
                mediaPlayer.b(false);
            }
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK -> {
                // Duck the playback
                if (mediaPlayer.k()) {
                    mediaPlayer.w0(0.2f); // 20% volume
                }
            }
        }
    }
}
