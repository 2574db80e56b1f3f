/*
 * Bundles many unrelated callback interfaces into one class, and most methods either delegate to
 * another helper or refuse the call. The int type field chooses what get() builds, and the shared
 * static instance is created on demand by PerformanceLogger. The largest method,
 * createGlobalMinimizer, reads the overlay row of type 104 from the overlays table and overrides
 * its fields with preference values read through the content resolver. It then centres the overlay
 * on the display, writes the row back and returns it with its database id.
 */
package md;

import app.util.AppUtils;


import a9.TaskLauncher;
import a9.TaskResult;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.sqlite.db.SupportSQLiteOpenHelper.Callback;

import c7.SeekTable;
import c7.TrackOutputs;
import c7.TrackSink;

import core.AppContext;

import com.ixvinix.overlay.OverlaysApp;
import com.ixvinix.overlay.R;
import com.ixvinix.overlay.model.provider.preferences.MultiProvider;
import com.google.android.material.internal.l0_2;
import com.google.android.material.internal.m0_2;
import com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar;
import com.google.firebase.perf.session.SessionManager;

import d9.ResultListener;

import ea.SourceSelector;
import ea.VersionSource;

import app.overlay.database.OverlayDatabase;

import g2.ListResetter;

import app.overlay.model.OverlayConfig;

import g6.ComponentFactory;

import gc.AppsListOwner;

import overlay.util.OverlayUtils;

import i6.TransportPriority;

import java.io.IOException;
import java.io.Serializable;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

import kc.ValueProvider;

import lb.FallbackFactory;

import lf.Intrinsics;

import app.sqlite.DatabaseConnection;
import app.sqlite.DatabaseFactory;

import m5.BitmapTransition;

import m8.CharSequences;
import m8.SdkInfo;

import n2.DatabaseOpenHelper;

import n6.BitmapTarget;

import n7.AdapterFactory;
import n7.CodecAdapter;

import app.overlay.support.Prefs;

import r6.PriorityConfig;
import r6.ScheduleFlag;
import r6.SchedulerConfig;

import app.ads.loader.BaseMenuBinding;

import s5.BundleListener;
import s5.CookieUtils;

import app.insets.ViewInsets;
import views.ViewHelper;

import app.analytics.Logger2;

import app.player.TrackFormat;

import w8.NotificationBinding;

import xe.InstanceProvider;

import app.ads.AdCallback;
import app.ads.AppLauncher;
import app.ads.AppListSerializer;

import app.overlay.task.NullChecks;

