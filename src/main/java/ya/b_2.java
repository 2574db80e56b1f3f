package ya;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.e_2;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

/**
 * Material's alert dialog builder under the short names its callers use. The fields of a
 * (message, list adapter and its listener) may be set directly and are applied on create.
 */
public final class b_2 extends MaterialAlertDialogBuilder {
    public final e_2 a;

    public b_2(Context context) {
        super(context);
        this.a = new e_2(getContext());
    }

    /** setTitle */
    public b_2 n(CharSequence title) {
        setTitle(title);
        return this;
    }

    /** setNegativeButton with the platform's Cancel text */
    public b_2 i(DialogInterface.OnClickListener listener) {
        setNegativeButton(android.R.string.cancel, listener);
        return this;
    }

    /** setPositiveButton */
    public b_2 l(int textId, DialogInterface.OnClickListener listener) {
        setPositiveButton(textId, listener);
        return this;
    }

    /** setItems */
    public b_2 h(CharSequence[] items, DialogInterface.OnClickListener listener) {
        setItems(items, listener);
        return this;
    }

    /** show */
    public AlertDialog g() {
        return show();
    }

    @Override
    public AlertDialog create() {
        if (a.f != null) {
            setMessage(a.f);
        }
        if (a.q != null) {
            setAdapter(a.q, a.r);
        }
        return super.create();
    }
}
