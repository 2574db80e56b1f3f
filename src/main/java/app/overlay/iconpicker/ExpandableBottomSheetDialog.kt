/*
 * Bottom sheet dialog that, after super.T() runs, sets the sheet holding its view to state 3,
 * BottomSheetBehavior.STATE_EXPANDED.
 */
package app.overlay.iconpicker

import android.view.View
import app.analytics.Logger2
import app.dialogs.BottomSheetAppDialog
import app.util.AppUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior

abstract class ExpandableBottomSheetDialog : BottomSheetAppDialog()
    {
    final override fun T() {
        super.T()

        // Any failure, such as a parent without a BottomSheetBehavior, is only logged, and the
        // sheet keeps its current state.
        try {
            val bottomSheet = b0().parent as View
            val behavior = BottomSheetBehavior.from(bottomSheet)
            behavior.state = 3
        } catch (e: Exception) {
            Logger2.INSTANCE.error(
                AppUtils.getClassSimpleName(this),
                "Can't expand bottom shett",
                e
            )
        }
    }
}
