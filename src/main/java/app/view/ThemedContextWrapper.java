package app.view;

import android.content.Context;

import androidx.appcompat.view.ContextThemeWrapper;

/**
 * A context wrapped in a theme overlay; themeResId tells which overlay, so a context already
 * wrapped in it is not wrapped again.
 */
public class ThemedContextWrapper extends ContextThemeWrapper {

    public final int themeResId;

    public ThemedContextWrapper(Context base, int themeResId) {
        super(base, themeResId);
        this.themeResId = themeResId;
    }
}
