/*
 * Ten public Object slots carry different types depending on how the instance is used, and every
 * read casts them. An instance filled for one use and read as another therefore fails with
 * ClassCastException. The inflate methods look up views in a fixed order, remembering the ID being
 * sought, and either pass all ten to the constructor or throw with the resource name of the first
 * ID not found. putMetadata and build treat the slots as transport event fields, and build checks
 * five required slots before constructing the event.
 */
package overlay.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvinix.overlay.R;
import com.ixvinix.overlay.view.overlay.BaseMenuView;
import com.ixvinix.overlay.view.overlay.PlayerControlsView;

import java.util.HashMap;

import text.StringFormatter;

import transport.EncodedPayload;
import transport.TransportEvent;

import app.views.ViewFinder;

/**
 * Untyped holder used three ways: as the view binding of the apps list and player controls layouts,
 * as the per-mode animation cache of {@link AnimationDispatcher}, and as a builder for
 * {@link TransportEvent}.
 */
public final class OverlayViewBindings {
    /**
     * For build, the slots hold, in order: transport name, an Integer, the encoded payload, event
     * millis, uptime millis, the metadata map, an Integer, a String, and two byte arrays.
     */
    public Object root;
    public Object clearButton;
    public Object filterField;
    public Object filterLabel;
    public Object recyclerView;
    public Object anchorView;
    public Object emptyLabel;
    public Object imageView;
    public Object emptyContainer;
    /**
     * AnimationDispatcher passes this slot, cast to OnboardingBinding, to every animation it
     * creates.
     */
    public Object searchIcon;

    /**
     * anchorView must already hold a HashMap, otherwise IllegalStateException is thrown; a
     * repeated key replaces the earlier value.
     */
    public void putMetadata(String key, String value) {
        HashMap metadata = (HashMap) this.anchorView;
        if (metadata == null) {
            throw new IllegalStateException("Property \"autoMetadata\" has not been set");
        }
        metadata.put(key, value);
    }

    /**
     * Each null required slot adds its name with a leading space, so missing only the name and the
     * payload gives "Missing required properties: transportName encodedPayload". The five
     * remaining slots may stay null.
     */
    public TransportEvent build() {
        String missing = "";
        if (((String) this.root) == null) {
            missing = " transportName";
        }
        if (((EncodedPayload) this.filterField) == null) {
            missing = missing.concat(" encodedPayload");
        }
        if (((Long) this.filterLabel) == null) {
            missing = StringFormatter.append(missing, " eventMillis");
        }
        if (((Long) this.recyclerView) == null) {
            missing = StringFormatter.append(missing, " uptimeMillis");
        }
        if (((HashMap) this.anchorView) == null) {
            missing = StringFormatter.append(missing, " autoMetadata");
        }
        if (missing.isEmpty()) {
            return new TransportEvent((String) this.root, (Integer) this.clearButton, (EncodedPayload) this.filterField, (Long) this.filterLabel, (Long) this.recyclerView, (HashMap) this.anchorView, (Integer) this.emptyLabel, (String) this.imageView, (byte[]) this.emptyContainer, (byte[]) this.searchIcon);
        }
        throw new IllegalStateException("Missing required properties:".concat(missing));
    }

    /**
     * All slots start null, as the builder and animation-cache uses expect.
     */
    public OverlayViewBindings() {
    }

    /**
     * Arguments are stored in declaration order, with no null checks.
     */
    public OverlayViewBindings(View root, View clearButton, View filterField, View filterLabel, View recyclerView, View anchorView, Object emptyLabel, View imageView, Object emptyContainer, View searchIcon) {
        this.root = root;
        this.clearButton = clearButton;
        this.filterField = filterField;
        this.filterLabel = filterLabel;
        this.recyclerView = recyclerView;
        this.anchorView = anchorView;
        this.emptyLabel = emptyLabel;
        this.imageView = imageView;
        this.emptyContainer = emptyContainer;
        this.searchIcon = searchIcon;
    }

