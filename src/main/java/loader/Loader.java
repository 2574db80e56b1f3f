package loader;

/**
 * A Glide ModelLoader that a LoaderFactory builds.
 */
public interface Loader {
}
