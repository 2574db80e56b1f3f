/*
 * Adapts one of Glide's three local-Uri fetchers to the e_2 interface. The constructor picks the
 * fetcher once from kind, and each e_2 method passes on to it.
 */
package com.bumptech.glide.load.data;

import android.content.ContentResolver;
import android.net.Uri;

import com.bumptech.glide.Priority;

/**
 * Fetches the data of a content Uri with Glide's local Uri fetchers: kind 0 as an InputStream,
 * 1 as a ParcelFileDescriptor, 2 as an AssetFileDescriptor.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class a_2 implements e_2 {

    public final LocalUriFetcher fetcher;

    public a_2(ContentResolver contentResolver, Uri uri, int kind) {
        // Any kind other than 1 or 2, including negative values, falls through to the stream
        // fetcher.
        if (kind == 1) {
            fetcher = new FileDescriptorLocalUriFetcher(contentResolver, uri);
        } else if (kind == 2) {
            fetcher = new AssetFileDescriptorLocalUriFetcher(contentResolver, uri);
        } else {
            fetcher = new StreamLocalUriFetcher(contentResolver, uri);
        }
    }

    @Override
    public Class a() {
        return fetcher.getDataClass();
    }

    @Override
    public void b() {
        fetcher.cleanup();
    }

    @Override
    public int c() {
        // e_2.getDataSource subtracts one again, so ordinal 0 becomes 1 and maps back to the same
        // DataSource.
        return fetcher.getDataSource().ordinal() + 1;
    }

    @Override
    public void d(Priority priority, d_2 callback) {
        // The fetcher reports straight to the Glide callback that d_2 wraps, without going through
        // d_2.l.
        fetcher.loadData(priority, callback.callback);
    }

    @Override
    public void cancel() {
        fetcher.cancel();
    }
}
