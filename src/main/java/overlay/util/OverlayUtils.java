/*
 * Converts overlay settings between the overlays table and OverlayConfig objects. readOverlay and
 * toContentValues use the same column names, and settings with no column of their own travel as a
 * JSON object in the data column; the load, insert, update and delete methods run their statements
 * on the shared OverlayDatabase.database. The class also writes id-tagged, length-prefixed fields
 * into a Parcel: beginObjectHeader reserves a length slot, and finishObjectHeader must be called
 * on the same parcel after the payload to fill it. The remaining helpers check a frame header read
 * from a byte reader against stream metadata, build a Bundle from preference values described in
 * JSON, find a system emoji font provider, and provide index and argument checks, file copying and
 * log tag building.
 */
package overlay.util;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.SQLException;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;
import android.os.StrictMode;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;

import core.AppContext;

import com.bumptech.glide.d_2;
import com.bumptech.glide.f_2;
import com.google.android.gms.internal.ads.om0;
import com.google.android.gms.internal.ads.rl0;
import com.google.android.gms.internal.ads.sl0;
import com.google.android.gms.internal.ads.tk0;
import com.google.android.gms.internal.ads.tl0;
import com.google.android.gms.internal.ads.ul0;
import com.google.android.gms.internal.ads.ve;

import common.Checks;
import common.Ranges;

import compat.SignatureHelper;

import config.AdsConfig;
import config.NotificationBinding;

import app.overlay.database.OverlayDatabase;

import debug.CharSequences;

import device.SdkInfo;

import emoji.EmojiConfig;
import emoji.FontMetadataLoader;
import emoji.SignatureHelperApi28;

import format.LenientFormatter;

import futures.FutureBase;
import futures.ListenerNode;
import futures.WaitNode;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import app.analytics.Analytics;
import app.analytics.Logger2;

import app.overlay.model.OverlayConfig;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.google.android.exoplayer2.util.ParsableByteArray;

import reporting.AdsRuntime;

import app.overlay.support.Prefs;

import stream.SettingsValue;
import stream.StreamMetadata;

/**
 * The class is abstract only because of the five abstract hooks at its end; none of the static
 * helpers calls them.
 */
public abstract class OverlayUtils {

	public static final int NONE = 0;

	/**
	 * Read an overlay from cursor
	 *
	 * @param cursor the database cursor
	 * @return OverlayConfig object
	 */
	public static OverlayConfig readOverlay(final Cursor cursor) {

		// The cursor must already be positioned on a row, because this method never moves it. Each
		// column is looked up by name, and the names match the keys toContentValues writes, so a
		// row stored by insertOverlay or updateOverlay reads back into the same fields.
		final OverlayConfig overlay = new OverlayConfig();
		overlay.id = cursor.getInt(cursor.getColumnIndex("id"));
		overlay.profileId = cursor.getInt(cursor.getColumnIndex("profile_id"));
		overlay.type = cursor.getInt(cursor.getColumnIndex("type"));
		overlay.locationX = cursor.getFloat(cursor.getColumnIndex("location_x"));
		overlay.locationY = cursor.getFloat(cursor.getColumnIndex("location_y"));
		overlay.locationXLand = cursor.getFloat(cursor.getColumnIndex("location_x_land"));
		overlay.locationYLand = cursor.getFloat(cursor.getColumnIndex("location_y_land"));
		overlay.width = cursor.getInt(cursor.getColumnIndex("size_width"));
		overlay.height = cursor.getInt(cursor.getColumnIndex("size_height"));
		overlay.widthLand = cursor.getInt(cursor.getColumnIndex("size_width_land"));
		overlay.heightLand = cursor.getInt(cursor.getColumnIndex("size_height_land"));
		overlay.widgetId = cursor.getInt(cursor.getColumnIndex("widget_id"));
		overlay.icon = f_2.h(AppContext.getContext(), cursor,
			"icon");
		overlay.backgroundColor = cursor.getInt(cursor.getColumnIndex("background_color"));
		overlay.visibility = cursor.getInt(cursor.getColumnIndex("transparency"));
		overlay.clickable = f_2.q(cursor, "clickable");
		overlay.clickAction = cursor.getString(cursor.getColumnIndex("click_action"));
		overlay.format = cursor.getInt(cursor.getColumnIndex("format"));
		overlay.textSize = cursor.getInt(cursor.getColumnIndex("text_size"));
		overlay.textColor = cursor.getInt(cursor.getColumnIndex("text_color"));
		overlay.isShowIcon = f_2.q(cursor, "show_icon");
		overlay.iconSize = cursor.getInt(cursor.getColumnIndex("icon_size"));
		overlay.isShowLabel = f_2.q(cursor, "show_label");
		overlay.orientation = cursor.getInt(cursor.getColumnIndex("orientation"));
		overlay.isFullHeight = f_2.q(cursor, "full_height");

		//load settings
		String data = cursor.getString(cursor.getColumnIndex("data"));
		// A null or empty data column leaves the JSON-backed settings at whatever OverlayConfig
		// starts with. Malformed JSON is only logged, and the overlay is still returned with its
		// column values filled in.
		if (!TextUtils.isEmpty(data)) {
			try {
				overlay.loadSettings(new JSONObject(data));
			} catch (JSONException e) {
				Logger2.INSTANCE.error("b", "Error creating JSONObject from data", e);
			}
		}

		return overlay;
	}

	/** Applies the configuration's font weight adjustment to the typeface, or returns null when there is none. */
	public static Typeface createWeightAdjustedTypeface(Configuration configuration, Typeface rawTypeface) {
		// Configuration.fontWeightAdjustment exists only from API 31, so on older devices the
		// method returns null before reading it.
		if (Build.VERSION.SDK_INT < 31) {
			return null;
		}

		int absoluteWeightAdjustment = configuration.fontWeightAdjustment;

		// A null result tells the caller to keep the raw typeface; an undefined or zero adjustment
		// means nothing needs to change.
		if (absoluteWeightAdjustment == Configuration.FONT_WEIGHT_ADJUSTMENT_UNDEFINED ||
			absoluteWeightAdjustment == 0 ||
			rawTypeface == null) {
			return null;
		}

		int currentWeight = rawTypeface.getWeight();
		// The adjusted weight is clamped to 1..1000. For example, 400 + 300 gives 700 (bold), and
		// 900 + 300 would be 1200, which is clamped to 1000.
		int newAbsoluteWeight = Ranges.clamp(currentWeight + absoluteWeightAdjustment, 1, 1000);
		return Typeface.create(rawTypeface, newAbsoluteWeight, rawTypeface.isItalic());
	}

