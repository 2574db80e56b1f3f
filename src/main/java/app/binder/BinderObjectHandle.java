package app.binder;

import com.google.android.gms.dynamic.IObjectWrapper;

/**
 * An object handed across a binder, as Play services' IObjectWrapper.
 */
public interface BinderObjectHandle extends IObjectWrapper {
}
