/*
 * Runs a stored query against the database held by a BaseMenuBinding and turns each result row
 * into a Notification2, returning them together as a list. The constructor stores the binding, the
 * query and an id. call() switches on that id, and each of its four branches opens a cursor, finds
 * seven named columns, copies every row into a new record and closes the cursor in a finally
 * block. finalize() releases the query whatever the id is, so release happens only when this
 * object is finalized, never at the end of call().
 */
package app.ads.loader;

import android.database.Cursor;

import com.ixvinix.overlay.model.room.AppDatabase_Impl;

import app.tracking.SqlQuery;
import app.storage.records.Notification2;
import com.bumptech.glide.d_2;
import com.bumptech.glide.e_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Callable that runs a parameterized notification query and maps the
 * resulting rows to {@link Notification2} records.
 */
public final class NotificationListCallable implements Callable {

  /**
   * Chooses the branch taken in call() and finalize(); any value other than 1, 2 or 3 falls
   * through to default.
   */
  public final int id;
  /**
   * Its db field is cast to AppDatabase_Impl in every branch of call(), so a binding holding
   * another type makes call() throw ClassCastException.
   */
  public final BaseMenuBinding database;
  /**
   * Shared by every run of call() and released only in finalize().
   */
  public final SqlQuery query;

  /**
   * Stores the arguments as given without checks, so a null binding or query only fails later,
   * when call() or finalize() dereferences it.
   */
  public NotificationListCallable(final BaseMenuBinding db,
                                  final SqlQuery sqLiteQuery,
                                  final int i) {
    id = i;
    database = db;
    query = sqLiteQuery;
  }

  /**
   * All four paths call query.release(), so the query is released once, when the garbage collector
   * finalizes this callable.
   */
  @Override
  public final void finalize() {
    switch (id) {
      case 1:
        query.release();
        break;
      case 2:
        query.release();
        break;
      case 3:
        query.release();
        break;
      default:
        query.release();
        break;
    }
  }

