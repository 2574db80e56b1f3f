/*
 * Translates integer codes into names. A boolean flag chooses between a localized string resource
 * and a fixed English keyword for overlay types and trigger kinds, and state codes always map to
 * localized on, off or toggle labels. Codes with no case give an empty string. getDisplayTitle
 * chooses between an overlay's stored title and getOverlayName for its eventType. The is*
 * predicates classify overlay codes by membership in fixed code sets, and isMediaOverlay also
 * calls f_2.S.
 */
package app.overlay.support;

import com.ixvinix.overlay.OverlaysApp;
import com.ixvinix.overlay.R;

import app.overlay.model.OverlayAppSettings;

import com.bumptech.glide.f_2;

import core.AppContext;

import strings.StringFormatter;

import checks.NullChecks;

public abstract class OverlayNames {
    /**
     * Index 0 is "WiFi" and index 1 is "Bluetooth"; the array reference is final, but any caller
     * can still reassign its elements.
     */
    public static final String[] radioNames = {"WiFi", "Bluetooth"};

    /**
     * Always localized, with no flag: 0 gives R.string.on, 1 gives R.string.off, 2 gives
     * R.string.toggle, and any other value, including negatives, gives an empty string.
     */
    public static String getStateLabel(int i) {
        switch (i) {
            case 0:
                OverlaysApp overlaysApp = OverlaysApp.instance;
                return StringFormatter.getStringChecked(R.string.on, "getString(...)");
            case 1:
                return StringFormatter.getStringChecked(R.string.off, "getString(...)");
            case 2:
                return StringFormatter.getStringChecked(R.string.toggle, "getString(...)");
            default:
                return "";
        }
    }

