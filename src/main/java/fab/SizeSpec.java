package fab;

import android.view.ViewGroup;

/**
 * The size an extended floating action button takes in one of its states: width, height, start
 * and end padding, and the layout params it is given.
 */
public interface SizeSpec {

    int getWidth();

    int getHeight();

    int getPaddingStart();

    int getPaddingEnd();

    ViewGroup.LayoutParams getLayoutParams();
}
