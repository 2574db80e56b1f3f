package app.overlay.listeners;

import android.webkit.ValueCallback;

import com.ixvinix.overlay.view.overlay.BrowserView;

public final class BrowserValueCallback implements ValueCallback {

    /**
     * Nothing is done with the value. A non-String value still makes the cast throw.
     */
    public final void onReceiveValue(Object obj) {
        String str = (String) obj;
        int i = BrowserView.defaultValue;
    }
}
