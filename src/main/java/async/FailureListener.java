package async;

/**
 * Play services' OnFailureListener under the name these callers implement.
 */
public interface FailureListener extends com.google.android.gms.tasks.OnFailureListener {
}
