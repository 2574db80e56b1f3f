/*
 * Mutable box with one public Object field, null until assigned.
 */
package app.media;

public final class ValueHolder {
    public Object value;
}
