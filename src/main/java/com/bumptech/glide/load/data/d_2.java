package com.bumptech.glide.load.data;

/**
 * The callback an e_2 fetcher hands its data to; l() passes the data on to Glide's DataCallback.
 */
public final class d_2 {

    public final DataFetcher.DataCallback<? super Object> callback;

    public d_2(DataFetcher.DataCallback<? super Object> callback) {
        this.callback = callback;
    }

    public void l(Object data) {
        callback.onDataReady(data);
    }
}
