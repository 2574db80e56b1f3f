/*
 * Immutable pairing of a Class with its DataEncoder, fixed at construction.
 */
package app.pricing;

import codec.DataEncoder;

public final class TypeHandlerBinding {
    public final DataEncoder handler;
    public final Class type;

    public TypeHandlerBinding(Class type, DataEncoder handler) {
        this.type = type;
        this.handler = handler;
    }
}
