/*
 * Deletes every stored tally on a background dispatcher. Then, in the caller's context, it empties
 * the view's list, refreshes its adapter and updates the empty state.
 */
package app.overlay.listeners

import app.App
import com.ixvinix.overlay.view.overlay.TallyCounterView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TallyClearTask(private val tallyView: TallyCounterView) {
    suspend fun run() {
        withContext(Dispatchers.Default) {
            App.database.tallyDao().deleteAllTallies()
        }
        tallyView.tallies?.clear()
        tallyView.tallyAdapter?.notifyDataSetChanged()
        tallyView.updateEmptyState()
    }
}
