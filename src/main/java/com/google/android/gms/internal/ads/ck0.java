package com.google.android.gms.internal.ads;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.dialogs.WebDialog;
import app.overlay.web.BrowserController;

/**
 * The page client of a web view, by kind: 1 the browser overlay, whose address field and title
 * follow the page; 2 the web dialog, whose spinner goes once the page has loaded.
 */
public final class ck0 extends WebViewClient {

    public final Object owner;
    public final int kind;

    public ck0(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        if (kind == 1) {
            BrowserController controller = (BrowserController) owner;
            controller.currentUrl = url;
            if (controller.urlField != null && !controller.urlField.hasFocus()) {
                controller.urlField.setText(url);
            }
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (kind == 1) {
            BrowserController controller = (BrowserController) owner;
            controller.currentUrl = url;
            if (controller.titleView != null && view.getTitle() != null) {
                controller.titleView.setText(view.getTitle());
            }
        } else {
            WebDialog dialog = (WebDialog) owner;
            if (dialog.spinner != null) {
                dialog.spinner.setVisibility(View.GONE);
            }
        }
    }
}
