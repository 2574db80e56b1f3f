// Minimal stand-in: the observer that app.serial.MultiModeHandler's transition notifications call
// (androidx.transition 1.5 and later; the build uses 1.3.0).
package app.transition;

import androidx.transition.Transition;

public interface TransitionObserver {
    void onStart(Transition transition);

    void onEnd(Transition transition);

    void onCancel(Transition transition);

    void onPause();

    void onResume();
}
