package app.imageload;

/**
 * Where a loaded image goes: the image view it is shown in.
 */
public final class ImageTarget {

    public Object imageView;
}
