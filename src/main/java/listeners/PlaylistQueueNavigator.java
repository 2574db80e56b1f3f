/*
 * TimelineQueueNavigator asks getMediaDescription for each window index it publishes to the media
 * session. The description is built from the overlay view's current media list, which is read
 * again on every call, so the queue follows list changes without being told.
 */
package listeners;

import android.net.Uri;
import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.session.MediaSessionCompat;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ext.mediasession.TimelineQueueNavigator;
import com.ixvinix.overlay.view.overlay.PlayerOverlayView;

import java.util.List;

import app.storage.records.Media;

/**
 * Gives the media session the queue of a player overlay: each window of the player is the
 * playlist entry at the same place.
 */
public final class PlaylistQueueNavigator extends TimelineQueueNavigator {
    public final PlayerOverlayView view;

    public PlaylistQueueNavigator(PlayerOverlayView view, MediaSessionCompat session) {
        super(session);
        this.view = view;
    }

    @Override
    public MediaDescriptionCompat getMediaDescription(Player player, int windowIndex) {
        List mediaList = view.getMediaList();
        MediaDescriptionCompat.Builder builder = new MediaDescriptionCompat.Builder()
                .setMediaId(String.valueOf(windowIndex));
        // The media id is the window index as text. When the list is null or the index is outside
        // it, only that id is set; for example, index 5 of a three-item list gives an entry with
        // id "5" and no title or Uri.
        if (mediaList != null && windowIndex >= 0 && windowIndex < mediaList.size()) {
            Media media = (Media) mediaList.get(windowIndex);
            // A null title falls back to the file path.
            builder.setTitle(media.title != null ? media.title : media.path);
            if (media.path != null) {
                builder.setMediaUri(Uri.parse(media.path));
            }
        }
        return builder.build();
    }
}
