package com.google.android.material.floatingactionbutton;

/**
 * Opens the extended floating action button's collapsed size to the app's size specs.
 */
public final class FabSizes {

    private FabSizes() {
    }

    /** The width and height of the button when collapsed to its icon. */
    public static int collapsedSize(ExtendedFloatingActionButton fab) {
        return fab.getCollapsedSize();
    }
}
