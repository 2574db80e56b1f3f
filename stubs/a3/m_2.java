// Neighbour of library internals merged into app.overlay.background.TaskRunnable2 (work scheduling, fragment
// effects, crash-report upload, ads): just enough for that code to compile, doing nothing harmful.
package a3;

/** The result a piece of work ended with. */
public class m_2 {
}
