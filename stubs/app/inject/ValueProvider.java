// Stands in for the injection library's provider under the name these callers use: see
// deferred.ValueProvider.
package app.inject;

public interface ValueProvider extends deferred.ValueProvider {
}
