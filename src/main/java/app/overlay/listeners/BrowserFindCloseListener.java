/*
 * Closes a BrowserView's find-in-page bar: it clears match highlights, hides the find bar, brings
 * the nav bar back when it was visible before, and passes the context and find field to
 * com.bumptech.glide.f_2.I.
 */
package app.overlay.listeners;

import android.view.View;
import android.webkit.WebView;

import app.view.binding.BrowserViewBinding;
import com.ixvinix.overlay.view.overlay.BrowserView;

public final class BrowserFindCloseListener implements View.OnClickListener {

    public final /* synthetic */ BrowserView browserView;
    /**
     * Holds the nav bar's visibility as captured when the find bar opened; only true restores the
     * nav bar on close.
     */
    public final /* synthetic */ boolean showNavButton;

    public /* synthetic */ BrowserFindCloseListener(BrowserView browserView, boolean z) {
        this.browserView = browserView;
        this.showNavButton = z;
    }

    public final void onClick(View view) {
        int i = BrowserView.defaultValue;
        BrowserView browserView = this.browserView;
        lf.g_2.e("this$0", browserView);
        WebView webView = browserView.getController().webView;
        // A missing WebView skips every UI change and ends the click in an exception.
        if (webView != null) {
            webView.clearMatches();
            BrowserViewBinding browserViewBinding = browserView.getBinding();
            browserViewBinding.findWrapper.setVisibility(8);
            if (this.showNavButton) {
                browserViewBinding.navBar.setVisibility(0);
            }
            com.bumptech.glide.f_2.I(browserView.getContext(), browserViewBinding.findText);
            return;
        }
        lf.g_2.h("mWebView");
        throw null;
    }
}
