/*
 * Callbacks that a playlist row sends when its delete view is tapped or when its title or path is
 * tapped.
 */
package app.adapters;

import app.storage.records.Media;

public interface PlaylistListener {
    void onDeleteItem(Media media);

    void onItemClick(int i, Media media);
}
