/*
 * Wraps a list of topics and compares it by content, ignoring order: two instances are equal when
 * their lists have the same size and the same distinct elements. The hash is taken from the same
 * distinct elements, so it agrees with equals.
 */
package ads.topics;

import java.util.AbstractCollection;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;

import checks.NullChecks;

public final class Topics {

    public final AbstractCollection topics;

    public Topics(List topics) {
        NullChecks.requireParameter("topics", topics);
        // The parameter is typed List but stored as AbstractCollection, so a List that does not
        // extend AbstractCollection fails here with ClassCastException.
        this.topics = (AbstractCollection) topics;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Topics)) {
            return false;
        }
        Topics topics = (Topics) obj;
        // Only the size check counts duplicates. For example, [a, a, b] and [a, b, b] have the
        // same size and the same set {a, b}, so they compare equal.
        if (((List) this.topics).size() != ((List) topics.topics).size()) {
            return false;
        }
        return new HashSet(this.topics).equals(new HashSet(topics.topics));
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return Objects.hash(new HashSet(this.topics));
    }

    @Override // java.lang.Object
    public final String toString() {
        return "Topics=" + this.topics;
    }
}
