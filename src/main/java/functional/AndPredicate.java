/*
 * Combines a list of predicates with logical AND. apply tests them in list order and stops at the
 * first one that fails. Equality, hashing and the string form all depend only on the held list.
 */
package functional;

import java.io.Serializable;
import java.util.Iterator;
import java.util.List;

public final class AndPredicate<T> implements Predicate2<T>, Serializable {
    public final List<? extends Predicate2<? super T>> predicates;

    public AndPredicate(List<? extends Predicate2<? super T>> list) {
        this.predicates = list;
    }

    @Override
    public final boolean apply(T t) {
        // Later predicates are not called once one returns false, and an empty list yields true.
        for (int i = 0; i < this.predicates.size(); i++) {
            if (!this.predicates.get(i).apply(t)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof AndPredicate)) {
            return false;
        }
        return this.predicates.equals(((AndPredicate) obj).predicates);
    }

    @Override
    public final int hashCode() {
        // Adds a fixed constant to the list's hash, so instances holding equal lists still hash
        // alike.
        return this.predicates.hashCode() + 306654252;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Predicates.and(");
        boolean first = true;
        for (Object obj : this.predicates) {
            if (!first) {
                sb.append(',');
            }
            sb.append(obj);
            first = false;
        }
        sb.append(')');
        return sb.toString();
    }
}
