package widgets;

import android.content.ComponentName;
import android.graphics.Bitmap;

/**
 * One widget a package offers in the widget picker: its label, icon, preview image and the
 * provider that binding it names.
 */
public final class WidgetConfig {
    public String label;
    public Bitmap icon;
    public Bitmap preview;
    public ComponentName provider;

    public WidgetConfig(String label, Bitmap icon, Bitmap preview) {
        this.label = label;
        this.icon = icon;
        this.preview = preview;
    }

    /** The widget's name: its label. */
    public String getName() {
        return label;
    }
}
