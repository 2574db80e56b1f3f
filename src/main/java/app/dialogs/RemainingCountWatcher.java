/*
 * Recomputes one of the overlay position dialog's eight maximum labels whenever the watched text
 * changes. field selects the label: 0 to 3 use the portrait totals and 4 onward the landscape
 * totals. Within each group, the width and X labels subtract from the width total, and the height
 * and Y labels from the height total. Only onTextChanged does any work: parseValue turns the text
 * into value, and the label receives "/" plus the remainder, which OverlaySizeClickListener later
 * compares against.
 */
package app.dialogs;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

public final class RemainingCountWatcher implements TextWatcher {
    public final int field;
    public final OverlayPositionDialogFragment owner;
    /**
     * The last parsed number, overwritten on each text change.
     */
    public float value;

    public RemainingCountWatcher(final OverlayPositionDialogFragment owner, final int field) {
        this.field = field;
        this.owner = owner;
    }

    /**
     * Empty or null text counts as 0, and text that is not a valid float also yields 0, so value
     * is always set.
     */
    public final void parseValue(final CharSequence charSequence, final int n, final int n2, final int n3) {
        CharSequence charSequence2;
        if (TextUtils.isEmpty(charSequence)) {
            charSequence2 = "0";
        }
        else {
            charSequence2 = charSequence;
        }
        try {
            this.value = Float.parseFloat(charSequence2.toString());
        }
        catch (NumberFormatException ex) {
            this.value = Float.parseFloat("0");
        }
    }

    @Override
    public final void afterTextChanged(final Editable editable) {
    }

    @Override
    public final void beforeTextChanged(final CharSequence charSequence, final int n, final int n2, final int n3) {
    }

    @Override
    public final void onTextChanged(final CharSequence charSequence, final int n, final int n2, final int n3) {
        switch (this.field) {
            case 0: {
                this.parseValue(charSequence, n, n2, n3);
                final OverlayPositionDialogFragment owner = this.owner;
                // An int minus a float yields a float; for example, portraitWidth 1080 with text
                // 200 shows "/880.0", and empty text shows the full "/1080.0".
                owner.portraitWidthMax.setText("/" + (owner.portraitWidth - this.value));
                return;
            }
            case 1: {
                this.parseValue(charSequence, n, n2, n3);
                final OverlayPositionDialogFragment owner2 = this.owner;
                // Uses the same portraitWidth total as case 0, but writes to the X label.
                owner2.portraitXMax.setText("/" + (owner2.portraitWidth - this.value));
                return;
            }
            case 2: {
                this.parseValue(charSequence, n, n2, n3);
                final OverlayPositionDialogFragment owner3 = this.owner;
                owner3.portraitHeightMax.setText("/" + (owner3.portraitHeight - this.value));
                return;
            }
            case 3: {
                this.parseValue(charSequence, n, n2, n3);
                final OverlayPositionDialogFragment owner4 = this.owner;
                owner4.portraitYMax.setText("/" + (owner4.portraitHeight - this.value));
                return;
            }
            case 4: {
                this.parseValue(charSequence, n, n2, n3);
                final OverlayPositionDialogFragment owner5 = this.owner;
                owner5.landscapeWidthMax.setText("/" + (owner5.landscapeWidth - this.value));
                return;
            }
            case 5: {
                this.parseValue(charSequence, n, n2, n3);
                final OverlayPositionDialogFragment owner6 = this.owner;
                owner6.landscapeXMax.setText("/" + (owner6.landscapeWidth - this.value));
                return;
            }
            case 6: {
                this.parseValue(charSequence, n, n2, n3);
                final OverlayPositionDialogFragment owner7 = this.owner;
                owner7.landscapeHeightMax.setText("/" + (owner7.landscapeHeight - this.value));
                return;
            }
            // Covers field 7 and every value outside 0 to 7.
            default: {
                this.parseValue(charSequence, n, n2, n3);
                final OverlayPositionDialogFragment owner8 = this.owner;
                owner8.landscapeYMax.setText("/" + (owner8.landscapeHeight - this.value));
                return;
            }
        }
    }
}
