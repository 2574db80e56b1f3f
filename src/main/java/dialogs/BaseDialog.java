package dialogs;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.m_2;

/**
 * The app's dialog fragments (through AppDialogFragment): showDialog adds one to a fragment
 * manager under a tag.
 */
public abstract class BaseDialog extends m_2 {
    public final void showDialog(FragmentManager manager, String tag) {
        n0(manager, tag);
    }
}