	/**
	 * Maps the whole content behind the uri read-only into memory, opening it through the content
	 * resolver. Returns null when the resolver gives no descriptor or when any IOException occurs.
	 */
	public static MappedByteBuffer mapUriToBuffer(Context context, Uri uri) {
		try (ParcelFileDescriptor fd = context.getContentResolver().openFileDescriptor(uri, "r", null)) {
			if (fd == null) {
				return null;
			}
			try (FileInputStream fis = new FileInputStream(fd.getFileDescriptor())) {
				FileChannel channel = fis.getChannel();
				long size = channel.size();
				// The mapping is independent of the channel, so it stays valid after
				// try-with-resources closes the stream and the descriptor.
				return channel.map(FileChannel.MapMode.READ_ONLY, 0, size);
			}
		} catch (IOException e) {
			// FileNotFoundException is an IOException, so a missing uri also ends here and gives
			// the same null as a null descriptor.
			return null;
		}
	}

	/**
	 * Load a single overlay
	 *
	 * @param id the overlay ID
	 * @return OverlayConfig object
	 */
	public static OverlayConfig loadOverlayById(int id) {

		// Stays null when no row has this id, so callers must check for null.
		OverlayConfig overlay = null;

		//load overlay from database
		Cursor cursor = OverlayDatabase.database.query(
			"overlays",
			null,
			"id = '" + id + "'",
			null,
			null,
			null,
			"type ASC"
		);

		//move to first item
		if (cursor.moveToFirst()) {
			// Only the first row is read, even if several rows match.
			overlay = readOverlay(cursor);
		}

		//close our cursor
		cursor.close();

		return overlay;
	}

	/** Loads the overlays for a profile */
	public static ArrayList<OverlayConfig> loadOverlaysForProfile(int profileID, boolean includePlayer, boolean isFunnel) {
		int inFunnelProfile;

		/*
		 * Count this launch and check if it is part
		 * of a funnel. If yes log the analytics event
		 * and reset the funnel profile.
		 */
		if (isFunnel) {
			// The trigger counter goes up on every funnel launch, before the code checks whether a
			// funnel profile is pending.
			Prefs.setTimesTriggeredProfileValue(Prefs.getTimesTriggeredProfile() + 1);

			// get current funnel profile
			inFunnelProfile = -1;
			final Uri uri = d_2.e(2, -1, "prefs_in_funnel_profile");
      Cursor cursor = AppContext.getContext().getContentResolver().query(uri, null, null, null, null, null);
      if (cursor != null && cursor.moveToFirst()) {
        inFunnelProfile = cursor.getInt(cursor.getColumnIndexOrThrow("value"));
        // Both -2 and -1 are folded into -1, meaning "no funnel profile". A null or empty cursor
        // also leaves the value at -1.
        if (inFunnelProfile == -2 || inFunnelProfile == -1) {
          inFunnelProfile = -1;
        }
        cursor.close();
      }

      // Resetting the stored profile to -1 makes the event fire only once, so the next launch does
      // not log it again.
      if (inFunnelProfile != -1) {
        Analytics.logEvent("funnel_profile_triggered");
        Prefs.setInFunnelProfile(-1);
      }
		}

		ArrayList<OverlayConfig> overlays = new ArrayList<>();
		String whereCondition;

		// For example, profileID 5 with includePlayer false gives "profile_id = 5 and type != 102
		// and type != 107". Type 107 is always excluded, and type 102 is kept only when
		// includePlayer is true.
		if (profileID != -1) {
			whereCondition = "profile_id = " + profileID;
			if (includePlayer) {
				whereCondition += " and type != 107";
			} else {
				whereCondition += " and type != 102 and type != 107";
			}
		} else {
			// A profileID of -1 selects overlays from every profile, without any type 102 or 107
			// rows.
			whereCondition = "type != 102 and type != 107";
		}

    //load overlays from database
    Cursor cursor = OverlayDatabase.database.query(
        "overlays",
        null,
        whereCondition,
        null,
        null,
        null,
        "type ASC"
    );

		//move to first item
		cursor.moveToFirst();

		//go through all the results and parse them into OverlayConfig objects
		while (!cursor.isAfterLast()) {
			// When the cursor is empty, isAfterLast is true right after moveToFirst, so the loop
			// never runs and an empty list is returned. Rows arrive sorted by type, ascending.
			OverlayConfig config = readOverlay(cursor);
			overlays.add(config);
			cursor.moveToNext();
		}

		//close database cursor
		cursor.close();
		return overlays;
	}

	/** Maps a block size code to a size, reading the size from the stream for codes 6 and 7; -1 if the code is invalid. */
	public static int getSizeForCode(int code, ParsableByteArray reader) {
		// Codes 8 to 15 give 256 shifted left by (code - 8); for example, code 10 gives 1024.
		// Codes 1 to 5 are fixed sizes. Code 0 and any value outside 1..15 give -1.
		switch (code) {
			case 8: return 256;
			case 9: return 512;
			case 10: return 1024;
			case 11: return 2048;
			case 12: return 4096;
			case 13: return 8192;
			case 14: return 16384;
			case 15: return 32768;
			// Codes 6 and 7 consume bytes from the reader: one byte gives sizes 1..256, and two
			// bytes give 1..65536. The caller must call this at the point in the stream where
			// those bytes sit.
			case 6: return reader.readUnsignedByte() + 1;
			case 7: return reader.readUnsignedShort() + 1;
			case 1: return 192;
			case 2: return 576;
			case 3: return 1152;
			case 4: return 2304;
			case 5: return 4608;
			default: return -1;
		}
	}

