package app.widget;

import java.util.ArrayList;

import widgets.WidgetEntry;

/**
 * The installed app widgets, grouped by app, shared by the widget pickers: loaded once and
 * kept until isLoaded is cleared.
 */
public final class WidgetRegistry {
    public static final WidgetRegistry INSTANCE = new WidgetRegistry();

    public static final ArrayList<WidgetEntry> widgets = new ArrayList<>();

    public static boolean isLoaded;

    private WidgetRegistry() {
    }
}
