/*
 * Routes a compound button's checked change to one of three behaviours, picked by the mode given
 * at construction together with a target object that each branch casts to its own type. Mode 0
 * treats the target as the sidebar-editing fragment: it relabels the sidebar switch, stops the
 * sidebar service when switched off, and writes the new state to the preferences provider. Mode 1
 * enables or disables the title text in the trigger-selection sheet's options. Any other mode
 * casts the target to a Chip.
 */
package app.settings2;

import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.widget.CompoundButton;

import androidx.appcompat.widget.SwitchCompat;

import com.ixvinix.overlay.R;
import com.ixvinix.overlay.service.SidebarService;
import com.google.android.gms.internal.ads.rk0;
import com.google.android.material.chip.Chip;

import app.view.binding.CheckOptionsBinding;
import app.overlay.iconpicker.TriggerSelectBottomSheet;
import com.bumptech.glide.d_2;
import provider.StringFormatter;
import bindings.PlayerBinding;

public final class CheckedChangeHandler implements CompoundButton.OnCheckedChangeListener {
    /**
     * Selects the branch in onCheckedChanged: 0, 1, or any other value for the chip case.
     */
    public final int mode;
    /**
     * Cast to a different type in each branch, so a mode paired with the wrong kind of target
     * fails with a ClassCastException at the first checked change.
     */
    public final Object listener;

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        switch (this.mode) {
            case 0:
                EditSidebarFragment fragment = (EditSidebarFragment) this.listener;

                if (isChecked) {
                    SwitchCompat switchView = (SwitchCompat) fragment.getBinding().sidebarSwitch;
                    String name = fragment.x(R.string.enabled);

                    switchView.setText(name);
                } else {
                    SwitchCompat switchView = (SwitchCompat) fragment.getBinding().sidebarSwitch;
                    String name = fragment.x(R.string.disabled);
                    switchView.setText(name);

                    // Only the off transition stops the service; turning the switch on relabels it
                    // but does not start anything here.
                    fragment.a0().stopService(new Intent(fragment.a0(), SidebarService.class));
                }

                // Stores the sidebar state through the preferences provider.
                Uri uri = d_2.e(4, isChecked, "prefs_sidebar_state");
                // The row carries the preference name under "key" and the boolean under "value",
                // and the update passes no selection clause or arguments.
                ContentValues value = StringFormatter.contentValuesOf("key", "prefs_sidebar_state");
                value.put("value", Boolean.valueOf(isChecked));

                StringFormatter.update(uri, value, null, null);

                return;
            case 1:
                TriggerSelectBottomSheet sheet = (TriggerSelectBottomSheet) this.listener;

                PlayerBinding binding = sheet.binding;

                ((CheckOptionsBinding) binding.optionsBinding).titleText.setEnabled(isChecked);

                return;
            default:
                Chip chip = (Chip) this.listener;
                Object internalListener = null;
                if (internalListener != null) {
                    rk0 group = (rk0) ((y2.j) internalListener).y;
                    if (isChecked ? group.a(chip) : group.d(chip, group.y)) {
                        group.c();
                    }
                }

                CompoundButton.OnCheckedChangeListener checkedListener = null;
                if (checkedListener != null) {
                    checkedListener.onCheckedChanged(button, isChecked);
                }

                return;
        }
    }

    public CheckedChangeHandler(Object listener, int mode) {
        this.mode = mode;
        this.listener = listener;
    }
}
