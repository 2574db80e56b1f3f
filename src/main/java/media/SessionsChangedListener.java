package media;

import android.media.session.MediaSessionManager;

/**
 * Told when the set of active media sessions changes.
 */
public interface SessionsChangedListener extends MediaSessionManager.OnActiveSessionsChangedListener {
}