  /**
   * Returns a List of Notification2 typed as Object; when the query yields zero rows the list is
   * empty, not null.
   */
  @Override
  public final Object call() {
    switch (id) {
      case 1: {
        // The cursor is obtained before the try, so a failure here leaves nothing to close; once
        // it is open, the finally block closes it even if a column read throws.
        Cursor cursor = e_2.q((AppDatabase_Impl) database.db, query);
        try {
          // The seven ints obtained here serve as column positions for the cursor getters below,
          // one for each column name the query result is expected to contain.
          final int color = d_2.j(cursor,
              "packageName");
          final int notification = d_2.j(cursor,
              "title");
          final int dims = d_2.j(cursor,
              "text");
          final int pkg = d_2.j(cursor,
              "postTime");
          final int inband = d_2.j(cursor,
              "image");
          final int system = d_2.j(cursor,
              "nid");
          final int iconMono = d_2.j(cursor,
              "groupCount");
          // Presized from the row count, so for example 12 rows give an initial capacity of 12 and
          // no regrowth while adding.
          final List<Notification2> i = new ArrayList<Notification2>(
              cursor.getCount());
          while (cursor.moveToNext()) {
            final String q;
            q = cursor.getString(color);
            final String detail;
            detail = cursor.getString(notification);
            final String colorMode;
            // Only text and image are checked for SQL NULL before reading; packageName, title,
            // postTime, nid and groupCount are read directly.
            if (cursor.isNull(dims)) {
              colorMode = null;
            } else {
              colorMode = cursor.getString(dims);
            }
            final long insets = cursor.getLong(pkg);
            final byte[] icon;
            if (cursor.isNull(inband)) {
              icon = null;
            } else {
              icon = cursor.getBlob(inband);
            }
            final Notification2 postTime = new Notification2(q, detail, colorMode,
                insets, icon);
            // savedTime and flags are not constructor arguments; they are assigned after
            // construction from the nid and groupCount columns respectively.
            postTime.savedTime = cursor.getLong(system);
            postTime.flags = cursor.getInt(iconMono);
            i.add(postTime);
          }
          return i;
        } finally {
          cursor.close();
        }
      }
      // Reads the same seven columns and builds records exactly as case 1 does; only the local
      // list name differs.
      case 2: {
        Cursor cursor = e_2.q((AppDatabase_Impl) database.db, query);
        try {
          final int color = d_2.j(cursor,
              "packageName");
          final int notification = d_2.j(cursor,
              "title");
          final int dims = d_2.j(cursor,
              "text");
          final int pkg = d_2.j(cursor,
              "postTime");
          final int inband = d_2.j(cursor,
              "image");
          final int system = d_2.j(cursor,
              "nid");
          final int iconMono = d_2.j(cursor,
              "groupCount");
          final List<Notification2> validOrientations = new ArrayList<Notification2>(
              cursor.getCount());
          while (cursor.moveToNext()) {
            final String q;
            q = cursor.getString(color);
            final String detail;
            detail = cursor.getString(notification);
            final String colorMode;
            if (cursor.isNull(dims)) {
              colorMode = null;
            } else {
              colorMode = cursor.getString(dims);
            }
            final long insets = cursor.getLong(pkg);
            final byte[] icon;
            if (cursor.isNull(inband)) {
              icon = null;
            } else {
              icon = cursor.getBlob(inband);
            }
            final Notification2 postTime = new Notification2(q, detail, colorMode,
                insets, icon);
            postTime.savedTime = cursor.getLong(system);
            postTime.flags = cursor.getInt(iconMono);
            validOrientations.add(postTime);
          }
          return validOrientations;
        } finally {
          cursor.close();
        }
      }
      // Same column lookups and row mapping as cases 1 and 2.
      case 3: {
        Cursor cursor = e_2.q((AppDatabase_Impl) database.db, query);
        try {
          final int color = d_2.j(cursor,
              "packageName");
          final int notification = d_2.j(cursor,
              "title");
          final int dims = d_2.j(cursor,
              "text");
          final int pkg = d_2.j(cursor,
              "postTime");
          final int inband = d_2.j(cursor,
              "image");
          final int system = d_2.j(cursor,
              "nid");
          final int iconMono = d_2.j(cursor,
              "groupCount");
          final List<Notification2> validItems = new ArrayList<Notification2>(
              cursor.getCount());
          while (cursor.moveToNext()) {
            final String q;
            q = cursor.getString(color);
            final String detail;
            detail = cursor.getString(notification);
            final String colorMode;
            if (cursor.isNull(dims)) {
              colorMode = null;
            } else {
              colorMode = cursor.getString(dims);
            }
            final long insets = cursor.getLong(pkg);
            final byte[] icon;
            if (cursor.isNull(inband)) {
              icon = null;
            } else {
              icon = cursor.getBlob(inband);
            }
            final Notification2 postTime = new Notification2(q, detail, colorMode,
                insets, icon);
            postTime.savedTime = cursor.getLong(system);
            postTime.flags = cursor.getInt(iconMono);
            validItems.add(postTime);
          }
          return validItems;
        } finally {
          cursor.close();
        }
      }
      // Taken for any id other than 1, 2 or 3, including 0 and negative values, and maps rows the
      // same way as the numbered cases.
      default:
        Cursor c = e_2.q((AppDatabase_Impl) database.db, query);
        try {
          final int packageName = d_2.j(c,
              "packageName");
          final int title = d_2.j(c,
              "title");
          final int text = d_2.j(c,
              "text");
          final int postTime = d_2.j(c,
              "postTime");
          final int image = d_2.j(c,
              "image");
          final int nid = d_2.j(c,
              "nid");
          final int groupCount = d_2.j(c,
              "groupCount");
          final List<Notification2> res = new ArrayList<Notification2>(c.getCount());
          while (c.moveToNext()) {
            final String _tmpPackageName;
            _tmpPackageName = c.getString(packageName);
            final String _tmpTitle;
            _tmpTitle = c.getString(title);
            final String _tmpText;
            if (c.isNull(text)) {
              _tmpText = null;
            } else {
              _tmpText = c.getString(text);
            }
            final long _tmpPostTime;
            _tmpPostTime = c.getLong(postTime);
            final byte[] _tmpImage;
            if (c.isNull(image)) {
              _tmpImage = null;
            } else {
              _tmpImage = c.getBlob(image);
            }
            final Notification2 _item;
            // For example, a row whose text and image are both NULL produces a record with null as
            // its third and fifth constructor arguments, while postTime still arrives as a long.
            _item = new Notification2(_tmpPackageName,_tmpTitle,_tmpText,_tmpPostTime,_tmpImage);
            _item.savedTime = c.getLong(nid);
            _item.flags = c.getInt(groupCount);
            res.add(_item);
          }
          return res;
        } finally {
          // Runs before the list reaches the caller, so the caller receives only the built records
          // and never the cursor.
          c.close();
        }
    }
  }
}
