/*
 * Holds mutable loading components while a larger setup is assembled. Most fields start null and
 * are filled in by callers, while a, b, l and m are fixed at construction.
 */
package com.bumptech.glide;

import com.google.android.gms.internal.ads.u_2;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import arraymap.SmallArrayMap;

import connectivity.MonitorFactory;

import diskcache.DiskCacheSource;

import loading.LoadEngine;

import memcache.ResourceMemoryCache;

import options.RequestOptionsSupplier;

import pools.BitmapStore;

import executor.TaskExecutor;

import java.util.List;

public final class g_2 {
    public LoadEngine c;
    public BitmapStore d;
    public ArrayPool e;
    public ResourceMemoryCache f;
    public TaskExecutor g;
    public TaskExecutor h;
    public DiskCacheSource i;
    public u_2 j;
    public MonitorFactory k;
    public TaskExecutor n;
    public List o;
    public final SmallArrayMap a = new SmallArrayMap();
    public final i_2 b = new i_2(0);
    public final int l;
    public final RequestOptionsSupplier m;

    public g_2() {
        // l defaults to 4 and m to a RequestOptionsSupplier built with 5, and neither can be
        // reassigned later.
        l = 4;
        m = new RequestOptionsSupplier(5);
    }
}
