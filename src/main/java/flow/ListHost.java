package flow;

/**
 * kotlinx.coroutines' Flow (a data store's stream of values) under the name these callers use.
 */
public interface ListHost extends kotlinx.coroutines.flow.Flow<Object> {
}
