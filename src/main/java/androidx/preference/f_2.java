package androidx.preference;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

/**
 * One dialog-button listener whose kind picks the owner it works for:
 * 2: ZOrderDialog's Done button: nothing beyond the dialog closing, whose dismissal makes the
 * dialog report the new order;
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
