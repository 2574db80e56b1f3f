/*
 * Makes one media DAO call that passes the media's savedTime to markPlayed; both mode values do
 * the same thing.
 */
package app.overlay.listeners;

import app.App;
import app.storage.records.Media;

/**
 * Passes the id of a media to the media DAO.
 */
public final class MediaPlayRunnable implements java.lang.Runnable {

    public final int mode;
    public final Media media;

    public MediaPlayRunnable(int mode, Media media){
        this.mode = mode;
        this.media = media;
    }

    @Override
    public final void run() {
        Media media1 = media;
        switch (mode){
            case 0:
                // The DAO comes from the static App.database, which must already be set when run
                // is called.
                App.database.mediaDao().markPlayed(media1.savedTime);
                return;
            default:
                App.database.mediaDao().markPlayed(media1.savedTime);
        }
    }
}
