/*
 * Builds an alert dialog where the user edits an overlay's x, y, width and height, kept apart for
 * portrait and landscape. newInstance serializes the overlay and a database flag into arguments,
 * and l0 reads them back from L. l0 then works out each orientation's screen size from stored
 * preferences and passes the overlay through OverlayManager for each size. It inflates the layout,
 * attaches a RemainingCountWatcher to each of the eight inputs and fills the inputs from the
 * overlay. The buttons carry NoOpDialogClickListener, and a DialogShowListener is attached to run
 * when the dialog is shown.
 */
package app.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.ixvinix.overlay.R;
import app.ads.AppListSerializer;
import app.analytics.Logger2;
import app.overlay.model.OverlayConfig;
import app.overlay.support.Prefs;
import app.overlay.ui.OverlayManager;
import com.bumptech.glide.f_2;

import app.dialogs.AlertBuilder;

/**
 * <p>
 * The dialog to set an overlay's position on the screen
 */
public class OverlayPositionDialogFragment extends AppDialogFragment {

    public final String TAG = OverlayPositionDialogFragment.class.getSimpleName();

    /* dialog arguments */
    protected static final String ARG_UPDATE_DB = "OverlayPositionDialogFragment.ARG_UPDATE_DB";

    /* dialog objects */
    public AlertDialog alertDialog;

    public OverlayChangedListener presenter;

    // various dialog views
    public View rootView;

    /**
     * Each of these eight inputs gets its own RemainingCountWatcher in l0: portrait x, width, y
     * and height use indexes 0 to 3, and the landscape ones use 4 to 7 in the same order.
     */
    public EditText portraitXValue;
    public EditText portraitYValue;
    public EditText landscapeXValue;
    public EditText landscapeYValue;
    public EditText portraitWidthValue;
    public EditText portraitHeightValue;
    public EditText landscapeWidthValue;
    public EditText landscapeHeightValue;

    public TextView portraitXMax;
    public TextView portraitYMax;
    public TextView landscapeXMax;
    public TextView landscapeYMax;
    public TextView portraitWidthMax;
    public TextView portraitHeightMax;
    public TextView landscapeWidthMax;
    public TextView landscapeHeightMax;

    /* screen width and height per orientation */
    public int portraitWidth;
    /**
     * Copies of portraitSize and landscapeSize, set in l0 just after the sizes are logged.
     */
    public int portraitHeight;
    public int landscapeWidth;
    public int landscapeHeight;

    /**
     * Refers to the same dialog instance as alertDialog.
     */
    public AlertDialog alertDialogAlias;

    /* whether the database should be updated */
    public boolean updateDatabase;

    /* First index: w, index one: h */
    public int[] portraitSize;
    public int[] landscapeSize;
    public OverlayConfig overlayObject;


    /**
     * The overlay travels as a string produced by AppListSerializer under "overlayObjectKey", and
     * l0 reads that key and ARG_UPDATE_DB back.
     */
    public static OverlayPositionDialogFragment newInstance(OverlayConfig overlayObject, boolean updateDB) {
        OverlayPositionDialogFragment frag = new OverlayPositionDialogFragment();

        // store the data in the bundle
        Bundle args = new Bundle();
        args.putString("overlayObjectKey", AppListSerializer.INSTANCE.serialize(overlayObject));
        args.putBoolean(ARG_UPDATE_DB, updateDB);
        frag.e0(args);

        return frag;
    }

    /**
     * An empty field reads as 0, and every "/" is removed, so "/12.5" gives 12.5. Unlike
     * parseIntText, nothing catches a bad string, so Float.parseFloat throws NumberFormatException
     * for text such as "abc".
     */
    public static float parseFloatText(TextView text) {
        String string = text.getText().toString();
        if (TextUtils.isEmpty(string)) string = "0";
        if (string.startsWith("/")) string = string.replace("/", "");
        return Float.parseFloat(string);
    }

    /**
     * An empty field gives 0. Text that is not a valid int, such as "12a" or a value past
     * Integer.MAX_VALUE like "99999999999", gives -1, so callers can tell bad input from a real
     * entry.
     */
    public static int parseIntText(TextView text) {
        String string = text.getText().toString();
        if (TextUtils.isEmpty(string)) string = "0";
        try {
            return Integer.parseInt(string);
        } catch (Exception e) {
            return -1;
        }
    }

