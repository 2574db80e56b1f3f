package flow;

import java.util.Objects;

import kotlin.jvm.functions.Function2;

/**
 * The equivalence a distinct-until-changed flow uses by default: two values are equivalent when
 * they are equal.
 */
public final class OverlaysFragment {

    public static final Function2<Object, Object, Boolean> areEquivalent = (oldValue, newValue) -> Objects.equals(oldValue, newValue);

    private OverlaysFragment() {
    }
}
