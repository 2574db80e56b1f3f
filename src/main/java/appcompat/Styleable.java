package appcompat;

/**
 * The appcompat styleable resources its callers read, under the name they use
 * (androidx.appcompat.R.styleable).
 */
public final class Styleable {
    public static final int[] ActionBar = androidx.appcompat.R.styleable.ActionBar;
    public static final int ActionBar_height = androidx.appcompat.R.styleable.ActionBar_height;

    private Styleable() {
    }
}
