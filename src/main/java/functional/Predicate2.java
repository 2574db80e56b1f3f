/*
 * Single-method boolean test over a value of type T, used by the predicate classes here.
 */
package functional;

public interface Predicate2<T> {
    boolean apply(T t);
}
