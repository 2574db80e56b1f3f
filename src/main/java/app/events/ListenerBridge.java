package app.events;

import java.util.ArrayList;

/**
 * Links a listener holder to the owner whose enabled flag it reports: when the flag changes, the
 * owner's primary listener hears it first, then every other listener.
 */
public final class ListenerBridge {
    public final Owner owner;

    public ListenerBridge(Owner owner) {
        this.owner = owner;
    }

    /** Holds the enabled flag and the listeners told of its changes. */
    public static final class Owner {
        public boolean enabled;
        public FlagListener primaryListener;
        public final ArrayList<FlagListener> listeners = new ArrayList<>();

        public Owner(FlagListener primaryListener) {
            this.primaryListener = primaryListener;
        }
    }

    /** Told the new value of the owner's enabled flag. */
    public interface FlagListener {
        void onFlagChanged(boolean enabled);
    }
}
