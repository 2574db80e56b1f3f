/*
 * Holds a close button and a minimize button for a profile overlay and exposes both through
 * getters. The constructor inflates the layout, checks that both buttons exist and stores them in
 * a CloseProfileBinding. accept ignores the config.
 */
package com.ixvinix.overlay.view.overlay;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageButton;

import com.ixvinix.overlay.R;

import app.overlay.listeners.OverlayCallback;
import app.overlay.model.OverlayConfig;

import layouts.CloseProfileBinding;

import app.views.ViewFinder;

public final class CloseProfileOverlay extends FrameLayout implements OverlayCallback {

    public final CloseProfileBinding binding;

    public CloseProfileOverlay(Context context) {
        this(context, null);
    }

    @Override
    public final void accept(OverlayConfig overlay) {
    }

    public final AppCompatImageButton getCloseButton() {
        CloseProfileBinding closeProfileBinding = binding;
        AppCompatImageButton appCompatImageButton = (AppCompatImageButton) closeProfileBinding.closeButton;
        return appCompatImageButton;
    }

    public final AppCompatImageButton getMinimizeButton() {
        return binding.minimizeButton;
    }

    public CloseProfileOverlay(Context context, AttributeSet attrs) {
        super(context, attrs);

        // The layout is inflated without attaching and then added, so the inflated root is the
        // view passed to the binding.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.close_profile_view, this, false);
        addView(view);

        // i holds the ID being checked, so the exception names the button that is missing: the
        // close button if the first lookup fails, the minimize button if the second one does.
        int i = R.id.close_profile_close;
        AppCompatImageButton appCompatImageButton = (AppCompatImageButton) ViewFinder.findChildView(R.id.close_profile_close, view);
        if (appCompatImageButton != null) {
            i = R.id.close_profile_minimize;
            AppCompatImageButton appCompatImageButton2 = (AppCompatImageButton) ViewFinder.findChildView(R.id.close_profile_minimize, view);
            if (appCompatImageButton2 != null) {
                binding = new CloseProfileBinding((FrameLayout) view, appCompatImageButton, appCompatImageButton2, 15);
                setPadding(0, 0, 0, 0);
                return;
            }

        }
        // Reached only when a lookup returns null, so the constructor never leaves binding unset.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
