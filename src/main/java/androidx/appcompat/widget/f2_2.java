/*
 * Reacts to edits in an overlay's filter field, and only afterTextChanged does any work. The kind
 * set at construction decides which overlay the owner is cast to and what the text does there.
 */
package androidx.appcompat.widget;

import android.text.Editable;
import android.text.TextWatcher;

import com.ixvinix.overlay.view.overlay.AppsListView;
import com.ixvinix.overlay.view.overlay.BrowserView;
import com.ixvinix.overlay.view.overlay.NotificationsHistoryView;

import java.util.ArrayList;
import java.util.Locale;

import app.overlay.model.SidebarIcon;

/**
 * A filter-field watcher whose kind picks the overlay it filters:
 * 2: AppsListView: the list shows the apps whose title holds the text;
 * 3: BrowserView: the text is searched for in the current page;
 * 4: NotificationsHistoryView: the history is filtered by the text.
 */
public final class f2_2 implements TextWatcher {
    public final Object owner;
    public final int kind;

    public f2_2(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // A null Editable counts as empty text, which in case 2 shows every app.
        String text = s == null ? "" : s.toString();
        switch (kind) {
            case 2: {
                AppsListView view = (AppsListView) owner;
                // With no adapter yet there is nothing to filter, so the edit is ignored.
                if (view.getAdapterOrNull() == null) {
                    return;
                }
                // Matching ignores case in the default locale and also ignores surrounding spaces.
                // For example, " Ma " keeps titles "Mail" and "Email". An item whose title is null
                // shows only when the needle is empty.
                String needle = text.trim().toLowerCase(Locale.getDefault());
                ArrayList shown = new ArrayList();
                for (Object item : view.getItems()) {
                    String title = ((SidebarIcon) item).title;
                    if (needle.isEmpty() || (title != null && title.toLowerCase(Locale.getDefault()).contains(needle))) {
                        shown.add(item);
                    }
                }
                // The filtered list replaces the adapter's items, and notifyDataSetChanged redraws
                // it.
                view.getAdapterOrNull().items = shown;
                view.getAdapterOrNull().notifyDataSetChanged();
                return;
            }
            case 3:
                ((BrowserView) owner).currentWebView.findAllAsync(text);
                return;
            case 4:
                ((NotificationsHistoryView) owner).filterNotifications(text);
                return;
            default:
                return;
        }
    }
}
