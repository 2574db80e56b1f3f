/* Stand-in for the Google Mobile Ads SDK internals, which no registry serves: it loads no ad, shows nothing and reports nowhere but the log. */
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.internal.client.zze;

/** An event of an ad load, as recorded for the SDK's own statistics. */
public class sh0 {

    public Throwable error;
    public boolean success;
    public zze adError;
    public Object value;
    public Object extra;

    public void h(Throwable error) {
        this.error = error;
    }

    public void i(boolean success) {
        this.success = success;
    }

    public void j(zze adError) {
        this.adError = adError;
    }

    public void g(Object value) {
        this.value = value;
    }

    public void z(Object extra) {
        this.extra = extra;
    }

    public Object d() {
        return this;
    }
}
