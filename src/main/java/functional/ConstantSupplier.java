/*
 * Supplier that always returns the instance given to its constructor. Two suppliers are equal when
 * WidgetOverlayData.areEqual accepts their instances. The hash matches Arrays.hashCode of a
 * one-element array, so a null instance hashes to 31 instead of throwing.
 */
package functional;

import app.overlay.model.WidgetOverlayData;

import java.io.Serializable;
import java.util.Arrays;

import strings.StringUtils;

public final class ConstantSupplier<T> implements Supplier<T>, Serializable {
    public final T instance;

    public ConstantSupplier(T t) {
        this.instance = t;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof ConstantSupplier)) {
            return false;
        }
        return WidgetOverlayData.areEqual(this.instance, ((ConstantSupplier) obj).instance);
    }

    @Override
    public final T get() {
        return this.instance;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{this.instance});
    }

    @Override
    public final String toString() {
        String text = String.valueOf(this.instance);
        return StringUtils.concat(text.length() + 22, "Suppliers.ofInstance(", text, ")");
    }
}
