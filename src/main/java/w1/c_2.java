package w1;

import android.os.Bundle;
import android.service.media.MediaBrowserService;

import androidx.media.MediaBrowserServiceCompat;

import java.util.List;

/**
 * The platform media browser service that stands behind a MediaBrowserServiceCompat. It accepts
 * no client and so lists no children.
 */
public class c_2 extends MediaBrowserService {

    public final Object owner;
    public final MediaBrowserServiceCompat service;

    public c_2(Object owner, MediaBrowserServiceCompat service) {
        this.owner = owner;
        this.service = service;
    }

    @Override
    public BrowserRoot onGetRoot(String clientPackageName, int clientUid, Bundle rootHints) {
        return null;
    }

    @Override
    public void onLoadChildren(String parentId, Result<List<android.media.browse.MediaBrowser.MediaItem>> result) {
        result.sendResult(null);
    }
}
