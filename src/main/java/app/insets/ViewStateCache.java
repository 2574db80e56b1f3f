/*
 * Process-wide map with weakly held keys; synchronizedMap locks single calls, but iteration still
 * needs manual locking.
 */
package app.insets;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

public abstract class ViewStateCache {

    public static final Map viewStates;

    static {
        viewStates = Collections.synchronizedMap(new WeakHashMap<>());
    }

}