    /**
     * When z is true, a case returns the localized resource string at once; when false, it stores
     * a fixed English keyword in str and breaks to the final return. For example, 3 gives the
     * overlay_weather string with z true and "weather" with z false. Codes 0 to 39 are contiguous;
     * beyond them, only 100 to 102, 105, 107 to 109 and 111 to 113 have cases.
     */
    public static String getOverlayName(int i, boolean z) {
        // Stays empty for any code no case matches, so an unknown code such as 40 or 104 yields ""
        // in both modes.
        String str = "";
        OverlaysApp overlaysApp;
        switch (i) {
            case 0:
                if (z) {
                    overlaysApp = OverlaysApp.instance;
                    return StringFormatter.getString(R.string.overlay_widget);
                }
                // Keywords in the non-localized branches are fixed literals, the same whatever the
                // device locale.
                str = "widget";
                break;
            case 1:
                if (z) {
                    overlaysApp = OverlaysApp.instance;
                    return StringFormatter.getString(R.string.overlay_clock);
                }
                str = "clock";
                break;
            case 2:
                if (z) {
                    overlaysApp = OverlaysApp.instance;
                    return StringFormatter.getString(R.string.overlay_battery);
                }
                str = "battery";
                break;
            case 3:
                if (z) {
                    overlaysApp = OverlaysApp.instance;
                    return StringFormatter.getString(R.string.overlay_weather);
                }
                str = "weather";
                break;
            case 4:
                if (z) {
                    overlaysApp = OverlaysApp.instance;
                    return StringFormatter.getString(R.string.overlay_missed_calls);
                }
                str = "missed calls";
                break;
            case 5:
                if (z) {
                    overlaysApp = OverlaysApp.instance;
                    return StringFormatter.getString(R.string.overlay_unread_sms);
                }
                str = "unread sms";
                break;
            case 6:
                if (z) {
                    overlaysApp = OverlaysApp.instance;
                    return StringFormatter.getString(R.string.overlay_camera);
                }
                str = "camera";
                break;
            case 7:
                if (z) {
                    overlaysApp = OverlaysApp.instance;
                    return StringFormatter.getString(R.string.overlay_shortcut);
                }
                str = "system shortcut";
                break;
            case 8:
                if (z) {
                    overlaysApp = OverlaysApp.instance;
                    return StringFormatter.getString(R.string.overlay_application);
                }
                str = "application shortcut";
                break;
            case 9:
                if (z) {
                    overlaysApp = OverlaysApp.instance;
                    return StringFormatter.getString(R.string.overlay_widget_shortcut);
                }
                str = "widget shortcut widget";
                break;
            case 10:
                if (z) {
                    overlaysApp = OverlaysApp.instance;
                    return StringFormatter.getString(R.string.overlay_widget_shortcut_child);
                }
                str = "widget shortcut shortcut";
                break;
            case 11:
                if (z) {
                    overlaysApp = OverlaysApp.instance;
                    return StringFormatter.getString(R.string.overlay_pro_browser);
                }
                str = "browser";
                break;
            case 12:
                if (z) {
                    overlaysApp = OverlaysApp.instance;
                    return StringFormatter.getString(R.string.overlay_pro_calc);
                }
                str = "calculator";
                break;
            case 13:
                if (z) {
                    overlaysApp = OverlaysApp.instance;
                    return StringFormatter.getString(R.string.overlay_pro_flash);
                }
                str = "flashlight";
                break;
            case 14:
                if (z) {
                    overlaysApp = OverlaysApp.instance;
                    return StringFormatter.getString(R.string.overlay_dummy);
                }
                str = "dummy";
                break;
            case 15:
                if (z) {
                    overlaysApp = OverlaysApp.instance;
                    return StringFormatter.getString(R.string.overlay_pro_dialer);
                }
                str = "dialer";
                break;
            case 16:
                if (z) {
                    overlaysApp = OverlaysApp.instance;
                    // Code 16 resolves to R.string.toggle, the same resource getStateLabel(2)
                    // returns.
                    return StringFormatter.getString(R.string.toggle);
                }
                str = "toggle";
                break;
            case 17:
                if (z) {
                    overlaysApp = OverlaysApp.instance;
                    return StringFormatter.getString(R.string.overlay_clipboard);
                }
                str = "clipboard";
                break;
            case 18:
                if (z) {
                    overlaysApp = OverlaysApp.instance;
                    return StringFormatter.getString(R.string.overlay_counter);
                }
                str = "tally counter";
                break;
            case 19:
                if (z) {
                    overlaysApp = OverlaysApp.instance;
                    return StringFormatter.getString(R.string.overlay_single_counter);
                }
                str = "single counter";
                break;
            case 20:
                if (z) {
                    overlaysApp = OverlaysApp.instance;
                    return StringFormatter.getString(R.string.overlay_screen_filter);
                }
                str = "screen filter";
                break;
            case 21:
                if (z) {
                    overlaysApp = OverlaysApp.instance;
                    return StringFormatter.getString(R.string.overlay_stopwatch);
                }
                str = "stopwatch";
                break;
            case 22:
                if (z) {
                    overlaysApp = OverlaysApp.instance;
                    return StringFormatter.getString(R.string.overlay_timer);
                }
                str = "timer";
                break;
            case 23:
                if (z) {
                    overlaysApp = OverlaysApp.instance;
                    return StringFormatter.getString(R.string.overlay_text);
                }
                str = "text";
                break;
            case 24:
                if (z) {
                    overlaysApp = OverlaysApp.instance;
                    return StringFormatter.getString(R.string.overlay_volume_control);
                }
                str = "volume";
                break;
            case 25:
                if (z) {
                    overlaysApp = OverlaysApp.instance;
                    return StringFormatter.getString(R.string.overlay_navigation);
                }
                str = "navigation";
                break;
            case 26:
                if (z) {
                    overlaysApp = OverlaysApp.instance;
                    return StringFormatter.getString(R.string.overlay_system_actions);
                }
                str = "system actions";
                break;
            case 27:
                if (z) {
                    overlaysApp = OverlaysApp.instance;
                    return StringFormatter.getString(R.string.overlay_take_screenshot);
                }
                str = "screenshot";
                break;
            case 28:
                if (z) {
                    overlaysApp = OverlaysApp.instance;
                    return StringFormatter.getString(R.string.overlay_speedometer);
                }
                str = "speedometer";
                break;
            case 29:
                if (z) {
                    overlaysApp = OverlaysApp.instance;
                    return StringFormatter.getString(R.string.overlay_stay_awake);
                }
                str = "stay awake";
                break;
            case 30:
                if (z) {
                    overlaysApp = OverlaysApp.instance;
                    return StringFormatter.getString(R.string.overlay_media_player);
                }
                str = "media player";
                break;
            case 31:
                if (z) {
                    overlaysApp = OverlaysApp.instance;
                    return StringFormatter.getString(R.string.overlay_apps_list);
                }
                str = "apps list";
                break;
            case 32:
                if (z) {
                    overlaysApp = OverlaysApp.instance;
                    return StringFormatter.getString(R.string.overlay_image_slideshow);
                }
                str = "slideshow";
                break;
            case 33:
                if (z) {
                    overlaysApp = OverlaysApp.instance;
                    return StringFormatter.getString(R.string.overlay_single_stock);
                }
                str = "stock";
                break;
            case 34:
                if (z) {
                    overlaysApp = OverlaysApp.instance;
                    return StringFormatter.getString(R.string.overlay_notifications);
                }
                str = "notifications";
                break;
            case 35:
                if (z) {
                    overlaysApp = OverlaysApp.instance;
                    return StringFormatter.getString(R.string.overlay_image);
                }
                str = "image";
                break;
            case 36:
                if (z) {
                    overlaysApp = OverlaysApp.instance;
                    return StringFormatter.getString(R.string.overlay_player_controls);
                }
                str = "player controls";
                break;
            case 37:
                if (z) {
                    overlaysApp = OverlaysApp.instance;
                    return StringFormatter.getString(R.string.overlay_date);
                }
                str = "date";
                break;
            case 38:
                if (z) {
                    overlaysApp = OverlaysApp.instance;
                    return StringFormatter.getString(R.string.overlay_next_alarm);
                }
                str = "alarm";
                break;
            case 39:
                if (z) {
                    overlaysApp = OverlaysApp.instance;
                    return StringFormatter.getString(R.string.overlay_brightness);
                }
                str = "brightness slider";
                break;
            default:
                // Codes outside 0 to 39 fall through to nested switches tried in turn: 100 to 102
                // here, then 105 and 107 to 109, then 111 to 113.
                switch (i) {
                    case 100:
                        if (z) {
                            overlaysApp = OverlaysApp.instance;
                            return StringFormatter.getString(R.string.overlay_category_pro);
                        }
                        // Codes 100 and 101 resolve to category strings rather than to a single
                        // overlay's name.
                        str = "Pro Overlays";
                        break;
                    case 101:
                        if (z) {
                            overlaysApp = OverlaysApp.instance;
                            return StringFormatter.getString(R.string.overlay_category_free);
                        }
                        str = "Free Overlays";
                        break;
                    case 102:
                        if (z) {
                            overlaysApp = OverlaysApp.instance;
                            return StringFormatter.getString(R.string.overlay_pro_minimizer);
                        }
                        str = "profile minimizer";
                        break;
                    default:
                        switch (i) {
                            case 105:
                                if (z) {
                                    overlaysApp = OverlaysApp.instance;
                                    return StringFormatter.getString(R.string.overlay_browser_youtube);
                                }
                                str = "youtube";
                                break;
                            case 107:
                                // Code 107 ignores z and returns this English text in both modes,
                                // so it has no localized name.
                                return "Runtime Minimizer";
                            case 108:
                                if (z) {
                                    overlaysApp = OverlaysApp.instance;
                                    return StringFormatter.getString(R.string.overlay_translate);
                                }
                                str = "translate";
                                break;
                            case 109:
                                if (z) {
                                    overlaysApp = OverlaysApp.instance;
                                    return StringFormatter.getString(R.string.overlay_maps);
                                }
                                str = "maps";
                                break;
                            default:
                                switch (i) {
                                    case 111:
                                        if (z) {
                                            overlaysApp = OverlaysApp.instance;
                                            return StringFormatter.getString(R.string.overlay_browser_youtube_music);
                                        }
                                        str = "youtube music";
                                        break;

                                    case 112:
                                        if (z) {
                                            overlaysApp = OverlaysApp.instance;
                                            return StringFormatter.getString(R.string.fab_browser_app);
                                        }
                                        str = "web app";
                                        break;
                                    case 113:
                                        // Like 107, code 113 returns the same fixed text whatever
                                        // z is.
                                        return "draw permission";
                                    default:
                                        // Reached only when every nested switch missed, so str is
                                        // still empty here.
                                        return str;
                                }
                        }
                }
        }
        // Each non-localized case that matched breaks out to here with its keyword.
        return str;
    }

