package registry;

/**
 * Builds the image loader's registry of decoders and loaders when first asked.
 */
public interface RegistrySupplier {
    Object get();
}
