/*
 * Item-click handler for IconPackDialog's two lists, chosen by mode. Mode 0 is the pack list: it
 * makes the clicked pack current, loads it and refills the dialog's icons list from the pack's
 * iconMap values. It then installs a new IconPackAdapter on the grid and calls toggleViews. Any
 * other mode is the icon grid: it reports the current pack and the clicked icon key to the
 * listener stored in iconLoadTask, then calls k0(false, false).
 */
package app.overlay.iconpicker;

import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import androidx.fragment.app.FragmentActivity;

import app.adapters.IconPackAdapter;
import app.ads.IconPack;

import java.util.ArrayList;

public final class PackItemClickListener implements AdapterView.OnItemClickListener {
    public final int mode;
    public final IconPackDialog dialog;

    public PackItemClickListener(IconPackDialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        switch (this.mode) {
            case 0:
                IconPackDialog dialog = this.dialog;
                lf.g_2.e("this$0", dialog);
                // position indexes getPacks() directly, so that list must be in the pack list
                // adapter's order.
                IconPack iconPack = (IconPack) dialog.getPacks().get(position);
                dialog.iconPacks = iconPack;
                if (iconPack == null) {
                    lf.g_2.h("mCurrentPack");
                    throw null;
                }
                // load() runs before iconMap is read, since the next steps copy its values.
                iconPack.load();
                ArrayList arrayList = dialog.icons;
                // The same icons list is cleared and refilled and then given to the adapter as
                // packNames. Grid position n in the other mode therefore maps to icons.get(n).
                arrayList.clear();
                IconPack iconPack2 = dialog.iconPacks;
                if (iconPack2 != null) {
                    arrayList.addAll(iconPack2.iconMap.values());
                    GridView gridView = dialog.mGridView;
                    if (gridView != null) {
                        FragmentActivity activity = dialog.n();
                        IconPack iconPack3 = dialog.iconPacks;
                        if (iconPack3 != null) {
                            // A fresh adapter is built for each pack click; its handler is bound
                            // to the main looper.
                            IconPackAdapter iconPackAdapter = new IconPackAdapter();
                            iconPackAdapter.activity = activity;
                            iconPackAdapter.iconLoader = iconPack3;
                            iconPackAdapter.packNames = arrayList;
                            iconPackAdapter.uiHandler = new Handler(Looper.getMainLooper());
                            gridView.setAdapter(iconPackAdapter);
                            dialog.toggleViews();
                            break;
                        } else {
                            lf.g_2.h("mCurrentPack");
                            throw null;
                        }
                    } else {
                        lf.g_2.h("mGridView");
                        throw null;
                    }
                } else {
                    lf.g_2.h("mCurrentPack");
                    throw null;
                }
            default:
                IconPackDialog dialog2 = this.dialog;
                lf.g_2.e("this$0", dialog2);
                // The listener must be set before the grid is clicked; otherwise the method
                // throws.
                OnIconSelectedListener onIconSelectedListener = dialog2.iconLoadTask;
                if (onIconSelectedListener != null) {
                    IconPack iconPack4 = dialog2.iconPacks;
                    if (iconPack4 == null) {
                        lf.g_2.h("mCurrentPack");
                        throw null;
                    }
                    // Looked up by grid position in the list filled by mode 0, so that list must
                    // not change between filling and clicking.
                    Object object = dialog2.icons.get(position);
                    lf.g_2.d("get(...)", object);
                    onIconSelectedListener.onIconPicked(iconPack4, (String) object);
                    Dialog dialog3 = dialog2.M0;
                    if (dialog3 instanceof com.google.android.material.bottomsheet.BottomSheetDialog) {
                        boolean behaviorFlag = ((com.google.android.material.bottomsheet.BottomSheetDialog) dialog3).getBehavior().getSkipCollapsed();
                    }
                    dialog2.k0(false, false);
                    break;
                } else {
                    lf.g_2.h("mListener");
                    throw null;
                }
        }
    }
}
