/*
 * Stretches a BottomSheetDialog's sheet to full height and expands it when the dialog appears.
 */
package app.overlay.iconpicker

import android.content.DialogInterface
import android.view.View
import com.ixvinix.overlay.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class BottomSheetShowListener
/**
 * Default constructor
 *
 * @param fragment [BaseSearchFragment] to act on
 */(val fragment: BaseSearchFragment) :
    DialogInterface.OnShowListener {

    override fun onShow(dialogInterface: DialogInterface) {
        val bottomSheetDialog = dialogInterface as BottomSheetDialog
        val bottomSheet = bottomSheetDialog
            .findViewById<View>(R.id.design_bottom_sheet)
        // If the dialog has no design_bottom_sheet view, nothing changes.
        if (bottomSheet != null) {
            val behavior = BottomSheetBehavior
                .from(bottomSheet)
            val layoutParams = bottomSheet
                .layoutParams
            // -1 is ViewGroup.LayoutParams.MATCH_PARENT. State 3 below is
            // BottomSheetBehavior.STATE_EXPANDED, so the sheet skips its peek height.
            layoutParams.height = -1

            bottomSheet.layoutParams = layoutParams
            behavior.state = 3
        }
    }
}
