package app.ads;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

/**
 * Holds the views of one screen, by kind: 26 the upgrade dialog (root layout and its pager), 28 the
 * overlay settings screen (fragment and the container its banner goes into). observers keeps the
 * live data that watch the tracking tables while they are active.
 * Built from a track type, it makes the codec adapter for that track: the same adapter that
 * FallbackFactory makes below API 31.
 */
public class AdCallback {

    public final int kind;
    public Object root;
    public Object content;
    public Object pager;
    public Object fragment;
    public Object container;
    public final Set observers = Collections.newSetFromMap(new IdentityHashMap());

    public AdCallback(int trackType) {
        this.kind = trackType;
    }

    public n7.CodecAdapter createAdapter(w8.NotificationBinding configuration) throws java.io.IOException {
        return new lb.FallbackFactory(24).createAdapter(configuration);
    }

    public AdCallback(int kind, Object first, Object second) {
        this.kind = kind;
        if (kind == 28) {
            this.fragment = first;
            this.container = second;
        } else {
            this.root = first;
            this.content = second;
            this.pager = second;
        }
    }
}
