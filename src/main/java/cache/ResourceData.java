package cache;

/**
 * The data of a cached resource.
 */
public interface ResourceData {
}
