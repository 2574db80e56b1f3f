package app.overlay.listeners;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.webkit.WebView;

import com.ixvinix.overlay.view.overlay.BrowserView;

/**
 * Implementation of the [SimpleOnGestureListener]
 *
 * @param browser - the [BrowserView]
 */

public final class BrowserGestureListener extends GestureDetector.SimpleOnGestureListener {

    public final BrowserView browser;

    public BrowserGestureListener(BrowserView browser) {
        this.browser = browser;
    }

    /**
     * Shows the context menu for phone numbers, e-mail addresses, images and links;
     * otherwise shows the navigation and starts the text selection.
     *
     * @param e The initial on down motion detect
     */

    @Override
    public void onLongPress(MotionEvent e) {
        super.onLongPress(e);
        WebView.HitTestResult result = browser.getCurrentWebView().getHitTestResult();

        /*
         * types are:
         * UNKNOWN_TYPE, ANCHOR_TYPE, PHONE_TYPE, GEO_TYPE, EMAIL_TYPE,
         * IMAGE_TYPE, IMAGE_ANCHOR_TYPE, SRC_ANCHOR_TYPE, SRC_IMAGE_ANCHOR_TYPE,
         * EDIT_TEXT_TYPE
         */
        switch (result.getType()) {
            // Phone, e-mail, image and source-anchor hits open the context menu without a URL.
            case WebView.HitTestResult.PHONE_TYPE:
            case WebView.HitTestResult.EMAIL_TYPE: {
                browser.showContextMenu(result, null);
                break;
            }

            case WebView.HitTestResult.IMAGE_TYPE:
            case WebView.HitTestResult.SRC_ANCHOR_TYPE: {
                browser.showContextMenu(result, null);
                break;
            }

            // For an image inside a link, requestFocusNodeHref fills the message's data. The link
            // target is then read from its "url" key, and it may be null.
            case WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE: {
                Handler mHandler = new Handler(Looper.getMainLooper());
                Message clickMessage = mHandler.obtainMessage();
                browser.getCurrentWebView().requestFocusNodeHref(clickMessage);
                String url = clickMessage.getData().getString("url");
                browser.showContextMenu(result, url);
                break;
            }

            // Every other hit, including anchor, geo, image-anchor, editable-text and unknown
            // ones, shows the navigation. It then starts an action mode without a callback on the
            // controller's web view.
            default: {
                browser.setNavigationVisible(true);
                browser.getController().getWebView().startActionMode(null);
            }
        }
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        // The base class result is returned, so this tap is not consumed here.
        browser.setNavigationVisible(false);
        return super.onSingleTapConfirmed(e);
    }
}
