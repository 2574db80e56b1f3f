/*
 * Reports reuse of a fragment under a previous ID by building a FragmentReuseViolation, passing it
 * to logViolation and then resolving a policy by walking the fragment's parents. enforceParents
 * returns the EMPTY policy for every input, visiting each ancestor and calling
 * getParentFragmentManager on each added one.
 */
package fragment;

import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.strictmode.FragmentReuseViolation;
import androidx.fragment.app.strictmode.Violation;

import lf.g_2;

public abstract class FragmentStrictMode {

    public static final Policy emptyParent = Policy.EMPTY;

    /**
     * The walk ends at the first fragment without a parent; a null argument returns the empty
     * policy at once.
     */
    public static Policy enforceParents(Fragment current) {
        while (current != null) {
            if (current.isAdded()) {
                current.getParentFragmentManager();
            }
            current = current.getParentFragment();
        }
        return emptyParent;
    }

    public static void logViolation(Violation violation) {
        // 3 is Log.DEBUG, so the violation is only touched when debug logging is enabled for the
        // FragmentManager tag.
        if (Log.isLoggable("FragmentManager", 3))
            violation.x.getClass();
    }

    public static final void reportFragmentReuse(Fragment fragment, String previousFragmentId) {
        g_2.e("fragment", fragment);
        g_2.e("previousFragmentId", previousFragmentId);
        // Building the message calls the fragment's toString.
        logViolation(new FragmentReuseViolation(fragment, "Attempting to reuse fragment " + fragment + " with previous ID " + previousFragmentId));
        enforceParents(fragment).getClass();
    }
}
