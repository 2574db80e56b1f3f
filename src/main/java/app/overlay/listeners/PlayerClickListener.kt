/*
 * Routes clicks on player overlay controls by the action code fixed at construction. 0 submits the
 * remote input, 1 dismisses the input panel, and any other value opens the overlay menu.
 */
package app.overlay.listeners

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.ixvinix.overlay.view.overlay.PlayerOverlayView

class PlayerClickListener(val view: PlayerOverlayView, val action: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when (action) {
            0 -> view.submitRemoteInput()
            1 -> {
                val inputService = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // Dismissing hides the keyboard via the edit text's window token, hides the input
                // panel and clears the typed text.
                inputService.hideSoftInputFromWindow(view.binding.playerEditText.windowToken, 0)
                view.binding.playerInputRemote.visibility = View.GONE
                view.binding.playerEditText.text?.clear()
            }
            else -> view.onMenuButtonClicked()
        }
    }
}
