package appcompat;

/**
 * The appcompat bool resources its callers read, under the name they use (androidx.appcompat.R.bool).
 */
public final class Bool {
    public static final int abc_action_bar_embed_tabs = androidx.appcompat.R.bool.abc_action_bar_embed_tabs;

    private Bool() {
    }
}
