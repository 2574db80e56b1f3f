/* Stand-in for the Google Mobile Ads SDK internals, which no registry serves: it loads no ad, shows nothing and reports nowhere but the log. */
package com.google.android.gms.internal.ads;

import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;

/** A node of the SDK's timed text; h is the style of its parent. */
public class l4 {

    public Object h;

    public void g(TreeSet times, boolean includeChildren) {
    }

    public void h(long timeUs, Object style, ArrayList images) {
    }

    public void j(long timeUs, boolean descendant, Object style, TreeMap cues) {
    }

    public void i(long timeUs, Map styles, Map regions, Object style, TreeMap cues) {
    }
}
