/*
 * Abstract base for an optional value, exposing get and isPresent.
 */
package functional;

import java.io.Serializable;

public abstract class Optional2<T> implements Serializable {
    public abstract T get();

    public abstract boolean isPresent();
}
