package app.media.renderer;

/**
 * The base of the readers that turn a tag's payload into samples for one output.
 */
public abstract class BaseRenderer {

    /** Where the samples go. */
    public final Object output;

    protected BaseRenderer(Object output) {
        this.output = output;
    }
}
