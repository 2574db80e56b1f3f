package app.ads;

/**
 * The views of a screen made of one list: root and content are both the RecyclerView.
 */
public final class BindingHolder extends AdCallback {

    public BindingHolder(int kind, Object root, Object content) {
        super(kind, root, content);
    }
}
