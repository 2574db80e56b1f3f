/*
 * Dispatches clicks in the tally counter overlay to one TallyCounterView, with the type code given
 * at construction picking the action.
 */
package app.overlay.listeners

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.AppCompatEditText
import com.ixvinix.overlay.view.overlay.TallyCounterView

class TallyClickListener(
    val view: TallyCounterView,
    val type: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            0 -> {
                view.showAddInput()
            }

            1 -> {
                view.onMenuButtonClicked()
            }

            2 -> {
                view.submitInput()
            }

            else -> {
                // Any code other than 0 to 2 hides the keyboard using the window token of the
                // field bound as searchIcon, hides the empty label and clears that field's text.
                val imm =
                    view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow((view.viewBinding.searchIcon as View).windowToken, 0)
                (view.viewBinding.emptyLabel as View).visibility = View.GONE
                (view.viewBinding.searchIcon as AppCompatEditText).text?.clear()
            }
        }
    }
}
