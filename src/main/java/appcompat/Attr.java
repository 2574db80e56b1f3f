package appcompat;

/**
 * The appcompat attr resources its callers read, under the name they use (androidx.appcompat.R.attr).
 */
public final class Attr {
    public static final int actionBarStyle = androidx.appcompat.R.attr.actionBarStyle;

    private Attr() {
    }
}
