/*
 * Single-method callback that says whether five integer arguments are accepted.
 */
package app.media.parcel;

public interface FrameFilter {
    boolean accept(int first, int second, int third, int fourth, int fifth);
}
