/*
 * Named record with first and last seen times and a rank; only the name decides equals and
 * hashCode, so the other fields can be updated freely. The rank is -1 unless a constructor sets
 * it.
 */
package app.storage.records;

import runtime.Intrinsics;

import text.TextFormatter;

public final class Tally {
    public long firstSeen;
    public int rank;
    public String name;
    public long lastSeen;

    public Tally(String name) {
        Intrinsics.checkNotNullParameter("name", name);
        this.name = name;
        // -1 is the rank kept by any instance built without an explicit rank.
        this.rank = -1;
    }

    /**
     * Chains to the name-only constructor, so the rank stays -1 and the name check runs first; the
     * later assignment of name sets the same value again.
     */
    public Tally(String name, long firstSeen, long lastSeen) {
        this(name);
        this.firstSeen = firstSeen;
        this.lastSeen = lastSeen;
        this.name = name;
    }

    /**
     * Also chains through the name check, then overwrites the -1 rank with the given value.
     */
    public Tally(long firstSeen, int rank, String name, long lastSeen) {
        this(name);
        this.firstSeen = firstSeen;
        this.rank = rank;
        this.lastSeen = lastSeen;
        this.name = name;
    }

    public final int hashCode() {
        // Consistent with equals, which compares only the name.
        return this.name.hashCode();
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder("Tally(name=");
        return TextFormatter.finish(builder, this.name, ")");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Tally)) {
            return false;
        }
        Tally tally = (Tally) obj;
        return Intrinsics.areEqual(this.name, tally.name);
    }
}
