package async;

/**
 * Play services' OnCanceledListener under the name these callers use.
 */
public interface CancelListener extends com.google.android.gms.tasks.OnCanceledListener {
}
