package androidx.preference;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

import app.dialogs.ZOrderDialog;
import app.overlay.model.OverlayConfig;
import com.ixvinix.overlay.activity.ProfileOverlaysActivity;
import com.ixvinix.overlay.view.OverlayHolder;

import java.util.ArrayList;

/**
 * One dialog-button listener whose kind picks the owner it works for:
 * 2: ZOrderDialog's Done button: the editor's overlays take the order of the dialog's list (bottom
 * first) before the dialog closes, whose dismissal makes the editor restack and store them;
 * 5: the home-button trigger (owner is a Context): opens the system's assistant settings so the
 * user can pick this app.
 */
public final class f_2 implements DialogInterface.OnClickListener {
    public final Object owner;
    public final int kind;

    public f_2(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 2: {
                ZOrderDialog zOrder = (ZOrderDialog) owner;
                ArrayList<OverlayHolder> holders = ((ProfileOverlaysActivity) zOrder.activity).zOrderList;
                ArrayList<OverlayHolder> ordered = new ArrayList<>();
                for (Object row : zOrder.overlays) {
                    for (OverlayHolder holder : holders) {
                        if (holder.overlayData.id == ((OverlayConfig) row).id) {
                            holder.overlayData.zOrder = ordered.size();
                            ordered.add(holder);
                        }
                    }
                }
                holders.clear();
                holders.addAll(ordered);
                return;
            }
            case 5: {
                Context context = (Context) owner;
                Intent intent = new Intent(Settings.ACTION_VOICE_INPUT_SETTINGS);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                return;
            }
            default:
                return;
        }
    }
}
