package deferral;

import deferred.ProviderCallback;

/**
 * A component that may become available later: whenReady tells the callback once it is (at once when it
 * already is).
 */
public interface DeferredProvider {
    void whenReady(ProviderCallback callback);
}
