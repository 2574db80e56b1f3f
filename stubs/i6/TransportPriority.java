package i6;

/**
 * Stand-in for data-transport event priorities as the scheduler configuration names them (not
 * served here).
 */
public enum TransportPriority {
    DEFAULT, VERY_LOW, HIGHEST
}
