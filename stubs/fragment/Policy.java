// Stand-in for the strict-mode policy of fragment 1.4 and later (FragmentStrictMode.Policy), which
// fragment 1.3.6 lacks: only the empty policy, which forbids nothing.
package fragment;

public final class Policy {
    public static final Policy EMPTY = new Policy();

    private Policy() {
    }
}
