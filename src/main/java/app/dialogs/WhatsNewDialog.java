/*
 * Shows a what's-new dialog. onCreateDialog inflates a ScrollView layout, binds its two rating
 * buttons, its close button and four text views into a j3_2 holder, fills the texts from string
 * resources and returns an AlertDialog that is already shown. Its three buttons share
 * RatingClickListener2 with action codes 0, 1 and 2, and a like sets the shared
 * RatingPrompt.pending flag. onDismiss does work only when tooltipBinding has been set. It first
 * resets the stored rating counters once, recording this under the "prefs_reset_rate_750" key
 * through a content provider. It then turns a pending rating into a review request on the
 * tooltip's MainActivity.
 */
package app.dialogs;

import android.app.Dialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.j3_2;

import app.dialogs.AlertBuilder;
import app.overlay.support.Prefs;
import app.overlay.support.RatingPrompt;
import com.ixvinix.overlay.OverlaysApp;
import com.ixvinix.overlay.activity.MainActivity;
import com.ixvinix.overlay.model.provider.preferences.MultiProvider;
import content.StringFormatter;
import core.AppContext;
import tooltip.ToolTipBinding;
import app.views.ViewFinder;

public final class WhatsNewDialog extends AppDialogFragment {
    /**
     * Set from outside; while it is null, onDismiss neither resets the counters nor requests a
     * review, and RatingPrompt.pending stays set.
     */
    public ToolTipBinding tooltipBinding;
    public AlertDialog alertDialog;
    public j3_2 binding;

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(com.ixvinix.overlay.R.layout.whats_new_dialog, null, false);

