/*
 * Each setter stores one part in params and returns the builder for chaining; nothing reaches
 * Android until create copies every part that was set into a fresh AlertDialog.Builder. show is
 * create followed by showing the result. Because create starts a new builder each time, calling it
 * twice gives two separate dialogs from the same params.
 */
package app.dialogs;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

/**
 * Collects what an alert dialog shows (title, message or view or items, up to three buttons,
 * whether it can be cancelled) in params, and builds the AlertDialog from them. Callers set
 * some parts through params directly: k and l are the neutral button's text and listener, m
 * and cancelable both say whether Back and outside touches dismiss it.
 */
public class AlertBuilder {

    /**
     * create skips parts left null, so the AlertDialog.Builder defaults stand for them; both flags
     * start true, so a dialog stays cancelable unless one is turned off.
     */
    public static final class Params {
        public final Context context;
        public CharSequence title;
        public CharSequence message;
        public View view;
        public CharSequence[] items;
        public DialogInterface.OnClickListener itemsListener;
        public CharSequence positiveText;
        public DialogInterface.OnClickListener positiveListener;
        public CharSequence negativeText;
        public DialogInterface.OnClickListener negativeListener;
        public CharSequence k;
        public DialogInterface.OnClickListener l;
        public boolean m = true;
        public boolean cancelable = true;
        public DialogInterface.OnCancelListener onCancelListener;
        public DialogInterface.OnDismissListener onDismissListener;

        public Params(Context context) {
            this.context = context;
        }

        /**
         * Accessor-style get and set for context and message, for callers that read params as
         * properties.
         */
        public final Context getMContext() {
            return context;
        }

        public final CharSequence getMMessage() {
            return message;
        }

        public final void setMMessage(CharSequence value) {
            message = value;
        }
    }

    public final Params params;

    /**
     * The context stays in params for resolving resource ids and for building the dialog.
     */
    public AlertBuilder(Context context) {
        this.params = new Params(context);
    }

    /** Nothing to prepare: params exist from the start. Kept for callers that ask first. */
    public final AlertBuilder prepare() {
        return this;
    }

    public final AlertBuilder setTitle(CharSequence title) {
        params.title = title;
        return this;
    }

    /**
     * The resource is resolved to text right away with the params' context, and only that text is
     * stored.
     */
    public final AlertBuilder setTitle(int titleRes) {
        params.title = params.context.getText(titleRes);
        return this;
    }

    public final AlertBuilder setMessage(CharSequence message) {
        params.message = message;
        return this;
    }

    public final AlertBuilder setView(View view) {
        params.view = view;
        return this;
    }

    public final AlertBuilder setItems(CharSequence[] items, DialogInterface.OnClickListener listener) {
        params.items = items;
        params.itemsListener = listener;
        return this;
    }

    public final AlertBuilder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
        params.positiveText = text;
        params.positiveListener = listener;
        return this;
    }

    public final AlertBuilder setPositiveButton(int textRes, DialogInterface.OnClickListener listener) {
        return setPositiveButton(params.context.getText(textRes), listener);
    }

    public final AlertBuilder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
        params.negativeText = text;
        params.negativeListener = listener;
        return this;
    }

    public final AlertBuilder setNegativeButton(int textRes, DialogInterface.OnClickListener listener) {
        return setNegativeButton(params.context.getText(textRes), listener);
    }

    /**
     * Writes both flags, so create then sees the same value twice; setting m or cancelable
     * directly afterwards still overrides this.
     */
    public final AlertBuilder setCancelable(boolean cancelable) {
        params.cancelable = cancelable;
        params.m = cancelable;
        return this;
    }

    public final AlertBuilder setOnCancelListener(DialogInterface.OnCancelListener listener) {
        params.onCancelListener = listener;
        return this;
    }

    public final AlertBuilder setOnDismissListener(DialogInterface.OnDismissListener listener) {
        params.onDismissListener = listener;
        return this;
    }

    /**
     * Each part is handed on only when non-null, so an untouched params gives a bare dialog with
     * only the cancel setting applied.
     */
    public final AlertDialog create() {
        AlertDialog.Builder builder = new AlertDialog.Builder(params.context);
        if (params.title != null) {
            builder.setTitle(params.title);
        }
        if (params.message != null) {
            builder.setMessage(params.message);
        }
        if (params.view != null) {
            builder.setView(params.view);
        }
        if (params.items != null) {
            builder.setItems(params.items, params.itemsListener);
        }
        if (params.positiveText != null) {
            builder.setPositiveButton(params.positiveText, params.positiveListener);
        }
        if (params.negativeText != null) {
            builder.setNegativeButton(params.negativeText, params.negativeListener);
        }
        // A listener set without its text is dropped here, as for the positive and negative
        // buttons above.
        if (params.k != null) {
            builder.setNeutralButton(params.k, params.l);
        }
        // Both flags must be true: m true with cancelable false gives false, and the dialog
        // ignores Back and outside touches.
        builder.setCancelable(params.m && params.cancelable);
        if (params.onCancelListener != null) {
            builder.setOnCancelListener(params.onCancelListener);
        }
        if (params.onDismissListener != null) {
            builder.setOnDismissListener(params.onDismissListener);
        }
        return builder.create();
    }

    /**
     * Returns the dialog already showing, so the caller can dismiss it later or reach its buttons.
     */
    public final AlertDialog show() {
        AlertDialog dialog = create();
        dialog.show();
        return dialog;
    }
}
