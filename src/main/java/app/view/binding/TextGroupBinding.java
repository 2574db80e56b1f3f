/*
 * Holds seven text views in fixed slots label1 through label7, filled from the constructor
 * parameters in the same order; callers supply the views, and nothing here inflates, searches or
 * checks for null.
 */
package app.view.binding;

import androidx.appcompat.widget.AppCompatTextView;

public final class TextGroupBinding {
    public final AppCompatTextView label1;
    public final AppCompatTextView label2;
    public final AppCompatTextView label3;
    public final AppCompatTextView label4;
    public final AppCompatTextView label5;
    public final AppCompatTextView label6;
    public final AppCompatTextView label7;

    /**
     * Seven parameters of one type, so a reordered argument still compiles and lands in the wrong
     * label.
     */
    public TextGroupBinding(
            AppCompatTextView label1,
            AppCompatTextView label2,
            AppCompatTextView label3,
            AppCompatTextView label4,
            AppCompatTextView label5,
            AppCompatTextView label6,
            AppCompatTextView label7) {
        this.label1 = label1;
        this.label2 = label2;
        this.label3 = label3;
        this.label4 = label4;
        this.label5 = label5;
        this.label6 = label6;
        this.label7 = label7;
    }
}
