/*
 * Builds a full-screen dialog that cannot be cancelled, holding a RecyclerView of overlays decoded
 * from the fragment's "overlayObjectKey" argument. A ShortcutAdapter is built on that list, and an
 * ItemTouchHelper driven by ReorderCallback lets the rows be dragged; the list, adapter and helper
 * are all kept in fields. On each dismissal while attached, an order-changed intent is sent
 * through AppUtils.sendBroadcastToSelf.
 */
package app.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.AppListSerializer;
import app.analytics.Analytics;
import app.dialogs.AlertBuilder;
import app.util.AppUtils;
import com.ixvinix.overlay.activity.ProfileOverlaysActivity;
import touch.ReorderCallback;
import unnamed.ShortcutAdapter;

import java.util.List;

// Lets the overlays of a profile be reordered by dragging them in a list
public class ZOrderDialog extends AppDialogFragment {
    public FragmentActivity activity;
    public View dialogView;
    public AlertDialog dialog;
    public LayoutInflater inflater;
    public RecyclerView recyclerView;
    public List overlays;
    public ShortcutAdapter adapter;
    public ItemTouchHelper itemTouchHelper;

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {

        this.inflater = LayoutInflater.from(this.activity = getActivity());

        Analytics.INSTANCE.logScreen("Z Order", ZOrderDialog.class.getSimpleName());

        this.dialogView = this.inflater.inflate(com.ixvinix.overlay.R.layout.reycler_view_dialog, null);
        this.recyclerView = (RecyclerView) this.dialogView.findViewById(com.ixvinix.overlay.R.id.recycler_view);
        // getArguments() must be non-null here, or this throws; the key holds the serialized
        // overlay list.
        String summary = getArguments().getString("overlayObjectKey");

        this.overlays = (List) AppListSerializer.INSTANCE.deserialize(summary);
        this.adapter = new ShortcutAdapter(getActivity(), this.overlays, this);
        this.recyclerView.setHasFixedSize(true);
        this.recyclerView.setAdapter(this.adapter);
        // Orientation 1 is VERTICAL, and false means the layout is not reversed.
        this.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), 1, false));
        ReorderCallback callback = new ReorderCallback(this.adapter);
        // Attaching the helper connects the ReorderCallback's gestures to this list.
        this.itemTouchHelper = new ItemTouchHelper(callback);
        this.itemTouchHelper.attachToRecyclerView(this.recyclerView);
        AlertBuilder alertBuilder = new AlertBuilder(this.activity).setView(this.dialogView);
        // Back presses and outside taps do not cancel the dialog.
        alertBuilder.setCancelable(false);
        this.dialog = alertBuilder.setPositiveButton(com.ixvinix.overlay.R.string.abc_action_mode_done, new androidx.preference.f_2(this, 2)).create();
        this.dialog.show();
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(this.dialog.getWindow().getAttributes());
        // -1 is MATCH_PARENT on both sides, applied to the shown dialog's window after its
        // attributes are copied.
        layoutParams.width = -1;
        layoutParams.height = -1;
        this.dialog.getWindow().setAttributes(layoutParams);
        return this.dialog;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
        // The intent is sent on each dismissal, whether or not the order changed, and is skipped
        // when the fragment is no longer attached to an activity.
        if (getActivity() != null) {
            AppUtils.sendBroadcastToSelf(getActivity(), new Intent(ProfileOverlaysActivity.OVERLAY_ORDER_CHANGED_ACTION));
        }
    }
}
