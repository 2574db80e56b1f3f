package com.ixvinix.overlay.model.html5;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;

import com.ixvinix.overlay.view.LiveWebView;

/**
 * The browser overlay's web view. It exposes "_VideoEnabledWebView" to the page, so the copy
 * action can hand over the selected text, which goes to the clipboard.
 */
public class VideoEnabledWebView extends LiveWebView {
    public static final String JS_INTERFACE = "_VideoEnabledWebView";

    public VideoEnabledWebView(Context context) {
        super(context);
        addTextInterface();
    }

    public VideoEnabledWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addTextInterface();
    }

    @SuppressLint({"AddJavascriptInterface", "JavascriptInterface"})
    private void addTextInterface() {
        addJavascriptInterface(new TextInterface(), JS_INTERFACE);
    }

    /** Copies text to the clipboard; empty selections are ignored. */
    public final void copyText(String text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
        }
    }

    public final class TextInterface {
        /** Called by the page's script, on a binder thread. */
        @JavascriptInterface
        public void getText(String text) {
            new Handler(Looper.getMainLooper()).post(() -> copyText(text));
        }
    }
}
