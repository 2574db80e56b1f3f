/*
 * Turns a choice in a profile dialog into the chooser activity's result. The message extra pairs
 * the profile name with the chosen index and is bundled with the app version code. The blurb extra
 * joins the trigger label with the localized mode for that index and is cut to a length limit read
 * from resources. The host's y field is cast to ChooseProfileActivity, so the listener needs that
 * field to hold one. It then logs an analytics event, sets the result and finishes the activity,
 * so one tap ends the chooser.
 */
package tasker;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.widget.h0_2;

import app.analytics.Analytics;
import com.ixvinix.overlay.OverlaysApp;
import com.ixvinix.overlay.R;
import com.ixvinix.overlay.tasker.ChooseProfileActivity;
import com.bumptech.glide.f_2;
import strings.StringFormatter;
import text.TextFormatter;

public final class ChooseProfileListener implements DialogInterface.OnClickListener {

    public final h0_2 host;
    public final String profileName;
    public final String triggerLabel;

    public ChooseProfileListener(h0_2 host, String profileName, String triggerLabel) {
        this.host = host;
        this.profileName = profileName;
        this.triggerLabel = triggerLabel;
    }

    @Override
    public final void onClick(DialogInterface dialog, int the_list_view_item_that_the_user_has_chosen) {
        // Profile id, the "<<<@>>>" separator and the chosen index, e.g. "7<<<@>>>2".
        String li = profileName + "<<<@>>>" + the_list_view_item_that_the_user_has_chosen;
        Intent resultIntent = new Intent();
        Context applicationContext = ((ChooseProfileActivity) this.host.y).getApplicationContext();
        Bundle bundle = new Bundle();
        bundle.putInt("com.ixvinix.overlay.extra.INT_VERSION_CODE", f_2.E(applicationContext));
        bundle.putString("com.ixvinix.overlay.extra.STRING_MESSAGE", li);
        resultIntent.putExtra("com.twofortyfouram.locale.intent.extra.BUNDLE", bundle);

        String mode;
        StringBuilder sb = new StringBuilder();
        sb.append(this.triggerLabel);
        sb.append(" (");
        // Indices 0, 1 and 2 map to the on, off and toggle strings; any other index leaves the
        // mode empty.
        switch (the_list_view_item_that_the_user_has_chosen) {
            case 0:
                OverlaysApp instance = OverlaysApp.instance;
                mode = StringFormatter.getString(R.string.on, "getString(...)");
                break;
            case 1:
                mode = StringFormatter.getString(R.string.off, "getString(...)");
                break;
            case 2:
                mode = StringFormatter.getString(R.string.toggle, "getString(...)");
                break;
            default:
                mode = "";
                break;
        }

        String blurb = TextFormatter.format(sb, mode, ")");
        ChooseProfileActivity activity = (ChooseProfileActivity) this.host.y;
        int maxBlurbLength = activity.getApplicationContext().getResources().getInteger(R.integer.maximum_blurb_length);

        // Cuts the blurb to the resource limit, so it never exceeds it; for example, with a limit
        // of 60, a 75-character blurb keeps its first 60 characters.
        if (blurb.length() > maxBlurbLength) {
            blurb = blurb.substring(0, maxBlurbLength);
        }

        resultIntent.putExtra("com.twofortyfouram.locale.intent.extra.BLURB", blurb);

        Analytics.INSTANCE.logSelectContent("trigger creation", -1, "trigger create tasker");
        // -1 is Activity.RESULT_OK, so the caller receives the intent built above.
        activity.setResult(-1, resultIntent);
        activity.finish();
    }
}
