package ea;

import android.content.Context;

import com.google.android.gms.dynamite.DynamiteModule;

/**
 * Play services' DynamiteModule under its short name.
 */
public final class c_2 {

    private c_2() {
    }

    /** The version of the named module that the installed services offer, 0 when none. */
    public static int d(Context context, String moduleId, boolean forceStaging) {
        return DynamiteModule.getRemoteVersion(context, moduleId);
    }
}
