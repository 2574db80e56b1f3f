/*
 * Optional that always reports a value as present. equals and hashCode call methods on the held
 * reference, so they need that reference to be non-null.
 */
package functional;

import strings.StringUtils;

public final class PresentOptional<T> extends Optional2<T> {
    public final T reference;

    public PresentOptional(T t) {
        this.reference = t;
    }

    @Override
    public final T get() {
        return this.reference;
    }

    @Override
    public final boolean isPresent() {
        return true;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof PresentOptional)) {
            return false;
        }
        return this.reference.equals(((PresentOptional) obj).reference);
    }

    @Override
    public final int hashCode() {
        // Offsets the reference's hash by a constant, so equal references give equal hashes.
        return this.reference.hashCode() + 1502476572;
    }

    @Override
    public final String toString() {
        String text = String.valueOf(this.reference);
        return StringUtils.concat(text.length() + 13, "Optional.of(", text, ")");
    }
}
