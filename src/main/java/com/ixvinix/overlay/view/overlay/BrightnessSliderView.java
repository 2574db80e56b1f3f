/*
 * Shows a screen-brightness panel for the overlay. The constructor inflates
 * brightness_slider_view, checks that the icon, slider and media wrapper exist, pairs the icon and
 * slider in an AppListAdapter, attaches their listeners, and then loads the current system values.
 * syncBrightnessFromSystem reads the brightness mode and level from Settings.System into the
 * slider and icon. hasWriteSettingsPermission checks write access and otherwise opens the grant
 * screen. accept applies an overlay config's background color to the slider.
 */
package com.ixvinix.overlay.view.overlay;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.preference.e0_2;

import com.ixvinix.overlay.R;
import com.google.android.exoplayer2.ui.b0_2;

import app.overlay.listeners.OverlayCallback;

import app.overlay.model.OverlayConfig;

import lf.g_2;

import p4.AppListAdapter;

import app.views.ViewFinder;

public final class BrightnessSliderView extends BaseMenuView implements OverlayCallback {
	public static final int DEFAULT_VALUE = 0;
	public final AppListAdapter sliderBinding;

	public BrightnessSliderView(Context context) {
		this(context, null);
	}

	public BrightnessSliderView(Context context, AttributeSet attrs) {
		super(context, attrs);
		View inflate = LayoutInflater.from(getContext()).inflate(R.layout.brightness_slider_view, this,
				false);
		addView(inflate);
		// missingId is moved forward before each lookup, so a failed lookup names that exact view
		// at the throw below; for example, icon found and slider missing gives brightness_slider.
		int missingId = R.id.brightness_icon;
		AppCompatImageView iconView = (AppCompatImageView) ViewFinder.findChildViewById(R.id.brightness_icon, inflate);
		if (iconView != null) {
			missingId = R.id.brightness_slider;
			SeekBar seekBar = (SeekBar) ViewFinder.findChildViewById(R.id.brightness_slider, inflate);
			if (seekBar != null) {
				missingId = R.id.media_wrapper;
				if ((LinearLayout) ViewFinder.findChildViewById(R.id.media_wrapper, inflate) != null) {
					LinearLayout root = (LinearLayout) inflate;
					// The pair's first is the icon and its second is the slider; the other methods
					// cast by these positions.
					AppListAdapter views = new AppListAdapter(iconView, seekBar, false);
					this.sliderBinding = views;
					iconView.setOnClickListener(new b0_2(this, 10));
					AppListAdapter views2 = this.sliderBinding;
					if (views2 == null) {
						g_2.h("binding");
						throw null;
					}
					((SeekBar) views2.second).setOnSeekBarChangeListener(new e0_2(this, 1));
					// Runs only after sliderBinding is assigned, because sync ends in its throw
					// branch when the binding is null.
					syncBrightnessFromSystem();
					return;
				}
			}
		}
		throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
	}

	public final void syncBrightnessFromSystem() {
		boolean isAutoMode;
		ContentResolver contentResolver = getContext().getContentResolver();
		// A mode value of 1 is automatic brightness; a missing setting defaults to 0 and selects
		// the manual icon.
		if (Settings.System.getInt(contentResolver, "screen_brightness_mode", 0) == 1) {
			isAutoMode = true;
		} else {
			isAutoMode = false;
		}
		// The raw level goes into setProgress with no scaling, and ProgressBar clamps any value
		// above the slider's max.
		int brightness = Settings.System.getInt(getContext().getContentResolver(), "screen_brightness", 0);
		AppListAdapter views = this.sliderBinding;
		if (views != null) {
			((SeekBar) views.second).setProgress(brightness);
			AppListAdapter views2 = this.sliderBinding;
			if (views2 != null) {
				int iconRes;
				AppCompatImageView appCompatImageView = (AppCompatImageView) views2.first;
				if (isAutoMode) {
					iconRes = R.drawable.ic_brightness_auto;
				} else {
					iconRes = R.drawable.ic_overlay_brightness;
				}
				appCompatImageView.setImageResource(iconRes);
				return;
			}
			g_2.h("binding");
			throw null;
		}
		g_2.h("binding");
		throw null;
	}

	/**
	 * Returns true at once when the app may already write system settings. Otherwise it opens the
	 * MANAGE_WRITE_SETTINGS screen and returns false even if the screen opened, so the caller must
	 * check again after the user acts. Any exception from the launch is swallowed and the result
	 * is still false.
	 */
	public final boolean hasWriteSettingsPermission() {
		if (Settings.System.canWrite(getContext())) {
			return true;
		}
		try {
			Intent intent = new Intent("android.settings.action.MANAGE_WRITE_SETTINGS");
			// The package: URI opens this app's own entry instead of the general list.
			intent.setData(Uri.parse("package:" + getContext().getPackageName()));
			// FLAG_ACTIVITY_NEW_TASK is required to start an activity from a
			// non-activity context such as a Service.
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			getContext().startActivity(intent);
		} catch (Exception unused) {
		}
		return false;
	}

	/**
	 * Only the slider's background follows the config; the icon is left as it is.
	 */
	@Override
	public final void accept(OverlayConfig overlay) {
		g_2.e("overlay", overlay);
		AppListAdapter views = this.sliderBinding;
		if (views != null) {
			((SeekBar) views.second).setBackgroundColor(overlay.backgroundColor);
		} else {
			g_2.h("binding");
			throw null;
		}
	}
}
