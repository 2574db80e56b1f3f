/* Stand-in for the Google Mobile Ads SDK internals, which no registry serves: it loads no ad, shows nothing and reports nowhere but the log. */
package app.ads.bridge;

import android.content.Context;

/** A connection to the ads service, which is never available here. */
public final class ConnectionHolder {

    public Context context;
    public final ShortcutPickerListener listener = new ShortcutPickerListener();

    public boolean isDisabled() {
        return true;
    }
}
