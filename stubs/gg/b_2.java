// Neighbour of library internals merged into app.overlay.web.ActionTask (a case the app never builds):
// just enough for that code to compile; it does nothing of its own.
package gg;

public final class b_2 {
    private b_2() {
    }

    /** The font-provider configuration for the context: none is used here, so null. */
    public static androidx.recyclerview.widget.p0_2 q(Object context) {
        return null;
    }
}
