/*
 * Logs a new selection in a profile's action spinner and writes it into the host adapter's
 * attachedProfiles map. The spinner position is stored as the action code, and positions 0, 1 and
 * 2 match the on, off and toggle labels used in the log.
 */
package app.adapters;

import android.view.View;
import android.widget.AdapterView;

import com.ixvinix.overlay.OverlaysApp;
import com.ixvinix.overlay.R;
import com.ixvinix.overlay.model.dto.AttachedProfile;

import app.analytics.Logger2;
import app.overlay.model.OverlayAppSettings;
import app.util.StringFormatter;

public final class ActionSpinnerListener implements AdapterView.OnItemSelectedListener {
    public final GlobalProfileAdapter host;
    public final OverlayAppSettings profile;

    public ActionSpinnerListener(GlobalProfileAdapter globalProfileAdapter, OverlayAppSettings overlayAppSettings) {
        this.host = globalProfileAdapter;
        this.profile = overlayAppSettings;
    }

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public final void onItemSelected(AdapterView<?> adapterView, View view, int i, long j) {
        String actionName;
        Logger2 logger = Logger2.INSTANCE;
        GlobalProfileAdapter globalProfileAdapter = this.host;
        String str = globalProfileAdapter.TAG;
        StringBuilder sb = new StringBuilder("Action changed for profile: ");
        sb.append(this.profile.title);
        sb.append(" to: ");
        // The position only picks the log label: past 2 the label is empty, but the position is
        // still stored.
        switch (i) {
            case 0:
                OverlaysApp app = OverlaysApp.instance;
                actionName = StringFormatter.getString(R.string.on, "getString(...)");
                break;
            case 1:
                actionName = StringFormatter.getString(R.string.off, "getString(...)");
                break;
            case 2:
                actionName = StringFormatter.getString(R.string.toggle, "getString(...)");
                break;
            default:
                actionName = "";
                break;
        }
        sb.append(actionName);
        logger.info(str, sb.toString());
        // Replaces the map entry with a new AttachedProfile that keeps the old exitAction, so an
        // entry for this profile id must already exist. Choosing position 1 stores action 1 with
        // the profile's title and its previous exit action.
        globalProfileAdapter.attachedProfiles.put(this.profile.id, new AttachedProfile(this.profile.id, i, this.profile.title, ((AttachedProfile) globalProfileAdapter.attachedProfiles.get(this.profile.id)).exitAction));
    }

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public final void onNothingSelected(AdapterView<?> adapterView) {
    }
}
