package kc;

/**
 * A provider of a value under the name these callers implement: see deferred.ValueProvider.
 */
public interface ValueProvider extends deferred.ValueProvider {
}
