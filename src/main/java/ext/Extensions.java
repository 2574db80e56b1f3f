package ext;

import androidx.appcompat.widget.AppCompatImageView;

import app.util.AppUtils;

/**
 * The app's naming and tinting helpers of app/util/AppUtils.kt under the name these callers use.
 */
public final class Extensions {

    private Extensions() {
    }

    /** The simple name of the class of owner, to log under. */
    public static String classTag(Object owner) {
        return AppUtils.getClassSimpleName(owner);
    }

    /** Tints the view's drawable with a colour resource. */
    public static void tintImageViewWithTheme(AppCompatImageView view, int colorRes) {
        AppUtils.tintImageViewWithTheme(view, colorRes);
    }
}
