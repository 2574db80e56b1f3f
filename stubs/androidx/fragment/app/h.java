// Neighbour of library internals merged into app.overlay.background.TaskRunnable2 (the fragment
// library's default special-effects controller): just enough for that code to compile.
package androidx.fragment.app;

public class h {
}