    /**
     * Returns the stored title, except for a type 4 overlay that is not a custom app and whose
     * eventType is not 0, 7, 8 or 114. Such an overlay keeps a non-empty title but falls back to
     * getOverlayName(eventType, true) when the title is null or empty. For example, type 4,
     * customApp false, eventType 3 and an empty title give the localized weather name, while the
     * same input with eventType 7 returns the empty title unchanged.
     */
    public static String getDisplayTitle(OverlayAppSettings overlayAppSettings) {
        NullChecks.checkParameter("app", overlayAppSettings);
        if (overlayAppSettings.type == 4 && !overlayAppSettings.customApp) {
            int i = overlayAppSettings.eventType;
            if (i != 0 && i != 114 && i != 7 && i != 8) {
                String str = overlayAppSettings.title;
                // A null or zero-length title counts as absent; a title made only of spaces is
                // kept and returned.
                if (str != null && str.length() != 0) {
                    String str2 = overlayAppSettings.title;
                    NullChecks.checkNotNull(str2);
                    return str2;
                }
                // eventType is looked up as an overlay code with localization on, so an eventType
                // with no case there, such as 40, makes the display title an empty string.
                return getOverlayName(overlayAppSettings.eventType, true);
            }
        }
        // Every path that did not return above passes the title through checkNotNull and returns
        // it as stored, empty or not.
        String str3 = overlayAppSettings.title;
        NullChecks.checkNotNull(str3);
        return str3;
    }

