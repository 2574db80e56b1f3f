package bindings;

import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageButton;

/**
 * The views of close_profile_view: the root frame and its close and minimize buttons, looked up by
 * CloseProfileOverlay and stored as given.
 */
public class CloseBinding {
    public final FrameLayout root;
    public final AppCompatImageButton closeButton;
    public final AppCompatImageButton minimizeButton;

    public CloseBinding(FrameLayout root, AppCompatImageButton closeButton, AppCompatImageButton minimizeButton) {
        this.root = root;
        this.closeButton = closeButton;
        this.minimizeButton = minimizeButton;
    }
}
