/*
 * Handles taps on a clipboard list row. A tap on the delete icon starts a ClipboardRemoveTask, and
 * a tap anywhere else on the row starts a ClipboardCopyTask, both for the row's clipItem. The
 * adapter's listener is cast to ClipboardView, so it must be one. clipItem must be assigned before
 * any click.
 */
package app.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvinix.overlay.R;
import com.ixvinix.overlay.view.overlay.ClipboardView;

import app.overlay.listeners.ClipboardCopyTask;
import app.overlay.listeners.ClipboardRemoveTask;
import app.storage.records.Clipboard;

public final class ClipboardItemHolder extends androidx.recyclerview.widget.u1_2 implements View.OnClickListener {

    public final TextView textView;

    public final OverlayListAdapter adapter;

    public Clipboard clipItem;

    public ClipboardItemHolder(OverlayListAdapter overlayListAdapter, View view) {
        super(view);
        adapter = overlayListAdapter;
        View findViewById = view.findViewById(R.id.clipboard_item_text);
        lf.g_2.d("findViewById(...)", findViewById);
        textView = (TextView) findViewById;
        View findViewById2 = view.findViewById(R.id.clipboard_item_delete);
        lf.g_2.d("findViewById(...)", findViewById2);
        ImageView imageView = (ImageView) findViewById2;
        // The row and the delete icon share this listener; onClick tells them apart by view id.
        view.setOnClickListener(this);
        imageView.setOnClickListener(this);
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        lf.g_2.e("v", view);
        if (view.getId() == R.id.clipboard_item_delete) {
            OverlayListAdapter overlayListAdapter = this.adapter;
            ClipboardItemListener listener = (ClipboardItemListener) overlayListAdapter.listener;
            Clipboard clipboard = this.clipItem;
            // With no clipItem set, the lf.g_2.h call is followed by throw null, which throws
            // NullPointerException if reached.
            if (clipboard != null) {
                ClipboardView clipboardView = (ClipboardView) listener;
                clipboardView.getClass();
                tf.v_2.i(tf.l0_2.x, yf.n_2.a, new ClipboardRemoveTask(clipboardView, clipboard, null), 2);
                return;
            }
            lf.g_2.h("clipItem");
            throw null;
        }
        OverlayListAdapter overlayListAdapter2 = this.adapter;
        ClipboardItemListener listener2 = (ClipboardItemListener) overlayListAdapter2.listener;
        Clipboard clipboard2 = this.clipItem;
        if (clipboard2 != null) {
            ClipboardView clipboardView2 = (ClipboardView) listener2;
            clipboardView2.getClass();
            // The copy path marks the view as having items before the copy task starts; the delete
            // path leaves this flag alone.
            clipboardView2.setHasItems(true);
            tf.v_2.i(tf.l0_2.x, yf.n_2.a, new ClipboardCopyTask(clipboardView2, clipboard2, null), 2);
            return;
        }
        lf.g_2.h("clipItem");
        throw null;
    }
}