	/**
	 * Writes every column, including id, to the row whose id matches. When no row matches, nothing
	 * is written and nothing is logged.
	 */
	public static void updateOverlay(OverlayConfig overlay) {
		//create values for updating database
		ContentValues values = toContentValues(overlay, true);

		//update the record in the database
		int rowsUpdated = OverlayDatabase.database.update(
			"overlays",
			values,
			"id = '" + overlay.id + "'",
			null
		);

		//check for result
		if (rowsUpdated > 0) {
			Logger2.INSTANCE.verbose("b", "An overlay has been updated in DB, ID = " + overlay.id);
		}
	}

	/**
	 * Every write helper skips a null value entirely, so no header is written for that id.
	 * Whatever reads the parcel has to treat a missing id as null.
	 */
	public static void writeBundle(Parcel parcel, int id, Bundle bundle) {
		if (bundle == null) {
			return;
		}
		int start = beginObjectHeader(id, parcel);
		parcel.writeBundle(bundle);
		finishObjectHeader(start, parcel);
	}

	public static void writeByteArray(Parcel parcel, int id, byte[] bytes) {
		if (bytes == null) {
			return;
		}
		int start = beginObjectHeader(id, parcel);
		parcel.writeByteArray(bytes);
		finishObjectHeader(start, parcel);
	}

	public static void writeBinder(Parcel parcel, int id, IBinder binder) {
		if (binder == null) {
			return;
		}
		int start = beginObjectHeader(id, parcel);
		parcel.writeStrongBinder(binder);
		finishObjectHeader(start, parcel);
	}

	/**
	 * A Long always takes 8 bytes, so its size is packed into the single header int and no length
	 * slot has to be filled in later.
	 */
	public static void writeLongObject(Parcel parcel, int id, Long value) {
		if (value == null) {
			return;
		}
		writeFieldHeader(parcel, id, 8);
		parcel.writeLong(value.longValue());
	}

	public static void writeParcelable(Parcel parcel, int id, Parcelable parcelable, int flags) {
		if (parcelable == null) {
			return;
		}
		int start = beginObjectHeader(id, parcel);
		parcelable.writeToParcel(parcel, flags);
		finishObjectHeader(start, parcel);
	}

	public static void writeString(Parcel parcel, int id, String str) {
		if (str == null) {
			return;
		}
		int start = beginObjectHeader(id, parcel);
		parcel.writeString(str);
		finishObjectHeader(start, parcel);
	}

	public static void writeStringArray(Parcel parcel, int id, String[] values) {
		if (values == null) {
			return;
		}
		int start = beginObjectHeader(id, parcel);
		parcel.writeStringArray(values);
		finishObjectHeader(start, parcel);
	}

	public static void writeStringList(Parcel parcel, int id, List list) {
		if (list == null) {
			return;
		}
		int start = beginObjectHeader(id, parcel);
		parcel.writeStringList(list);
		finishObjectHeader(start, parcel);
	}

	/**
	 * Layout: the element count, then for each element either 0 for null, or a size int followed
	 * by the element's bytes.
	 */
	public static void writeParcelableArray(Parcel parcel, int id, Parcelable[] parcelables, int flags) {
		if (parcelables == null) {
			return;
		}
		int start = beginObjectHeader(id, parcel);
		int length = parcelables.length;
		parcel.writeInt(length);
		for (Parcelable parcelable : parcelables) {
			if (parcelable == null) {
				parcel.writeInt(0);
			} else {
				// each item is prefixed with its size, written back after the item
				int sizePosition = parcel.dataPosition();
				// The 1 is only a placeholder. It is overwritten below with the element's byte
				// count, once writeToParcel has run and that count is known.
				parcel.writeInt(1);
				int itemStart = parcel.dataPosition();
				parcelable.writeToParcel(parcel, flags);
				int itemEnd = parcel.dataPosition();
				// The code jumps back to the placeholder, writes the real size, and then returns
				// to the end so the next element follows the current one.
				parcel.setDataPosition(sizePosition);
				parcel.writeInt(itemEnd - itemStart);
				parcel.setDataPosition(itemEnd);
			}
		}
		finishObjectHeader(start, parcel);
	}

	public static void writeParcelableList(Parcel parcel, int id, List list) {
		if (list == null) {
			return;
		}
		int start = beginObjectHeader(id, parcel);
		int size = list.size();
		parcel.writeInt(size);
		for (int index = 0; index < size; index++) {
			Parcelable parcelable = (Parcelable) list.get(index);
			if (parcelable == null) {
				parcel.writeInt(0);
			} else {
				// each item is prefixed with its size, written back after the item
				int sizePosition = parcel.dataPosition();
				parcel.writeInt(1);
				int itemStart = parcel.dataPosition();
				// List elements are always written with flags 0, because this variant has no flags
				// parameter.
				parcelable.writeToParcel(parcel, 0);
				int itemEnd = parcel.dataPosition();
				parcel.setDataPosition(sizePosition);
				parcel.writeInt(itemEnd - itemStart);
				parcel.setDataPosition(itemEnd);
			}
		}
		finishObjectHeader(start, parcel);
	}

	/** Writes a field header with a placeholder length and returns the position where the payload starts. */
	public static int beginObjectHeader(int id, Parcel parcel) {
		// The upper 16 bits are set to 0xffff instead of a size, and the length goes in the next
		// int, which starts as 0. The id must fit in 16 bits, or its high bits are lost in the OR.
		parcel.writeInt(id | 0xffff0000);
		parcel.writeInt(0);
		// The returned position is the first payload byte. finishObjectHeader needs it to find the
		// length slot 4 bytes earlier.
		return parcel.dataPosition();
	}

	/**
	 * Accepts 0 <= index < size. A negative index is reported before the size is checked. A
	 * non-negative index with a negative size throws IllegalArgumentException instead; for
	 * example, index 5 with size 5 gives "index (5) must be less than size (5)".
	 */
	public static void checkElementIndex(int index, int size) {
		if (index < 0 || index >= size) {
			String message;
			if (index < 0) {
				message = LenientFormatter.format("%s (%s) must not be negative", "index", index);
			} else if (size < 0) {
				StringBuilder sb = new StringBuilder();
				sb.append("negative size: ");
				sb.append(size);
				throw new IllegalArgumentException(sb.toString());
			} else {
				message = LenientFormatter.format("%s (%s) must be less than size (%s)", "index", index, size);
			}
			throw new IndexOutOfBoundsException(message);
		}
	}

