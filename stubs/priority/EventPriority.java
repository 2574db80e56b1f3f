package priority;

/**
 * Stand-in for data-transport event priorities (not served here).
 */
public enum EventPriority {
    DEFAULT, VERY_LOW, HIGHEST
}
