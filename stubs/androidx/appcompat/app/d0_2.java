// Neighbour of appcompat code merged into app.overlay.background.OverlayReceiver (its kind 3, which
// the app never builds): the type that kind calls m on, just enough for that code to compile.
package androidx.appcompat.app;

public class d0_2 {
    public void m() {
    }
}