	/**
	 * Unlike checkElementIndex, index == size is allowed here, because it is a position rather
	 * than an element.
	 */
	public static void checkPositionIndex(int index, int size) {
		if (index < 0 || index > size) {
			throw new IndexOutOfBoundsException(formatBadPositionIndex(index, size, "index"));
		}
	}

	/**
	 * Each JSON element names a bundle key (bk), a preference source key (sk) and a type code. The
	 * preference value is copied into the Bundle only when its stored Java type fits that code.
	 * Empty or unparsable JSON gives Bundle.EMPTY.
	 */
	public static Bundle loadBundleFromJson(Context context, String jsonConfig) {
		JSONArray arr = null;
		if (!TextUtils.isEmpty(jsonConfig)) {
			try {
				arr = new JSONArray(jsonConfig);
			} catch (JSONException e) {
				CharSequences.log(3);
			}
		}

		if (arr == null) {
			// Bundle.EMPTY is a shared constant rather than a new bundle, so callers should not
			// put values into it.
			return Bundle.EMPTY;
		}

		Bundle bundle = new Bundle();

		for (int i = 0; i < arr.length(); i++) {
			JSONObject obj = arr.optJSONObject(i);
			String bundleKey = obj.optString("bk");
			String sourceKey = obj.optString("sk");
			String typeStr = null;
			// Type codes 0, 1 and 2 mean string, number and boolean. Any other code, or a missing
			// one, leaves typeStr null, and the entry is skipped below.
			int type = obj.optInt("type", -1);
			switch (type) {
				case 0: typeStr = "string"; break;
				case 1: typeStr = "number"; break;
				case 2: typeStr = "boolean"; break;
			}

			if (TextUtils.isEmpty(bundleKey) || TextUtils.isEmpty(sourceKey) || typeStr == null) {
				continue;
			}

			// the source key is either "key" in the default preferences or "file/key"
			Object value = null;
			List<String> sourceComponents = tk0.f(new om0('/')).i(sourceKey);
			// "volume" reads the key volume from the default preferences, and "settings/volume"
			// reads the key volume from the preferences file settings. More than two components,
			// or none, leaves the value null, and the entry is skipped.
			if (sourceComponents.size() <= 2 && !sourceComponents.isEmpty()) {
				SharedPreferences prefs;
				String key;
				if (sourceComponents.size() == 1) {
					prefs = PreferenceManager.getDefaultSharedPreferences(context);
					key = sourceComponents.get(0);
				} else {
					prefs = context.getSharedPreferences(sourceComponents.get(0), Context.MODE_PRIVATE);
					key = sourceComponents.get(1);
				}
				// getAll returns the value in whatever type it was stored as, and the switch below
				// checks that type.
				value = prefs.getAll().get(key);
			}

			if (value == null) {
				continue;
			}

			// A stored type that does not match the declared code is dropped silently. A "number"
			// entry accepts only Integer, Long or Float.
			switch (typeStr) {
				case "string":
					if (value instanceof String) {
						bundle.putString(bundleKey, (String) value);
					}
					break;
				case "number":
					if (value instanceof Integer) {
						bundle.putInt(bundleKey, (Integer) value);
					} else if (value instanceof Long) {
						bundle.putLong(bundleKey, (Long) value);
					} else if (value instanceof Float) {
						bundle.putFloat(bundleKey, (Float) value);
					}
					break;
				case "boolean":
					if (value instanceof Boolean) {
						bundle.putBoolean(bundleKey, (Boolean) value);
					}
					break;
			}
		}

		return bundle;
	}

	/** Writes back the payload length of the object header whose payload starts at the given position. */
	public static void finishObjectHeader(int start, Parcel parcel) {
		// Example: the payload starts at 108 and ends at 128. The method moves to 104, writes 20
		// there, and moves back to 128, so later writes continue after the payload.
		int end = parcel.dataPosition();
		parcel.setDataPosition(start - 4);
		parcel.writeInt(end - start);
		parcel.setDataPosition(end);
	}

	public static void clearStorageOnIdleMode(Context context) {
		// The database is deleted only when the AdsConfig flag is on and a context is present.
		if (((Boolean) AdsConfig.instance.flags.get(ve.P5)).booleanValue()) {
			if (context != null) {
				context.deleteDatabase("OfflineUpload.db");
			}
		}

		try {
			rl0 storage = sl0.f(context);
			tl0 secondaryStorage = tl0.g(context);
			ul0 cacheStorage = ul0.s(context);
			// Each call on the storage object takes the lock on sl0.class separately, first with
			// false and then with true.
			synchronized (sl0.class) {
				storage.d(false);
			}
			synchronized (sl0.class) {
				storage.d(true);
			}
			secondaryStorage.h();
			cacheStorage.u();
		} catch (IOException e) {
			// An IOException in the storage steps is reported, and then the query_info preference
			// clearing below still runs.
			AdsRuntime.instance.errorReporter.report("clearStorageOnIdlessMode", e);
		}

		try {
			SharedPreferences.Editor editor = context.getSharedPreferences("query_info_shared_prefs", 0).edit();
			// A failed commit is turned into an IOException, so it reaches the same error reporter
			// under its own key.
			if (!editor.clear().commit()) {
				throw new IOException("Failed to remove query_info_shared_prefs");
			}
		} catch (IOException e) {
			AdsRuntime.instance.errorReporter.report("clearStorageOnIdlessMode_scar", e);
		}
	}

	/** Writes a field header whose length fits into the upper 16 bits. */
	public static void writeFieldHeader(Parcel parcel, int id, int size) {
		// Example: id 3 and size 8 give 0x00080003. Both values must stay below 65536, or they
		// overlap in the packed int.
		parcel.writeInt(id | (size << 16));
	}

