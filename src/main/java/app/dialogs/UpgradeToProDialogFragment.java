/*
 * Builds an upgrade-to-pro alert dialog that holds a view pager with a page indicator. l0 reads
 * the optional source argument, logs the screen view and the opening with that source, inflates
 * the layout and looks up both required child views. When both are found, it wraps the root and
 * pager in an AdCallback binding, sets the pager's adapter, and posts an ActionRunnable to the
 * pager. It then builds and shows the dialog with a decline button and an upgrade button, both
 * handled by UpgradeDialogClickListener. A missing view ends in a NullPointerException that names
 * its resource.
 */
package app.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;

import com.ixvinix.overlay.R;
import app.ads.AdCallback;
import app.analytics.Analytics;
import app.settings.ActionRunnable;
import overlay.ui2.OnboardingPagerAdapter;
import com.ixvinix.overlay.view.WrapContentHeightViewPager;
import com.rd.PageIndicatorView;

import app.dialogs.AlertBuilder;
import app.views.ViewFinder;

public final class UpgradeToProDialogFragment extends AppDialogFragment {
    public AdCallback binding;
    public AlertDialog alertDialog;
    /**
     * Null when there are no arguments or no "upgrade_to_pro_source_arg" entry.
     * UpgradeDialogClickListener passes it to OverlayController when the user taps upgrade.
     */
    public String source;

    @Override
    public final Dialog l0(Bundle bundle) {
        Bundle args = L;
        this.source = args != null ? args.getString("upgrade_to_pro_source_arg", null) : null;
        Analytics.INSTANCE.logScreenView("upgrade flow", UpgradeToProDialogFragment.class.getSimpleName());
        // A null source is concatenated as the text "null", giving "upgrade open source null".
        Analytics.INSTANCE.logSelectContent("upgrade flow", -1, "upgrade open source " + this.source);
        View view = LayoutInflater.from(this.n()).inflate(R.layout.upgrade_to_pro_dialog, null, false);
        // id of the first required view that is missing
        int missingId = R.id.pageIndicatorView;
        if ((PageIndicatorView) ViewFinder.findChildViewById(R.id.pageIndicatorView, view) != null) {
            missingId = R.id.upgrade_pro_viewpager;
            ViewPager pager = (WrapContentHeightViewPager) ViewFinder.findChildViewById(R.id.upgrade_pro_viewpager, view);
            if (pager != null) {
                this.binding = new AdCallback(26, (LinearLayout) view, pager);
                pager.setAdapter(new OnboardingPagerAdapter(this, 1));
                ActionRunnable actionRunnable = new ActionRunnable(this, 9);
                ((WrapContentHeightViewPager) this.binding.content).post(actionRunnable);
                AlertBuilder alertBuilder = new AlertBuilder(this.Z()).setView((LinearLayout) this.binding.root);
                alertBuilder.params.m = false;
                alertBuilder.params.k = this.x(R.string.pro_no);
                // The decline button's text and listener go straight into params fields k and l,
                // and the upgrade button uses setPositiveButton.
                alertBuilder.params.l = new UpgradeDialogClickListener(this, 0);
                alertBuilder.setPositiveButton(this.x(R.string.pro_upgrade), new UpgradeDialogClickListener(this, 1));
                this.alertDialog = alertBuilder.create();
                this.alertDialog.setTitle(this.x(R.string.pro_upgrade_why));
                this.alertDialog.show();
                WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                Window window = this.alertDialog.getWindow();
                layoutParams.copyFrom(window.getAttributes());
                this.alertDialog.getWindow().setAttributes(layoutParams);
                return this.alertDialog;
            }
        }
        // Reached only when one of the two required views is missing. getResourceName turns the id
        // into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
