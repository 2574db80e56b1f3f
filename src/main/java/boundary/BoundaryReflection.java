package boundary;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;

/**
 * Turns an object the WebView provider hands back (an invocation handler) into the interface the
 * app calls it through.
 */
public final class BoundaryReflection {
    private BoundaryReflection() {
    }

    public static Object castToSuppLibClass(Class<?> type, Object handler) {
        if (!(handler instanceof InvocationHandler)) {
            return null;
        }
        return Proxy.newProxyInstance(BoundaryReflection.class.getClassLoader(), new Class<?>[]{type}, (InvocationHandler) handler);
    }
}