	/**
	 * Builds a message and does not throw, except when the size is negative. A negative index is
	 * reported first; otherwise, with a non-negative size, the message says the index is greater
	 * than the size.
	 */
	public static String badPositionIndex(int index, int size, String str) {
		if (index < 0) {
			return LenientFormatter.formatLenient("%s (%s) must not be negative", str, index);
		}
		if (size >= 0) {
			return LenientFormatter.formatLenient("%s (%s) must not be greater than size (%s)", str, index, size);
		}
		StringBuilder sb = new StringBuilder(26);
		sb.append("negative size: ");
		sb.append(size);
		throw new IllegalArgumentException(sb.toString());
	}

	public static void checkPositionIndexesRange(int start, int end, int size) {
		// Requires 0 <= start <= end <= size. A bad start is reported first, then a bad end, and
		// otherwise the order of the two. For example, start 3, end 2, size 5 gives "end index (2)
		// must not be less than start index (3)".
		if (start < 0 || end < start || end > size) {
			if (start < 0 || start > size) {
				throw new IndexOutOfBoundsException(formatBadPositionIndex(start, size, "start index"));
			}
			if (end < 0 || end > size) {
				throw new IndexOutOfBoundsException(formatBadPositionIndex(end, size, "end index"));
			}
			throw new IndexOutOfBoundsException(LenientFormatter.format("end index (%s) must not be less than start index (%s)", Integer.valueOf(end), Integer.valueOf(start)));
		}
	}

	/**
	 * Pass id as false for inserts, so the database assigns a new id, and as true for updates.
	 * Fields with no column of their own are serialized into the JSON string stored in the data
	 * column, which readOverlay later hands to loadSettings.
	 */
	public static ContentValues toContentValues(final OverlayConfig overlay, final boolean id) {

		//create ContentValues
		final ContentValues values = new ContentValues();

		//ID not always needed
		if (id) values.put("id", overlay.id);

		//put profile ID and overlay type
		values.put("profile_id", overlay.profileId);
		values.put("type", overlay.type);

		//put location and size (portrait)
		values.put("location_x", overlay.locationX);
		values.put("location_y", overlay.locationY);
		values.put("size_width", overlay.width);
		values.put("size_height", overlay.height);

		//put location and size (landscape)
		values.put("location_x_land", overlay.locationXLand);
		values.put("location_y_land", overlay.locationYLand);
		values.put("size_width_land", overlay.widthLand);
		values.put("size_height_land", overlay.heightLand);

		//put widget ID and icon
		values.put("widget_id", overlay.widgetId);
		values.put("icon", f_2.i(overlay.icon));

		//put background, transparency and clickable
		values.put("background_color", overlay.backgroundColor);
		values.put("transparency", overlay.visibility);
		values.put("clickable", overlay.clickable);
		values.put("click_action", overlay.clickAction);

		//put widget font settings
		values.put("format", overlay.format);
		values.put("text_size", overlay.textSize);
		values.put("text_color", overlay.textColor);

		//put widget misc settings
		values.put("show_icon", overlay.isShowIcon);
		values.put("show_label", overlay.isShowLabel);
		values.put("icon_size", overlay.iconSize);

		//orientation, full height etc
		values.put("orientation", overlay.orientation);
		values.put("full_height", overlay.isFullHeight);

		//put json data
		JSONObject object = new JSONObject();
		// Each key string here is the name stored in the data column. Changing one changes the
		// JSON that loadSettings receives for rows saved from then on.
		try {
			object.put("showNotifications", overlay.showNotifications);
			object.put("clearNotifications", overlay.clearNotifications);
			object.put("notificationTextColor", overlay.notificationTextColor);
			object.put("notificationBgColor", overlay.notificationBgColor);
			object.put("disableEdit", overlay.disableEdit);
			object.put("allowMove", overlay.allowMove);
			object.put("allowResize", overlay.allowResize);
			object.put("zOrder", overlay.zOrder);
			// An empty browserUrl leaves the key out of the JSON, rather than storing an empty
			// string.
			if (!TextUtils.isEmpty(overlay.browserUrl)) {
				object.put("browserUrl", overlay.browserUrl);
			}
			object.put("autoRefreshTime", overlay.autoRefreshTime);
			object.put("showBrowserUrl", overlay.showBrowserUrl);
			object.put("browserStartDesk", overlay.browserStartDesk);
			object.put("browserTabs", overlay.browserTabs);
			object.put("browserLocation", overlay.browserLocation);
			object.put("overlayAnimation", overlay.overlayAnimation);
			object.put("sidebarPosition", overlay.sidebarPosition);
			object.put("keepPosition", overlay.keepPosition);
			object.put("innerType", overlay.innerType);
			// The key is spelled "corberRadius", and that exact spelling is what gets stored.
			object.put("corberRadius", overlay.cornerRadius);
			object.put("strokeColor", overlay.strokeColor);
			object.put("strokeWidth", overlay.strokeWidth);
			object.put("isFloatingApp", overlay.isFloatingApp);
			object.put("isAlwaysResize", overlay.isAlwaysResize);
			object.put("textValue", overlay.textValue);
			object.put("textStrokeColor", overlay.textStrokeColor);
			object.put("textStrokeWidth", overlay.textStrokeWidth);
			object.put("volumeShowRing", overlay.volumeShowRing);
			object.put("volumeShowMedia", overlay.volumeShowMedia);
			object.put("volumeShowAlarm", overlay.volumeShowAlarm);
			object.put("navigationShowRing", overlay.navigationShowRing);
			object.put("navigationShowBack", overlay.navigationShowBack);
			object.put("navigationShowRecents", overlay.navigationShowRecents);
			object.put("systemShowLock", overlay.systemShowLock);
			object.put("systemShowNotifications", overlay.systemShowNotifications);
			object.put("systemShowQuick", overlay.systemShowQuick);
			object.put("systemShowPower", overlay.systemShowPower);
			object.put("iconSpace", overlay.iconSpace);
			object.put("iconColor", overlay.iconColor);
			object.put("hideOnScreenshot", overlay.hideOnScreenshot);
			object.put("ignoreControls", overlay.ignoreControls);
			object.put("isMetricUnits", overlay.isMetricUnits);
			object.put("secondaryTextSize", overlay.secondaryTextSize);
			object.put("secondaryTextColor", overlay.secondaryTextColor);
			object.put("isFullFullscreen", overlay.isFullFullscreen);
			object.put("isHeadsUpDisplay", overlay.isHeadsUpDisplay);
			object.put("minimizeOnAction", overlay.minimizeOnAction);
			object.put("movePolicy", overlay.movePolicy);
			object.put("dragAreaOverride", overlay.dragAreaOverride);
			object.put("dragAreaPosition", overlay.dragAreaPosition);
			object.put("dragAreaColor", overlay.dragAreaColor);
			object.put("dragAreaButtonColor", overlay.dragAreaButtonColor);
			object.put("dragAreaAlpha", overlay.dragAreaAlpha);
			object.put("dragAreaSize", overlay.dragAreaSize);
			object.put("dragAreaShowMinimize", overlay.dragAreaShowMinimize);
			object.put("dragAreaShowClose", overlay.dragAreaShowClose);
			object.put("dragAreaShowFullscreen", overlay.dragAreaShowFullscreen);
			object.put("saveSession", overlay.saveSession);
			object.put("stockRefresh", overlay.stockRefresh);
			object.put("stockSymbol", overlay.stockSymbol);
			object.put("browserNavBar", overlay.browserNavBar);
			object.put("imagePath", overlay.imagePath);
			object.put("matchPalette", overlay.matchPalette);
			object.put("speedometerDirection", overlay.speedometerDirection);
			object.put("isDigitalFont", overlay.isDigitalFont);
		} catch (JSONException e) {
			// When a put fails, only the keys added before the failure are kept in the object.
			Logger2.INSTANCE.error(OverlayConfig.class.getSimpleName(), "Cannot create json", e);
		}

		// The data column is written even after a JSON error, so a row can be saved with partial
		// settings.
		values.put("data", object.toString());

		return values;
	}

