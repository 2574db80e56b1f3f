/*
 * Holds one row of the widget picker. A click picks the WidgetConfig at the index in the clicked
 * view's tag and allocates a widget id from the overlay manager's widget host. It then asks the
 * WidgetPickerFragment to bind the provider to that id and configure it.
 */
package app.adapters;

import android.content.ComponentName;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.u1_2;

import app.ads.OverlayManager;
import app.ads.loader.SharedHolder;
import app.analytics.Logger2;
import app.overlay.iconpicker.WidgetPickerFragment;
import app.util.AppUtils;
import widgets.WidgetConfig;
import widgets.WidgetEntry;
import com.ixvinix.overlay.R;
import unnamed.ShortcutAdapter;

import java.util.ArrayList;

public final class WidgetSelectHolder extends u1_2 implements View.OnClickListener {
    public final ShortcutAdapter adapter;
    public final SharedHolder rowBinding;

    public WidgetSelectHolder(ShortcutAdapter adapter, SharedHolder rowBinding) {
        super((LinearLayout) rowBinding.first);
        this.adapter = adapter;
        this.rowBinding = rowBinding;
    }

    public final void onClick(View view) {
        ShortcutAdapter shortcutAdapter = this.adapter;
        Object obj = ((ArrayList) shortcutAdapter.items).get(h());

        // The tag must be a decimal index into the row's widgets list.
        Object widget = ((WidgetEntry) obj).widgets
                .get(Integer.parseInt(view.getTag().toString()));

        WidgetConfig widgetConfig = (WidgetConfig) widget;
        WidgetPickerFragment widgetPickerFragment = (WidgetPickerFragment) shortcutAdapter.fragment;
        OverlayManager instance =
                OverlayManager.getInstance(widgetPickerFragment.n());
        // The id is allocated before binding so it can be logged and passed to both the bind and
        // the configure step.
        int allocateAppWidgetId = instance.widgetHost.allocateAppWidgetId();
        Logger2.INSTANCE.info(AppUtils.getClassSimpleName(widgetPickerFragment),
                "Widget selected: " + widgetConfig.label + " with id " + allocateAppWidgetId);

        try {
            ComponentName componentName = widgetConfig.provider;
            // Configuration runs only when binding reports success.
            if (widgetPickerFragment.bindWidget(allocateAppWidgetId, componentName)) {
                widgetPickerFragment.configureWidget(allocateAppWidgetId);
            }
        } catch (Exception e) {
            instance.widgetHost.deleteAppWidgetId(allocateAppWidgetId);
            Toast.makeText(widgetPickerFragment.p(),
                    widgetPickerFragment.x(R.string.security_err), Toast.LENGTH_LONG).show();
        }

    }
}
