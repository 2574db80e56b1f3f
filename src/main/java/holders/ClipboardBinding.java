package holders;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The clipboard_view binding under the name ClipboardView builds it by; other readers see the same
 * object as a databinding.ClipboardBinding. The last argument is the kind number the caller passes
 * (19) and selects nothing.
 */
public final class ClipboardBinding extends databinding.ClipboardBinding {

    public ClipboardBinding(View root, AppCompatTextView textView, LinearLayout emptyContainer, View menuAnchor, RecyclerView recyclerView, int kind) {
        super(root, textView, emptyContainer, menuAnchor, recyclerView);
    }
}
