// Stands in for the performance monitoring SDK's preference holder (its internals, merged into the
// app's TaskRunnable): nothing is monitored, the preferences are only opened.
package app.perf;

import android.content.SharedPreferences;

public final class PerfPreferences {
    public volatile SharedPreferences preferences;
}
