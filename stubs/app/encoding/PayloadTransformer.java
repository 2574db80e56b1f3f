// Stands in for the data-transport library's payload transformer (not served here): turns an
// event's payload into the bytes that would be sent.
package app.encoding;

public interface PayloadTransformer {
    Object apply(Object in);
}
