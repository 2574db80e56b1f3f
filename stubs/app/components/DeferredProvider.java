// Stands in for the component library's provider that is handed its value later (its internals,
// merged into the app's TaskRunnable): provide() may run once, and hands the value to the handler.
package app.components;

import app.inject.ProviderHandler;
import app.inject.ValueProvider;

public final class DeferredProvider {
    /** Marks a provider that has not been given a value yet. */
    public static final ValueProvider NOT_PROVIDED = () -> null;

    public volatile ValueProvider provider = NOT_PROVIDED;
    public ProviderHandler handler;
}
