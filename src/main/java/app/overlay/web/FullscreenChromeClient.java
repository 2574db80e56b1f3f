/*
 * Chrome client for a BrowserController's web view. It swaps the page for a full-screen custom
 * view, such as HTML5 video, and back again. It grants geolocation when the owner allows it and
 * passes favicons to the owner. onShowCustomView hides the content, adds the frame and notifies
 * the fullscreen listener; onHideCustomView undoes each step and clears the stored view and
 * callback. isCustomViewShown guards the pair, so hiding twice or hiding before showing does
 * nothing.
 */
package app.overlay.web;

import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.VideoView;

import app.analytics.Logger2;
import app.overlay.fullscreen.FullscreenListener;
import app.util.AppUtils;

public final class FullscreenChromeClient extends WebChromeClient implements
        MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener {
    public final BrowserController owner;
    public FrameLayout customViewContainer;
    public CustomViewCallback customViewCallback;
    public FullscreenListener fullscreenListener;
    public final ViewGroup contentContainer;
    public final ViewGroup videoContainer;
    public boolean isCustomViewShown;

    public FullscreenChromeClient(ViewGroup contentView, BrowserController owner) {
        this.owner = owner;
        // Both containers refer to contentView, so the visibility calls in show and in hide both
        // end with the group visible. The change the user sees is the custom view being added to
        // and removed from that group.
        this.contentContainer = contentView;
        this.videoContainer = contentView;
        this.isCustomViewShown = false;
    }

    @Override
    public final void onPrepared(MediaPlayer mp) {}

    @Override
    public final void onCompletion(MediaPlayer mp) {
        // When the video finishes playing, full screen ends.
        onHideCustomView();
    }

    @Override
    public final boolean onError(MediaPlayer mp, int what, int extra) {
        // Returning false means MediaPlayer also calls onCompletion after an error, which leaves
        // full screen.
        return false;
    }

    @Override
    public final Bitmap getDefaultVideoPoster() {
        final Bitmap poster = super.getDefaultVideoPoster();
        // Falls back to a 1x1 RGB_565 bitmap when the base class returns no poster.
        return poster == null ? Bitmap.createBitmap(1, 1, Bitmap.Config.RGB_565) : poster;
    }

    @Override
    public final void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
        super.onGeolocationPermissionsShowPrompt(origin, callback);
        // When geolocation is disabled the callback is never invoked. When enabled, access is
        // granted with retain false, so the grant is not remembered for the origin.
        if (owner.geolocationEnabled) {
            Logger2.INSTANCE.info(AppUtils.getClassSimpleName(this), "Requesting location");
            callback.invoke(origin, true, false);
        }
    }

    @Override
    public final void onHideCustomView() {
        if (isCustomViewShown) {
            videoContainer.setVisibility(View.GONE);
            videoContainer.removeView(customViewContainer);
            contentContainer.setVisibility(View.VISIBLE);
            final CustomViewCallback callback = customViewCallback;
            // Chromium's own callback is not notified here
            if (callback != null
                    && !callback.getClass().getName().contains(".chromium.")) {
                customViewCallback.onCustomViewHidden();
            }
            isCustomViewShown = false;
            customViewContainer = null;
            customViewCallback = null;
            final FullscreenListener listener = fullscreenListener;
            if (listener != null) {
                listener.setFullscreen(false);
            }
        }
    }

    @Override
    public final void onReceivedIcon(WebView view, Bitmap icon) {
        super.onReceivedIcon(view, icon);
        owner.updateThumbnail(icon);
    }

    @Override
    public final void onShowCustomView(View view, CustomViewCallback callback) {
        // Views that are not FrameLayouts are ignored, and neither the view nor the callback is
        // stored.
        if (view instanceof FrameLayout) {
            final FrameLayout frame = (FrameLayout) view;
            final View focused = frame.getFocusedChild();
            isCustomViewShown = true;
            customViewContainer = frame;
            customViewCallback = callback;
            contentContainer.setVisibility(View.GONE);
            videoContainer.addView(customViewContainer, new ViewGroup.LayoutParams(-1, -1));
            videoContainer.setVisibility(View.VISIBLE);
            // Only a focused VideoView gets the media listeners, so only then can the end of
            // playback leave full screen.
            if (focused instanceof VideoView) {
                final VideoView video = (VideoView) focused;
                video.setOnPreparedListener(this);
                video.setOnCompletionListener(this);
                video.setOnErrorListener(this);
            }
            final FullscreenListener listener = fullscreenListener;
            if (listener != null) {
                listener.setFullscreen(true);
            }
        }
    }

    @Override
    public final void onShowCustomView(View view, int requestedOrientation, CustomViewCallback callback) {
        // The requested orientation is ignored.
        onShowCustomView(view, callback);
    }
}
