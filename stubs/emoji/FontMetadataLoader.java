// Neighbour of the emoji library's default-config code that overlay.util.OverlayUtils holds
// (emoji2's font-request metadata loader; emoji2 is not on this build's class path): keeps the
// context and the font request, just enough for that code to compile. Nothing calls that code.
package emoji;

import android.content.Context;

import config.NotificationBinding;

public final class FontMetadataLoader {
    public final Context context;
    public final NotificationBinding request;

    public FontMetadataLoader(Context context, NotificationBinding request) {
        this.context = context.getApplicationContext();
        this.request = request;
    }
}
