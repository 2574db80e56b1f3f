/*
 * Inflates the slideshow overlay layout into a SlideshowView and binds seventeen of its views,
 * among them five ImageButtons, several layouts, an image, an edit text, a plain View and a
 * RecyclerView, into one holder of final fields. The static inflate method attaches the layout to
 * the parent, looks up eighteen ids under that parent in a fixed order, and constructs the binding
 * only when all are present. The first missing view ends the chain and its resource name is
 * reported in a NullPointerException. The public constructor stores references without any checks.
 */
package app.view.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvinix.overlay.R;
import com.ixvinix.overlay.view.overlay.SlideshowView;

import app.views.ViewFinder;

/**
 * Fields are public and final, assigned once by the constructor; root is the SlideshowView passed
 * to inflate.
 */
public final class SlideshowViewBinding {
    public final ViewGroup root;
    public final ImageButton nextButton;
    public final ImageButton pauseButton;
    public final ImageButton playButton;
    public final ImageButton playlistButton;
    public final ImageButton prevButton;
    public final LinearLayout slideshowControls;
    public final LinearLayout slideshowEmpty;
    public final AppCompatImageView slideshowImage;
    public final AppCompatEditText slideshowInterval;
    public final AppCompatTextView slideshowMenu;
    /**
     * Plain View, so inflate applies no cast and only its presence is required.
     */
    public final View slideshowMenuAnchor;
    public final FrameLayout slideshowNoDragMenu;
    public final TextView slideshowNotFound;
    public final AppCompatImageView slideshowPlay;
    public final FrameLayout slideshowPlayer;
    public final LinearLayout slideshowPlaylist;
    public final RecyclerView slideshowRecyclerview;

    /**
     * Assigns each argument to the like-named field with no null or type checks. Parameter order
     * must match the call in inflate; several neighbouring parameters share a type, such as the
     * five ImageButtons, so a swap would still compile and silently exchange two references.
     */
    public SlideshowViewBinding(ViewGroup root, ImageButton nextButton, ImageButton pauseButton,
            ImageButton playButton, ImageButton playlistButton, ImageButton prevButton,
            LinearLayout slideshowControls, LinearLayout slideshowEmpty,
            AppCompatImageView slideshowImage, AppCompatEditText slideshowInterval,
            AppCompatTextView slideshowMenu, View slideshowMenuAnchor,
            FrameLayout slideshowNoDragMenu, TextView slideshowNotFound,
            AppCompatImageView slideshowPlay, FrameLayout slideshowPlayer,
            LinearLayout slideshowPlaylist, RecyclerView slideshowRecyclerview) {
        this.root = root;
        this.nextButton = nextButton;
        this.pauseButton = pauseButton;
        this.playButton = playButton;
        this.playlistButton = playlistButton;
        this.prevButton = prevButton;
        this.slideshowControls = slideshowControls;
        this.slideshowEmpty = slideshowEmpty;
        this.slideshowImage = slideshowImage;
        this.slideshowInterval = slideshowInterval;
        this.slideshowMenu = slideshowMenu;
        this.slideshowMenuAnchor = slideshowMenuAnchor;
        this.slideshowNoDragMenu = slideshowNoDragMenu;
        this.slideshowNotFound = slideshowNotFound;
        this.slideshowPlay = slideshowPlay;
        this.slideshowPlayer = slideshowPlayer;
        this.slideshowPlaylist = slideshowPlaylist;
        this.slideshowRecyclerview = slideshowRecyclerview;
    }

