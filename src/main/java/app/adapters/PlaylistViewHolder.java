/*
 * Holds one playlist row. The constructor finds the title, path and delete views and listens to
 * all three, the adapter's bind step fills in media, and onClick routes taps to the adapter's
 * listener cast to PlaylistListener.
 */
package app.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.u1_2;

import com.ixvinix.overlay.R;

import intrinsics.Intrinsics;

import app.storage.records.Media;

public final class PlaylistViewHolder extends u1_2 implements View.OnClickListener {
    public final OverlayListAdapter adapter;
    /**
     * Set only when the adapter binds this row; until then any click throws through
     * throwUninitializedPropertyAccessException.
     */
    public Media media;
    public final TextView pathView;
    public final AppCompatImageView deleteButton;
    public final TextView titleView;

    /**
     * Each lookup must find its view in the inflated playlist row, or the null check throws.
     */
    public PlaylistViewHolder(OverlayListAdapter recyclerAdapter, View view) {
        super(view);
        this.adapter = recyclerAdapter;
        View findViewById = view.findViewById(R.id.media_item_title);
        Intrinsics.checkNotNullExpressionValue("findViewById(...)", findViewById);
        this.titleView = (TextView) findViewById;
        View findViewById2 = view.findViewById(R.id.media_item_path);
        Intrinsics.checkNotNullExpressionValue("findViewById(...)", findViewById2);
        this.pathView = (TextView) findViewById2;
        View findViewById3 = view.findViewById(R.id.media_item_delete);
        Intrinsics.checkNotNullExpressionValue("findViewById(...)", findViewById3);
        this.deleteButton = (AppCompatImageView) findViewById3;
        this.titleView.setOnClickListener(this);
        this.pathView.setOnClickListener(this);
        this.deleteButton.setOnClickListener(this);
    }

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter("v", view);
        int id = view.getId();
        OverlayListAdapter recyclerAdapter = this.adapter;
        // A tap on the delete icon calls onDeleteItem with the bound Media. A tap on the title or
        // path calls onItemClick with the int from h() and the same Media.
        if (id == R.id.media_item_delete) {
            PlaylistListener listener = (PlaylistListener) recyclerAdapter.listener;
            h();
            Media media = this.media;
            if (media == null) {
                Intrinsics.throwUninitializedPropertyAccessException("media");
                throw null;
            }
            listener.onDeleteItem(media);
        } else {
            PlaylistListener listener = (PlaylistListener) recyclerAdapter.listener;
            int position = h();
            Media media = this.media;
            if (media == null) {
                Intrinsics.throwUninitializedPropertyAccessException("media");
                throw null;
            }
            listener.onItemClick(position, media);
        }
    }
}
