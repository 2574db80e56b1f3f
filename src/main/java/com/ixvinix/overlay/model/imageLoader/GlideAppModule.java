package com.ixvinix.overlay.model.imageLoader;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;

import com.bumptech.glide.module.AppGlideModule;

import app.icons.AppIconLoader;

import java.io.ByteArrayInputStream;


public final class GlideAppModule extends AppGlideModule {

	@Override
	public final void registerComponents(final Context context, final Glide glide,
	                                     final Registry registry) {
		final AppIconLoader loader = new AppIconLoader();
		// Prepend a String -> ByteArrayInputStream loader so it takes precedence over every entry
		// registered earlier; the registry clears its cached lookups so they include it.
		registry.prepend(String.class, ByteArrayInputStream.class, loader);
	}
}
