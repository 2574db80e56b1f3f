package components;

/**
 * Stand-in for the marker of a Firebase component (not served here).
 */
public interface Component {
}
