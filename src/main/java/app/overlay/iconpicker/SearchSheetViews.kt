package app.overlay.iconpicker

import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import app.ads.loader.AdCallbackAdapter

/*
 * The views of the search sheet binding (bottom_sheet_overlays_list) under the names the search
 * sheets read. AdCallbackAdapter.inflateOverlaysSheet keeps the root layout in target, the list in
 * first, the title in fourth, the refresh icon in third and the search view in second.
 */

val AdCallbackAdapter.root: LinearLayout
    get() = target as LinearLayout

val AdCallbackAdapter.recyclerView: RecyclerView
    get() = first as RecyclerView

val AdCallbackAdapter.titleText: TextView
    get() = fourth as TextView

val AdCallbackAdapter.refreshIcon: AppCompatImageView
    get() = third as AppCompatImageView

val AdCallbackAdapter.searchView: SearchView
    get() = second as SearchView
