/*
 * Maps clicks on the overlay browser's controls to actions on one BrowserView, with the type code
 * fixed at construction choosing the branch. Most branches forward straight to the view, its
 * controller or its WebView. Closing a tab, copying the selection and pasting do more work here.
 * Any code outside 0 to 10, negatives included, steps backward through find matches.
 */
package app.overlay.listeners

import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import app.analytics.Logger2
import app.util.classSimpleName
import com.ixvinix.overlay.view.overlay.BrowserView
import org.json.JSONObject

class BrowserClickListener(
    val view: BrowserView,
    val type: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            0 -> {
                // findNext(true) moves forward to the next match of the active find-on-page
                // search, and the final branch passes false to step back.
                view.controller.webView.findNext(true)
            }

            1 -> {
                view.showBookmarks()
            }

            2 -> {
                view.addTab(null)
            }

            3 -> {
                view.controller.webView.goBack()
            }

            4 -> {
                view.controller.webView.goForward()
            }

            5 -> {
                view.controller.reload()
            }

            6 -> {
                val binding = view.binding
                // The field is emptied and focused first, so the keyboard requested below opens
                // onto a blank address.
                binding.urlEditText.setText("")
                binding.urlEditText.requestFocus()
                val ctx = view.context
                if (ctx != null) {
                    val imm =
                        ctx.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.showSoftInput(binding.urlEditText, InputMethodManager.SHOW_IMPLICIT)
                }
            }

            7 -> {
                val currentTabId = view.currentWebView.tag.toString()
                val binding = view.binding
                // Nothing is closed when the container holds exactly one tab view, which keeps the
                // last tab open.
                if (binding.tabContainer.childCount != 1) {
                    val currentTab = view.findTabView(currentTabId)
                    if (currentTab != null) {
                        val tab = view.tabs[currentTabId]
                        if (tab != null) {
                            tab.webView.destroy()
                        }
                        view.tabs.remove(currentTabId)
                        val container = binding.tabContainer
                        // With the layout transition cleared, the tab view disappears at once
                        // instead of animating out.
                        container.layoutTransition = null
                        container.removeView(currentTab)
                    }
                    // Selection is posted rather than run inline, so it happens after this click
                    // returns and the removal has been applied. It is posted even when no tab view
                    // matched the current id.
                    view.post { view.selectFirstTab() }
                }
            }

            8 -> {
                // The script reads the page's selection through whichever selection API the page
                // offers and hands the text, which may be undefined, to the page-side
                // _VideoEnabledWebView.getText. The null callback discards the script's own
                // result.
                view.controller.getWebView().evaluateJavascript(
                    "javascript:(function getSelectedText() {" +
                            "var txt;" +
                            "if (window.getSelection) {" +
                            "txt = window.getSelection().toString();" +
                            "} else if (window.document.getSelection) {" +
                            "txt = window.document.getSelection().toString();" +
                            "} else if (window.document.selection) {" +
                            "txt = window.document.selection.createRange().text;" +
                            "}" +
                            "_VideoEnabledWebView.getText(txt);" +
                            "})()",
                    null
                )
                view.setNavigationVisible(false)
            }

            9 -> {
                try {
                    val clipboard =
                        view.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    // An empty clipboard, or a first item without text, gives an empty string, so
                    // the script then appends nothing.
                    val abc = clipboard.primaryClip?.getItemAt(0)?.text?.toString() ?: ""
                    // The pasted text is quoted as a JS string literal so it cannot break out of the script
                    view.controller.getWebView().evaluateJavascript(
                        ("(function(){document.activeElement.value += " +
                                JSONObject.quote(abc) +
                                "})()"),
                        BrowserValueCallback()
                    )
                } catch (e: Exception) {
                    // An exception while reading the clipboard or starting the script is logged
                    // rather than thrown, and the navigation is still hidden afterwards.
                    Logger2.error(
                        view.classSimpleName,
                        "Error pasting text",
                        e
                    )
                }
                view.setNavigationVisible(false)
            }

            10 -> {
                view.showBrowserMenu()
            }

            else -> {
                view.controller.webView.findNext(false)
            }
        }
    }
}
