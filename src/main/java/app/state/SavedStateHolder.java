package app.state;

import android.os.Bundle;

/**
 * Hands saved state back to its owner once the owner can take it.
 */
public final class SavedStateHolder {

    public Owner owner;

    /** Restores itself from a saved bundle. */
    public interface Owner {
        void restoreState(Bundle state);
    }
}
