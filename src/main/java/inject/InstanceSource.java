package inject;

/**
 * Creates a new instance each time it is asked.
 */
public interface InstanceSource {
    Object create();
}
