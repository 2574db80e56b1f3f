package app.preferences;

import async.Resumable;
import fn.Func2;

/**
 * A change to the stored preferences as the store runs it: transform edits the preferences, and
 * completion resumes whoever waits for the change.
 */
public final class PreferencesCommitLambda {

    public final Func2 transform;
    public final Resumable completion;

    public PreferencesCommitLambda(Func2 transform, Resumable completion) {
        this.transform = transform;
        this.completion = completion;
    }
}
