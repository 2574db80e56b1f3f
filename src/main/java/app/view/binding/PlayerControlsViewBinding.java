package app.view.binding;

import android.view.LayoutInflater;
import android.view.View;

import com.ixvinix.overlay.view.overlay.PlayerControlsView;

import overlay.ui.OverlayViewBindings;

/**
 * The player_controls_view layout's views under their own names. The lookups are
 * OverlayViewBindings.inflatePlayerControls's, which keeps them under the apps-list field names.
 */
public final class PlayerControlsViewBinding {
    public final View albumArt;
    public final View artist;
    public final View title;
    public final View controlsFfForward;
    public final View controlsFfRewind;
    public final View controlsNext;
    public final View controlsPlay;
    public final View controlsPrev;
    public final View controlsStop;
    /** The controls' row (controls_wrapper), under the apps-list field name its callers use. */
    public final View searchIcon;

    private PlayerControlsViewBinding(OverlayViewBindings views) {
        albumArt = (View) views.root;
        artist = (View) views.clearButton;
        title = (View) views.filterField;
        controlsFfForward = (View) views.filterLabel;
        controlsFfRewind = (View) views.recyclerView;
        controlsNext = (View) views.anchorView;
        controlsPlay = (View) views.emptyLabel;
        controlsPrev = (View) views.imageView;
        controlsStop = (View) views.emptyContainer;
        searchIcon = (View) views.searchIcon;
    }

    /** Inflates player_controls_view and adds it to parent; a missing view throws NullPointerException. */
    public static PlayerControlsViewBinding inflate(LayoutInflater inflater, PlayerControlsView parent) {
        return new PlayerControlsViewBinding(OverlayViewBindings.inflatePlayerControls(inflater, parent));
    }
}
