package listeners;

import androidx.lifecycle.Observer;

import com.ixvinix.overlay.view.overlay.ClipboardView;

import java.util.ArrayList;
import java.util.List;

import app.adapters.OverlayListAdapter;

/**
 * Kind 0: the Clipboard table changed. The clipboard overlay takes the new rows (newest first)
 * into its list and shows either the list or its empty view.
 */
public final class SqliteContentObserver implements Observer<Object> {
    public final ClipboardView view;
    public final int kind;

    public SqliteContentObserver(ClipboardView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object rows) {
        ArrayList items = rows == null ? new ArrayList() : new ArrayList((List) rows);
        view.setItems(items);
        view.setHasItems(!items.isEmpty());
        OverlayListAdapter adapter = view.getAdapter();
        if (adapter == null) {
            adapter = new OverlayListAdapter(view.getContext(), items, view);
            // The adapter keeps the text colour and size in these two fields.
            adapter.popupMenu = view.getTextColor();
            adapter.tempItems = view.getTextSize();
            view.setAdapter(adapter);
            view.binding.recyclerView.setAdapter(adapter);
        } else {
            adapter.replaceData(items);
        }
        view.updateEmptyState();
    }
}
