package com.bumptech.glide;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.ixvinix.overlay.model.provider.preferences.MultiProvider;

import java.util.ArrayList;

/**
 * Builds the content URIs that MultiProvider answers: content://authority/type/key/default.
 * type is 1 for a string, 2 for an int, 3 for a long, 4 for a boolean and 5 for a float; the
 * default is what a query returns while nothing is stored under key.
 */
public abstract class PrefsUri {

    /** Set while a media pick is open; MediaSelectActivity clears it when the result comes. */
    public static boolean pendingMediaPick;

    public static Uri buildUri(int type, Object defaultValue, String key) {
        return new Uri.Builder()
                .scheme("content")
                .authority(MultiProvider.AUTHORITY)
                .appendPath(String.valueOf(type))
                .appendPath(key)
                .appendPath(String.valueOf(defaultValue))
                .build();
    }

    public static Uri create(int type, Object defaultValue, String key) {
        return buildUri(type, defaultValue, key);
    }

    /**
     * The picked items of a picker result: every clip item when several were picked, else the
     * single data URI. Read access is kept where the picker granted a persistable one.
     */
    public static ArrayList<String> getSelectedMedia(Context context, Intent intent) {
        ArrayList<String> selected = new ArrayList<>();
        if (intent == null) {
            return selected;
        }
        ArrayList<Uri> uris = new ArrayList<>();
        ClipData clipData = intent.getClipData();
        if (clipData != null) {
            for (int i = 0; i < clipData.getItemCount(); i++) {
                Uri uri = clipData.getItemAt(i).getUri();
                if (uri != null) {
                    uris.add(uri);
                }
            }
        } else if (intent.getData() != null) {
            uris.add(intent.getData());
        }
        for (Uri uri : uris) {
            if ((intent.getFlags() & Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION) != 0) {
                try {
                    context.getContentResolver().takePersistableUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
                } catch (SecurityException e) {
                    // Not persistable: the pick stays readable for now only.
                }
            }
            selected.add(uri.toString());
        }
        return selected;
    }
}
