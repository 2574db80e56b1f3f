// Neighbour of library internals merged into app.overlay.background.TaskRunnable3 (an audio
// track's release target in the ads SDK's player): just enough for that code to compile.
package androidx.recyclerview.widget;

public class w_2 {
}
