// Stand-in for androidx.fragment.app.strictmode.Violation, which only fragment 1.4 and later have
// (the build uses fragment 1.3.6): the violation's fragment and message, nothing more.
package androidx.fragment.app.strictmode;

import androidx.fragment.app.Fragment;

public abstract class Violation extends RuntimeException {
    /** The fragment that caused the violation. */
    public final Fragment x;

    public Violation(Fragment fragment, String message) {
        super(message);
        this.x = fragment;
    }
}
