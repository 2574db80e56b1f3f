/*
 * Wraps the application context and carries the shared loading components handed to its
 * constructor, so holders of it get both a Context and those components. The registry supplier is
 * wrapped in a MemoizedSupplier, and a() reads through that wrapper and casts the value to l_2.
 * The static k holds default options whose transition is the no-animation factory.
 */
package com.bumptech.glide;

import android.content.Context;
import android.content.ContextWrapper;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import arraymap.SmallArrayMap;

import flags.FeatureFlags;

import loading.LoadEngine;

import options.RequestOptionsSupplier;

import registry.RegistrySupplier;

import requests.RequestSettings;

import suppliers.MemoizedSupplier;

import targets.ViewTargetFactory;

import transitions.NoAnimationFactory;

import java.util.List;

public final class h extends ContextWrapper {
    public static final a_2 k;
    public RequestSettings j;
    public final ArrayPool a;
    public final ViewTargetFactory c;
    public final RequestOptionsSupplier d;
    public final List e;
    public final SmallArrayMap f;
    public final LoadEngine g;
    public final FeatureFlags h;
    public final int i;
    public final MemoizedSupplier b;

    static {
        a_2 options = new a_2();
        options.x = NoAnimationFactory.instance;
        k = options;
    }

    public h(Context context, ArrayPool arrayPool, RegistrySupplier registrySupplier, ViewTargetFactory targetFactory,
            RequestOptionsSupplier optionsSupplier, SmallArrayMap transitionOptions, List listeners,
            LoadEngine engine, FeatureFlags flags, int logLevel) {
        // The application context is wrapped rather than context itself, so the given context is
        // not kept by this wrapper.
        super(context.getApplicationContext());
        a = arrayPool;
        c = targetFactory;
        d = optionsSupplier;
        e = listeners;
        f = transitionOptions;
        g = engine;
        h = flags;
        i = logLevel;
        // Only this wrapped supplier is kept; registrySupplier itself is not stored in any field.
        b = new MemoizedSupplier(registrySupplier);
    }

    public final l_2 a() {
        return (l_2) b.get();
    }
}
