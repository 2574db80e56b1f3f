package signals;

/**
 * androidx.core's CancellationSignal.OnCancelListener under the name these callers implement.
 */
public interface CancelListener extends androidx.core.os.CancellationSignal.OnCancelListener {
}
