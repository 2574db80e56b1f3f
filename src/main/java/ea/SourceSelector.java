package ea;

import android.content.Context;

import com.google.android.gms.internal.ads.u_2;

/**
 * Picks where a dynamically loaded module comes from, given its versions.
 */
public interface SourceSelector {

    u_2 selectSource(Context context, String moduleId, VersionSource versionSource);
}
