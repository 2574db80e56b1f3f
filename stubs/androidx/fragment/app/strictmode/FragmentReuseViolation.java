// Stand-in for androidx.fragment.app.strictmode.FragmentReuseViolation, which only fragment 1.4
// and later have (the build uses fragment 1.3.6).
package androidx.fragment.app.strictmode;

import androidx.fragment.app.Fragment;

public final class FragmentReuseViolation extends Violation {
    public FragmentReuseViolation(Fragment fragment, String message) {
        super(fragment, message);
    }
}
