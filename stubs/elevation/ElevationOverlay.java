// Neighbour of Material's shape code that com.bumptech.glide.c_2 holds merged (Material's
// ElevationOverlayProvider): only whether the overlay is on, which that code reads.
package elevation;

public final class ElevationOverlay {
    public boolean enabled;
}
