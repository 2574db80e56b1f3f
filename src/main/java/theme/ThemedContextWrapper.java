package theme;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;

/**
 * A context whose theme is themeOverride when one is set, so drawables load with that theme.
 */
public class ThemedContextWrapper extends ContextWrapper {
    public Resources.Theme themeOverride;

    public ThemedContextWrapper(Context base) {
        super(base);
    }

    @Override
    public Resources.Theme getTheme() {
        return themeOverride != null ? themeOverride : super.getTheme();
    }
}
