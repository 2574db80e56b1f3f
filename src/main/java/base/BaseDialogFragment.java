package base;

import androidx.fragment.app.m_2;

/**
 * The dialog fragment the Kotlin dialogs (ProfileSelectDialog, IconPackDialog) extend: a
 * DialogFragment answering to the short member names their callers use (see m_2).
 */
public class BaseDialogFragment extends m_2 {
}
