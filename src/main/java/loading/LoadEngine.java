package loading;

/**
 * Glide's Engine as the app's loader settings hold it: starts loads and keeps the active and
 * cached resources.
 */
public interface LoadEngine {
}