	/**
	 * Uses the same message rules as badPositionIndex, but builds the text with
	 * LenientFormatter.format instead of formatLenient.
	 */
	public static String formatBadPositionIndex(int index, int size, String str) {
		if (index < 0) {
			return LenientFormatter.format("%s (%s) must not be negative", str, index);
		}
		if (size >= 0) {
			return LenientFormatter.format("%s (%s) must not be greater than size (%s)", str, index, size);
		}
		StringBuilder sb = new StringBuilder();
		sb.append("negative size: ");
		sb.append(size);
		throw new IllegalArgumentException(sb.toString());
	}

	/**
	 * A null handler gives null rather than a proxy. The proxy implements only cls and uses this
	 * class's loader; Proxy requires cls to be an interface.
	 */
	public static Object createProxy(Class cls, InvocationHandler invocationHandler) {
		if (invocationHandler == null) {
			return null;
		}
		return cls.cast(Proxy.newProxyInstance(OverlayUtils.class.getClassLoader(), new Class[]{cls}, invocationHandler));
	}

	/** Checks that the reader is at a frame header that matches the stream metadata and stores the frame's sample number. */
	public static boolean matchFrameRecord(ParsableByteArray reader, StreamMetadata metadata, int frameStartMarker, SettingsValue seekPoint) {
		// The first 32 bits hold, from the top down: a 16-bit marker, then a block size key (bits
		// 12-15), a sample rate key (8-11), a channel key (4-7), a bits-per-sample key (1-3) and a
		// reserved bit (0).
		int headerStart = reader.getPosition();
		long header = reader.readUnsignedInt();
		long marker = header >>> 16;
		if (marker != frameStartMarker) {
			return false;
		}
		// The marker's lowest bit decides whether the coded number that follows is a sample number
		// or a frame number.
		boolean variableBlockSize = (1 & marker) == 1;
		int sampleRateKey = (int) ((header >> 8) & 15);
		int channelKey = (int) ((header >> 4) & 15);
		int blockSizeKey = (int) ((header >> 12) & 15);
		int bitsPerSampleKey = (int) ((header >> 1) & 7);
		boolean reservedBit = (header & 1) == 1;
		// Channel keys 0-7 must equal channels - 1. Keys 8-10 are accepted only for two channels,
		// and keys 11-15 always fail.
		if (channelKey <= 7 ? channelKey != metadata.channels - 1 : !(channelKey <= 10 && metadata.channels == 2)) {
			return false;
		}
		// A bits-per-sample key of 0 accepts any sample size.
		if (bitsPerSampleKey != 0 && bitsPerSampleKey != metadata.bitsPerSampleCode) {
			return false;
		}
		if (reservedBit) {
			return false;
		}
		long number;
		try {
			number = reader.readUtf8EncodedLong();
		} catch (NumberFormatException e) {
			return false;
		}
		// With fixed block sizes the frame number is scaled; for example, frame 3 with a 4096
		// maximum block size gives 12288. This value is written before the remaining checks, so it
		// can be set even when the method returns false.
		seekPoint.value = variableBlockSize ? number : metadata.maxBlockSize * number;
		// The reads must follow the header order, because each one consumes bytes: the coded
		// number, then any block size bytes, then any sample rate bytes, then the CRC byte.
		int sizeForCode = getSizeForCode(blockSizeKey, reader);
		if (sizeForCode == -1 || sizeForCode > metadata.maxBlockSize) {
			return false;
		}
		if (sampleRateKey != 0) {
			// Key 0 accepts any rate, keys 1-11 must equal the metadata's rate code, keys 12-14
			// read the rate from the stream, and key 15 fails.
			if (sampleRateKey <= 11) {
				if (sampleRateKey != metadata.sampleRateCode) {
					return false;
				}
			} else {
				int sampleRate = metadata.sampleRate;
				if (sampleRateKey == 12) {
					// Key 12 stores the rate in kHz; for example, a byte of 48 means 48000.
					if (reader.readUnsignedByte() * 1000 != sampleRate) {
						return false;
					}
				} else {
					if (sampleRateKey > 14) {
						return false;
					}
					int rate = reader.readUnsignedShort();
					// Key 14 stores the rate in tens of Hz; for example, 4410 means 44100. Key 13
					// stores it directly in Hz.
					if (sampleRateKey == 14) {
						rate *= 10;
					}
					if (rate != sampleRate) {
						return false;
					}
				}
			}
		}
		// the header ends with a CRC-8 over all preceding header bytes
		int expectedCrc = reader.readUnsignedByte();
		int headerEnd = reader.getPosition();
		byte[] data = reader.getData();
		int crc = 0;
		// The loop covers every byte from the header start up to, but not including, the CRC byte
		// that was just read.
		for (int end = headerEnd - 1; headerStart < end; headerStart++) {
			crc = SdkInfo.crc8Table[(crc ^ (data[headerStart] & 255)) & 255];
		}
		// Any mismatch rejects the frame, even when every field matched.
		return expectedCrc == crc;
	}

