package com.google.android.gms.internal.measurement;

import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import java.util.HashMap;

/**
 * A holder of two parts, y and H, that its callers read by kind: a view pair (the counter's count
 * and menu views, a battery-level row and its picker), a media controller (in y) with its
 * transport controls and playback state, a pair of event listeners, and the operator registry of
 * the measurement script runtime (stand-in; no script runs).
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
        return new Controls(((MediaControllerCompat) y).getTransportControls());
    }

    /** The playback state of the media controller held in y, or null when it has none. */
    public PlaybackStateCompat p() {
        return ((MediaControllerCompat) y).getPlaybackState();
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
        public final MediaControllerCompat.TransportControls a;

        Controls(MediaControllerCompat.TransportControls controls) {
            this.a = controls;
        }
    }
}
