/*
 * Full-screen dialog that shows one web page in a LiveWebView, picked by the integer stored under
 * "tutorialUrlKey" in the fragment arguments. onCreate reads that type. onCreateDialog then
 * inflates the layout, configures the web view, chooses the URL and title, loads the page and
 * returns an AlertDialog that is already shown and stretched to the whole window. Type 2 also
 * reveals a like/dislike row wired to RatingChangelogClickListener. onDismiss turns the shared
 * RatingPrompt.pending flag into a review request through the holder's SettingsFragment2, then
 * clears it.
 */
package app.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;

import app.analytics.Analytics;
import app.holder.TypedHolder;
import app.dialogs.AlertBuilder;
import app.overlay.support.RatingPrompt;
import app.settings2.SettingsFragment2;
import com.ixvinix.overlay.view.LiveWebView;
import com.google.android.gms.internal.ads.ck0;
import regex.StringUtils;

import java.util.HashSet;
import java.util.Locale;
import java.util.Objects;

public final class WebDialog extends AppDialogFragment {
    public String title;
    public int tutorialType;
    /**
     * Optional; when set, its target must be a SettingsFragment2, because onDismiss casts it to
     * reach an activity.
     */
    public TypedHolder holder;
    public LiveWebView webView;
    public ProgressBar spinner;
    public View dialogLayout;
    public LinearLayout rateView;
    public AlertDialog alert;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();

        // Without arguments tutorialType stays 0, and with arguments but no key it becomes -1;
        // both fall to the default page with the title unchanged.
        if (arguments != null) {
            this.tutorialType = arguments.getInt("tutorialUrlKey", -1);
        }
    }

    // This method handles the dialog creation
    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        LayoutInflater inflater = LayoutInflater.from(getActivity());

        // Inflate the view and assign it to dialogLayout
        View layout = inflater.inflate(com.ixvinix.overlay.R.layout.webview_dialog, null);
        this.dialogLayout = layout;

        // Find Webview
        this.webView = (LiveWebView) layout.findViewById(com.ixvinix.overlay.R.id.webview_dialog_webview);

        // Find spinner
        this.spinner = (ProgressBar) this.dialogLayout.findViewById(com.ixvinix.overlay.R.id.webview_dialog_spinner);

        // Find rate menu
        this.rateView = (LinearLayout) this.dialogLayout.findViewById(com.ixvinix.overlay.R.id.update_rate_view);

        LiveWebView web = this.webView;
        web.getSettings().setJavaScriptEnabled(true);
        web = this.webView;
        web.setWebViewClient(new ck0(this, 2));
        web = this.webView;
        web.getSettings().setLoadWithOverviewMode(true);
        web = this.webView;
        web.getSettings().setUseWideViewPort(true);

        // Type 1 keeps the default URL with the sidebar tutorial title, 2 loads the bundled
        // changelog asset, 3 the broadcast guide, and 4 a manufacturer page with no title; any
        // other value keeps the default URL and whatever title is already set.
        int type = tutorialType;

        String url = "https://developer.example";

        // Pick the page and the title for the requested type
        if (type != 1) {
            if (type != 2) {
                if (type != 3) {
                    if (type == 4) {
                        Analytics.INSTANCE.logEvent("general", -1, "dont kill my app");

                        // The maker name is lowercased and its spaces become hyphens before the
                        // set lookup, so a maker reported as "Foo Bar" is looked up as "foo-bar".
                        // A match gets its own page and anything else gets the generic page; both
                        // carry the app query parameter.
                        HashSet manufacturers = com.bumptech.glide.e_2.p(new String[]{"oneplus", "huawei", "samsung", "xiaomi", "asus", "meizu", "wiko", "lenovo", "oppo", "nokia", "sony", "htc", "google"});
                        String manufacturer = Build.MANUFACTURER;
                        manufacturer = manufacturer.toLowerCase(Locale.ROOT);
                        manufacturer = StringUtils.replace(manufacturer, " ", "-");

                        url = manufacturers.contains(manufacturer) ? "https://dontkillmyapp.com/" + manufacturer + "?app=Overlays" : "https://dontkillmyapp.com?app=Overlays";
                        title = null;
                    }
                } else {
                    title = "Send Intent";
                    url = "https://developer.example/control-your-profiles-using-android-broadcasts-overlays-pro/";
                }
            } else {
                title = getString(com.ixvinix.overlay.R.string.whats_new);
                View view = this.rateView;
                // 0 is View.VISIBLE; the rating row is shown only for the changelog type.
                view.setVisibility(0);
                view = this.dialogLayout;
                view.findViewById(com.ixvinix.overlay.R.id.rate_liked).setOnClickListener(new RatingChangelogClickListener(this, 0));
                view = this.dialogLayout;
                view.findViewById(com.ixvinix.overlay.R.id.rate_disliked).setOnClickListener(new RatingChangelogClickListener(this, 1));
                url = "file:///android_asset/changelog.htm";
            }
        } else {
            title = getString(com.ixvinix.overlay.R.string.tutorial_sidebar_title);
        }

        web = this.webView;

        web.loadUrl(url);

        // The title may be null here, for type 4 or when the field was never set.
        AlertBuilder builder = new AlertBuilder(requireActivity()).setTitle(title).setView(this.dialogLayout);

        this.alert = builder.create();
        this.alert.show();
        // The attributes of the shown dialog's window are copied first so everything else is kept;
        // width and height of -1 are MATCH_PARENT and fill the screen.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        Dialog dialog = this.alert;
        Window window = dialog.getWindow();
        Objects.requireNonNull(window);
        params.copyFrom(window.getAttributes());
        params.width = -1;
        params.height = -1;
        dialog = this.alert;
        window = dialog.getWindow();
        Objects.requireNonNull(window);
        window.setAttributes(params);
        return this.alert;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        TypedHolder current = this.holder;
        // Both conditions are needed: without a holder there is no activity to ask, and the flag
        // stays set; clearing it after the request stops later dismissals from asking again.
        if (current != null && RatingPrompt.pending) {
            RatingPrompt.requestReview(((SettingsFragment2) current.target).requireActivity());
            RatingPrompt.pending = false;
        }
    }
}
