/*
 * Single-method contract that takes a stack trace array and returns a trimmed one.
 */
package stacktrace;

public interface StackTraceFilter {
    StackTraceElement[] trim(StackTraceElement[] stackTrace);
}
