/*
 * Handles ENTER and SEARCH in the text fields of the overlay menus. The type code given at
 * construction says which BaseMenuView subclass the view really is: 0 apps list, 1 browser, 2
 * notification history, 3 player, 4 slideshow, and any other value the tally counter. Each branch
 * casts before it checks the key, so a mismatched code throws ClassCastException on the first key
 * down of any key.
 */
package app.overlay.listeners

import android.content.Context
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.ixvinix.overlay.view.overlay.AppsListView
import com.ixvinix.overlay.view.overlay.BaseMenuView
import com.ixvinix.overlay.view.overlay.BrowserView
import com.ixvinix.overlay.view.overlay.NotificationsHistoryView
import com.ixvinix.overlay.view.overlay.PlayerOverlayView
import com.ixvinix.overlay.view.overlay.SlideshowView
import com.ixvinix.overlay.view.overlay.TallyCounterView

class MenuKeyListener(
    val view: BaseMenuView,
    val type: Int
) : View.OnKeyListener {
    /**
     * Only ENTER and SEARCH are consumed by returning true; every other key returns false so the
     * view handles it as usual. A branch runs only on key down; the matching key up is consumed
     * without running it again.
     */
    override fun onKey(v: View, keyCode: Int, event: KeyEvent): Boolean = if (event.action != KeyEvent.ACTION_DOWN) {
        keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_SEARCH
    } else when (type) {
        0 -> {
            val appsList = view as AppsListView
            when (keyCode) {
                KeyEvent.KEYCODE_ENTER, KeyEvent.KEYCODE_SEARCH -> {
                    appsList.hideKeyboard()
                    true
                }

                else -> {
                    false
                }
            }
        }

        1 -> {
            val browser = view as BrowserView
            when (keyCode) {
                KeyEvent.KEYCODE_ENTER, KeyEvent.KEYCODE_SEARCH -> {
                    // The keyboard is hidden with the URL field's window token. The field's raw
                    // text then goes to the controller unchanged, so an empty field still reaches
                    // loadUrl.
                    val imm =
                        browser.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    val binding = browser.binding
                    imm.hideSoftInputFromWindow(binding.urlEditText.windowToken, 0)
                    val url = binding.urlEditText.text.toString()
                    browser.controller.loadUrl(url)
                    true
                }

                else -> {
                    false
                }
            }
        }

        2 -> {
            val notificationsHistory = view as NotificationsHistoryView
            when (keyCode) {
                KeyEvent.KEYCODE_ENTER, KeyEvent.KEYCODE_SEARCH -> {
                    notificationsHistory.hideKeyboard()
                    true
                }

                else -> {
                    false
                }
            }
        }

        3 -> {
            val player = view as PlayerOverlayView
            when (keyCode) {
                KeyEvent.KEYCODE_ENTER, KeyEvent.KEYCODE_SEARCH -> {
                    // For the player, the key submits its remote input instead of only dismissing
                    // the keyboard.
                    player.submitRemoteInput()
                    true
                }

                else -> {
                    false
                }
            }
        }

        4 -> {
            val slideshow = view as SlideshowView
            when (keyCode) {
                KeyEvent.KEYCODE_ENTER, KeyEvent.KEYCODE_SEARCH -> {
                    slideshow.hideInput()
                    true
                }

                else -> {
                    false
                }
            }
        }

        else -> {
            // Every code other than 0 to 4, negatives included, lands here and is treated as a
            // TallyCounterView.
            val tallyCounter = view as TallyCounterView
            when (keyCode) {
                KeyEvent.KEYCODE_ENTER, KeyEvent.KEYCODE_SEARCH -> {
                    // This is the same call that TallyClickListener makes for code 2, so ENTER and
                    // the submit button act alike.
                    tallyCounter.submitInput()
                    true
                }

                else -> {
                    false
                }
            }
        }
    }
}
