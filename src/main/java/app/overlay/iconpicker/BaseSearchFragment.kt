/*
 * Base bottom sheet for searchable lists. It builds the dialog and the view, wires a refresh icon
 * and a SearchView, and leaves loading, resetting and filtering to subclasses. onViewCreated
 * starts the refresh icon spinning and then calls loadData. A subclass stops the spin with
 * clearAnimation once it has data.
 */
package app.overlay.iconpicker

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.appcompat.widget.SearchView
import app.ads.loader.AdCallbackAdapter
import app.dialogs.BottomSheetAppDialog
import app.util.AppUtils
import com.ixvinix.overlay.R
import com.google.android.material.bottomsheet.BottomSheetDialog

abstract class BaseSearchFragment : BottomSheetAppDialog() {
    lateinit var binding: AdCallbackAdapter

    abstract fun loadData()
    abstract fun resetLoadedState()
    abstract fun filterWidgets(query: String?)

    /**
     * This is final so that every subclass gets the BottomSheetShowListener, which opens the sheet
     * expanded at full height.
     */
    final override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog: Dialog = BottomSheetDialog(a0(), theme)
        dialog.setOnShowListener(BottomSheetShowListener(this))
        return dialog
    }

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View?  {
     // binding is lateinit and is first assigned here, so nothing may read it before onCreateView
     // runs.
     binding = AdCallbackAdapter.inflateOverlaysSheet(inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.refreshIcon.visibility = View.VISIBLE
        binding.refreshIcon.setOnClickListener(ViewClickHandler(this, 0))


            binding.searchView.visibility = View.VISIBLE
            binding.searchView.setOnSearchClickListener(ViewClickHandler(this, 1))
            try {
                // If the inner text field is missing or is not an EditText, the exception is
                // swallowed and the default text color stays.
                val searchEditText = binding.searchView.findViewById<View>(R.id.search_src_text) as EditText
                searchEditText.setTextColor(Color.WHITE)
            } catch (e: Exception) {

            }


        binding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean = false

            // Every keystroke refilters the list. Submit returns false, so the SearchView keeps
            // its default submit handling.
            override fun onQueryTextChange(newText: String): Boolean {
                filterWidgets(newText)
                return true
            }
        })
        // Returning true stops the SearchView from clearing and collapsing itself when it is
        // closed.
        binding.searchView
            .setOnCloseListener {
                true
            }

        AppUtils.startSpinAnimation(binding.refreshIcon)

        loadData()
    }

    /**
     * Removes the animation from the refresh icon of [binding]
     */
    fun clearAnimation() {
        if (B()) {
            binding.refreshIcon.animation = null
        }
    }
}
