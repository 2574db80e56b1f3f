/* Stand-in for the Google Mobile Ads SDK internals, which no registry serves: it loads no ad, shows nothing and reports nowhere but the log. */
package appset;

import android.content.Context;
import android.content.SharedPreferences;

/** Where the app-set id would be kept: the app's own preferences file. */
public final class AppSetIdStore {

    public Object context;

    public AppSetIdStore(Context context) {
        this.context = context;
    }

    public static SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences("app_set_id_storage", Context.MODE_PRIVATE);
    }

    /** Records the use of the stored id. */
    public static void ensureIdentity(Context context) throws AppSetIdException {
        if (!getPrefs(context).edit().putLong("app_set_id_last_used_time", System.currentTimeMillis()).commit()) {
            throw new AppSetIdException("Failed to store the app set ID last used time.");
        }
    }
}
