/*
 * Holds the state of one in-overlay browser: its web view, the views for address, title and
 * favicon, an auto-refresh handler and counter, and flags that other classes read. loadUrl turns
 * typed input into a loadable address before handing it to the web view. updateThumbnail shows or
 * hides the favicon when the chrome client reports one.
 */
package app.overlay.web;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvinix.overlay.model.html5.VideoEnabledWebView;

import java.util.Arrays;
import java.util.Locale;

public final class BrowserController {
    public String currentUrl;
    public Integer overlayId;
    public VideoEnabledWebView webView;
    public CounterRunnable callback;
    public FullscreenChromeClient fullscreenClient;
    public ImageView thumbnail;
    public Handler handler;
    public boolean isPaused;
    public boolean isReady;
    public boolean thumbnailEnabled;
    public boolean geolocationEnabled = true;
    public EditText urlField;
    public TextView titleView;

    public final VideoEnabledWebView getWebView() {
        final VideoEnabledWebView view = webView;
        if (view != null) return view;
        // When webView is unset this method never returns a value. After lf.g_2.h runs with the
        // field name, throw null raises a NullPointerException. Where the view may not exist yet,
        // check isWebViewInitialized first.
        lf.g_2.h("mWebView");
        throw null;
    }

    public final void loadUrl(String url) {
        // Null input is ignored and nothing loads.
        if (url == null) return;
        if (!url.startsWith("file:///")) {
            if (!url.startsWith("http://")
                    && !url.startsWith("https://")
                    && !url.startsWith("www.")) {
                // Locale.ROOT keeps the formatted string independent of the device locale.
                url = String.format(Locale.ROOT, "https://www.google.co.il/search?q=%s", Arrays.copyOf(new Object[]{Uri.encode(url)}, 1));
            } else if (url.startsWith("www.")) {
                url = "http://".concat(url);
            }
        }
        final VideoEnabledWebView view = webView;
        if (view != null) {
            view.loadUrl(url);
            return;
        }
        lf.g_2.h("mWebView");
        throw null;
    }

    public final void reload() {
        final WebView view = webView;
        if (view != null) {
            view.reload();
        } else {
            lf.g_2.h("mWebView");
            throw null;
        }
    }

    public final void updateThumbnail(Bitmap icon) {
        // While thumbnailEnabled is false the favicon view is left as it was. Otherwise a null
        // icon hides the view and a non-null icon is set and shown.
        if (thumbnailEnabled) {
            if (icon != null) {
                final ImageView view = thumbnail;
                if (view != null) {
                    view.setImageBitmap(icon);
                }
                final ImageView thumb = thumbnail;
                if (thumb != null) {
                    thumb.setVisibility(View.VISIBLE);
                }
            } else {
                final ImageView thumb = thumbnail;
                if (thumb != null) {
                    thumb.setVisibility(View.GONE);
                }
            }
        }
    }

    // The browser overlay reaches the fields below under other names: mWebView is webView,
    // refreshHandler and refreshRunnable are the handler and callback of the auto-refresh
    // counter, urlEditText is urlField, faviconView is thumbnail and tabView is titleView.

    public final VideoEnabledWebView getMWebView() {
        return getWebView();
    }

    public final void setMWebView(VideoEnabledWebView view) {
        webView = view;
    }

    /** Whether the web view has been set yet. */
    public final boolean isWebViewInitialized() {
        return webView != null;
    }

    public final Handler getRefreshHandler() {
        return handler;
    }

    public final void setRefreshHandler(Handler refreshHandler) {
        handler = refreshHandler;
    }

    public final CounterRunnable getRefreshRunnable() {
        return callback;
    }

    public final void setRefreshRunnable(CounterRunnable refreshRunnable) {
        callback = refreshRunnable;
    }

    public final EditText getUrlEditText() {
        return urlField;
    }

    public final void setUrlEditText(EditText urlEditText) {
        urlField = urlEditText;
    }

    public final ImageView getFaviconView() {
        return thumbnail;
    }

    public final void setFaviconView(ImageView faviconView) {
        thumbnail = faviconView;
    }

    public final TextView getTabView() {
        return titleView;
    }

    public final void setTabView(TextView tabView) {
        titleView = tabView;
    }
}
