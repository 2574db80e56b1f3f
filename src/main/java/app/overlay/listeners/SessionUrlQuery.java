/*
 * A suspend lambda that reads every SessionUrl row for one overlay id from the Room database and
 * returns them as an ArrayList. invoke builds a fresh instance with the same id and runs the body
 * directly, so the query runs on the caller's thread. The body throws if that thread is the main
 * thread.
 */
package app.overlay.listeners;

import android.database.Cursor;

import com.ixvinix.overlay.model.room.AppDatabase_Impl;

import java.util.ArrayList;

import kotlin.coroutines.Continuation;
import ef.SuspendLambda;
import androidx.room.RoomDatabase;
import app.tracking.SqlQuery;
import kf.Function2;
import app.App;
import app.ads.loader.SessionUrlDao;
import app.storage.records.SessionUrl;
import tf.CoroutineScope;
import kotlin.Unit;

/**
 * Loads the session URLs stored for an overlay.
 */
public final class SessionUrlQuery extends SuspendLambda implements Function2 {
    /**
     * The overlay id bound into the query's single placeholder.
     */
    public final int ACTION_CHECK_OVERLAY_PERMISSIONS;

    public SessionUrlQuery(int ACTION_CHECK_OVERLAY_PERMISSIONS, Continuation t_2) {
        super(2, t_2);
        this.ACTION_CHECK_OVERLAY_PERMISSIONS = ACTION_CHECK_OVERLAY_PERMISSIONS;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invoke returns whatever invokeSuspend returns, here the list of rows.
        return ((SessionUrlQuery) create((Continuation) obj2, (CoroutineScope) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Continuation t_2, Object obj) {
        return new SessionUrlQuery(this.ACTION_CHECK_OVERLAY_PERMISSIONS, t_2);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        com.bumptech.glide.e_2.t(obj);
        SessionUrlDao dao = App.database.sessionUrlDao();
        SqlQuery query = SqlQuery.acquire(1, "SELECT * FROM SessionUrl WHERE overlayId = ?");
        query.bindLong(1, this.ACTION_CHECK_OVERLAY_PERMISSIONS);
        RoomDatabase database = (AppDatabase_Impl) dao.database;
        // Room refuses this read on the main thread, so callers must run the lambda on a
        // background dispatcher.
        database.assertNotMainThread();
        Cursor cursor = com.bumptech.glide.e_2.q(database, query);
        ArrayList<SessionUrl> list;
        try {
            // Column positions are looked up once by name, before the loop. The "mid" column fills
            // savedTime, which the SessionUrl constructor does not take.
            int overlayIdColumn = com.bumptech.glide.d_2.j(cursor, "overlayId");
            int pathColumn = com.bumptech.glide.d_2.j(cursor, "path");
            int midColumn = com.bumptech.glide.d_2.j(cursor, "mid");
            // Sized to the row count; when no rows match, the result is an empty list, not null.
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                int overlayId = cursor.getInt(overlayIdColumn);
                String path = cursor.getString(pathColumn);
                SessionUrl sessionUrl = new SessionUrl(overlayId, path);
                sessionUrl.savedTime = cursor.getLong(midColumn);
                list.add(sessionUrl);
            }
        } finally {
            // The cursor is closed and the query released even when reading a row throws, so
            // neither outlives the call.
            cursor.close();
            query.release();
        }
        return list;
    }
}
