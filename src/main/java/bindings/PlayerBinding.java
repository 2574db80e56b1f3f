/*
 * Inflates the player overlay layout into a caller's parent and binds its ten views into public
 * fields, one id at a time. inflate looks up each view only after the previous one was found, and
 * keeps the last id it tried so the final throw can name it. The fields are mutable and start
 * null, unlike the final fields of the other bindings.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.ui.PlayerView;
import com.ixvinix.overlay.R;

import app.views.ViewFinder;

/**
 * One binding class for two layouts: inflate binds player_overlay_view for PlayerOverlayView, and
 * the trigger sheet's fields (inherited) are set by the sheet. Readers of either reach it under
 * this name.
 */
public class PlayerBinding extends binding.PlayerBinding {
    /**
     * Each of these ten stays null until inflate assigns it; a binding returned by inflate has all
     * ten non-null.
     */
    public AppCompatImageView playerClear;
    public AppCompatEditText playerEditText;
    public LinearLayout playerInputRemote;
    public RecyclerView playerList;
    public TextView playerMenuLabel;
    public LinearLayout playerMenuLayout;
    public View playerNoMedia;
    public View playerPlaceholder;
    public AppCompatImageView playerShuffle;
    public PlayerView playerVideo;

    /**
     * Leaves all ten fields null; inflate fills them in one by one.
     */
    public PlayerBinding() {
    }

    /**
     * Inflates player_overlay_view into parent and binds its views. The first missing view ends in
     * a NullPointerException naming its id.
     */
    public static PlayerBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // The views are attached to parent, and each lookup below searches parent rather than the
        // inflated result, so parent must be non-null.
        inflater.inflate(R.layout.player_overlay_view, parent);
        PlayerBinding binding = new PlayerBinding();
        // id is reassigned before every lookup so that, when the chain stops, it holds the first
        // id found missing; e.g. if player_list is absent, id is R.id.player_list and the six
        // lookups after it never run.
        int id = R.id.player_clear;
        binding.playerClear = (AppCompatImageView) ViewFinder.findChildViewById(id, parent);
        if (binding.playerClear != null) {
            id = R.id.player_edit_text;
            binding.playerEditText = (AppCompatEditText) ViewFinder.findChildViewById(id, parent);
            if (binding.playerEditText != null) {
                id = R.id.player_input_remote;
                binding.playerInputRemote = (LinearLayout) ViewFinder.findChildViewById(id, parent);
                if (binding.playerInputRemote != null) {
                    id = R.id.player_list;
                    binding.playerList = (RecyclerView) ViewFinder.findChildViewById(id, parent);
                    if (binding.playerList != null) {
                        id = R.id.player_menu_label;
                        binding.playerMenuLabel = (TextView) ViewFinder.findChildViewById(id, parent);
                        if (binding.playerMenuLabel != null) {
                            id = R.id.player_menu_layout;
                            binding.playerMenuLayout = (LinearLayout) ViewFinder.findChildViewById(id, parent);
                            if (binding.playerMenuLayout != null) {
                                id = R.id.player_no_media;
                                // No cast here: playerNoMedia and playerPlaceholder are typed as
                                // plain View, so any view class under these ids is accepted.
                                binding.playerNoMedia = ViewFinder.findChildViewById(id, parent);
                                if (binding.playerNoMedia != null) {
                                    id = R.id.player_placeholder;
                                    binding.playerPlaceholder = ViewFinder.findChildViewById(id, parent);
                                    if (binding.playerPlaceholder != null) {
                                        id = R.id.player_shuffle;
                                        binding.playerShuffle = (AppCompatImageView) ViewFinder.findChildViewById(id, parent);
                                        if (binding.playerShuffle != null) {
                                            id = R.id.player_video;
                                            binding.playerVideo = (PlayerView) ViewFinder.findChildViewById(id, parent);
                                            if (binding.playerVideo != null) {
                                                // Reached only when all ten lookups returned a view.
                                                return binding;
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
        // Reached on the first null. getResourceName turns the int id into its package:type/name
        // form for the message, and the partly filled binding is dropped.
        throw new NullPointerException("Missing required view with ID: ".concat(parent.getResources().getResourceName(id)));
    }
}
