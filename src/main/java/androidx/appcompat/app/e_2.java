package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.ListAdapter;

/**
 * The parts of an alert dialog that its builder's callers set directly (see ya.b_2): a the
 * context, f the message, q a list adapter and r the listener for its items. The builder applies
 * them when it creates the dialog.
 */
public final class e_2 {
    public final Context a;
    public CharSequence f;
    public ListAdapter q;
    public DialogInterface.OnClickListener r;

    public e_2(Context context) {
        this.a = context;
    }
}
