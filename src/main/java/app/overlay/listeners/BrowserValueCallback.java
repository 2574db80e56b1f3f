/*
 * Implements a WebView string ValueCallback whose onReceiveValue only casts the value and reads
 * BrowserView.defaultValue.
 */
package app.overlay.listeners;

import android.webkit.ValueCallback;

import com.ixvinix.overlay.view.overlay.BrowserView;

public final class BrowserValueCallback implements ValueCallback<String> {

    public final void onReceiveValue(String obj) {
        String str = (String) obj;
        int i = BrowserView.defaultValue;
    }
}
