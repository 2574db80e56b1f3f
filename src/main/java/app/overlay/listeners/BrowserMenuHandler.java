/*
 * Handles three kinds of BrowserView callbacks, selected by the mode fixed at construction: mode 0
 * loads a URL string and then calls showBookmarks, mode 1 removes a Bookmark through
 * RemoveBookmarkCoroutine, and any other mode dispatches a browser menu MenuItem2 by its id. Menu
 * actions read and change the BrowserView's binding, controller and WebView, and OverlayConfig
 * colors style the find bar. Every branch that completes returns ye.i_2.a, and a missing WebView
 * or OverlayConfig in a branch that needs it ends the call in an exception.
 */
package app.overlay.listeners;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatImageView;

import app.analytics.Logger2;
import core.AppContext;
import app.overlay.model.OverlayConfig;
import app.overlay.menu.MenuItem2;
import app.overlay.web.BrowserController;
import app.storage.records.Bookmark;
import app.util.AppUtils;
import app.view.binding.BrowserViewBinding;
import com.ixvinix.overlay.OverlaysApp;
import com.ixvinix.overlay.R;
import com.ixvinix.overlay.service.OverlayService;
import com.ixvinix.overlay.view.overlay.BrowserView;

public final class BrowserMenuHandler implements kf.l_2 {

    /**
     * Mode decides the cast applied to h's argument, so callers must pass a String for 0, a
     * Bookmark for 1 and a MenuItem2 otherwise; any other type raises ClassCastException.
     */
    public final /* synthetic */ int mode;
    public final /* synthetic */ BrowserView browserView;

    public /* synthetic */ BrowserMenuHandler(BrowserView browserView2, int i) {
        this.mode = i;
        this.browserView = browserView2;
    }

