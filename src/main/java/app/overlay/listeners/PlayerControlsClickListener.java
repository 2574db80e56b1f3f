/*
 * Turns a click on an overlay transport button into a call on the controller held in the
 * PlayerControlsView's mediaSessionHolder.third. Mode 0 skips to the previous item, 1 toggles play
 * and pause, 2 stops, 3 skips to the next item, 4 fast-forwards and any other value rewinds. Each
 * branch checks the controller for null first, so a click made before one is attached does
 * nothing.
 */
package app.overlay.listeners;

import android.support.v4.media.session.PlaybackStateCompat;
import android.view.View;

import com.ixvinix.overlay.view.overlay.PlayerControlsView;
import com.google.android.gms.internal.measurement.q4_2;

import app.ads.loader.AdCallbackAdapter;

/**
 * Click listener for the player overlay's transport buttons; the mode selects the action.
 */
public final class PlayerControlsClickListener implements View.OnClickListener {

    /**
     * Fixed per button; every value above 4 rewinds.
     */
    public final int mode;
    public final PlayerControlsView controls;

    public PlayerControlsClickListener(PlayerControlsView controls, int mode){
        this.mode = mode;
        this.controls = controls;
    }

    @Override
    public final void onClick(View view) {
        PlayerControlsView controls1 = controls;
        switch (mode){
            case 0: {
                // Each action goes through controller.t().a. The holder field is read at click
                // time, so a controller set after the listener was made is used.
                q4_2 controller = (q4_2) controls1.mediaSessionHolder.third;
                if (controller != null) {
                    controller.t().a.skipToPrevious();
                }
                return;
            }
            case 1: {
                AdCallbackAdapter holder = controls1.mediaSessionHolder;
                q4_2 controller = (q4_2) holder.third;
                // Pause is chosen only when the controller reports a state and that state equals
                // 3; a missing state or any other value leads to play.
                if ((controller != null ? controller.p() : null) != null) {
                    q4_2 controller1 = (q4_2) holder.third;
                    if (controller1 != null) {
                        PlaybackStateCompat state = controller1.p();
                        // state 3 is playing
                        if (state != null && state.getState() == 3) {
                            q4_2 controller2 = (q4_2) holder.third;
                            if (controller2 != null) {
                                controller2.t().a.pause();
                            }
                            return;
                        }
                    }
                }
                // Reached when there is no state or it is not 3; the controller is null-checked
                // again before play is sent.
                q4_2 controller1 = (q4_2) holder.third;
                if (controller1 != null) {
                    controller1.t().a.play();
                }
                return;
            }
            case 2: {
                q4_2 controller = (q4_2) controls1.mediaSessionHolder.third;
                if (controller != null) {
                    controller.t().a.stop();
                }
                return;
            }
            case 3: {
                q4_2 controller = (q4_2) controls1.mediaSessionHolder.third;
                if (controller != null) {
                    controller.t().a.skipToNext();
                }
                return;
            }
            case 4: {
                q4_2 controller = (q4_2) controls1.mediaSessionHolder.third;
                if (controller != null) {
                    controller.t().a.fastForward();
                }
                return;
            }
            default: {
                q4_2 controller = (q4_2) controls1.mediaSessionHolder.third;
                if (controller != null) {
                    controller.t().a.rewind();
                }
                return;
            }
        }
    }
}
