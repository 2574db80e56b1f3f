/*
 * Fragment that shows a 4-column grid of sidebar entries for one tab, chosen by an integer state
 * from its arguments. onCreate reads the state and registers a refresh receiver on the host
 * activity, and onDetach unregisters it. onCreateView inflates a RecyclerView, wraps it in a
 * BindingHolder and calls loadForState. That method hands a loader coroutine for state 1, 2 or 3
 * to v_2.i and only logs for any other value.
 */
package app.settings2;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ag.d_2;
import app.ads.BindingHolder;
import app.analytics.Logger2;
import app.util.AppUtils;
import com.ixvinix.overlay.R;
import com.ixvinix.overlay.fragment.SidebarTabFragment$EditSidebarTabFragment$RefreshReceiver;
import tf.c0_2;
import tf.l0_2;
import tf.v_2;
import yf.n_2;

public final class EditSidebarTabFragment extends androidx.fragment.app.s_2 {
    public BindingHolder binding;
    public EditSidebarFragment tabAdapter;

    /**
     * Defaults to 1, which loads primary apps when the arguments lack a state.
     */
    public Integer state = 1;

    /**
     * Created in onCreate and kept so onDetach can unregister the same instance.
     */
    public SidebarTabFragment$EditSidebarTabFragment$RefreshReceiver refreshReceiver;

    @Override // androidx.fragment.app.Fragment
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle arguments = getArguments();
        if (arguments != null) {
            this.state = arguments.getInt("com.ixvinix.overlay.activity.EditSidebarTabFragment.ARG_STATE", 1);
        }
        this.refreshReceiver = new SidebarTabFragment$EditSidebarTabFragment$RefreshReceiver(this);
        FragmentActivity activity = getActivity();
        // With no attached activity nothing is registered, and onDetach likewise skips
        // unregistering when the activity is null.
        if (activity != null) {
            AppUtils.registerReceiverCompat(activity, this.refreshReceiver, new IntentFilter("com.ixvinix.overlay.activity.EditSidebarActivity.ACTION_REFRESH_ADAPTERS"), false);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = inflater.inflate(R.layout.recycler_view, viewGroup, false);
        // The layout's root must be the RecyclerView itself, since it is cast and used as both
        // root and content of the binding.
        if (inflate == null) {
            throw new NullPointerException("rootView");
        }
        RecyclerView recyclerView = (RecyclerView) inflate;
        this.binding = new BindingHolder(25, recyclerView, recyclerView);
        recyclerView.setHasFixedSize(true);
        BindingHolder holder = this.binding;
        // Four items per row; setHasFixedSize above assumes item changes do not resize the
        // RecyclerView.
        GridLayoutManager layoutManager = new GridLayoutManager(this.a0(), 4);
        ((RecyclerView) holder.content).setLayoutManager(layoutManager);
        // Runs after the layout manager is set, so the loader has a configured list to fill.
        loadForState();
        return (RecyclerView) this.binding.root;
    }

    @Override // androidx.fragment.app.Fragment
    public final void onDetach() {
        super.onDetach();
        Context context = getActivity();
        if (context != null) {
            context.unregisterReceiver(this.refreshReceiver);
        }
    }

    // Starts the loader that matches the tab state passed in the arguments.
    public final void loadForState() {
        Integer num = this.state;
        l0_2 scope = l0_2.x;
        // Nested checks map state 1 to PrimaryAppsLoader, 2 to AppListAdapterLoader and 3 to
        // SecondaryAppsLoader; null or any other value falls through to the log line.
        if (num == null || num.intValue() != 1) {
            if (num == null || num.intValue() != 2) {
                if (num == null || num.intValue() != 3) {
                    Logger2.Companion.info(AppUtils.getClassSimpleName(this), "ERRRROOOORRR");
                } else {
                    d_2 defaultDispatcher = c0_2.a;
                    v_2.i(scope, n_2.a, new SecondaryAppsLoader(this, null), 2);
                }
            } else {
                d_2 defaultDispatcher = c0_2.a;
                v_2.i(scope, n_2.a, new AppListAdapterLoader(this, null), 2);
            }
        } else {
            d_2 defaultDispatcher = c0_2.a;
            v_2.i(scope, n_2.a, new PrimaryAppsLoader(this, null), 2);
        }
    }
}
