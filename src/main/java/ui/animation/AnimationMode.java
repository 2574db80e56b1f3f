package ui.animation;

/**
 * How a page indicator moves from one position to the next; the order is the order of the
 * animation dispatcher's cases.
 */
public enum AnimationMode {
    NONE,
    COLOR,
    SCALE,
    WORM,
    SLIDE,
    FILL,
    THIN_WORM,
    DROP,
    SWAP,
    SCALE_DOWN
}
