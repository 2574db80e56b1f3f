// Minimal stand-in: a transition notification as app.serial.MultiModeHandler implements it, whose
// code for it is androidx.transition's (Transition's listener notifications of transition 1.5 and
// later; the build uses 1.3.0): it tells one observer about one transition.
package app.transition;

import androidx.transition.Transition;

public interface TransitionEvent {
    void dispatch(TransitionObserver host, Transition transition);
}
