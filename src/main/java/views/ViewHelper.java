package views;

import java.util.WeakHashMap;

/**
 * The running property animators of views, kept per view while they run.
 */
public final class ViewHelper {
    public static final WeakHashMap animators = new WeakHashMap();

    private ViewHelper() {
    }
}
