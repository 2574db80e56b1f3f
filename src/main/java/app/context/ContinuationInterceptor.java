/*
 * Element type that PLUS_FOLD keeps as the outermost entry when merging contexts.
 */
package app.context;

public interface ContinuationInterceptor extends Element {
}
