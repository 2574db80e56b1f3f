/*
 * Creates a context that carries the theme overlay read from a view's attributes, then re-applies
 * any theme set on the view itself so that theme takes precedence over the overlay.
 */
package app.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import app.res.AppAttrs;
import app.view.ThemedContextWrapper;

public abstract class ThemeOverlayUtils {
    /**
     * Index 0 holds android:theme and index 1 the app theme attribute.
     */
    public static final int[] themeAttrs = {android.R.attr.theme, AppAttrs.theme};
    public static final int[] overlayAttrs = {AppAttrs.materialThemeOverlay};

    // Wraps the context in the overlay theme unless no overlay is set or it is already applied.
    public static Context createOverlayContext(Context context, AttributeSet attrs, int defStyleAttr,
                                               int defStyleRes) {
        TypedArray a = context.obtainStyledAttributes(attrs, overlayAttrs, defStyleAttr, defStyleRes);
        int themeOverlayResId = a.getResourceId(0, 0);
        a.recycle();
        boolean isAlreadyThemedContext = context instanceof ThemedContextWrapper
                && ((ThemedContextWrapper) context).themeResId == themeOverlayResId;
        if (themeOverlayResId == 0 || isAlreadyThemedContext) {
            return context;
        }

        ThemedContextWrapper contextWrapper = new ThemedContextWrapper(context, themeOverlayResId);

        TypedArray ta = context.obtainStyledAttributes(attrs, themeAttrs);
        int androidThemeResId = ta.getResourceId(0, 0);
        int appThemeResId = ta.getResourceId(1, 0);
        ta.recycle();

        // The platform android:theme wins when both are set, and 0 means neither was given.
        int resId = androidThemeResId != 0 ? androidThemeResId : appThemeResId;

        if (resId != 0) {
            // It is applied with force true after the overlay, so the view's theme overrides
            // overlay values.
            contextWrapper.getTheme().applyStyle(resId, true);
        }

        return contextWrapper;
    }
}
