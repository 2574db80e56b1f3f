package com.google.android.gms.internal.measurement;

import android.media.session.MediaController;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import java.util.HashMap;

import tasks.DeferredTask;

/**
 * A holder of two parts, y and H, that its callers read by kind: a view pair (the counter's count
 * and menu views, a battery-level row and its picker), a media controller (in y: a
 * MediaControllerCompat or the platform controller) with its transport controls and playback
 * state, a pair of event listeners, a download callback (the owner in y, the downloaded text in
 * H), and the operator registry of the measurement script runtime (stand-in; no script runs).
 */
public final class q4_2 {
    public final int kind;
    public final Object owner;
    public Object y;
    public Object H;

    public q4_2(int kind, boolean unused) {
        this.kind = kind;
        this.owner = null;
    }

    public q4_2(int kind, Object first, Object second) {
        this.kind = kind;
        this.owner = null;
        this.y = first;
        this.H = second;
    }

    public q4_2(Object owner, Object first, Object second) {
        this.kind = 0;
        this.owner = owner;
        this.y = first;
        this.H = second;
    }

    /** The transport controls of the media controller held in y. */
    public Controls t() {
        return new Controls(framework().getTransportControls());
    }

    /** The playback state of the media controller held in y, or null when it has none. */
    public PlaybackStateCompat p() {
        if (y instanceof MediaControllerCompat) {
            return ((MediaControllerCompat) y).getPlaybackState();
        }
        return PlaybackStateCompat.fromPlaybackState(framework().getPlaybackState());
    }

    /** The platform media controller behind y (a MediaControllerCompat or the platform one). */
    private MediaController framework() {
        if (y instanceof MediaControllerCompat) {
            return (MediaController) ((MediaControllerCompat) y).getMediaController();
        }
        return (MediaController) y;
    }

    /** A download finished with this text: it is kept in H for the owner in y to read. */
    public void x(String text) {
        H = text;
    }

    /** A download failed: the failure is handed to the callback holder in y on the main thread. */
    public void u(Exception exception) {
        new Handler(Looper.getMainLooper()).post(new DeferredTask(this, exception));
    }

    /** Registers an operator group under its number. */
    public void C(s_2 group) {
        ((HashMap) y).put(group.number, group);
    }

    /** Evaluates a script value in scope; no script runs here, so the value stays as it is. */
    public n_2 B(Object scope, n_2 value) {
        return value;
    }

    /** The transport controls of a media controller, as a. */
    public static final class Controls {
        public final MediaController.TransportControls a;

        Controls(MediaController.TransportControls controls) {
            this.a = controls;
        }
    }
}
