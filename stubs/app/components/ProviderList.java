// Stands in for the component library's lazy set of providers (its internals, merged into the
// app's TaskRunnable): providers wait in providers until values is built, then go straight in.
package app.components;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import app.inject.ValueProvider;

public final class ProviderList {
    public volatile Set<Object> values;
    public final Set<ValueProvider> providers = ConcurrentHashMap.newKeySet();
}
