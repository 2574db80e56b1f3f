package viewcompat;

/**
 * Content being received by a view (androidx ContentInfoCompat's role): compat holds the wrapper of
 * the platform content info.
 */
public final class ContentInfoHolder {

    public final Object compat;

    public ContentInfoHolder(Object compat) {
        this.compat = compat;
    }
}