public final class AppServiceProvider implements TaskLauncher,
        TrackOutputs, ResultListener, SourceSelector,
        AppsListOwner, ListResetter, ComponentFactory, ValueProvider, InstanceProvider, DatabaseFactory, AdapterFactory,
        BitmapTarget, l0_2, BundleListener {

    /**
     * Shared instance, assigned lazily under the class lock by the PerformanceLogger constructor
     * with type 0.
     */
    public static AppServiceProvider instance;
    /**
     * Selects the branch taken in get(); it is fixed at construction.
     */
    public final int type;

    public AppServiceProvider(int type) {
        this.type = type;
    }

    @Override
    public final void onResult(int i4, Serializable serializable) {
    }

    @Override
    public DatabaseConnection create(AppLauncher appLauncher) {
        // Each AppLauncher field is cast to the helper's expected type (context, database name,
        // open callback, flag), so a field holding another type throws ClassCastException here.
        return new DatabaseOpenHelper((Context) appLauncher.target, (String) appLauncher.extra, (Callback) appLauncher.state, appLauncher.initialized);
    }

    @Override
    public final Object createComponent(BaseMenuBinding binding) {
        return AnalyticsConnectorRegistrar._lambda$getComponents$0(binding);
    }

    /**
     * Adds the system-bar insets to the view's existing relative padding and applies the sum,
     * returning the insets unchanged so other listeners can still use them.
     */
    @Override
    public final ViewInsets d(View view, ViewInsets insets, m0_2 padding) {
        int bottom = padding.d;
        // The padding object is changed in place, so its fields hold the summed values after the
        // call. For example, a bottom padding of 8 with a bottom inset of 24 becomes 32.
        padding.d = insets.getBottomInset() + bottom;
        WeakHashMap weakHashMap = ViewHelper.animators;
        // Layout direction 1 is right-to-left, where the start edge is on the right.
        boolean isRtl = view.getLayoutDirection() == 1;
        int left = insets.getLeftInset();
        int right = insets.getRightInset();
        // In left-to-right layout with start padding 5, left inset 10 and right inset 20, start
        // becomes 15 and end becomes 25. In right-to-left layout the insets swap, so start becomes
        // 25 and end becomes 15.
        padding.a += isRtl ? right : left;
        padding.c += isRtl ? left : right;
        view.setPaddingRelative(padding.a, padding.b, padding.c, padding.d);
        return insets;
    }

    @Override
    public final void reset(Object obj) {
        ((List) obj).clear();
    }

    @Override
    public final void release() {
        // This provider supports no release step, so callers must not call it.
        throw new UnsupportedOperationException();
    }

    @Override
    public void onBitmapReady(Bitmap bitmap, BitmapTransition transition) {
    }

    @Override
    public Object get() {
        // Type 19 returns the session manager singleton; every other type builds a new scheduler
        // configuration.
        switch (this.type) {
            case 19:
                SessionManager sessionManager = SessionManager.getInstance();
                NullChecks.checkNotNull(sessionManager);
                return sessionManager;
            default:
                CookieUtils cookieUtils = new CookieUtils();
                HashMap hashMap = new HashMap();
                Set emptySet = Collections.emptySet();
                if (emptySet == null) {
                    throw new NullPointerException("Null flags");
                }
                // Each transport priority gets its own config holding two numbers and a set of
                // flags; DEFAULT and HIGHEST use empty flag sets.
                hashMap.put(TransportPriority.DEFAULT, new PriorityConfig(30000L, 86400000L, emptySet));
                Set emptySet2 = Collections.emptySet();
                if (emptySet2 == null) {
                    throw new NullPointerException("Null flags");
                }
                hashMap.put(TransportPriority.HIGHEST, new PriorityConfig(1000L, 86400000L, emptySet2));
                Set emptySet3 = Collections.emptySet();
                if (emptySet3 == null) {
                    throw new NullPointerException("Null flags");
                }
                // Only VERY_LOW carries a flag, DEVICE_IDLE, held in an unmodifiable set.
                ScheduleFlag[] flags = {ScheduleFlag.DEVICE_IDLE};
                Set idleFlags = Collections.unmodifiableSet(new HashSet(Arrays.asList(flags)));
                if (idleFlags == null) {
                    throw new NullPointerException("Null flags");
                }
                hashMap.put(TransportPriority.VERY_LOW, new PriorityConfig(86400000L, 86400000L, idleFlags));
                // Three priorities are configured, so this check passes only when
                // TransportPriority declares no more than three constants. Otherwise it throws the
                // IllegalStateException below.
                if (hashMap.keySet().size() >= TransportPriority.values().length) {
                    new HashMap();
                    return new SchedulerConfig(cookieUtils, hashMap);
                }
                throw new IllegalStateException("Not all priorities have been configured");
        }
    }

    @Override
    public void onEvent(Bundle bundle) {
        // Both outcomes of the log-level check (level 3 is DEBUG) return without acting on the
        // bundle.
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            return;
        }
    }

    /**
     * Builds the global minimizer overlay and persists it. Each preference is looked up through
     * the content resolver, and a missing row, an absent cursor or the value -2 falls back to that
     * field's default.
     */
    public OverlayConfig createGlobalMinimizer() {
        SQLiteDatabase database = OverlayDatabase.database;
        // Reads only rows whose type is 104; when several match, the first row in the result is
        // used.
        Cursor query = database.query("overlays", null, "type = '104'", null, null, null, "type ASC");
        // When a row exists its stored fields, including its id, are kept; otherwise a fresh
        // config is filled in from scratch.
        OverlayConfig overlay = query.moveToFirst() ? OverlayUtils.readOverlay(query) : null;
        query.close();
        if (overlay == null) {
            overlay = new OverlayConfig();
        }
        // Profile -1 and type 104 are forced whether or not a row was found.
        overlay.profileId = -1;
        overlay.type = 104;
        SharedPreferences sharedPreferences = Prefs.preferences;
        int providerCode = MultiProvider.code;

        Uri backgroundColorUri = com.bumptech.glide.d_2.e(2, 0, "prefs_global_minimizer_background_color");
        OverlaysApp app = OverlaysApp.instance;

        int backgroundColor = 0; // Default value if not found

        Cursor backgroundColorCursor = AppContext.get().getContentResolver().query(
                backgroundColorUri,
                null,
                null,
                null,
                null,
                null
        );

        // Each preference follows the same pattern: the value comes from the "value" column of the
        // first cursor row, and the local default stays when there is no row.
        if (backgroundColorCursor != null && backgroundColorCursor.moveToFirst()) {
            int columnIndex = backgroundColorCursor.getColumnIndexOrThrow("value");
            backgroundColor = backgroundColorCursor.getInt(columnIndex);
            // Both -2 and 0 give 0, so a stored -2 is treated the same as no background colour.
            if (backgroundColor == -2 || backgroundColor == 0) {
                backgroundColor = 0;
            }
            backgroundColorCursor.close();
        }
        overlay.backgroundColor = backgroundColor;

        // Get icon size from ContentProvider
        Uri iconSizeUri = com.bumptech.glide.d_2.e(2, 48, "prefs_global_minimizer_icon_size");
        int iconSize = 48; // Default value if not found
        Cursor iconSizeCursor = AppContext.get().getContentResolver().query(
                iconSizeUri,
                null,
                null,
                null,
                null,
                null
        );
        if (iconSizeCursor != null && iconSizeCursor.moveToFirst()) {
            int columnIndex = iconSizeCursor.getColumnIndexOrThrow("value");
            iconSize = iconSizeCursor.getInt(columnIndex);
            // A stored -2 becomes 48, the default icon size.
            if (iconSize == -2 || iconSize == 48) {
                iconSize = 48;
            }
            iconSizeCursor.close();
        }
        overlay.iconSize = iconSize;

        // Get transparency (visibility) from ContentProvider
        Uri transparencyUri = com.bumptech.glide.d_2.e(2, 100, "prefs_global_minimizer_transparency");
        int transparency = 100; // Default value if not found
        Cursor transparencyCursor = AppContext.get().getContentResolver().query(
                transparencyUri,
                null,
                null,
                null,
                null,
                null
        );
        if (transparencyCursor != null && transparencyCursor.moveToFirst()) {
            int columnIndex = transparencyCursor.getColumnIndexOrThrow("value");
            transparency = transparencyCursor.getInt(columnIndex);
            // A stored -2 becomes 100, the default transparency, which is saved in the visibility
            // field.
            if (transparency == -2 || transparency == 100) {
                transparency = 100;
            }
            transparencyCursor.close();
        }
        overlay.visibility = transparency;

        String defaultOrientation = AppContext.get().getString(R.string.prefs_key_orientation_both);
        Uri orientationUri = com.bumptech.glide.d_2.e(1,
                defaultOrientation,
                "prefs_global_minimizer_orientation"
        );

        String orientationString;
        Cursor orientationCursor = AppContext.get().getContentResolver().query(orientationUri,
                null,
                null,
                null,
                null,
                null
        );

        if (orientationCursor != null && orientationCursor.moveToFirst()) {
            int columnIndex = orientationCursor.getColumnIndexOrThrow("value");
            orientationString = orientationCursor.getString(columnIndex);
            // The string "unset" is treated the same as the default, which is the string resource
            // for both orientations.
            if (Intrinsics.areEqual(orientationString, "unset") || Intrinsics.areEqual(orientationString, defaultOrientation)) {
                orientationString = defaultOrientation;
            }
            orientationCursor.close();
        } else {
            orientationString = defaultOrientation;
        }

        // Maps the orientation string to an int: vertical gives 1, horizontal gives 2, and "both"
        // or any other string gives 0.
        int orientationInt;
        if (Intrinsics.areEqual(orientationString, AppContext.get().getString(R.string.prefs_key_orientation_vertical))) {
            orientationInt = 1;
        } else if (Intrinsics.areEqual(orientationString, AppContext.get().getString(R.string.prefs_key_orientation_horizontal))) {
            orientationInt = 2;
        } else {
            orientationInt = 0;
        }
        overlay.orientation = orientationInt;

        overlay.clickable = true;

        int[] screenSize = new int[2];
        int displayWidth = Prefs.getDisplayWidth();
        int displayHeight = Prefs.getDisplayHeight();
        // When Prefs reports orientation 1, width comes first; otherwise width and height are
        // swapped before centring.
        if (1 == Prefs.getOrientation()) {
            screenSize[0] = displayWidth;
            screenSize[1] = displayHeight;
        } else {
            screenSize[0] = displayHeight;
            screenSize[1] = displayWidth;
        }
        // Centres the icon on the screen. For a 1080 by 1920 screen and an icon size of 48,
        // locationX is 540 - 24 = 516 and locationY is 960 - 24 = 936.
        overlay.locationX = screenSize[0] / 2 - overlay.iconSize / 2;
        overlay.locationY = screenSize[1] / 2 - overlay.iconSize / 2;
        // The landscape position is set to the same point as the portrait position.
        overlay.locationXLand = overlay.locationX;
        overlay.locationYLand = overlay.locationY;

        Uri iconKeyUri = com.bumptech.glide.d_2.e(1,
                null,
                "prefs_global_minimizer_icon_key"
        );

        String storedIconKey;
        Cursor iconKeyCursor = AppContext.get().getContentResolver().query(iconKeyUri,
                null,
                null,
                null,
                null,
                null
        );

        if (iconKeyCursor != null && iconKeyCursor.moveToFirst()) {
            int columnIndex = iconKeyCursor.getColumnIndexOrThrow("value");
            storedIconKey = iconKeyCursor.getString(columnIndex);
            // "unset" and null both mean that no icon is chosen.
            if (Intrinsics.areEqual(storedIconKey, "unset") || Intrinsics.areEqual(storedIconKey, null)) {
                storedIconKey = null;
            }
            iconKeyCursor.close();
        } else {
            storedIconKey = null;
        }

        if (storedIconKey != null) {
            // The icon is replaced only when the key resolves to a drawable; otherwise the overlay
            // keeps the icon it already had.
            Drawable drawableIcon = (Drawable) AppListSerializer.instance.lookup(storedIconKey);
            if (drawableIcon != null) {
                overlay.icon = drawableIcon;
            }
        }

        final int insertedId;
        // A row with a real id is updated in place. An id of -1 leads to an insert, and the new id
        // is stored back on the returned config.
        if (overlay.id != -1) {
            OverlayUtils.updateOverlay(overlay);
            insertedId = overlay.id;
        } else {
            insertedId = OverlayUtils.insertOverlay(overlay);
        }
        Logger2.INSTANCE.info(AppUtils.getClassSimpleName(this), "Global minimizer inserted with ID: " + insertedId);
        overlay.id = insertedId;

        return overlay;
    }

    @Override
    public final void onSeekTable(SeekTable seekTable) {
        throw new UnsupportedOperationException();
    }

    /**
     * Picks a source from two version numbers: the remote version is tried first, and the local
     * version is consulted only when the remote one is 0.
     */
    @Override
    public final com.google.android.gms.internal.ads.u_2 selectSource(Context context, String str, VersionSource versionSource) {
        com.google.android.gms.internal.ads.u_2 result = new com.google.android.gms.internal.ads.u_2();
        int remoteVersion = versionSource.getRemoteVersion(context, str, true);
        // The remote version is always recorded in b; a nonzero value sets c to 1 and skips the
        // local lookup.
        result.b = remoteVersion;
        if (remoteVersion != 0) {
            result.c = 1;
        } else {
            int localVersion = versionSource.getLocalVersion(context, str);
            // The local version is recorded in a, and a nonzero value sets c to -1. If both
            // versions are 0, c keeps whatever value the new result object starts with.
            result.a = localVersion;
            if (localVersion != 0) {
                result.c = -1;
            }
        }
        return result;
    }

    @Override
    public void endTracks() {
    }

    /**
     * Below API level 31, adapter creation is handed to a fallback factory. From level 31 on, an
     * asynchronous adapter is built for the track's type after that type is logged.
     */
    @Override
    public CodecAdapter createAdapter(NotificationBinding configuration) throws IOException {
        if (SdkInfo.sdkInt < 31) {
            return new FallbackFactory(24).createAdapter(configuration);
        }
        TrackFormat format = (TrackFormat) configuration.format;
        // The track type comes from the format's sample MIME type; -2 leaves the label "none".
        int trackType = CharSequences.getTrackType(format.sampleMimeType);
        String str = "none";
        if (trackType != -2) {
            if (trackType == 0) {
                str = "default";
            } else if (trackType == 1) {
                str = "audio";
            } else if (trackType == 2) {
                str = "video";
            } else if (trackType == 3) {
                str = "text";
            } else if (trackType == 4) {
                str = "image";
            } else if (trackType == 5) {
                str = "metadata";
            } else if (trackType != 6) {
                // Types from 10000 upward are labelled with their number, for example 10001 gives
                // "custom (10001)". Any other unlisted type is labelled "?".
                str = trackType >= 10000 ? new StringBuilder(20).append("custom (").append(trackType).append(")").toString() : "?";
            } else {
                str = "camera motion";
            }
        }
        Log.i("DefaultMediaCodecAdapterFactory", "Creating an asynchronous MediaCodec adapter for track type ".concat(String.valueOf(str)));
        // The numeric track type, not its label, is what configures the adapter.
        return new AdCallback(trackType).createAdapter(configuration);
    }

    @Override
    public TrackSink track(int i4, int i8) {
        throw new UnsupportedOperationException();
    }

    @Override
    public TaskResult launch(String str) {
        // Starts a thread whose name is the given string and reports success at once, without
        // waiting for the thread.
        Thread thread = new Thread(str);
        thread.start();
        return TaskResult.SUCCESS;
    }

    /**
     * The first argument is ignored; only the type is kept.
     */
    public AppServiceProvider(Object obj, int i4) {

        this.type = i4;
    }
}
