/*
 * Builds, once when the class loads, a list of event choices (numeric event code, localized label,
 * icon) and a map from event code to icon, both held in public static fields. The list depends on
 * device features and keeps insertion order. The map is filled unconditionally, so the two can
 * disagree. getEventIcon reads only the map and returns -1 for codes it lacks.
 */
package app.overlay.support;

import com.ixvinix.overlay.R;

import app.overlay.model.ActionItem;

import java.util.ArrayList;
import java.util.HashMap;

import strings.StringFormatter;

import core.AppContext;

public abstract class EventIcons {
    /**
     * Holds ActionItem entries in the order they are added below; the field is final, but the list
     * itself is mutable and shared by every reader.
     */
    public static final ArrayList events = new ArrayList();
    /**
     * Keys are boxed Integer event codes and values are drawable resource ids; a lookup with an
     * int boxes it to Integer and so matches.
     */
    public static final HashMap eventIcons = new HashMap();

    static {
        // Runs once, on first use of the class; AppContext must already be set, and labels are
        // resolved in the locale current at that moment.
        // Bluetooth, Wi-Fi and telephony events are added only when the device reports the
        // feature, so list positions vary by device and never match the codes.
        if (AppContext.get().getPackageManager()
                .hasSystemFeature("android.hardware.bluetooth")) {
            // The first ActionItem argument is the event code that eventIcons uses as its key.
            // Codes 10 and 3 share the Bluetooth icon, just as 9 and 2 share the Wi-Fi icon below.
            events.add(new ActionItem(10, StringFormatter.getStringChecked(R.string.event_bluetooth_device, "getString(...)"), R.drawable.event_bluetooth_device));
            events.add(new ActionItem(3, StringFormatter.getStringChecked(R.string.event_bluetooth_state, "getString(...)"), R.drawable.event_bluetooth_device));
        }
        if (AppContext.get().getPackageManager()
                .hasSystemFeature("android.hardware.wifi")) {
            events.add(new ActionItem(9, StringFormatter.getStringChecked(R.string.event_wifi_ssd, "getString(...)"), R.drawable.event_wifi));
            events.add(new ActionItem(2, StringFormatter.getStringChecked(R.string.event_wifi_state, "getString(...)"), R.drawable.event_wifi));
        }
        events.add(new ActionItem(5, StringFormatter.getStringChecked(R.string.event_headset_state, "getString(...)"), R.drawable.event_headset_state));
        // Code 14 gets an icon in this list but has no eventIcons entry, so getEventIcon(14)
        // returns -1.
        events.add(
                new ActionItem(14, StringFormatter.getStringChecked(R.string.prefs_app_overlay_notification_category, "getString(...)"), R.drawable.ic_baseline_notifications_24));
        events.add(new ActionItem(11, StringFormatter.getStringChecked(R.string.event_day_time, "getString(...)"), R.drawable.event_day_time));
        events.add(new ActionItem(12, StringFormatter.getStringChecked(R.string.event_screen_unlock, "getString(...)"), R.drawable.event_screen_unlock));
        events.add(new ActionItem(13, StringFormatter.getStringChecked(R.string.event_battery_level, "getString(...)"), R.drawable.event_battery_level));
        if (AppContext.get().getPackageManager()
                .hasSystemFeature("android.hardware.telephony")) {
            events.add(new ActionItem(0, StringFormatter.getStringChecked(R.string.event_incoming_call, "getString(...)"), R.drawable
                    .event_incoming_call));
            events.add(new ActionItem(1, StringFormatter.getStringChecked(R.string.event_outgoing_call, "getString(...)"), R.drawable
                    .event_outgoing_call));
        }
        // USB (7) and power (6) both use event_power_supply, matching their map entries.
        events.add(new ActionItem(7, StringFormatter.getStringChecked(R.string.event_usb, "getString(...)"), R.drawable.event_power_supply));
        events.add(new ActionItem(6, StringFormatter.getStringChecked(R.string.event_power, "getString(...)"), R.drawable.event_power_supply));
        events.add(new ActionItem(4, StringFormatter.getStringChecked(R.string.event_docked, "getString(...)"), R.drawable.event_docked));
        events.add(new ActionItem(8, StringFormatter.getStringChecked(R.string.event_airplane, "getString(...)"), R.drawable.event_airplane_mode));

        // These entries ignore the feature checks above, so getEventIcon(0) returns the
        // incoming-call icon even on a device whose list omits code 0.
        eventIcons.put(11, R.drawable.event_day_time);
        eventIcons.put(2, R.drawable.event_wifi);
        eventIcons.put(9, R.drawable.event_wifi);
        eventIcons.put(13, R.drawable.event_battery_level);
        eventIcons.put(12, R.drawable.event_screen_unlock);
        eventIcons.put(3, R.drawable.event_bluetooth_device);
        eventIcons.put(10, R.drawable.event_bluetooth_device);
        eventIcons.put(0, R.drawable.event_incoming_call);
        eventIcons.put(1, R.drawable.event_outgoing_call);
        eventIcons.put(4, R.drawable.event_docked);
        eventIcons.put(5, R.drawable.event_headset_state);
        eventIcons.put(7, R.drawable.event_power_supply);
        eventIcons.put(8, R.drawable.event_airplane_mode);
        eventIcons.put(6, R.drawable.event_power_supply);

    }

    /**
     * For example, 9 gives event_wifi, while 14 or 99 give -1. The ternary mixes Integer and int,
     * so the stored value is unboxed and boxed again; this relies on every stored value being
     * non-null, as all are here.
     */
    public static Integer getEventIcon(int i) {
        return eventIcons.containsKey(i) ? (Integer) eventIcons.get(i) : -1;
    }
}
