package trimming;

import stacktrace.StackTraceFilter;

/**
 * Crash-report stack trimming stand-in (Crashlytics' middle-out strategy): a trace longer than 1024 frames
 * keeps its first and last 512 frames.
 */
public final class DefaultTrimFilter implements StackTraceFilter {
    private static final int MAX_FRAMES = 1024;

    @Override
    public StackTraceElement[] trim(StackTraceElement[] stackTrace) {
        if (stackTrace.length <= MAX_FRAMES) {
            return stackTrace;
        }
        int head = MAX_FRAMES / 2;
        int tail = MAX_FRAMES - head;
        StackTraceElement[] trimmed = new StackTraceElement[MAX_FRAMES];
        System.arraycopy(stackTrace, 0, trimmed, 0, head);
        System.arraycopy(stackTrace, stackTrace.length - tail, trimmed, head, tail);
        return trimmed;
    }
}
