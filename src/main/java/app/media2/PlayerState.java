/*
 * Holds one mutable whenReady flag with value equality: two states are equal exactly when their
 * flags match, and hashCode follows Boolean.hashCode, so changing the flag changes the hash.
 */
package app.media2;

/**
 * Represents the player state.
 *
 */
public final class PlayerState {

    public boolean whenReady;

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PlayerState)) {
            return false;
        }

        PlayerState other = (PlayerState) o;
        return whenReady == other.whenReady;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(whenReady);
    }

    @Override
    public final String toString() {
        return "PlayerState(whenReady=" + whenReady + ')';
    }

}
