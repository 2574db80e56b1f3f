package app.media2;

import app.storage.records.Media;

import android.net.Uri;
import android.support.v4.media.MediaDescriptionCompat;

import java.util.ArrayList;
import java.util.List;

import lf.g_2;

/**
 * Represents a queue of media items.
 *
 */
public final class MediaQueue {

    public final ArrayList mediaDescriptions = new ArrayList<>();

    /**
     * The queue's descriptions, first to last.
     */
    public final List<MediaDescriptionCompat> getItems() {
        return mediaDescriptions;
    }

    /**
     * Adds media items at the beginning of the queue.
     *
     * @param medias The list of media items to add at the beginning of the queue.
     */
    public final void addMediaItems(ArrayList medias) {
        g_2.e("medias", medias);

        // Add media items at the first index
        for(Media media : (ArrayList<Media>) medias) {
            // Inserting each item at index 0 reverses the given order: adding [A, B] to a queue
            // [X] yields [B, A, X].
            mediaDescriptions.add(
                    0,
                    new MediaDescriptionCompat.Builder()
                            .setMediaId(String.valueOf(media.savedTime))
                            .setTitle(media.path)
                            .setMediaUri(Uri.parse(media.path))
                            .build()
            );
        }
    }

}
