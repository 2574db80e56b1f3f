package com.ixvinix.overlay.model.room;

import app.ads.loader.BaseMenuBinding;
import app.ads.loader.ClipboardDao;
import app.ads.loader.DatabaseHolder;
import app.ads.loader.SessionUrlDao;
import app.storage.dao.MediaDao;
import app.storage.dao.BookmarkDao;

/**
 * The app's Room database: bookmarks, clipboard entries, media, notifications, browser session
 * urls and tally counters. Room builds AppDatabase_Impl for it.
 */
public abstract class AppDatabase extends i2.t_2 {

    public static final String NAME = "overlays_room_db";

    public abstract BookmarkDao bookmarkDao();

    public abstract ClipboardDao clipboardDao();

    /** The media playlists of the player and slideshow overlays. */
    public abstract MediaDao mediaDao();

    public abstract BaseMenuBinding notificationDao();

    /** The urls of the browser overlays' open tabs. */
    public abstract SessionUrlDao sessionUrlDao();

    public abstract DatabaseHolder tallyDao();

    /** The notification DAO, under the name the history overlay uses. */
    public BaseMenuBinding getNotificationHistory() {
        return notificationDao();
    }
}
