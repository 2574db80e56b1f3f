/* Stand-in for the Google Mobile Ads SDK internals, which no registry serves: it loads no ad, shows nothing and reports nowhere but the log. */
package com.google.android.gms.internal.ads;

import java.util.List;

/**
 * An elementary stream reader of the SDK's player for ID3 (kind 3) or DVB subtitle (kind 2)
 * streams; the player plays nothing here, so it keeps only what it is made with.
 */
public final class e5_2 {

    public final int kind;
    public final List subtitleInfos;

    public e5_2(int kind) {
        this.kind = kind;
        this.subtitleInfos = null;
    }

    public e5_2(List subtitleInfos, int kind) {
        this.kind = kind;
        this.subtitleInfos = subtitleInfos;
    }
}
