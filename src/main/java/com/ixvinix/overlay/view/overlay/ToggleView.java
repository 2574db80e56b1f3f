/*
 * A single-icon overlay button that reflects whether Wi-Fi or Bluetooth is on. accept stores
 * overlay.innerType: 0 selects the Wi-Fi icon and reads the Wi-Fi state, and 1 selects the
 * Bluetooth icon and reads the adapter state. The icon is then tinted app_color when enabled and
 * white otherwise. Clicks go to a b0_2 built with this view and code 16.
 */
package com.ixvinix.overlay.view.overlay;

import app.util.AppUtils;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.appcompat.widget.AppCompatImageView;

import app.holder.TypedHolder;
import app.overlay.listeners.OverlayCallback;
import app.overlay.model.OverlayConfig;
import app.ads.RadioAdapters;

import com.ixvinix.overlay.R;
import com.google.android.exoplayer2.ui.b0_2;

import runtime.Intrinsics;

import app.views.ViewFinder;

public final class ToggleView extends BaseMenuView implements OverlayCallback {
    public static final int DEFAULT_MODE;

    public boolean enabled;
    /**
     * Null until accept runs; values other than 0 and 1 leave both the icon and enabled as they
     * were.
     */
    public Integer toggleType;
    public final TypedHolder binding;

    static {
        DEFAULT_MODE = 0;
    }

    public ToggleView(Context context) {
        this(context, null);
    }

    public ToggleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflates the layout straight into this view, attached.
        LayoutInflater.from(getContext()).inflate(R.layout.toggle_view, this);
        AppCompatImageView button = (AppCompatImageView) ViewFinder.findChildViewById(R.id.button, this);
        if (button == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(getResources().getResourceName(R.id.button)));
        }
        this.binding = new TypedHolder(this, button);
        button.setOnClickListener(new b0_2(this, 16));
        // At construction enabled is still false, so the button starts white.
        updateIconTint();
    }

    public final void updateIconTint() {
        AppCompatImageView button;
        int color;

        if (enabled) {
            button = (AppCompatImageView) binding.target;
            Intrinsics.checkNotNullExpressionValue("button", button);
            color = R.color.app_color;
        } else {
            button = (AppCompatImageView) binding.target;
            Intrinsics.checkNotNullExpressionValue("button", button);
            color = android.R.color.white;
        }

        AppUtils.tintImageViewWithTheme(button, color);
    }

    public final void updateIcon() {
        // The null check comes first because comparing the Integer with 0 unboxes it.
        if ((toggleType == null) || toggleType != 0) {
            if ((toggleType != null) && toggleType == 1) {
                ((AppCompatImageView) (this.binding.target)).setImageResource(R.drawable.toggle_bt);
                BluetoothAdapter bluetoothAdapter = RadioAdapters.adapter;
                // A null adapter counts as disabled.
                enabled = bluetoothAdapter != null && bluetoothAdapter.isEnabled();
            }
        } else {
            ((AppCompatImageView) (this.binding.target)).setImageResource(R.drawable.toggle_wifi);
            enabled = RadioAdapters.wifiManager.isWifiEnabled();
        }
    }

    @Override
    public final void accept(OverlayConfig overlay) {
        Intrinsics.checkNotNullParameter("overlay", overlay);

        toggleType = overlay.innerType;
        // updateIcon must run first, because it sets the enabled flag that updateIconTint reads.
        updateIcon();
        updateIconTint();
    }
}
