package appcompat;

/**
 * The appcompat dimen resources its callers read, under the name they use (androidx.appcompat.R.dimen).
 */
public final class Dimen {
    public static final int abc_action_bar_stacked_max_height = androidx.appcompat.R.dimen.abc_action_bar_stacked_max_height;

    private Dimen() {
    }
}
