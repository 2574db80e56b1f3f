// Stands in for the component library's callback that is told once a deferred provider has its value.
package app.inject;

public interface ProviderHandler {
    void handle(ValueProvider provider);
}
