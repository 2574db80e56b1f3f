package sheets;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.m_2;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * Material's bottom sheet dialog fragment under the name the app's sheets extend: m_2's hooks, with the dialog a
 * bottom sheet, as BottomSheetDialogFragment makes it.
 */
public class SheetDialogFragment extends m_2 {

    /** onCreateDialog */
    @Override
    public Dialog l0(Bundle savedInstanceState) {
        return new BottomSheetDialog(requireContext(), getTheme());
    }

    /** onActivityResult */
    public void F(int requestCode, int resultCode, Intent data) {
    }

    /** dismiss() */
    public void o0() {
        dismiss();
    }

    @Override
    @SuppressWarnings("deprecation")
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        F(requestCode, resultCode, data);
    }
}
