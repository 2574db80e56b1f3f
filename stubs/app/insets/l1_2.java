// Neighbour of library internals merged into app.overlay.background.TaskRunnable2 (the core
// library's window-insets animation): just enough for that code to compile.
package app.insets;

/** An insets animation; TaskRunnable2 does not read it. */
public class l1_2 {
}
