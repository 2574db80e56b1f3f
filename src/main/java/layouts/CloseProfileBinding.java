package layouts;

import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageButton;

import bindings.CloseBinding;

/**
 * The close_profile_view binding under the name CloseProfileOverlay builds it by; the service reads
 * the same object as a CloseBinding. The last argument is the kind number the callers pass (15)
 * and selects nothing.
 */
public final class CloseProfileBinding extends CloseBinding {

    public CloseProfileBinding(FrameLayout root, AppCompatImageButton closeButton, AppCompatImageButton minimizeButton, int kind) {
        super(root, closeButton, minimizeButton);
    }
}
