package app.sessions;

/**
 * A suspend function compiled into a state machine: each resume of its continuation frame re-enters
 * runStateMachine with that same frame.
 */
public interface StateMachine {

    Object runStateMachine(SuspendContinuation continuation);
}
