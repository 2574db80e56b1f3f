package app.insets;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/**
 * An androidx OnApplyWindowInsetsListener that takes and returns the insets as ViewInsets.
 */
public interface ViewInsetsListener extends OnApplyWindowInsetsListener {

    ViewInsets onApplyInsets(View view, ViewInsets insets);

    @Override
    default WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        return onApplyInsets(view, new ViewInsets(insets)).impl;
    }
}
