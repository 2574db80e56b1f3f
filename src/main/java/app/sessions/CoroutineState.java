package app.sessions;

/**
 * The state a StateMachine's coroutine keeps in its continuation frame across a suspension.
 */
public class CoroutineState {
}
