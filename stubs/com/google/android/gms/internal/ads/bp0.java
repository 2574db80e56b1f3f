/* Stand-in for the Google Mobile Ads SDK internals, which no registry serves: it loads no ad, shows nothing and reports nowhere but the log. */
package com.google.android.gms.internal.ads;

import java.util.Collections;
import java.util.List;

/** An unmodifiable list of the SDK; J is the empty one. */
public class bp0 extends lo0 {

    public static final bp0 J = new bp0(Collections.emptyList());

    bp0(List items) {
        super(items);
    }
}
