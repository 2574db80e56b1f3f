/*
 * Handles a button of the Bluetooth warning dialog. Action 0 records that the warning has been
 * shown by writing a flag through a content provider update; any other action does nothing.
 */
package app.overlay.iconpicker;

import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.net.Uri;

import com.ixvinix.overlay.model.provider.preferences.MultiProvider;
import l5.ContentHelper;
import app.overlay.support.Prefs;

public final class WarningDialogListener implements DialogInterface.OnClickListener {
    /**
     * Only 0 has an effect in onClick; any other value makes the click a no-op.
     */
    public final int action;

    public WarningDialogListener(int i) {
        this.action = i;
    }

    private final void ignoreClick(DialogInterface dialogInterface, int i) {
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.action) {
            case 0:
                // Remember that the Bluetooth warning has been shown
                SharedPreferences preferences = Prefs.preferences;
                int itemType = MultiProvider.itemType;
                Boolean value = Boolean.TRUE;
                // The same key and TRUE value go into both the Uri from d_2.e and the
                // ContentValues. Their key and value columns carry the entry to
                // ContentHelper.update, with no selection.
                Uri uri = com.bumptech.glide.d_2.e(4, value, "prefs_shown_bt_warning");
                ContentValues values = new ContentValues();
                values.put("key", "prefs_shown_bt_warning");
                values.put("value", value);
                ContentHelper.update(uri, values, null, null);
                return;
            default:
                return;
        }
    }
}