	/**
	 * Throws an IllegalArgumentException with no message when the condition is false.
	 */
	public static void checkArgument(boolean expression) {
		if (!expression) {
			throw new IllegalArgumentException();
		}
	}

	/**
	 * Applies the same bounds rules as checkElementIndex, but builds the message with
	 * LenientFormatter.formatLenient.
	 */
	public static void checkIndexBounds(int index, int size) {
		if (index < 0 || index >= size) {
			String message;
			if (index < 0) {
				message = LenientFormatter.formatLenient("%s (%s) must not be negative", "index", index);
			} else if (size < 0) {
				StringBuilder sb = new StringBuilder(26);
				sb.append("negative size: ");
				sb.append(size);
				throw new IllegalArgumentException(sb.toString());
			} else {
				message = LenientFormatter.formatLenient("%s (%s) must be less than size (%s)", "index", index, size);
			}
			throw new IndexOutOfBoundsException(message);
		}
	}

	/**
	 * The string is the exception message, not a name to be formatted.
	 */
	public static void checkNotNull(String str, Object obj) {
		if (obj == null) {
			throw new NullPointerException(str);
		}
	}

	/**
	 * Allows index == size, and builds its messages with badPositionIndex.
	 */
	public static void checkPositionIndexBounds(int index, int size) {
		if (index < 0 || index > size) {
			throw new IndexOutOfBoundsException(badPositionIndex(index, size, "index"));
		}
	}

	/**
	 * Checks start and end in the same order as checkPositionIndexesRange, with messages from
	 * badPositionIndex.
	 */
	public static void checkPositionIndexesBounds(int start, int end, int size) {
		if (start < 0 || end < start || end > size) {
			if (start < 0 || start > size) {
				throw new IndexOutOfBoundsException(badPositionIndex(start, size, "start index"));
			}
			if (end < 0 || end > size) {
				throw new IndexOutOfBoundsException(badPositionIndex(end, size, "end index"));
			}
			throw new IndexOutOfBoundsException(LenientFormatter.formatLenient("end index (%s) must not be less than start index (%s)", Integer.valueOf(end), Integer.valueOf(start)));
		}
	}

	public static void checkState(String str, boolean expression) {
		if (!expression) {
			throw new IllegalStateException(str);
		}
	}

	/**
	 * Only IOException is swallowed; a runtime exception thrown by close still propagates.
	 */
	public static void closeQuietly(Closeable closeable) {
		if (closeable != null) {
			try {
				closeable.close();
			} catch (IOException ignored) {
			}
		}
	}

	/**
	 * The stream is closed in finally whether or not the copy succeeds. If the resource cannot be
	 * opened, the stream stays null and closeQuietly handles that.
	 */
	public static boolean copyRawResourceToFile(File destFile, Resources res, int rawResId) {
		InputStream is = null;
		try {
			is = res.openRawResource(rawResId);
			return copyStreamToFile(destFile, is);
		}
		finally {
			closeQuietly(is);
		}
	}

	public static boolean copyStreamToFile(File destFile, InputStream is) {
		FileOutputStream os = null;
		// Disk writes are allowed for this thread under StrictMode only while the copy runs, and
		// the previous policy is restored in finally.
		StrictMode.ThreadPolicy prevPolicy = StrictMode.allowThreadDiskWrites();
		try {
			// Opening with append false truncates any existing content of the target file.
			os = new FileOutputStream(destFile, false);
			byte[] buffer = new byte[1024];
			int size;
			while ((size = is.read(buffer)) != -1) {
				os.write(buffer, 0, size);
			}
			return true;
		} catch (IOException e) {
			// On failure the partly written file is not deleted, so callers must treat false as
			// leaving unusable content. The input stream belongs to the caller and is not closed
			// here.
			Log.e("TypefaceCompatUtil", "Error copying resource contents to temp file: " + e.getMessage());
			return false;
		} finally {
			closeQuietly(os);
			StrictMode.setThreadPolicy(prevPolicy);
		}
	}

	public static EmojiConfig loadDefaultEmojiConfig(Context context) {
		// From API 28 a different helper reads the signing signatures; both versions expose
		// getSigningSignatures.
		SignatureHelper providerInstaller = (Build.VERSION.SDK_INT >= 28) ? new SignatureHelperApi28() : new SignatureHelper();
		final PackageManager pm = context.getPackageManager();
		Checks.requireNonNull("Package manager required to locate emoji font provider", pm);
		ProviderInfo providerInfo = null;
		Intent fontProviderIntent = new Intent("androidx.content.action.LOAD_EMOJI_FONT");
		// only a provider from a system app is accepted
		for (ResolveInfo resolveInfo : pm.queryIntentContentProviders(fontProviderIntent, 0)) {
			ProviderInfo candidate = resolveInfo.providerInfo;
			if (candidate != null) {
				ApplicationInfo appInfo = candidate.applicationInfo;
				// Flag value 1 is ApplicationInfo.FLAG_SYSTEM. Only the first matching system
				// provider is used, and other providers are ignored.
				if (appInfo != null && (appInfo.flags & 1) == 1) {
					providerInfo = candidate;
					break;
				}
			}
		}
		NotificationBinding fontRequest = null;

		if (providerInfo != null) {
			try {
				Signature[] signatures = providerInstaller.getSigningSignatures(pm, providerInfo.packageName);
				ArrayList<byte[]> signatureBytes = new ArrayList<>();
				for (Signature signature : signatures) {
					signatureBytes.add(signature.toByteArray());
				}
				// The signature bytes are wrapped in a one-element list, so all signatures form a
				// single set.
				NotificationBinding notificationBinding = new NotificationBinding(
					providerInfo.authority,
					providerInfo.packageName,
					"emojicompat-emoji-font",
					Collections.singletonList(signatureBytes)
				);
				fontRequest = notificationBinding;
			} catch (PackageManager.NameNotFoundException e) {
				// When the package is not found, fontRequest stays null and the method returns
				// null.
				Log.wtf("emoji2.text.DefaultEmojiConfig", e);
			}
		}
		if (fontRequest == null) {
			return null;
		}
		return new EmojiConfig(new FontMetadataLoader(context, fontRequest));
	}

