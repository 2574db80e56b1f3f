/*
 * Lets the user pick local media for an overlay. onCreate reads the overlay id, media type and
 * overlay type from intent extras and opens a GET_CONTENT picker with request 546. Overlay type 35
 * picks one item and returns the first selected entry as the activity result. Types -1 and 32 pick
 * several items, save them as Media records on a background thread, and broadcast an expand
 * request for the overlay. Any other type opens no picker, and onActivityResult finishes the
 * activity on every path.
 */
package com.ixvinix.overlay.activity;

import app.settings.ActionRunnable;

import app.analytics.Logger2;

import android.content.Intent;
import android.os.Bundle;

import collections.MediaUtils;

import com.ixvinix.overlay.service.OverlayService;
import com.bumptech.glide.PrefsUri;

import java.util.ArrayList;
import java.util.Iterator;

import app.storage.records.Media;

import runtime.Intrinsics;

import app.util.AppUtils;

public final class MediaSelectActivity extends BaseActivity {
    public static final int DEFAULT_TYPE;
    public String mediaType;
    /**
     * Set to -1 when the extra is missing, and overlayType -1 follows the same path as 32.
     */
    public int overlayId = -1;
    public int overlayType = -1;

    static {
        DEFAULT_TYPE = 0;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        Logger2 logger = Logger2.INSTANCE;
        logger.log(AppUtils.getTag(this), "Media Select handling started");
        int i = this.overlayType;
        // Types -1 and 32 take the else branch, 35 is the single-pick path, and any other type
        // only logs and finishes.
        if (i != -1 && i != 32) {
            // Both the picker's request code 546 and a resultCode of -1 are required; otherwise no
            // result is set for the caller.
            if (i == 35 && resultCode == -1 && requestCode == 546) {
                ArrayList<String> selectedMedia = PrefsUri.getSelectedMedia(this, intent);
                if (!selectedMedia.isEmpty()) {
                    Intent buttonIntent = new Intent();
                    // The first selected entry goes back under the EXTRA_MEDIA_TYPE key, the same
                    // key that carried the requested type in.
                    buttonIntent.putExtra("com.ixvinix.overlay.activity.MediaSelectActivity.EXTRA_MEDIA_TYPE", selectedMedia.get(0));
                    setResult(-1, buttonIntent);
                }
            }
        } else {
            if (resultCode == -1 && requestCode == 546) {
                ArrayList<String> selectedMedia2 = PrefsUri.getSelectedMedia(this, intent);
                if (!selectedMedia2.isEmpty()) {
                    ArrayList mediaList = new ArrayList();
                    // Each path from MediaUtils.getPaths becomes one Media tied to overlayId,
                    // named with AppUtils.stripPackageAndExtension of the path.
                    Iterator it = ((ArrayList<String>) MediaUtils.getPaths(selectedMedia2)).iterator();
                    while (it.hasNext()) {
                        String path = (String) it.next();
                        Logger2 logger2 = Logger2.INSTANCE;
                        logger2.log(AppUtils.getTag(this), "Media path: " + path);
                        mediaList.add(new Media(AppUtils.stripPackageAndExtension(path), this.overlayId, path));
                    }
                    // The Media list is handed to ActionRunnable with code 3 on a new thread, off
                    // the main thread.
                    new Thread(new ActionRunnable(mediaList, 3)).start();
                }
            }
            // pendingMediaPick is cleared whether or not the pick produced anything.
            if (PrefsUri.pendingMediaPick) {
                PrefsUri.pendingMediaPick = false;
            }
            // This is sent even when the pick was cancelled or empty: it asks OverlayService to
            // expand profile overlayId with force expand set.
            Intent intent1 = new Intent(OverlayService.EXPAND_PROFILE_ACTION).putExtra(OverlayService.EXTRA_PROFILE_ID, this.overlayId).putExtra(OverlayService.EXTRA_FORCE_EXPAND, true);
            Intrinsics.checkNotNullExpressionValue("putExtra(...)", intent1);
            AppUtils.sendBroadcastToSelf(this, intent1);
        }
        Logger2 logger3 = Logger2.INSTANCE;
        logger3.log(AppUtils.getTag(this), "Media Select finished");
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.overlayId = getIntent().getIntExtra("com.ixvinix.overlay.activity.MediaSelectActivity.EXTRA_OVERLAY_ID", -1);
        this.mediaType = getIntent().getStringExtra("com.ixvinix.overlay.activity.MediaSelectActivity.EXTRA_MEDIA_TYPE");
        this.overlayType = getIntent().getIntExtra("com.ixvinix.overlay.activity.MediaSelectActivity.EXTRA_OVERLAY_TYPE", -1);
        // A non-null saved state means the activity is being recreated after the picker was
        // already opened, so the picker is not launched a second time.
        if (savedInstanceState == null) {
            Logger2 logger = Logger2.INSTANCE;
            logger.log(AppUtils.getTag(this), "Getting " + this.mediaType + "s for " + this.overlayId);
            int i = this.overlayType;
            if (i != -1 && i != 32) {
                if (i == 35) {
                    Intent intent = new Intent("android.intent.action.GET_CONTENT");
                    intent.setType(this.mediaType + "/*");
                    intent.putExtra("android.intent.extra.ALLOW_MULTIPLE", false);
                    intent.putExtra("android.intent.extra.LOCAL_ONLY", true);
                    intent.setFlags(65);
                    startActivityForResult(intent, 546);
                }
            } else {
                // Before the multi-pick picker opens, the runtime minimizer trigger is broadcast
                // for this overlay.
                Intent intentTriggerAction = new Intent(OverlayService.TRIGGER_RUNTIME_MINIMIZER_ACTION).putExtra(OverlayService.EXTRA_PROFILE_ID, this.overlayId);
                Intrinsics.checkNotNullExpressionValue("putExtra(...)", intentTriggerAction);
                AppUtils.sendBroadcastToSelf(this, intentTriggerAction);
                Intent intent2 = new Intent("android.intent.action.GET_CONTENT");
                intent2.setType(this.mediaType + "/*");
                intent2.putExtra("android.intent.extra.ALLOW_MULTIPLE", true);
                intent2.putExtra("android.intent.extra.LOCAL_ONLY", true);
                intent2.setFlags(65);
                startActivityForResult(intent2, 546);
            }
        }
    }
}
