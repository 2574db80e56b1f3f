/*
 * Shows a full-screen grid dialog for picking an icon. l0 stores n() as activity, inflates the
 * grid, sets h0_2(this, 5) as the item click handler and loads launcherApps from AppLauncher. It
 * then attaches an IconChoiceAdapter before building, showing and resizing the AlertDialog.
 */
package app.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.GridView;

import androidx.appcompat.widget.h0_2;
import androidx.fragment.app.FragmentActivity;

import app.adapters.IconChoiceAdapter;
import app.dialogs.AlertBuilder;
import app.ads.AppLauncher;
import com.ixvinix.overlay.R;

import java.util.ArrayList;

public class SelectIconDialog extends AppDialogFragment {
    public androidx.appcompat.app.AlertDialog alertDialog;
    public IconChoiceAdapter adapter;
    public FragmentActivity activity;
    public View dialogView;
    public GridView gridView;
    public ArrayList launcherApps;
    public IconSelectionListener listener;

    @Override
    public final Dialog l0(Bundle bundle) {
        this.activity = this.n();
        this.dialogView = LayoutInflater.from(this.activity).inflate(R.layout.select_icon_dialog, null);
        this.gridView = (GridView) this.dialogView.findViewById(R.id.select_icon_dialog_gridview);
        this.gridView.setOnItemClickListener(new h0_2(this, 5));
        // Reloaded on every build of the dialog, so the list reflects the apps present when l0
        // runs.
        this.launcherApps = AppLauncher.getInstance(this.activity).getLauncherApps();
        // An adapter kept from an earlier build is reused and only notified; otherwise one is
        // created. Either way it is set on the grid inflated above.
        if (adapter == null) {
            this.adapter = new IconChoiceAdapter(this.activity, 1);
        }
        else {
            this.adapter.notifyDataSetChanged();
        }
        this.gridView.setAdapter(this.adapter);
        this.alertDialog = new AlertBuilder(this.activity)
                .setTitle(this.x(R.string.profiles_dialog_icon_source_select_icon))
                .setView(this.dialogView)
                .create();
        this.alertDialog.show();
        // -1 is MATCH_PARENT. The attributes are copied from the shown dialog's window and set
        // back after show, so only width and height change.
        final WindowManager.LayoutParams attributes = new WindowManager.LayoutParams();
        attributes.copyFrom(this.alertDialog.getWindow().getAttributes());
        attributes.width = -1;
        attributes.height = -1;
        this.alertDialog.getWindow().setAttributes(attributes);
        return this.alertDialog;
    }
}
