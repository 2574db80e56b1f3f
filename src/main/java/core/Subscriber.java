package core;

/**
 * Something that follows the app's sessions (a session subscriber); a dependency may carry one.
 */
public interface Subscriber {
}
