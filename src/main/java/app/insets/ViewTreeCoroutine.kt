package app.insets

import android.view.View
import android.view.ViewGroup
import com.google.android.gms.internal.ads.v41
import tree.ViewTreeIterator

// yields the view itself first, then every view below it
fun viewTree(view: View): Sequence<View> = sequence {
    yield(view)
    // A view that is not a ViewGroup yields only itself.
    if (view is ViewGroup) {
        yieldAll(ViewTreeIterator(v41(view, 2)))
    }
}
