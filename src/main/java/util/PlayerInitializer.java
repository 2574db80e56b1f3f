package util;

import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;

import androidx.media.AudioAttributesCompat;

import app.media2.AudioFocusListener;
import app.media2.PlayerController;

import kotlin.jvm.functions.Function0;

/**
 * Builds, when first needed, the audio focus request of a player (API 26 and later): lasting focus
 * for the player's audio attributes, with the player's focus listener told of changes. kind tells
 * the app's initializers apart.
 */
public final class PlayerInitializer implements Function0<Object> {

    public final PlayerController controller;
    public final int kind;

    public PlayerInitializer(PlayerController controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
                .setAudioAttributes((AudioAttributes) ((AudioAttributesCompat) controller.audioAttributes).unwrap())
                .setOnAudioFocusChangeListener((AudioFocusListener) controller.audioFocusListener)
                .build();
    }
}
