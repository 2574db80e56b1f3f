package tostring;

/**
 * One named value of an object's toString (Guava's MoreObjects.ToStringHelper value holder), linked to the
 * next one.
 */
public final class ToStringHolder {
    public final int kind;
    public String name;
    public Object value;
    public ToStringHolder next;

    public ToStringHolder(int kind) {
        this.kind = kind;
    }
}
