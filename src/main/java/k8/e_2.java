package k8;

import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;

/**
 * ExoPlayer's TrackSelectionParameters (track selection parameters) as a player's short-named members pass it.
 */
public final class e_2 {

    public final TrackSelectionParameters parameters;

    public e_2(TrackSelectionParameters parameters) {
        this.parameters = parameters;
    }
}