    /**
     * Attaches R.layout.slideshow_overlay_view to parent, then walks eighteen required ids with
     * ViewFinder.findChildViewById, each lookup nested under the previous non-null check. A
     * binding is returned only when every lookup succeeds; otherwise control falls through the
     * nesting to the throw.
     */
    public static SlideshowViewBinding inflate(LayoutInflater inflater, SlideshowView parent) {
        // A non-null root makes LayoutInflater attach the inflated views to parent, so the lookups
        // search parent; calling inflate again adds another copy of the layout.
        inflater.inflate(R.layout.slideshow_overlay_view, parent);
        // id tracks the id being looked up so the error can name the first one missing; for
        // example, if exo_play is absent, id equals R.id.exo_play when the throw runs.
        int id = R.id.exo_next;
        // The cast happens before the null check, so a view of the wrong class at an id throws
        // ClassCastException instead of the missing-view error.
        ImageButton nextButton = (ImageButton) ViewFinder.findChildViewById(R.id.exo_next, parent);
        if (nextButton != null) {
            id = R.id.exo_pause;
            ImageButton pauseButton = (ImageButton) ViewFinder.findChildViewById(R.id.exo_pause, parent);
            if (pauseButton != null) {
                id = R.id.exo_play;
                ImageButton playButton = (ImageButton) ViewFinder.findChildViewById(R.id.exo_play, parent);
                if (playButton != null) {
                    id = R.id.exo_playlist;
                    ImageButton playlistButton = (ImageButton) ViewFinder.findChildViewById(R.id.exo_playlist, parent);
                    if (playlistButton != null) {
                        id = R.id.exo_prev;
                        ImageButton prevButton = (ImageButton) ViewFinder.findChildViewById(R.id.exo_prev, parent);
                        if (prevButton != null) {
                            id = R.id.slideshow_controls;
                            LinearLayout slideshowControls = (LinearLayout) ViewFinder.findChildViewById(R.id.slideshow_controls, parent);
                            if (slideshowControls != null) {
                                id = R.id.slideshow_empty;
                                LinearLayout slideshowEmpty = (LinearLayout) ViewFinder.findChildViewById(R.id.slideshow_empty, parent);
                                if (slideshowEmpty != null) {
                                    id = R.id.slideshow_image;
                                    AppCompatImageView slideshowImage = (AppCompatImageView) ViewFinder.findChildViewById(R.id.slideshow_image, parent);
                                    if (slideshowImage != null) {
                                        id = R.id.slideshow_interval;
                                        AppCompatEditText slideshowInterval = (AppCompatEditText) ViewFinder.findChildViewById(R.id.slideshow_interval, parent);
                                        if (slideshowInterval != null) {
                                            id = R.id.slideshow_menu;
                                            AppCompatTextView slideshowMenu = (AppCompatTextView) ViewFinder.findChildViewById(R.id.slideshow_menu, parent);
                                            if (slideshowMenu != null) {
                                                id = R.id.slideshow_menu_anchor;
                                                View slideshowMenuAnchor = ViewFinder.findChildViewById(R.id.slideshow_menu_anchor, parent);
                                                if (slideshowMenuAnchor != null) {
                                                    id = R.id.slideshow_no_drag_menu;
                                                    FrameLayout slideshowNoDragMenu = (FrameLayout) ViewFinder.findChildViewById(R.id.slideshow_no_drag_menu, parent);
                                                    if (slideshowNoDragMenu != null) {
                                                        id = R.id.slideshow_not_found;
                                                        TextView slideshowNotFound = (TextView) ViewFinder.findChildViewById(R.id.slideshow_not_found, parent);
                                                        if (slideshowNotFound != null) {
                                                            id = R.id.slideshow_play;
                                                            AppCompatImageView slideshowPlay = (AppCompatImageView) ViewFinder.findChildViewById(R.id.slideshow_play, parent);
                                                            if (slideshowPlay != null) {
                                                                id = R.id.slideshow_player;
                                                                FrameLayout slideshowPlayer = (FrameLayout) ViewFinder.findChildViewById(R.id.slideshow_player, parent);
                                                                if (slideshowPlayer != null) {
                                                                    id = R.id.slideshow_playlist;
                                                                    LinearLayout slideshowPlaylist = (LinearLayout) ViewFinder.findChildViewById(R.id.slideshow_playlist, parent);
                                                                    if (slideshowPlaylist != null) {
                                                                        id = R.id.slideshow_recyclerview;
                                                                        RecyclerView slideshowRecyclerview = (RecyclerView) ViewFinder.findChildViewById(R.id.slideshow_recyclerview, parent);
                                                                        if (slideshowRecyclerview != null) {
                                                                            // Required like the others: without
                                                                            // slideshow_wrapper, inflate throws, yet the binding
                                                                            // has no field for this view.
                                                                            id = R.id.slideshow_wrapper;
                                                                            LinearLayout slideshowWrapper = (LinearLayout) ViewFinder.findChildViewById(R.id.slideshow_wrapper, parent);
                                                                            if (slideshowWrapper != null) {
                                                                                // parent is passed as root; the argument list
                                                                                // mirrors the constructor's parameter order.
                                                                                return new SlideshowViewBinding(parent, nextButton,
                                                                                        pauseButton, playButton, playlistButton, prevButton,
                                                                                        slideshowControls, slideshowEmpty, slideshowImage, slideshowInterval,
                                                                                        slideshowMenu, slideshowMenuAnchor, slideshowNoDragMenu,
                                                                                        slideshowNotFound, slideshowPlay, slideshowPlayer,
                                                                                        slideshowPlaylist, slideshowRecyclerview);
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a null lookup; getResourceName converts the integer id to its
        // package:type/entry string, so the message ends like id/exo_play. Lookups stop at the
        // first miss, so later missing views go unreported.
        String missingId = parent.getResources().getResourceName(id);
        // Thrown from inflate so a layout without a required id fails at bind time rather than on
        // later use of a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
