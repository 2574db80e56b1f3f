package app.common;

import java.util.List;

/**
 * A single mutable slot: value is null until assigned, and submitList puts a list in it.
 */
public class ValueHolder {
    public volatile Object value;

    public void submitList(List<?> list) {
        value = list;
    }
}
