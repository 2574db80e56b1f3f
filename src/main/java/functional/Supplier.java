/*
 * Single-method source of a value of type T, implemented by the supplier classes here.
 */
package functional;

public interface Supplier<T> {
    T get();
}
