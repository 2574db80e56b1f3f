package databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The views of clipboard_view: the overlay itself as root, the clear text, the empty-list
 * container, the menu anchor and the list. ClipboardView looks them up and they are stored as
 * given.
 */
public class ClipboardBinding {
    public final View root;
    public final AppCompatTextView textView;
    public final LinearLayout emptyContainer;
    public final View menuAnchor;
    public final RecyclerView recyclerView;

    public ClipboardBinding(View root, AppCompatTextView textView, LinearLayout emptyContainer, View menuAnchor, RecyclerView recyclerView) {
        this.root = root;
        this.textView = textView;
        this.emptyContainer = emptyContainer;
        this.menuAnchor = menuAnchor;
        this.recyclerView = recyclerView;
    }
}
