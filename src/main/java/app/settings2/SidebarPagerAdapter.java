/*
 * Feeds a ViewPager three EditSidebarTabFragment pages, each given position + 1 as its ARG_STATE
 * argument, and gathers their fragment changes into one FragmentTransaction. instantiateItem and
 * destroyItem open that transaction lazily and queue add, attach or detach steps, and
 * notifyDataSetChanged commits it at once and clears it. finishUpdate makes the given fragment the
 * menu-enabled, user-visible one and turns the previous one off. Pages are found again through an
 * android:switcher:<pager id>:<position> tag, which is why startUpdate requires the pager to have
 * an id.
 */
package app.settings2;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import ui.pager.SimplePagerAdapter;

public final class SidebarPagerAdapter extends SimplePagerAdapter {
    public final FragmentManager fragmentManager;
    /**
     * Null means no pending changes; the first add, attach or detach creates it, and
     * notifyDataSetChanged commits and clears it.
     */
    public FragmentTransaction currentTransaction = null;
    public Fragment currentPrimary = null;
    /**
     * Stops a nested notifyDataSetChanged from committing while a commit is in progress.
     */
    public boolean inTransaction;

    public SidebarPagerAdapter(FragmentManager sidebarFragment) {
        this.fragmentManager = sidebarFragment;
    }

    @Override
    public final void destroyItem(ViewPager pager, Object object) {
        Fragment fragment = (Fragment) object;
        if (this.currentTransaction == null) {
            FragmentManager fm = this.fragmentManager;
            this.currentTransaction = fm.beginTransaction();
        }
        FragmentTransaction transaction = this.currentTransaction;
        // A fragment that is not added has no manager to compare, so only an added fragment owned
        // by another FragmentManager is rejected.
        FragmentManager fragmentManager = fragment.isAdded() ? fragment.getParentFragmentManager() : null;
        if (fragmentManager != null && fragmentManager != this.fragmentManager) {
            throw new IllegalStateException("Cannot detach Fragment attached to a different FragmentManager. Fragment " + fragment.toString() + " is already attached to a FragmentManager.");
        }
        // Detach rather than remove so the fragment can be attached again later
        transaction.detach(fragment);
        // Dropping the reference lets finishUpdate treat the next fragment as a change.
        if (fragment.equals(this.currentPrimary)) {
            this.currentPrimary = null;
        }
    }

    @Override
    public final void notifyDataSetChanged() {
        FragmentTransaction transaction = this.currentTransaction;
        if (transaction != null) {
            // A nested call skips the commit but still clears currentTransaction below.
            if (!this.inTransaction) {
                try {
                    this.inTransaction = true;
                    if (!transaction.isAddToBackStackAllowed()) {
                        throw new IllegalStateException("This transaction is already being added to the back stack");
                    }
                    // Back-stack use is ruled out first because commitNow does not accept
                    // transactions added to the back stack.
                    transaction.disallowAddToBackStack();
                    // Commit the pending transaction immediately
                    transaction.commitNowAllowingStateLoss();
                } finally {
                    this.inTransaction = false;
                }
            }
            this.currentTransaction = null;
        }
    }

    @Override
    public final int getCount() {
        return 3;
    }

    @Override
    public final Object instantiateItem(ViewPager container, int position) {
        FragmentTransaction transaction = this.currentTransaction;
        FragmentManager fm = this.fragmentManager;
        if (transaction == null) {
            this.currentTransaction = fm.beginTransaction();
        }
        Object itemId = Integer.valueOf(position);
        // Example: pager id 7 and position 2 give the tag android:switcher:7:2, and when no
        // fragment has it a new page gets ARG_STATE 3.
        String tag = "android:switcher:" + container.getId() + ":" + itemId;
        Fragment fragment = fm.findFragmentByTag(tag);
        if (fragment != null) {
            FragmentTransaction transaction1 = this.currentTransaction;
            // A fragment the manager still holds under this tag, such as one detached earlier, is
            // attached again instead of being created.
            transaction1.attach(fragment);
        } else {
            fragment = new EditSidebarTabFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("com.ixvinix.overlay.activity.EditSidebarTabFragment.ARG_STATE", position + 1);
            fragment.setArguments(bundle);
            this.currentTransaction.add(container.getId(), fragment, "android:switcher:" + container.getId() + ":" + itemId);
        }
        // Pages other than the current primary start with menu and user-visible hint off;
        // finishUpdate turns them on for the chosen page.
        if (fragment != this.currentPrimary) {
            fragment.setMenuVisibility(false);
            fragment.setUserVisibleHint(false);
        }
        return fragment;
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        return ((Fragment) object).getView() == view;
    }

    @Override
    public final void finishUpdate(Object container) {
        Fragment fragment = (Fragment) container;
        Fragment previous = this.currentPrimary;
        // Only a change of fragment does anything: the previous one loses menu and hint, and the
        // new one gains them and becomes currentPrimary.
        if (fragment != previous) {
            if (previous != null) {
                previous.setMenuVisibility(false);
                this.currentPrimary.setUserVisibleHint(false);
            }
            fragment.setMenuVisibility(true);
            fragment.setUserVisibleHint(true);
            this.currentPrimary = fragment;
        }
    }

    @Override
    public final void startUpdate(ViewPager container) {
        // -1 is View.NO_ID; the fragment tags and the container id passed to add both need a real
        // pager id.
        if (container.getId() == -1) {
            throw new IllegalStateException("ViewPager with adapter " + this + " requires a view id");
        }
    }
}