    @Override
    public final Object h(Object obj) {
        BrowserView browserView2 = this.browserView;
        tf.l0_2 scope = tf.l0_2.x;
        kotlin.Unit unit = ye.i_2.a;
        switch (this.mode) {
            case 0:
                String str = (String) obj;
                int i = BrowserView.defaultValue;
                lf.g_2.e("this$0", browserView2);
                lf.g_2.e("url", str);
                browserView2.getController().loadUrl(str);
                browserView2.showBookmarks();
                return unit;
            case 1:
                Bookmark bookmark = (Bookmark) obj;
                int i2 = BrowserView.defaultValue;
                lf.g_2.e("this$0", browserView2);
                lf.g_2.e("bookmark", bookmark);
                // The removal work is wrapped in RemoveBookmarkCoroutine together with the
                // bookmark and the view, then handed to tf.v_2.i along with scope and tf.c0_2.b.
                tf.v_2.i(scope, tf.c0_2.b, new RemoveBookmarkCoroutine(bookmark, browserView2, null), 2);
                return unit;
            default:
                MenuItem2 menuItem2 = (MenuItem2) obj;
                int i3 = BrowserView.defaultValue;
                BrowserView browserView3 = this.browserView;
                lf.g_2.e("this$0", browserView3);
                lf.g_2.e("item", menuItem2);
                int itemId = menuItem2.id;
                BrowserViewBinding browserViewBinding = browserView3.getBinding();
                // Ids that match no case fall through and only return ye.i_2.a.
                switch (itemId) {
                    case R.id.menu_browser_add_bookmark:
                        // URL, title and favicon are read straight from the controller's WebView
                        // at the moment of the tap.
                        WebView webView = browserView3.getController().getWebView();
                        String url = webView.getUrl();
                        String title = webView.getTitle();
                        if (title != null) {
                            // Titles over 50 characters are cut to 47 characters plus "...",
                            // giving exactly 50. A 60-character title becomes its first 47
                            // characters followed by the dots, while a 50-character title stays as
                            // it is.
                            if (title.length() > 50) {
                                String substring = title.substring(0, 47);
                                lf.g_2.d("substring(...)", substring);
                                title = substring.concat("...");
                            }
                            if (title == null) {
                                title = url;
                            }
                        } else {
                            // With no title, the URL becomes the bookmark's title, and that URL
                            // may itself be null.
                            title = url;
                        }
                        // The favicon is null when the page has none, and it is passed on as is.
                        Bitmap favicon = webView.getFavicon();
                        // A null or empty URL saves nothing, so a blank page is not bookmarked.
                        if (url != null && url.length() != 0) {
                            tf.v_2.i(scope, tf.c0_2.b, new SaveBookmarkCoroutine(title, url, favicon, browserView3, null), 2);
                        }
                        break;
                    case R.id.menu_browser_back:
                        WebView webView2 = browserView3.getController().webView;
                        if (webView2 != null) {
                            webView2.goBack();
                            break;
                        } else {
                            lf.g_2.h("mWebView");
                            throw null;
                        }
                    case R.id.menu_browser_bookmarks:
                        browserView3.showBookmarks();
                        break;
                    case R.id.menu_browser_find:
                        // Captured before the nav bar is hidden, so BrowserFindCloseListener
                        // restores it only when it was VISIBLE (0) at this point.
                        boolean z = browserViewBinding.navBar.getVisibility() == 0;
                        browserViewBinding.navBar.setVisibility(8);
                        View view = browserViewBinding.findWrapper;
                        view.setVisibility(0);
                        OverlayConfig overlayConfig = browserView3.getOverlayConfig();
                        // Visibility has already changed by this point, so a null config leaves
                        // the find bar shown and the nav bar hidden when the exception ends the
                        // call.
                        if (overlayConfig != null) {
                            // dragAreaAlpha is read as a 0-100 value; 75 gives an alpha of 0.75f.
                            view.setAlpha(((float) overlayConfig.dragAreaAlpha) / 100.0f);
                            OverlayConfig overlayConfig2 = browserView3.getOverlayConfig();
                            if (overlayConfig2 != null) {
                                view.setBackgroundColor(overlayConfig2.dragAreaColor);
                                AppCompatImageView appCompatImageView = browserViewBinding.closeFindButton;
                                OverlayConfig overlayConfig3 = browserView3.getOverlayConfig();
                                if (overlayConfig3 != null) {
                                    // The close, previous and next buttons and the typed text all
                                    // take dragAreaButtonColor.
                                    AppUtils.tintImageViewWithColor(appCompatImageView, overlayConfig3.dragAreaButtonColor);
                                    AppCompatImageView appCompatImageView2 = browserViewBinding.findPrevButton;
                                    OverlayConfig overlayConfig4 = browserView3.getOverlayConfig();
                                    if (overlayConfig4 != null) {
                                        AppUtils.tintImageViewWithColor(appCompatImageView2, overlayConfig4.dragAreaButtonColor);
                                        AppCompatImageView appCompatImageView3 = browserViewBinding.findNextButton;
                                        OverlayConfig overlayConfig5 = browserView3.getOverlayConfig();
                                        if (overlayConfig5 != null) {
                                            AppUtils.tintImageViewWithColor(appCompatImageView3, overlayConfig5.dragAreaButtonColor);
                                            OverlayConfig overlayConfig6 = browserView3.getOverlayConfig();
                                            if (overlayConfig6 != null) {
                                                int i4 = overlayConfig6.dragAreaButtonColor;
                                                EditText editText = browserViewBinding.findText;
                                                editText.setTextColor(i4);
                                                // The field's text watcher is added once, by BrowserView.
                                                // setOnClickListener replaces the previous click
                                                // listeners.
                                                appCompatImageView2.setOnClickListener(new BrowserClickListener(browserView3, 11));
                                                // Previous and next are wired to
                                                // BrowserClickListener modes 11 and 0 each time the
                                                // bar opens; the close button receives the nav bar
                                                // state captured above.
                                                appCompatImageView3.setOnClickListener(new BrowserClickListener(browserView3, 0));
                                                appCompatImageView.setOnClickListener(new BrowserFindCloseListener(browserView3, z));
                                                // Focus is requested first because showSoftInput
                                                // expects the currently focused view; flag 1 is
                                                // InputMethodManager.SHOW_IMPLICIT.
                                                editText.requestFocus();
                                                Context context = browserView3.getContext();
                                                // A null context skips the keyboard, and the find
                                                // bar stays shown without it.
                                                if (context != null) {
                                                    ((InputMethodManager) context.getSystemService("input_method")).showSoftInput(editText, 1);
                                                    break;
                                                }
                                            } else {
                                                lf.g_2.h("overlay");
                                                throw null;
                                            }
                                        } else {
                                            lf.g_2.h("overlay");
                                            throw null;
                                        }
                                    } else {
                                        lf.g_2.h("overlay");
                                        throw null;
                                    }
                                } else {
                                    lf.g_2.h("overlay");
                                    throw null;
                                }
                            } else {
                                lf.g_2.h("overlay");
                                throw null;
                            }
                        } else {
                            lf.g_2.h("overlay");
                            throw null;
                        }
                        break;
                    case R.id.menu_browser_forward:
                        WebView webView3 = browserView3.getController().webView;
                        if (webView3 != null) {
                            webView3.goForward();
                            break;
                        } else {
                            lf.g_2.h("mWebView");
                            throw null;
                        }
                    case R.id.menu_browser_open_browser:
                        try {
                            String obj2 = browserViewBinding.urlEditText.getText().toString();
                            // When rf.k_2.v accepts the field text with "youtube" and the
                            // controller holds a currentUrl, that URL goes to
                            // com.bumptech.glide.f_2.n0 in place of a generic view intent.
                            if (rf.k_2.v(obj2, "youtube") && browserView3.getController().currentUrl != null) {
                                com.bumptech.glide.f_2.n0(browserView3.getContext(), browserView3.getController().currentUrl);
                            } else {
                                // Otherwise the raw text of the URL field, not the loaded page's
                                // URL, is parsed and opened with ACTION_VIEW.
                                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(obj2));
                                // FLAG_ACTIVITY_NEW_TASK: starting an activity from a
                                // context that is not an activity requires it.
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                browserView3.getContext().startActivity(intent);
                            }
                            // After either launch, the overlay's profile id is sent with
                            // TRIGGER_RUNTIME_MINIMIZER_ACTION through
                            // AppUtils.sendBroadcastToSelf.
                            OverlayConfig overlayConfig7 = browserView3.getOverlayConfig();
                            if (overlayConfig7 != null) {
                                int i5 = overlayConfig7.profileId;
                                OverlaysApp applicationContext = AppContext.getInstance();
                                Intent putExtra = new Intent(OverlayService.TRIGGER_RUNTIME_MINIMIZER_ACTION).putExtra(OverlayService.EXTRA_PROFILE_ID, i5);
                                lf.g_2.d("putExtra(...)", putExtra);
                                AppUtils.sendBroadcastToSelf(applicationContext, putExtra);
                                break;
                            } else {
                                lf.g_2.h("overlay");
                                throw null;
                            }
                        } catch (Exception e) {
                            Logger2.INSTANCE.error(AppUtils.getClassSimpleName(browserView3), "No browser installed on device", e);
                            break;
                        }
                    case R.id.menu_browser_refresh:
                        browserView3.getController().reload();
                        break;
                    case R.id.menu_browser_set_default:
                        browserView3.saveDefaultUrl(null);
                        break;
                    case R.id.menu_browser_user_agent:
                        BrowserController browserController = browserView3.getController();
                        // isReady picks the string to apply: true sets a mobile-style user-agent
                        // string and false a desktop-style one. Starting from false, a tap applies
                        // the desktop string and sets the flag to true, so the next tap goes back
                        // to the mobile string.
                        if (browserController.isReady) {
                            WebView webView4 = browserController.webView;
                            if (webView4 != null) {
                                webView4.getSettings().setUserAgentString("Mozilla/5.0 (Linux; Android 9.0; OnePlus 7 Pro) AppleWebKit/535.19 (KHTML, like Gecko) Chrome/83.0.4103.106 Mobile Safari/535.19");
                            } else {
                                lf.g_2.h("mWebView");
                                throw null;
                            }
                        } else {
                            WebView webView5 = browserController.webView;
                            if (webView5 != null) {
                                webView5.getSettings().setUserAgentString("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/83.0.4103.116 Safari/537.36");
                            } else {
                                lf.g_2.h("mWebView");
                                throw null;
                            }
                        }
                        // The flag is flipped after the string is set so that taps alternate, and
                        // the reload requests the page again with the new string.
                        browserController.isReady = !browserController.isReady;
                        browserController.reload();
                        break;
                    case R.id.menu_browser_zoom:
                        BrowserController browserController2 = browserView3.getController();
                        // isPaused serves as the zoom-controls toggle: it is flipped first, and
                        // its new value then turns the on-screen zoom controls on or off.
                        browserController2.isPaused = !browserController2.isPaused;
                        browserController2.getWebView().getSettings().setDisplayZoomControls(browserView3.getController().isPaused);
                        break;
                }
                return unit;
        }
    }
}