    @Override
    @SuppressWarnings("ConstantConditions")
    public final Dialog l0(Bundle savedInstanceState) {
        Bundle args = L;

        // retrieve the passed data
        //noinspection ConstantConditions
        String overlayString = args.getString("overlayObjectKey");
        overlayObject = (OverlayConfig) AppListSerializer.INSTANCE.deserialize(overlayString);

        updateDatabase = args.getBoolean(ARG_UPDATE_DB, false);

        // If the stored orientation is 1, the stored width and height are taken as they are;
        // otherwise they are swapped. For example, a stored 1080x2340 with orientation 1 gives
        // portrait {1080, 2340}, and because 1 is not 2 the landscape block below gives {2340,
        // 1080}.
        int width = Prefs.getScreenWidth();
        int height = Prefs.getScreenHeight();
        portraitSize = (1 == Prefs.getScreenStoredOrientation())
                ? new int[]{width, height}
                : new int[]{height, width};

        int widthLand = Prefs.getScreenWidth();
        int heightLand = Prefs.getScreenHeight();
        landscapeSize = (2 == Prefs.getScreenStoredOrientation())
                ? new int[]{widthLand, heightLand}
                : new int[]{heightLand, widthLand};

        // These calls run before the fields are filled below, so the inputs show the overlay's
        // values after OverlayManager has handled it against each orientation's size.
        OverlayManager.INSTANCE.toBoundsPortrait(overlayObject, false, portraitSize);
        OverlayManager.INSTANCE.toBoundsLandscape(overlayObject, false, landscapeSize);

        rootView = LayoutInflater.from(n()).inflate(R.layout.overlay_position_dialog_fragment, null);
        portraitXValue = rootView.findViewById(R.id.overlay_position_portrait_x_value);
        portraitYValue = rootView.findViewById(R.id.overlay_position_portrait_y_value);
        landscapeXValue = rootView.findViewById(R.id.overlay_position_landscape_x_value);
        landscapeYValue = rootView.findViewById(R.id.overlay_position_landscape_y_value);
        portraitWidthValue = rootView.findViewById(R.id.overlay_portrait_size_width_value);
        portraitHeightValue = rootView.findViewById(R.id.overlay_portrait_size_height_value);
        landscapeWidthValue = rootView.findViewById(R.id.overlay_landscape_size_width_value);
        landscapeHeightValue = rootView.findViewById(R.id.overlay_landscape_size_height_value);

        portraitXMax = rootView.findViewById(R.id.overlay_position_portrait_x_max);
        portraitYMax = rootView.findViewById(R.id.overlay_position_portrait_y_max);
        portraitWidthMax = rootView.findViewById(R.id.overlay_portrait_size_width_max);
        portraitHeightMax = rootView.findViewById(R.id.overlay_portrait_size_height_max);
        landscapeXMax = rootView.findViewById(R.id.overlay_position_landscape_x_max);
        landscapeYMax = rootView.findViewById(R.id.overlay_position_landscape_y_max);
        landscapeWidthMax = rootView.findViewById(R.id.overlay_landscape_size_width_max);
        landscapeHeightMax = rootView.findViewById(R.id.overlay_landscape_size_height_max);

        TextView minimum = rootView.findViewById(R.id.overlay_minimum_size);
        // The result of f_2.S picks between two string resources, and both are formatted with the
        // same getMinimumSize() value.
        if (f_2.S(n())) {
            minimum.setText(w().getString(R.string.minimum_size_pro, getMinimumSize()));
        } else {
            minimum.setText(w().getString(R.string.minimum_size, getMinimumSize()));
        }

        Logger2.INSTANCE.info(TAG, "Portrait width " + portraitSize[0] + " height " + portraitSize[1]);
        Logger2.INSTANCE.info(TAG, "Landscape width " + landscapeSize[0] + " height " + landscapeSize[1]);
        portraitWidth = portraitSize[0];
        portraitHeight = portraitSize[1];
        landscapeWidth = landscapeSize[0];
        landscapeHeight = landscapeSize[1];

        // The watchers are added before the setText calls below, so filling each field fires its
        // watcher once with the starting value.
        portraitXValue.addTextChangedListener(new RemainingCountWatcher(this, 0));
        portraitWidthValue.addTextChangedListener(new RemainingCountWatcher(this, 1));
        portraitYValue.addTextChangedListener(new RemainingCountWatcher(this, 2));
        portraitHeightValue.addTextChangedListener(new RemainingCountWatcher(this, 3));
        landscapeXValue.addTextChangedListener(new RemainingCountWatcher(this, 4));
        landscapeWidthValue.addTextChangedListener(new RemainingCountWatcher(this, 5));
        landscapeYValue.addTextChangedListener(new RemainingCountWatcher(this, 6));
        landscapeHeightValue.addTextChangedListener(new RemainingCountWatcher(this, 7));

        // If deserialization gave no overlay, the inputs are left empty and the dialog is still
        // built.
        if (null != overlayObject) {

            // Appending "" turns the numeric field into its decimal text.
            portraitXValue.setText(overlayObject.locationX + "");
            portraitYValue.setText(overlayObject.locationY + "");
            landscapeXValue.setText(overlayObject.locationXLand + "");
            landscapeYValue.setText(overlayObject.locationYLand + "");

            portraitWidthValue.setText(overlayObject.width + "");
            portraitHeightValue.setText(overlayObject.height + "");
            landscapeWidthValue.setText(overlayObject.widthLand + "");
            landscapeHeightValue.setText(overlayObject.heightLand + "");

        }

        // create & configure the dialog
        AlertBuilder builder = new AlertBuilder(n())
                .setTitle(x(R.string.size_and_position))
                .setView(rootView);
        builder.setPositiveButton(x(R.string.profiles_dialog_save_profile), new NoOpDialogClickListener(1));
        builder.setNegativeButton(n().getString(android.R.string.cancel), new NoOpDialogClickListener(0));
        alertDialog = builder.create();

        alertDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        alertDialogAlias = alertDialog;

        // The show listener, with index 0, is set before show() is called below, so it runs on the
        // first display.
        alertDialogAlias.setOnShowListener(new DialogShowListener(this, 0));

        // n() is the host activity. If it is finishing, the dialog is not shown and only a log
        // line is written, but the dialog is still returned.
        if (!n().isFinishing()) {
            alertDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
            alertDialog.show();
        } else {
            Logger2.INSTANCE.verbose(TAG, "CRASH");
        }

        return alertDialog;
    }

    /* gets the minimum size an overlay can be */
    public final int getMinimumSize() {
        // Overlays of type 102 use 18 as the base value and all others use 60. Both go through
        // f_2.m together with the activity.
        if (overlayObject.type == 102) {
            return f_2.m(n(), 18);
        }

        return f_2.m(n(), 60);
    }
}
