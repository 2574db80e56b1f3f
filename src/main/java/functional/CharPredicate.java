/*
 * Adapts a char test to the generic predicate interface by unboxing a Character argument.
 */
package functional;

public abstract class CharPredicate implements Predicate2 {
    public abstract boolean matches(char c);

    @Override
    public final boolean apply(Object obj) {
        return matches((Character) obj);
    }
}
