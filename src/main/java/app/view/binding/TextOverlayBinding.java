/*
 * Inflates the text overlay layout into a BaseMenuView and binds its single text view, throwing a
 * NullPointerException that names the missing id when that view is absent.
 */
package app.view.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import com.ixvinix.overlay.R;
import com.ixvinix.overlay.view.overlay.BaseMenuView;

import app.views.ViewFinder;

public final class TextOverlayBinding {
    public final ViewGroup root;
    public final AppCompatTextView textView;

    public TextOverlayBinding(ViewGroup root, AppCompatTextView textView) {
        this.root = root;
        this.textView = textView;
    }

    /**
     * parent serves as root; inflate attaches the layout's views to it, so each call adds another
     * copy.
     */
    public static TextOverlayBinding inflate(LayoutInflater inflater, BaseMenuView parent) {
        inflater.inflate(R.layout.text_overlay_view, parent);
        var id = R.id.text_view;
        AppCompatTextView textView = (AppCompatTextView) ViewFinder.findChildViewById(R.id.text_view, parent);
        // The cast precedes this check, so a view of another class at R.id.text_view throws
        // ClassCastException instead of reaching here.
        if (textView == null) {
            String missingId = parent.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new TextOverlayBinding(parent, textView);
    }
}
