package app.player;

/**
 * A value that can be rebuilt from a Bundle by its BundleCreator.
 */
public interface BundleValue {
}
