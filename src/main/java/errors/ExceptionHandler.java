package errors;

/**
 * Told of an exception that the work it watches ran into.
 */
public interface ExceptionHandler {
    void onError(Exception e);
}
