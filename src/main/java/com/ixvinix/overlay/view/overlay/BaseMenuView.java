/*
 * Serves as an abstract LinearLayout base for overlay menu panels. It inflates a BaseMenuBinding
 * as a field and, only when its context is a Service, makes itself the click listener of the
 * binding's menu button. onClick passes taps on overlay_menu_btn to onMenuButtonClicked, which
 * subclasses override.
 */
package com.ixvinix.overlay.view.overlay;

import android.app.Service;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.ixvinix.overlay.R;

import lf.g_2;

import app.ads.loader.BaseMenuBinding;

public abstract class BaseMenuView extends LinearLayout implements View.OnClickListener {
	/**
	 * Instance field initializers run after the super constructor returns, so getContext() already
	 * holds the constructor's context here.
	 */
	public final BaseMenuBinding binding = BaseMenuBinding.inflate(LayoutInflater.from(getContext()));

	public BaseMenuView(Context context) {
		super(context);
		Context context2 = getContext();
		// Outside a Service context the menu button gets no listener from this class.
		if (context2 instanceof Service) {
			((AppCompatImageView) this.binding.menuButton).setOnClickListener(this);
		}
	}

	public BaseMenuView(Context context, AttributeSet attrs) {
		super(context, attrs);
		Context context2 = getContext();
		if (context2 instanceof Service) {
			((AppCompatImageView) this.binding.menuButton).setOnClickListener(this);
		}
	}

	public BaseMenuView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		Context context2 = getContext();
		if (context2 instanceof Service) {
			((AppCompatImageView) this.binding.menuButton).setOnClickListener(this);
		}
	}

	// Called when the overlay menu button is tapped; subclasses may override.
	public void onMenuButtonClicked() {
	}

	@Override
	public void onClick(View v) {
		g_2.e("v", v);
		// Only the view with id overlay_menu_btn reaches the hook; clicks from any other view that
		// uses this listener are ignored.
		if (v.getId() == R.id.overlay_menu_btn) {
			onMenuButtonClicked();
		}
	}
}
