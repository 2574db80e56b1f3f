package ea;

import android.content.Context;

/**
 * Reports the versions of a dynamically loaded module: the one that can be fetched and the one
 * bundled with the app (0 when there is none).
 */
public interface VersionSource {

    int getRemoteVersion(Context context, String moduleId, boolean forceStaging);

    int getLocalVersion(Context context, String moduleId);
}
