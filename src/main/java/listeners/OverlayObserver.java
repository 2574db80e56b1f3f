package listeners;

import androidx.lifecycle.Observer;

import com.ixvinix.overlay.view.overlay.PlayerOverlayView;

import java.util.ArrayList;
import java.util.List;

import app.adapters.OverlayListAdapter;
import app.media2.MediaQueue;

/**
 * Kind 0: the playlist of a player overlay changed. The view's media list, its player's queue and
 * its list take the new playlist.
 */
public final class OverlayObserver implements Observer<List<Object>> {
    public final PlayerOverlayView view;
    public final int overlayId;
    public final int kind;

    public OverlayObserver(PlayerOverlayView view, int overlayId, int kind) {
        this.view = view;
        this.overlayId = overlayId;
        this.kind = kind;
    }

    @Override
    public void onChanged(List<Object> playlist) {
        ArrayList mediaList = playlist == null ? new ArrayList() : new ArrayList(playlist);
        view.setMediaList(mediaList);
        MediaQueue queue = (MediaQueue) view.getPlayerHolder().first;
        queue.mediaDescriptions.clear();
        queue.addMediaItems(mediaList);
        OverlayListAdapter adapter = view.getListAdapter();
        if (adapter == null) {
            adapter = new OverlayListAdapter(view.getContext(), mediaList, view);
            // The adapter keeps the text colour and size in these two fields.
            adapter.popupMenu = view.getTextColor();
            adapter.tempItems = view.getTextSize();
            view.setListAdapter(adapter);
            view.getBinding().playerList.setAdapter(adapter);
        } else {
            adapter.replaceData(mediaList);
        }
        view.updateModes();
    }
}
