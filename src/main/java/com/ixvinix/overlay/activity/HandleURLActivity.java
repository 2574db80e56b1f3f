package com.ixvinix.overlay.activity;

import app.analytics.Analytics;
import app.analytics.Logger2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import com.ixvinix.overlay.OverlaysApp;
import com.ixvinix.overlay.model.provider.preferences.MultiProvider;
import com.ixvinix.overlay.service.OverlayService;
import com.bumptech.glide.PrefsUri;

import dispatch.MainDispatcher;

import core.AppContext;

import app.overlay.ui.OverlayManager;

import app.overlay.support.Prefs;

import scheduling.DefaultScheduler;

import scope.BuildersKt;
import scope.CoroutineDispatchers;
import scope.Dispatchers;

import regex.StringUtils;

import app.util.AppUtils;

import youtube.StartYoutubeTask;

public final class HandleURLActivity extends Activity {
    public static final int DEFAULT_STATE;
    /**
     * Both flags are set in onCreate and read in onResume. When both are false, the activity stays
     * open.
     */
    public boolean invalidShare;
    public boolean shareStarted;

    static {
        DEFAULT_STATE = 0;
    }

    /**
     * Sends the link and profile id to OverlayService as a broadcast when the service is already
     * running. Otherwise it starts the service with START_TYPE 6 and the same extras.
     */
    public static void triggerYoutube(int i, String str) {
        Analytics analyticsA = Analytics.INSTANCE;
        analyticsA.track("service usage", -1, "trigger run youtube");
        OverlayManager overlayManager = OverlayManager.shared;
        OverlaysApp overlaysApp = OverlaysApp.instance;
        Context context = AppContext.getContext();
        if (OverlayManager.isOverlayServiceRunning(context)) {
            Intent intent = new Intent(OverlayService.YOUTUBE_PROFILE_LAUNCH_ACTION);
            intent.putExtra(OverlayService.EXTRA_PROFILE_ID, i);
            intent.putExtra(OverlayService.EXTRA_BROWSER_URL, str);
            AppUtils.sendBroadcastToSelf(AppContext.getContext(), intent);
            return;
        }
        Intent intent2 = new Intent(AppContext.getContext(), OverlayService.class);
        intent2.putExtra(OverlayService.START_TYPE, 6);
        intent2.putExtra(OverlayService.EXTRA_PROFILE_ID, i);
        intent2.putExtra(OverlayService.EXTRA_BROWSER_URL, str);
        overlayManager.startServiceSafely(intent2);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if ("android.intent.action.SEND".equals(getIntent().getAction())) {
            String stringExtra = getIntent().getStringExtra("android.intent.extra.TEXT");
            // Null text, or text that passes neither test, leaves the profile lookup skipped and
            // marks the share invalid.
            if (stringExtra != null && (stringExtra.startsWith("https://youtu.be") || StringUtils.contains(stringExtra, "youtube.com"))) {
                SharedPreferences sharedPreferences = Prefs.preferences;
                int profileType = MultiProvider.PROFILE_TYPE;
                // Queries the preferences provider for the prefs_youtube_profile entry; the query
                // may return null.
                Uri uriBuildUri = PrefsUri.buildUri(2, -1, "prefs_youtube_profile");
                OverlaysApp overlaysApp = OverlaysApp.instance;
                Cursor cursorQuery = AppContext.getContext().getContentResolver().query(uriBuildUri, null, null, null, null, null);
                int profileId;
                if (cursorQuery != null && cursorQuery.moveToFirst()) {
                    // getColumnIndexOrThrow throws if the cursor has no column named value.
                    profileId = cursorQuery.getInt(cursorQuery.getColumnIndexOrThrow("value"));
                    // -2 and -1 both count as "no profile stored"
                    if (profileId == -2 || profileId == -1) {
                        profileId = -1;
                    }
                    cursorQuery.close();
                } else {
                    if (cursorQuery != null) {
                        cursorQuery.close();
                    }
                    // A null or empty cursor also counts as no stored profile.
                    profileId = -1;
                }
                // Example: a stored id of 5 triggers the overlay with profile 5, while a stored -2
                // becomes -1 and takes the fallback path.
                if (profileId != -1) {
                    triggerYoutube(profileId, stringExtra);
                    this.shareStarted = true;
                } else {
                    this.shareStarted = false;
                    Logger2 logger = Logger2.INSTANCE;
                    logger.log(AppUtils.getTag(this), "Failed starting youtube share for " + stringExtra + " as profile id is -1, creating a new one");
                    CoroutineDispatchers coroutineScope = CoroutineDispatchers.INSTANCE;
                    DefaultScheduler defaultScheduler = Dispatchers.DEFAULT;
                    // The task receives this activity and the shared link. shareStarted stays
                    // false, so onResume leaves the activity open for the task.
                    BuildersKt.launch(coroutineScope, MainDispatcher.dispatcher, new StartYoutubeTask(this, stringExtra, null), 2);
                }
            } else {
                this.invalidShare = true;
            }
        } else {
            this.invalidShare = true;
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // onResume runs after onCreate, so the flags set there are acted on at the first resume.
        if (this.invalidShare) {
            Toast.makeText(getApplicationContext(), "Only support YouTube video urls", 1).show();
            finish();
        } else if (this.shareStarted) {
            finish();
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Shows the window on every start; invalid and started shares finish right after, in
        // onResume.
        setVisible(true);
    }
}
