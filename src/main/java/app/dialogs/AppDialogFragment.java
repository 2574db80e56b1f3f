/*
 * Dialog fragment base whose n0 passes the manager to g_2.e, then builds an a_2 on that manager,
 * calls e(0, this, tag, 1) on it and ends with d(true).
 */
package app.dialogs;

import androidx.fragment.app.a_2;
import androidx.fragment.app.m_2;
import androidx.fragment.app.FragmentManager;

import lf.g_2;

public class AppDialogFragment extends dialogs.BaseDialog {
    @Override
    public final void n0(final FragmentManager manager, final String tag) {
        g_2.e("manager", manager);
        final a_2 transaction = new a_2(manager);
        transaction.e(0, this, tag, 1);
        transaction.d(true);
    }
}
