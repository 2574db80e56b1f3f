package metrics;

import android.view.Window;

/**
 * Receives the frame timings of the windows it is added to.
 */
public abstract class ListCoroutineFactory implements Window.OnFrameMetricsAvailableListener {
}
