package app.work.constraints;

import java.util.List;

/**
 * Told which works may run now that every constraint they have is met, and which must wait.
 */
public interface ConstraintsCallback {
    void onAllConstraintsMet(List<String> workSpecIds);

    void onAllConstraintsNotMet(List<String> workSpecIds);
}
