package app.binder;

import com.google.android.gms.dynamic.ObjectWrapper;

/**
 * Play services' ObjectWrapper under the name its callers use.
 */
public final class BinderObjects {

    private BinderObjects() {
    }

    /** The object the handle wraps. */
    public static Object unwrap(BinderObjectHandle handle) {
        return ObjectWrapper.unwrap(handle);
    }
}