    /**
     * Inflates {@code apps_list_view} and wires all its view references.
     *
     * @param inflater   LayoutInflater used to inflate the layout
     * @param rootView   Parent {@link BaseMenuView} the layout is added into
     * @return           A fully wired binding
     * @throws NullPointerException if any required view is missing from the layout
     */
    public static OverlayViewBindings inflateAppsList(LayoutInflater inflater, BaseMenuView rootView) {
        // The two-argument inflate attaches the layout to rootView, so every lookup below searches
        // rootView.
        inflater.inflate(R.layout.apps_list_view, rootView);
        // missingId is advanced before each lookup, so a null result leaves it naming that view;
        // if apps_filter is absent, the exception names apps_filter.
        int missingId = R.id.apps_clear;
        AppCompatImageView clear = (AppCompatImageView) ViewFinder.findView(R.id.apps_clear, rootView);
        if (clear != null) {
            missingId = R.id.apps_filter;
            AppCompatEditText filter = (AppCompatEditText) ViewFinder.findView(R.id.apps_filter, rootView);
            if (filter != null) {
                missingId = R.id.apps_filter_text_view;
                AppCompatTextView filterLabel = (AppCompatTextView) ViewFinder.findView(R.id.apps_filter_text_view, rootView);
                if (filterLabel != null) {
                    missingId = R.id.apps_recycler;
                    RecyclerView recycler = (RecyclerView) ViewFinder.findView(R.id.apps_recycler, rootView);
                    if (recycler != null) {
                        missingId = R.id.menu_anchor;
                        View anchor = ViewFinder.findView(R.id.menu_anchor, rootView);
                        if (anchor != null) {
                            missingId = R.id.no_notification;
                            AppCompatTextView empty = (AppCompatTextView) ViewFinder.findView(R.id.no_notification, rootView);
                            if (empty != null) {
                                missingId = R.id.notification_image;
                                AppCompatImageView emptyImage = (AppCompatImageView) ViewFinder.findView(R.id.notification_image, rootView);
                                if (emptyImage != null) {
                                    missingId = R.id.notifications_empty;
                                    LinearLayout emptyWrapper = (LinearLayout) ViewFinder.findView(R.id.notifications_empty, rootView);
                                    if (emptyWrapper != null) {
                                        missingId = R.id.search_nav_icon;
                                        AppCompatImageView searchIcon = (AppCompatImageView) ViewFinder.findView(R.id.search_nav_icon, rootView);
                                        if (searchIcon != null) {
                                            // The slots get rootView first, then the nine views in
                                            // lookup order.
                                            return new OverlayViewBindings(rootView, clear, filter, filterLabel, recycler, anchor, empty, emptyImage, emptyWrapper, searchIcon);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returned null; the name comes from rootView's resources.
        String missingName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }

    /**
     * Inflates {@code player_controls_view}, adds it to {@code rootView} and wires all its view
     * references.
     *
     * @param inflater LayoutInflater used to inflate the layout
     * @param rootView Parent {@link PlayerControlsView} the layout is added into
     * @return A fully wired binding
     * @throws NullPointerException if any required view is missing from the layout
     */
    public static OverlayViewBindings inflatePlayerControls(LayoutInflater inflater, PlayerControlsView rootView) {
        // Inflated without attaching and then added with addView, so the lookups search the
        // inflated view rather than rootView.
        View fetched = inflater.inflate(R.layout.player_controls_view, rootView, false);
        rootView.addView(fetched);
        // Uses the same missingId scheme as inflateAppsList, in the order art, artist, title, the
        // six controls, then the wrapper.
        int missingId = R.id.controller_art;
        AppCompatImageView art = (AppCompatImageView) ViewFinder.findView(R.id.controller_art, fetched);
        if (art != null) {
            missingId = R.id.controller_artist;
            AppCompatTextView artist = (AppCompatTextView) ViewFinder.findView(R.id.controller_artist, fetched);
            if (artist != null) {
                missingId = R.id.controller_title;
                AppCompatTextView title = (AppCompatTextView) ViewFinder.findView(R.id.controller_title, fetched);
                if (title != null) {
                    missingId = R.id.controls_ff_forward;
                    AppCompatImageView ffForward = (AppCompatImageView) ViewFinder.findView(R.id.controls_ff_forward, fetched);
                    if (ffForward != null) {
                        missingId = R.id.controls_ff_rewind;
                        AppCompatImageView ffRewind = (AppCompatImageView) ViewFinder.findView(R.id.controls_ff_rewind, fetched);
                        if (ffRewind != null) {
                            missingId = R.id.controls_next;
                            AppCompatImageView next = (AppCompatImageView) ViewFinder.findView(R.id.controls_next, fetched);
                            if (next != null) {
                                missingId = R.id.controls_play;
                                AppCompatImageView play = (AppCompatImageView) ViewFinder.findView(R.id.controls_play, fetched);
                                if (play != null) {
                                    missingId = R.id.controls_prev;
                                    AppCompatImageView prev = (AppCompatImageView) ViewFinder.findView(R.id.controls_prev, fetched);
                                    if (prev != null) {
                                        missingId = R.id.controls_stop;
                                        AppCompatImageView stop = (AppCompatImageView) ViewFinder.findView(R.id.controls_stop, fetched);
                                        if (stop != null) {
                                            missingId = R.id.controls_wrapper;
                                            LinearLayout controlsWrapper = (LinearLayout) ViewFinder.findView(R.id.controls_wrapper, fetched);
                                            if (controlsWrapper != null) {
                                                LinearLayout rootLayout = (LinearLayout) fetched;
                                                // The slots hold the nine controls and the wrapper;
                                                // neither rootView nor the inflated root is stored.
                                                return new OverlayViewBindings(art, artist, title, ffForward, ffRewind, next, play, prev, stop, controlsWrapper);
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
        // Reached when any lookup returned null; the name comes from the inflated view's
        // resources.
        String missingName = fetched.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
