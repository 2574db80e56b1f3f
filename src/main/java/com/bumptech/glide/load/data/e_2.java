package com.bumptech.glide.load.data;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;

/**
 * Glide's DataFetcher under the short names the app's fetchers implement: a() is the data class,
 * b() the cleanup, c() the data source as its ordinal plus one, d() the load.
 */
public interface e_2 extends DataFetcher<Object> {

    Class a();

    void b();

    int c();

    void d(Priority priority, d_2 callback);

    @Override
    default void loadData(Priority priority, DataCallback<? super Object> callback) {
        d(priority, new d_2(callback));
    }

    @Override
    default void cleanup() {
        b();
    }

    @Override
    default Class<Object> getDataClass() {
        return a();
    }

    @Override
    default DataSource getDataSource() {
        return DataSource.values()[c() - 1];
    }
}
