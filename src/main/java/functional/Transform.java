/*
 * Single-method function that maps an input of type F to a result of type T.
 */
package functional;

public interface Transform<F, T> {
    T apply(F f);
}
