package androidx.fragment.app;

/**
 * The back-stack record the dialogs build by hand: a transaction of the given manager, with the
 * add operation and the commit under their short names.
 */
public final class a_2 {
    public final FragmentTransaction transaction;

    public a_2(FragmentManager manager) {
        this.transaction = manager.beginTransaction();
    }

    /** doAddOp(containerViewId, fragment, tag, opcmd) */
    public void e(int containerViewId, Fragment fragment, String tag, int opcmd) {
        transaction.doAddOp(containerViewId, fragment, tag, opcmd);
    }

    /** commit, or commitAllowingStateLoss when allowStateLoss is true */
    public int d(boolean allowStateLoss) {
        return allowStateLoss ? transaction.commitAllowingStateLoss() : transaction.commit();
    }
}
