/*
 * Bottom sheet that inflates a layout holding a RecyclerView and fills it with a list of integer
 * IDs chosen by device features and SDK level. K inflates the layout and keeps its binding; V
 * reads that binding, so it must run after K. V sets up the RecyclerView as a fixed-size vertical
 * list, builds the ID list, and hands it to a k0_2 adapter together with the activity, this
 * fragment and an OverlayHelper.
 */
package app.overlay.iconpicker;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.applist.AppListAdapter;
import app.ads.loader.AdCallbackAdapter;
import app.dialogs.BottomSheetAppDialog;
import app.work.OverlayHelper;
import com.google.android.exoplayer2.ui.k0_2;
import runtime.NullChecks;

import java.util.ArrayList;

/**
 * Bottom sheet listing the available overlay types.
 */

public final class AppListFragment extends BottomSheetAppDialog {

    /**
     * Assigned only in K; each use in V checks it and ends in NullChecks.throwUninitialized when K
     * has not run.
     */
    public AdCallbackAdapter binding;
    public AppListAdapter appListAdapter;

    @Override
    public final View K(LayoutInflater inflater, ViewGroup parent, Bundle state) {
        NullChecks.checkParameterNotNull("inflater", inflater);

        binding = AdCallbackAdapter.inflateOverlaysSheet(inflater, parent);
        // The view returned here is binding.target; V later finds the RecyclerView in
        // binding.first.
        LinearLayout list = (LinearLayout) binding.target;

        return list;
    }

    @Override
    public final void V(View view, Bundle bundle) {
        LinearLayoutManager obj;
        NullChecks.checkParameterNotNull("view", view);
        Context context = n();

        AdCallbackAdapter binding = this.binding;
        if (binding == null) {
            NullChecks.throwUninitialized("binding");
            throw null;
        }
        RecyclerView recycler = ((RecyclerView) binding.first);
        // Declares that adapter changes never resize the RecyclerView itself, so it can skip a
        // full layout pass on item updates.
        recycler.setHasFixedSize(true);

        binding = this.binding;
        if (binding == null) {
            NullChecks.throwUninitialized("binding");
            throw null;
        }

        // Vertical and not reversed, so item 0 sits at the top.
        obj = new LinearLayoutManager(a0(), LinearLayoutManager.VERTICAL, false);
        ((RecyclerView) binding.first).setLayoutManager(obj);

        binding = this.binding;
        if (binding == null) {
            NullChecks.throwUninitialized("binding");
            throw null;
        }
        FragmentActivity n = n();
        // List order is fixed by these adds, with conditional IDs placed in between. A device on
        // SDK 30 with no location, camera, flash or telephony gets the 31 unconditional IDs plus
        // 27, 32 in all; on SDK 28 it would also get 17 and 16, 34 in all.
        ArrayList arrayList = new ArrayList();
        arrayList.add(Integer.valueOf(0));
        arrayList.add(Integer.valueOf(112));
        arrayList.add(Integer.valueOf(7));
        arrayList.add(Integer.valueOf(8));
        arrayList.add(Integer.valueOf(35));
        arrayList.add(Integer.valueOf(14));
        arrayList.add(Integer.valueOf(23));
        arrayList.add(Integer.valueOf(11));
        arrayList.add(Integer.valueOf(30));
        arrayList.add(Integer.valueOf(32));
        arrayList.add(Integer.valueOf(31));
        arrayList.add(Integer.valueOf(34));
        arrayList.add(Integer.valueOf(108));

        PackageManager packageManager = context.getPackageManager();
        // Three IDs need android.hardware.location: 28 here, then 109 and 3 below, each behind its
        // own feature check.
        if (packageManager.hasSystemFeature("android.hardware.location")) {
            arrayList.add(Integer.valueOf(28));
        }
        arrayList.add(Integer.valueOf(36));
        arrayList.add(Integer.valueOf(18));
        arrayList.add(Integer.valueOf(19));
        arrayList.add(Integer.valueOf(24));
        // SDK 28 is the only level that gets both 17 and 27; below it only 17 is added, and from
        // 29 up only 27.
        if (Build.VERSION.SDK_INT < 29) {
            arrayList.add(Integer.valueOf(17));
        }
        if (Build.VERSION.SDK_INT >= 28) {
            arrayList.add(Integer.valueOf(27));
        }
        arrayList.add(Integer.valueOf(25));
        arrayList.add(Integer.valueOf(26));
        arrayList.add(Integer.valueOf(21));
        arrayList.add(Integer.valueOf(22));
        if (packageManager.hasSystemFeature("android.hardware.location")) {
            arrayList.add(Integer.valueOf(109));
        }
        arrayList.add(Integer.valueOf(20));

        if (packageManager.hasSystemFeature("android.hardware.camera.any")) {
            arrayList.add(Integer.valueOf(6));
        }
        if (packageManager.hasSystemFeature("android.hardware.location")) {
            arrayList.add(Integer.valueOf(3));
        }
        arrayList.add(Integer.valueOf(12));
        if (packageManager.hasSystemFeature("android.hardware.telephony")) {
            arrayList.add(Integer.valueOf(15));
        }
        if (Build.VERSION.SDK_INT < 29) {
            arrayList.add(Integer.valueOf(16));
        }
        if (packageManager.hasSystemFeature("android.hardware.camera.flash")) {
            arrayList.add(Integer.valueOf(13));
        }
        arrayList.add(Integer.valueOf(2));
        arrayList.add(Integer.valueOf(1));
        arrayList.add(Integer.valueOf(37));
        arrayList.add(Integer.valueOf(38));
        arrayList.add(Integer.valueOf(29));
        arrayList.add(Integer.valueOf(9));
        arrayList.add(Integer.valueOf(102));
        arrayList.add(Integer.valueOf(39));
        // The adapter receives the activity, this fragment, the ID list and the helper through
        // direct field writes before it is attached to the RecyclerView.
        OverlayHelper overlayHelper = new OverlayHelper(n);
        k0_2 shapesAdapter = new k0_2();

        shapesAdapter.e = n;
        shapesAdapter.h = this;
        shapesAdapter.f = arrayList;
        shapesAdapter.g = overlayHelper;

        ((RecyclerView) binding.first).setAdapter(shapesAdapter);
    }

}
