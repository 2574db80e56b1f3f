package protos;

/**
 * Stand-in for Firebase Performance's application process states (not served here).
 */
public enum ProcessState {
    APPLICATION_PROCESS_STATE_UNKNOWN, FOREGROUND, BACKGROUND, FOREGROUND_BACKGROUND
}
