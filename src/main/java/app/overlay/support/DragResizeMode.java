/*
 * Declares three constants, DRAG, RESIZE and NONE, with no fields or behaviour of their own.
 */
package app.overlay.support;

public enum DragResizeMode {
    DRAG, RESIZE, NONE
}
