package cache;

/**
 * The key a cached resource is tracked under.
 */
public interface RestartDialogFragment {
}
