/*
 * Immutable pairing of a source and a target Class with the DataDecoder registered for that
 * conversion.
 */
package app.pricing;

import codec.DataDecoder;

public final class TypeBinding {
    public final DataDecoder handler;
    public final Class sourceType;
    public final Class targetType;

    public TypeBinding(Class sourceType, Class targetType, DataDecoder handler) {
        this.sourceType = sourceType;
        this.targetType = targetType;
        this.handler = handler;
    }
}
