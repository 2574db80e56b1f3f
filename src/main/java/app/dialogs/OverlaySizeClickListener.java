/*
 * Handles the two buttons of the overlay position dialog that DialogShowListener wires up. Action
 * 0 first checks the portrait and landscape sizes against getMinimumSize, then checks every
 * position and size against the maximum labels that RemainingCountWatcher fills. If all checks
 * pass, it copies the eight values into overlayObject, optionally saves and reports it, and
 * dismisses. Any other action only dismisses. A failed check shows a long toast and leaves the
 * dialog open for correction.
 */
package app.dialogs;

import android.view.View;
import android.widget.Toast;

import com.ixvinix.overlay.R;
import overlay.util.OverlayUtils;

public final class OverlaySizeClickListener implements View.OnClickListener {
    public final int action;
    public final DialogShowListener owner;

    public OverlaySizeClickListener(final DialogShowListener owner, final int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(final View view) {
        final DialogShowListener owner = this.owner;
        switch (this.action) {
            case 0: {
                final OverlayPositionDialogFragment fragment = (OverlayPositionDialogFragment) owner.dialog;
                // The minimum checks run only while f_2.S reports false for fragment.n(); the
                // maximum checks below run either way.
                if (!com.bumptech.glide.f_2.S(fragment.n())) {
                    final int minimumSize = fragment.getMinimumSize();
                    // Portrait is checked first and returns on failure, so at most one orientation
                    // is corrected per click.
                    if (OverlayPositionDialogFragment.parseIntText(fragment.portraitWidthValue) < minimumSize
                            || OverlayPositionDialogFragment.parseIntText(fragment.portraitHeightValue) < minimumSize) {
                        if (!com.bumptech.glide.f_2.S(fragment.n())) {
                            // Both fields are reset even if only one was too small; for example,
                            // with minimum 48, width 30 and height 200 both become 48.
                            fragment.portraitWidthValue.setText("" + minimumSize);
                            fragment.portraitHeightValue.setText("" + minimumSize);
                        }
                        // 1 is Toast.LENGTH_LONG, and the minimum is formatted into the
                        // size_warning_overlay string.
                        Toast.makeText(fragment.n(),
                                String.format(fragment.x(R.string.size_warning_overlay), Integer.valueOf(fragment.getMinimumSize())), 1)
                                .show();
                        return;
                    }
                    if (OverlayPositionDialogFragment.parseIntText(fragment.landscapeHeightValue) < minimumSize
                            || OverlayPositionDialogFragment.parseIntText(fragment.landscapeWidthValue) < minimumSize) {
                        if (!com.bumptech.glide.f_2.S(fragment.n())) {
                            fragment.landscapeWidthValue.setText("" + minimumSize);
                            fragment.landscapeHeightValue.setText("" + minimumSize);
                        }
                        Toast.makeText(fragment.n(),
                                String.format(fragment.x(R.string.size_warning_overlay), Integer.valueOf(fragment.getMinimumSize())), 1)
                                .show();
                        return;
                    }
                }
                // Every position and size has to stay within its remaining maximum
                if (!(OverlayPositionDialogFragment.parseFloatText(fragment.portraitXValue) > OverlayPositionDialogFragment.parseFloatText(fragment.portraitXMax))
                        && !(OverlayPositionDialogFragment.parseFloatText(fragment.portraitYValue) > OverlayPositionDialogFragment.parseFloatText(fragment.portraitYMax))
                        && !(OverlayPositionDialogFragment.parseIntText(fragment.portraitWidthValue) > OverlayPositionDialogFragment.parseFloatText(fragment.portraitWidthMax))
                        && !(OverlayPositionDialogFragment.parseIntText(fragment.portraitHeightValue) > OverlayPositionDialogFragment.parseFloatText(fragment.portraitHeightMax))
                        && !(OverlayPositionDialogFragment.parseFloatText(fragment.landscapeXValue) > OverlayPositionDialogFragment.parseFloatText(fragment.landscapeXMax))
                        && !(OverlayPositionDialogFragment.parseFloatText(fragment.landscapeYValue) > OverlayPositionDialogFragment.parseFloatText(fragment.landscapeYMax))
                        && !(OverlayPositionDialogFragment.parseIntText(fragment.landscapeWidthValue) > OverlayPositionDialogFragment.parseFloatText(fragment.landscapeWidthMax))
                        && !(OverlayPositionDialogFragment.parseIntText(fragment.landscapeHeightValue) > OverlayPositionDialogFragment.parseFloatText(fragment.landscapeHeightMax))) {
                    // A value equal to its maximum passes, because only a greater one fails.
                    // Positions are read with parseFloatText and widths and heights with
                    // parseIntText.
                    fragment.overlayObject.locationX = OverlayPositionDialogFragment.parseFloatText(fragment.portraitXValue);
                    fragment.overlayObject.locationY = OverlayPositionDialogFragment.parseFloatText(fragment.portraitYValue);
                    fragment.overlayObject.locationXLand = OverlayPositionDialogFragment.parseFloatText(fragment.landscapeXValue);
                    fragment.overlayObject.locationYLand = OverlayPositionDialogFragment.parseFloatText(fragment.landscapeYValue);
                    fragment.overlayObject.width = OverlayPositionDialogFragment.parseIntText(fragment.portraitWidthValue);
                    fragment.overlayObject.height = OverlayPositionDialogFragment.parseIntText(fragment.portraitHeightValue);
                    fragment.overlayObject.widthLand = OverlayPositionDialogFragment.parseIntText(fragment.landscapeWidthValue);
                    fragment.overlayObject.heightLand = OverlayPositionDialogFragment.parseIntText(fragment.landscapeHeightValue);
                    // Without updateDatabase, overlayObject changes only in memory, and neither
                    // OverlayUtils nor the presenter is called.
                    if (fragment.updateDatabase) {
                        OverlayUtils.updateOverlay(fragment.overlayObject);
                        final OverlayChangedListener presenter = fragment.presenter;
                        // presenter may be null, which skips the callback.
                        if (presenter != null) {
                            presenter.onOverlayChanged(fragment.overlayObject);
                        }
                    }
                    // The dialog must be dismissed here, because the positive button's own click
                    // handling was replaced.
                    fragment.alertDialog.dismiss();
                }
                else {
                    // A position or size over its maximum leaves the dialog open and shows
                    // position_warning_overlay.
                    Toast.makeText(fragment.n(), fragment.x(R.string.position_warning_overlay), 1).show();
                }
                return;
            }
            // Action 1, set on the neutral button, closes the dialog without touching
            // overlayObject.
            default:
                ((OverlayPositionDialogFragment) owner.dialog).alertDialog.dismiss();
                return;
        }
    }
}
