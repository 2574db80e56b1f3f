/*
 * Shows the manual rating prompt and, once dismissed, acts on the choice that was recorded. l0
 * inflates the layout, binds three buttons of the holder to RatingClickListener actions 0, 1 and
 * 2, marks prefs_seen_rate_dialog as true and logs that the dialog was seen. RatingClickListener
 * stores the choice with Prefs.setMenuRateStatus. onDismiss reads that choice back when holder is
 * set, then either requests a review or sends feedback mail, and finally refreshes the activity's
 * options menu.
 */
package app.dialogs;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ScrollView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;

import app.dialogs.AlertBuilder;
import app.analytics.Analytics;
import app.ads.loader.SharedHolder;
import com.ixvinix.overlay.OverlaysApp;
import com.ixvinix.overlay.R;
import com.ixvinix.overlay.activity.MainActivity;
import com.ixvinix.overlay.model.provider.preferences.MultiProvider;
import content.ContentHelper;
import app.holder.TypedHolder;
import lf.g_2;
import app.overlay.support.Prefs;
import app.overlay.support.RatingPrompt;
import app.util.AppUtils;
import app.views.ViewFinder;

public final class ManualRateDialog extends AppDialogFragment {
    public SharedHolder binding;
    public androidx.appcompat.app.AlertDialog alertDialog;
    public TypedHolder holder;

    @Override
    public final Dialog l0(final Bundle bundle) {
        final View inflate = LayoutInflater.from(this.n()).inflate(R.layout.manual_rate_dialog, null, false);
        // missingId always names the view about to be looked up, so the exception at the end
        // reports the first one that is absent. For example, with dismiss_dialog found and
        // manual_feedback absent, the message names manual_feedback.
        int missingId = R.id.dismiss_dialog;
        final AppCompatImageButton dismissButton = (AppCompatImageButton) ViewFinder.findChildView(R.id.dismiss_dialog, inflate);
        if (dismissButton != null) {
            missingId = R.id.manual_feedback;
            final AppCompatButton feedbackButton = (AppCompatButton) ViewFinder.findChildView(R.id.manual_feedback, inflate);
            if (feedbackButton != null) {
                missingId = R.id.manual_rate;
                final AppCompatButton rateButton = (AppCompatButton) ViewFinder.findChildView(R.id.manual_rate, inflate);
                if (rateButton != null) {
                    // Built only after all three lookups have succeeded; the inflated root is cast
                    // to ScrollView.
                    this.binding = new SharedHolder((ScrollView) inflate, dismissButton, feedbackButton, rateButton, 20, false);
                    Analytics.INSTANCE.logSelectContent("rating flow", -1, "rating manual dialog");
                    final SharedPreferences preferences = Prefs.preferences;
                    final int providerCode = MultiProvider.typeCode;
                    final Boolean seen = Boolean.TRUE;
                    // The same key and the value true go both into d_2.e and into the
                    // ContentValues passed to ContentHelper.update.
                    final Uri uri = com.bumptech.glide.d_2.e(4, seen, "prefs_seen_rate_dialog");
                    final ContentValues contentValues = new ContentValues();
                    contentValues.put("key", "prefs_seen_rate_dialog");
                    contentValues.put("value", seen);
                    final OverlaysApp app = OverlaysApp.instance;
                    ContentHelper.update(uri, contentValues, (String) null, (String[]) null);
                    final SharedHolder binding = this.binding;
                    if (binding == null) {
                        g_2.h("binding");
                        throw null;
                    }
                    ((AppCompatImageButton) binding.first).setOnClickListener(new RatingClickListener(this, 0));
                    final SharedHolder binding2 = this.binding;
                    if (binding2 == null) {
                        g_2.h("binding");
                        throw null;
                    }
                    ((AppCompatButton) binding2.third).setOnClickListener(new RatingClickListener(this, 1));
                    final SharedHolder binding3 = this.binding;
                    if (binding3 == null) {
                        g_2.h("binding");
                        throw null;
                    }
                    ((AppCompatButton) binding3.second).setOnClickListener(new RatingClickListener(this, 2));
                    final AlertBuilder builder = new AlertBuilder(this.Z());
                    final SharedHolder binding4 = this.binding;
                    if (binding4 == null) {
                        g_2.h("binding");
                        throw null;
                    }
                    // The holder's fourth view, a ScrollView, becomes the whole dialog content,
                    // and no title is set.
                    this.alertDialog = builder.setView((ScrollView) binding4.fourth).create();
                    this.alertDialog.show();
                    // The window's attributes are copied and written back with width and height
                    // unchanged.
                    final WindowManager.LayoutParams attributes = new WindowManager.LayoutParams();
                    final Dialog alertDialog = this.alertDialog;
                    if (alertDialog == null) {
                        g_2.h("alertDialog");
                        throw null;
                    }
                    final Window window = alertDialog.getWindow();
                    attributes.copyFrom((window != null) ? window.getAttributes() : null);
                    final Dialog alertDialog2 = this.alertDialog;
                    if (alertDialog2 == null) {
                        g_2.h("alertDialog");
                        throw null;
                    }
                    final Window window2 = alertDialog2.getWindow();
                    if (window2 != null) {
                        window2.setAttributes(attributes);
                    }
                    final androidx.appcompat.app.AlertDialog result = this.alertDialog;
                    if (result == null) {
                        g_2.h("alertDialog");
                        throw null;
                    }
                    return result;
                }
            }
        }
        // Reached only when one of the three lookups returned null.
        final String resourceName = inflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDismiss(final DialogInterface dialogInterface) {
        g_2.e("dialog", dialogInterface);
        super.onDismiss(dialogInterface);
        // With no holder, dismissal ends after the superclass call.
        final TypedHolder holder = this.holder;
        if (holder != null) {
            // 0 asks for a store review, 2 opens the feedback flow
            final int menuRateStatus = Prefs.getMenuRateStatus();
            // holder.target must be a MainActivity, or the cast fails.
            final AppCompatActivity activity = (MainActivity) holder.target;
            // A status other than 0 or 2 triggers neither action. The close button stores no
            // status, so whatever value was stored earlier decides what happens.
            if (menuRateStatus != 0) {
                if (menuRateStatus == 2) {
                    AppUtils.sendFeedbackEmail();
                }
            }
            else {
                RatingPrompt.requestReview(activity);
            }
            // Runs for every stored status, so the options menu is rebuilt after any choice.
            activity.invalidateOptionsMenu();
        }
    }
}