        // Bind the layout's views; the id of the first missing one is reported
        int missingId = com.ixvinix.overlay.R.id.rate_disliked;
        // Each found view advances missingId to the next id before that id's lookup, so a failure
        // leaves the id of the view that was not found. For example, if rate_liked is absent,
        // rateDisliked was found, missingId is already rate_liked, and control falls through to
        // the exception.
        TextView rateDisliked = (TextView) ViewFinder.find(com.ixvinix.overlay.R.id.rate_disliked, view);
        if (rateDisliked != null) {
            missingId = com.ixvinix.overlay.R.id.rate_liked;
            TextView rateLiked = (TextView) ViewFinder.find(com.ixvinix.overlay.R.id.rate_liked, view);
            if (rateLiked != null) {
                missingId = com.ixvinix.overlay.R.id.update_rate_view;
                if ((LinearLayout) ViewFinder.find(com.ixvinix.overlay.R.id.update_rate_view, view) != null) {
                    missingId = com.ixvinix.overlay.R.id.whats_new_close;
                    AppCompatImageButton closeButton = (AppCompatImageButton) ViewFinder.find(com.ixvinix.overlay.R.id.whats_new_close, view);
                    if (closeButton != null) {
                        missingId = com.ixvinix.overlay.R.id.whats_new_text;
                        TextView text = (TextView) ViewFinder.find(com.ixvinix.overlay.R.id.whats_new_text, view);
                        if (text != null) {
                            missingId = com.ixvinix.overlay.R.id.whats_new_text2;
                            TextView text2 = (TextView) ViewFinder.find(com.ixvinix.overlay.R.id.whats_new_text2, view);
                            if (text2 != null) {
                                missingId = com.ixvinix.overlay.R.id.whats_new_version;
                                TextView version = (TextView) ViewFinder.find(com.ixvinix.overlay.R.id.whats_new_version, view);
                                if (version != null) {
                                    missingId = com.ixvinix.overlay.R.id.whats_new_version2;
                                    TextView version2 = (TextView) ViewFinder.find(com.ixvinix.overlay.R.id.whats_new_version2, view);
                                    if (version2 != null) {
                                        // The inflated root is cast to ScrollView, so the layout's
                                        // root must be one; the holder keeps all eight views for
                                        // later access.
                                        this.binding = new j3_2((ScrollView) view, rateDisliked, rateLiked, closeButton, text, text2, version, version2);

                                        // Whats new version code string
                                        version2.setText(getString(com.ixvinix.overlay.R.string.previous_version_code));

                                        // "Whats new" version string
                                        ((TextView) this.binding.K).setText(getString(com.ixvinix.overlay.R.string.previous_version));

                                        // Latest whats new version code
                                        ((TextView) this.binding.L).setText(getString(com.ixvinix.overlay.R.string.latest_version_code));

                                        // Latest whats new version string
                                        ((TextView) this.binding.J).setText(getString(com.ixvinix.overlay.R.string.latest_version));

                                        // Actions 0 and 1 log a like or a dislike, and 2 only
                                        // closes; all three dismiss this dialog, which leads to
                                        // onDismiss below.
                                        View.OnClickListener listener = new RatingClickListener2(this, 0);
                                        ((TextView) this.binding.y).setOnClickListener(listener);
                                        listener = new RatingClickListener2(this, 1);
                                        ((TextView) this.binding.H).setOnClickListener(listener);
                                        listener = new RatingClickListener2(this, 2);
                                        ((AppCompatImageButton) this.binding.I).setOnClickListener(listener);

                                        AlertBuilder builder = new AlertBuilder(requireActivity());
                                        this.alertDialog = builder.setView((ScrollView) this.binding.x).create();
                                        this.alertDialog.show();
                                        // Unlike the other dialogs, width and height are left as
                                        // copied, so the window keeps its current size.
                                        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
                                        Dialog dialog = this.alertDialog;
                                        Window window = dialog.getWindow();
                                        params.copyFrom(window != null ? window.getAttributes() : null);
                                        dialog = this.alertDialog;
                                        window = dialog.getWindow();
                                        if (window != null) {
                                            window.setAttributes(params);
                                        }
                                        return this.alertDialog;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the recorded id into its
        // full resource name for the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);

        ToolTipBinding tooltip = this.tooltipBinding;

        if (tooltip != null) {
            SharedPreferences preferences = Prefs.preferences;
            int matchCode = MultiProvider.matchCode;
            // Builds the provider URI for the one-time reset flag; the query below reads its
            // stored value.
            Uri uri = com.bumptech.glide.d_2.e(4, 0, "prefs_reset_rate_750");

            OverlaysApp app = OverlaysApp.instance;
            Context context = AppContext.get();

            ContentResolver resolver = context.getContentResolver();
            Cursor cursor = resolver.query(uri, null, null, null, null, null);
            int resetDone;

            // A null cursor or an empty result counts as 0, meaning the reset has not been done.
            if (cursor != null && cursor.moveToFirst()) {
                // getColumnIndexOrThrow throws IllegalArgumentException if the result has no
                // "value" column.
                int column = cursor.getColumnIndexOrThrow("value");
                resetDone = cursor.getInt(column);

                if (resetDone == 0) {
                    resetDone = 0;
                }

                cursor.close();
            } else {
                resetDone = 0;
            }

            // Reset the rating counters once, then remember that the reset was done
            if (resetDone != 1) {
                // The counters go back to zero, the rate prompt is hidden, and the first-open time
                // restarts at now, written as the millisecond count in decimal text.
                Prefs.setMenuRateStatus(0);
                Prefs.setShowRateApp(false);
                Prefs.setTimesTriggeredAppValue(0);
                Prefs.setTimesTriggeredProfileValue(0);
                Prefs.setFirstOpenTime(String.valueOf(System.currentTimeMillis()));
                Prefs.setOpenAppCount(0);
                Boolean done = Boolean.TRUE;
                // The flag is stored as Boolean TRUE under the same key through
                // StringFormatter.update, so later dismissals skip the reset when the provider
                // reads it back as 1.
                uri = com.bumptech.glide.d_2.e(4, done, "prefs_reset_rate_750");
                ContentValues values = new ContentValues();
                values.put("key", "prefs_reset_rate_750");
                values.put("value", done);
                StringFormatter.update(uri, values, null, null);
            }

            // Runs whether or not the reset happened; the tooltip's target is cast to
            // MainActivity, so it must be one, and clearing the flag stops repeat requests.
            if (RatingPrompt.pending) {
                RatingPrompt.requestReview((MainActivity) tooltip.target);
                RatingPrompt.pending = false;
            }
        }
    }
}