	public static void logDebugFormatted(String str, String str2, Object obj) {
		// Level 3 is Log.DEBUG, checked against the tag with its prefix.
		if (Log.isLoggable(makeLogTag(str), 3)) {
			String.format(str2, obj);
		}
	}

	public static void deleteOverlay(int id) {
		try {
			// The statement runs even when no row has this id, and the deleted message is logged
			// anyway. An SQLException is printed and not passed on.
			String sql = "DELETE FROM overlays WHERE id = " + id;
			OverlayDatabase.database.execSQL(sql);
			Logger2.INSTANCE.verbose("b", "An overlay has been deleted from DB, ID = " + id);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	public static void deleteOverlaysForProfiles(HashSet mSelectedProfiles) {
		// An empty set does nothing; without this check, the substring below would run on an empty
		// string.
		if (mSelectedProfiles.size() > 0) {
			Iterator it = mSelectedProfiles.iterator();
			String str = "";
			while (it.hasNext()) {
				Object next = it.next();
				str = str + ((Number) next).intValue() + ",";
			}
			// Example: profiles {3, 7} build "3,7,", and removing the trailing comma gives "3,7".
			// Each element must be a Number.
			String ids = str.substring(0, str.length() - 1);
			String sql = "DELETE FROM overlays WHERE profile_id IN (" + ids + ")";
			OverlayDatabase.database.execSQL(sql);
		}
	}

	public static void logError(String str, String str2, Exception e) {
		String tag = makeLogTag(str);
		// Level 6 is Log.ERROR, so the message is written only when that level is loggable for the
		// prefixed tag.
		if (Log.isLoggable(tag, 6)) {
			Log.e(tag, str2, e);
		}
	}

	/**
	 * Returns the first type 102 overlay of the profile, or null when it has none.
	 */
	public static OverlayConfig loadProfileOverlayType102(int id) {
		OverlayConfig overlayById = null;
		//load overlay from database
		Cursor cursor = OverlayDatabase.database.query(
			"overlays",
			null,
			"profile_id = " + id + " and type = 102",
			null,
			null,
			null,
			"type ASC"
		);

		//move to first item
		if (cursor.moveToFirst()) {
			overlayById = readOverlay(cursor);
		}

		//close our cursor
		cursor.close();

		return overlayById;
	}

	/**
	 * Returns the first type 107 overlay of the profile, or null when it has none.
	 */
	public static OverlayConfig loadProfileOverlayType107(int id) {
		OverlayConfig overlayById = null;
		//load overlay from database
		Cursor cursor = OverlayDatabase.database.query(
			"overlays",
			null,
			"profile_id = " + id + " and type = 107",
			null,
			null,
			null,
			"type ASC"
		);

		//move to first item
		if (cursor.moveToFirst()) {
			overlayById = readOverlay(cursor);
		}

		//close our cursor
		cursor.close();

		return overlayById;
	}

	/** Prefixes the tag, cut to 23 characters before API 26. */
	public static String makeLogTag(String str) {
		// Before API 26, Log rejects tags longer than 23 characters. The prefix takes 9
		// characters, so anything past the 14th character of str is cut off there.
		if (Build.VERSION.SDK_INT >= 26) {
			return "TRuntime.".concat(str);
		}
		String tag = "TRuntime.".concat(str);
		if (tag.length() > 23) {
			return tag.substring(0, 23);
		}
		return tag;
	}

	public static File createTempFontFile(Context context) {
		final File cacheDir = context.getCacheDir();
		if (cacheDir == null) return null;

		// Including the process and thread ids keeps names separate between callers; for example,
		// pid 1234 and tid 5678 give names like .font1234-5678-0.
		String prefix = ".font" + android.os.Process.myPid() + "-" + android.os.Process.myTid() + "-";
		for (int i = 0; i < 100; ++i) {
			File file = new File(cacheDir, prefix + i);
			try {
				// createNewFile fails when the name already exists, so the loop moves to the next
				// suffix. It gives up and returns null after 100 tries or when there is no cache
				// directory.
				if (file.createNewFile()) {
					return file;
				}
			} catch (IOException e) {
			}
		}

		return null;
	}

	/**
	 * Each of these five abstract hooks receives a future or waiter node with expected and new
	 * values; subclasses provide the behavior.
	 */
	public abstract boolean onCompareValues(FutureBase future, ListenerNode expect, ListenerNode update);

	public abstract boolean onMatchPair(FutureBase future, WaitNode expect, WaitNode update);

	public abstract boolean onMatchValues(FutureBase future, Object expect, Object update);

	public abstract void onPairUpdated(WaitNode waiter, WaitNode next);

	public abstract void onThreadUpdate(WaitNode waiter, Thread thread);

	/**
	 * Insert overlay into database
	 *
	 * @param overlay OverlayConfig object
	 * @return int new database ID
	 */
	public static int insertOverlay(final OverlayConfig overlay) {
		//create values for the database
		final ContentValues values = toContentValues(overlay, false);

		//insert the record into the database
		long overlayId = OverlayDatabase.database.insert(
			"overlays",
			null,
			values
		);

		//check newly created id
		if (overlayId != -1) {
			// SQLiteDatabase.insert returns -1 on failure, so no log line is written then.
			Logger2.INSTANCE.verbose("b", "An overlay has been inserted to DB, ID = " + overlayId);
		}

		// The long row id is narrowed to int, and a failed insert comes back as -1.
		return (int)overlayId;
	}
}
