/* Stand-in for the Google Mobile Ads SDK internals, which no registry serves: it loads no ad, shows nothing and reports nowhere but the log. */
package com.google.android.gms.internal.ads;

/** One track a renderer could play. */
public final class mb1 {

    public final int rendererIndex;
    public final am group;
    public final int trackIndex;
    public final qb1 parameters;
    public final int support;
    public final boolean flag;
    public final lb1 filter;

    public mb1(int rendererIndex, am group, int trackIndex, qb1 parameters, int support, boolean flag, lb1 filter) {
        this.rendererIndex = rendererIndex;
        this.group = group;
        this.trackIndex = trackIndex;
        this.parameters = parameters;
        this.support = support;
        this.flag = flag;
        this.filter = filter;
    }
}
