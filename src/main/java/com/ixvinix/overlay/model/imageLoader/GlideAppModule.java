package com.ixvinix.overlay.model.imageLoader;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;

import fg.BaseGlideModule;

import app.icons.AppIconLoader;

import java.io.ByteArrayInputStream;

import p5.LoaderEntries;
import p5.LoaderRegistry;
import p5.ModelLoaderEntry;

public final class GlideAppModule extends BaseGlideModule {

	@Override
	public final void registerComponents(final Context context, final Glide glide,
	                                     final Registry registry) {
		final AppIconLoader loader = new AppIconLoader();
		final LoaderRegistry regis = registry.modelLoaderRegistry;
		// Both the registry and its entry list are locked, always registry first.
		synchronized (regis) {
			final LoaderEntries entries = regis.entries;
			synchronized (entries) {
				// Prepend a String -> ByteArrayInputStream loader so it takes precedence
				final ModelLoaderEntry entry =
						new ModelLoaderEntry(String.class, ByteArrayInputStream.class, loader);
				// Index 0 puts this loader ahead of every entry registered earlier.
				entries.factories.add(0, entry);
			}
			// Clearing cached lookups makes them rebuild with the new entry included.
			regis.cache.map.clear();
		}
	}
}