    /**
     * Follows the same two-mode pattern as getOverlayName for trigger codes 0 to 6; the switch has
     * no default, so any other code returns "" in both modes.
     */
    public static String getTriggerName(int i, boolean z) {
        String str = "";
        OverlaysApp overlaysApp;
        switch (i) {
            case 0:
                if (z) {
                    overlaysApp = OverlaysApp.instance;
                    return StringFormatter.getString(R.string.trigger_manual);
                }
                str = "Manual";
                break;
            case 1:
                if (z) {
                    overlaysApp = OverlaysApp.instance;
                    return StringFormatter.getString(R.string.trigger_always_on);
                }
                str = "Always On";
                break;
            case 2:
                if (z) {
                    overlaysApp = OverlaysApp.instance;
                    return StringFormatter.getString(R.string.trigger_launcher_shortcut);
                }
                str = "Launcher Shortcut";
                break;
            case 3:
                if (z) {
                    overlaysApp = OverlaysApp.instance;
                    return StringFormatter.getString(R.string.trigger_home_button);
                }
                str = "Home Button";
                break;
            case 4:
                if (z) {
                    overlaysApp = OverlaysApp.instance;
                    return StringFormatter.getString(R.string.trigger_lock_screen_only);
                }
                str = "Lock Screen only";
                break;

            case 5:
                if (z) {
                    overlaysApp = OverlaysApp.instance;
                    return StringFormatter.getString(R.string.trigger_application_wrapper);
                }
                str = "Application";
                break;
            case 6:
                if (z) {
                    overlaysApp = OverlaysApp.instance;
                    return StringFormatter.getString(R.string.trigger_event_wrapper);
                }
                str = "Event";
                break;
        }
        return str;
    }

    /**
     * True for 14, 23 and 29, which getOverlayName names dummy, text and stay awake.
     */
    public static boolean isSimpleOverlay(int i) {
        return i == 14 || i == 23 || i == 29;
    }

    /**
     * Tests membership in eleven codes: 6, 11, 12, 13 and 15 from the contiguous range, plus 102,
     * 105, 108, 109, 111 and 112 above it; 107 is not among them.
     */
    public static boolean isProOverlay(int i) {
        return i == 6 || i == 11 || i == 12 || i == 13 || i == 15 || i == 102 || i == 105 || i == 108 || i == 109 || i == 111 || i == 112;
    }

    /**
     * True for 102, 104 and 107; 104 has no case in getOverlayName, so its name is an empty string
     * in both modes.
     */
    public static boolean isMinimizer(int i) {
        return i == 102 || i == 107 || i == 104;
    }

    /**
     * True only when f_2.S returns false for the application context and the code is 18, 30 or 32
     * (tally counter, media player and slideshow in getOverlayName). Because of the && order,
     * f_2.S is called first, whatever the code.
     */
    public static boolean isMediaOverlay(int i) {
        OverlaysApp overlaysApp = OverlaysApp.instance;
        return !f_2.S(AppContext.get())
                && (i == 18 || i == 30 || i == 32);
    }

    /**
     * Written as a negated list: the ten codes listed are unselectable, and every other value,
     * including unknown ones such as 999, counts as selectable.
     */
    public static boolean isSelectable(int i) {
        return (i == 7 || i == 8 || i == 9 || i == 19 || i == 20 || i == 29 || i == 102
                || i == 104 || i == 106 || i == 107) ? false : true;
    }

    /**
     * Takes the opposite default to isSelectable: only these nineteen codes are supported, and any
     * unknown code returns false.
     */
    public static boolean isSupported(int i) {
        return i == 0 || i == 15 || i == 21 || i == 24 || i == 34 || i == 39 || i == 105 || i == 10 || i == 11 || i == 17 || i == 18 || i == 108 || i == 109
                || i == 30 || i == 31 || i == 32 || i == 111 || i == 112 || i == 113;
    }
}
