package widgets;

import android.graphics.Bitmap;

import java.util.ArrayList;

/**
 * A package in the widget picker with the widgets it offers (configs, also read as widgets).
 */
public final class WidgetEntry {
    public String name;
    public Bitmap icon;
    public String packageName;
    public final ArrayList<WidgetConfig> configs = new ArrayList<>();
    /** The same list as configs. */
    public final ArrayList<WidgetConfig> widgets = configs;

    public WidgetEntry(String name, Bitmap icon) {
        this.name = name;
        this.icon = icon;
    }
}
