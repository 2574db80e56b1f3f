/*
 * Clipboard entry identified only by its text: equals and hashCode ignore useCount and savedTime,
 * so both can change without affecting lookups in hash-based collections.
 */
package app.storage.records;

import runtime.Intrinsics;

import text.TextFormatter;

public final class Clipboard {
    public final String text;
    public int useCount;
    public long savedTime;

    public Clipboard(String text) {
        Intrinsics.checkNotNullParameter("text", text);
        this.text = text;
        // A new entry starts with a use count of 1 and a savedTime of 0.
        this.useCount = 1;
    }

    public final int hashCode() {
        return this.text.hashCode();
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder("Clipboard(text=");
        return TextFormatter.finish(builder, this.text, ")");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Clipboard)) {
            return false;
        }
        Clipboard clipboard = (Clipboard) obj;
        return Intrinsics.areEqual(this.text, clipboard.text);
    }
}
