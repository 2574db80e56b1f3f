/*
 * The same n0 as AppDialogFragment on a SheetDialogFragment base: g_2.e gets the manager, then an
 * a_2 built on it gets e(0, this, tag, 1) and d(true).
 */
package app.dialogs;

import androidx.fragment.app.a_2;
import androidx.fragment.app.FragmentManager;

import lf.g_2;
import sheets.SheetDialogFragment;

public class BottomSheetAppDialog extends SheetDialogFragment {
    @Override
    public final void n0(final FragmentManager manager, final String tag) {
        g_2.e("manager", manager);
        final a_2 transaction = new a_2(manager);
        transaction.e(0, this, tag, 1);
        transaction.d(true);
    }
}
