package app.insets;

import androidx.core.view.WindowInsetsCompat;

/**
 * A view's window insets (androidx WindowInsetsCompat) with the system-window sides under the names
 * the inset listeners read.
 */
public final class ViewInsets {

    public final WindowInsetsCompat impl;

    public ViewInsets(WindowInsetsCompat impl) {
        this.impl = impl;
    }

    public int left() {
        return impl.getSystemWindowInsetLeft();
    }

    public int top() {
        return impl.getSystemWindowInsetTop();
    }

    public int right() {
        return impl.getSystemWindowInsetRight();
    }

    public int bottom() {
        return impl.getSystemWindowInsetBottom();
    }

    public int getLeftInset() {
        return left();
    }

    public int getRightInset() {
        return right();
    }

    public int getBottomInset() {
        return bottom();
    }

    /** A copy whose system-window insets are the given sides. */
    public ViewInsets replace(int left, int top, int right, int bottom) {
        return new ViewInsets(impl.replaceSystemWindowInsets(left, top, right, bottom));
    }
}
