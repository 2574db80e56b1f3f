/*
 * Builds the settings screen for one overlay's configuration. onCreate loads one preference XML
 * chosen by the integer overlay type, then moves preferences into categories, adds a requires_pro
 * suffix to some titles and attaches click and change listeners. The overlay's OverlayConfig comes
 * from the fragment arguments or from saved state and is kept in overlayObject. Icon pickers,
 * activity results and the size and position dialog write their results back into overlayObject.
 * onCreateView adds a shared banner ad when f_2.S(context) is false, and onPause and onResume
 * pause and resume it. onActivityResult and onRequestPermissionsResult pass control back and forth
 * through request codes 11110 and 11111 for the browser location option.
 */
package app.settings2

import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Toast
import androidx.preference.CheckBoxPreference
import androidx.preference.EditTextPreference
import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.preference.PreferenceCategory
import androidx.preference.PreferenceScreen
import androidx.preference.SeekBarPreference
import androidx.preference.SwitchPreference
import app.ads.AdCallback
import app.ads.AdManager
import app.ads.AdPlacement
import app.ads.AppListSerializer
import app.ads.IconPack
import app.ads.RadioAdapters
import app.analytics.Analytics
import app.analytics.Logger2
import core.AppContext
import app.dialogs.IconSelectionListener
import app.dialogs.OverlayChangedListener
import compat.ContextDrawables
import app.icons.AppIconLoader
import app.preferences.PreferenceChangeHandler
import app.overlay.database.ProfileDao
import app.overlay.iconpicker.OnIconSelectedListener
import app.overlay.model.OverlayConfig
import app.overlay.support.OverlayNames
import app.overlay.support.Prefs
import permissions.PermissionHelper
import app.provider.ProviderUtils
import app.settings.SettingsFragment
import app.util.AppUtils
import com.ixvinix.overlay.activity.PreferencesActivity
import com.ixvinix.overlay.R
import com.bumptech.glide.c_2
import com.bumptech.glide.d_2
import com.bumptech.glide.f_2
import com.jaredrummler.android.colorpicker.ColorPreferenceCompat
import java.io.FileNotFoundException

/**
 * The fragment implements three callback interfaces so that icon pickers and the overlay dialog
 * can report straight back to it. Most of its preference fields are lateinit and are set only by
 * the first onCreate, and only on the branches that need them.
 */
class OverlaySettingsFragment : SettingsFragment(), OnIconSelectedListener, IconSelectionListener, OverlayChangedListener {

    /**
     * The root screen of whichever XML was loaded. Categories are placed on it with addPreference
     * after they have been looked up by key.
     */
    lateinit var prefsScreen: PreferenceScreen
    /**
     * Assigned only for types that reach the first branch, for pro types, for type 16 and for
     * types 17, 18, 19, 21, 30 and 32. Reading it for any other type throws
     * UninitializedPropertyAccessException.
     */
    lateinit var uniqueCategory: PreferenceCategory
    lateinit var generalCategory: PreferenceCategory
    /**
     * showIcon and temperatureUnit are set only for types outside the listed ones that are neither
     * 7 nor 8.
     */
    lateinit var showIcon: CheckBoxPreference
    lateinit var temperatureUnit: SwitchPreference
    lateinit var orientation: ListPreference
    /**
     * The preference whose icon shows the overlay's current image. It is set for simple overlays
     * and for types 7, 8, 9 and 102. onIconPicked and the request-100 result write to it, so they
     * rely on one of those branches having run.
     */
    lateinit var setIcon: Preference
    /**
     * Set only when f_2.S(activity) returns false.
     */
    lateinit var overlayAnimation: ListPreference

    /**
     * Read from the "overlayTypeId" argument. It defaults to 0 when there are no arguments, and in
     * that case type 0's widget XML is loaded.
     */
    @JvmField var overlayType: Int = 0
    /**
     * Filled from the "overlayObjectKey" argument or from the "profileObjectExra" saved-state key.
     * Several branches dereference it with !!, so they need a config to be present.
     */
    @JvmField var overlayObject: OverlayConfig? = null

    /**
     * One listener instance with code 4, shared by the click-action preference in the first branch
     * and by the non-gated path in setupStrokePrefs. Other SettingsActionListener instances are
     * created with other integer codes.
     */
    val clickActionListener = SettingsActionListener(this, 4)

    /**
     * Arguments take priority. If they exist they must hold "overlayObjectKey", because the !!
     * throws on a missing key. The deserialized object is cast to OverlayConfig?, so any other
     * type throws ClassCastException.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = arguments
        if (args != null) {
            overlayType = args.getInt("overlayTypeId")
            val objKey = args.getString("overlayObjectKey")!!
            overlayObject = AppListSerializer.deserialize(objKey) as OverlayConfig?
        }
        // Saved state is read only when the arguments produced no config, so a restored copy never
        // overrides one passed in.
        if (overlayObject == null && savedInstanceState != null) {
            overlayObject =
                savedInstanceState.getSerializable("profileObjectExra") as OverlayConfig?
        }
        // Everything that follows runs only on first creation. When the fragment is recreated, no
        // XML is loaded here, no lateinit field is assigned and no listener is attached by this
        // instance.
        if (savedInstanceState == null) {
            // The branches are tested in order, so earlier tests win. Types 0 and 10 are checked
            // before isSimpleOverlay, and 102 is checked before isProOverlay. For example, type
            // 102 loads the minimizer XML even though the pro branch further down also handles
            // 102. Any type that matches nothing falls back to the in-house XML.
            if (overlayType == 0 || overlayType == 10) {
                addPreferencesFromResource(R.xml.overlay_widget_preferences)
            } else if (OverlayNames.isSimpleOverlay(overlayType)) {
                addPreferencesFromResource(R.xml.overlay_dummy_preferences)
            } else if (overlayType == 7 || overlayType == 8) {
                addPreferencesFromResource(R.xml.overlay_shortcut_preferences)
            } else if (overlayType == 102) {
                addPreferencesFromResource(R.xml.overlay_minimizer_preferences)
            } else if (OverlayNames.isProOverlay(overlayType)) {
                addPreferencesFromResource(R.xml.overlay_pro_preferences)
            } else if (overlayType == 24) {
                addPreferencesFromResource(R.xml.overlay_volume_preferences)
            } else if (overlayType == 25) {
                addPreferencesFromResource(R.xml.overlay_navigation_preferences)
            } else if (overlayType == 26) {
                addPreferencesFromResource(R.xml.overlay_system_preferences)
            } else if (overlayType == 27) {
                addPreferencesFromResource(R.xml.overlay_screenshot_preferences)
            } else if (overlayType == 28) {
                addPreferencesFromResource(R.xml.overlay_speedometer_preferences)
            } else if (overlayType == 20) {
                addPreferencesFromResource(R.xml.overlay_screenfilter_preferences)
            } else if (overlayType == 33) {
                addPreferencesFromResource(R.xml.overlay_single_stock_preferences)
            } else if (overlayType == 35) {
                addPreferencesFromResource(R.xml.overlay_image_preferences)
            } else if (overlayType == 31 || overlayType == 34) {
                addPreferencesFromResource(R.xml.overlay_app_notif_preferences)
            } else if (overlayType == 36) {
                addPreferencesFromResource(R.xml.overlay_player_control_preferences)
            } else if (overlayType == 1 || overlayType == 37 || overlayType == 38) {
                addPreferencesFromResource(R.xml.overlay_datetime_preferences)
            } else {
                addPreferencesFromResource(R.xml.overlay_in_house_preferences)
            }

            // The screen name combines a fixed prefix with getOverlayName(type, false). The
            // class's simple name is sent as the screen class.
            Analytics.logScreenView(
                "Settings -> " + OverlayNames.getOverlayName(overlayType, false),
                OverlaySettingsFragment::class.java.simpleName
            )

            // These three lookups use !!, and orientation is also cast to ListPreference. Every
            // XML chosen above must therefore declare the screen, general-category and orientation
            // keys, or onCreate throws.
            prefsScreen = findPreference(getString(R.string.prefs_key_screen))!!
            generalCategory = findPreference(getString(R.string.prefs_key_general_prefs))!!
            orientation = findPreference<Preference>(getString(R.string.prefs_key_orientation))!! as ListPreference
            // This list excludes each type that received its own XML above except 7, 8 and 102.
            // This branch therefore serves types 7 and 8, types that fell through to the in-house
            // XML, and 102 only if isProOverlay(102) is false.
            if (overlayType != 0 && overlayType != 10 && !OverlayNames.isSimpleOverlay(overlayType) && !OverlayNames.isProOverlay(overlayType)
                && overlayType != 1 && overlayType != 37 && overlayType != 38 && overlayType != 20 && overlayType != 24 && overlayType != 25
                && overlayType != 26 && overlayType != 27 && overlayType != 28 && overlayType != 33 && overlayType != 35 && overlayType != 31
                && overlayType != 34 && overlayType != 36
            ) {
                uniqueCategory =
                    findPreference<Preference>(getString(R.string.prefs_key_unique_prefs))!! as PreferenceCategory
                // Type 8 gets the notification category title. Every other type uses the long
                // overlay name from getOverlayName(type, true).
                if (overlayType == 8) {
                    uniqueCategory.title =
                        getString(R.string.prefs_app_overlay_notification_category)
                } else {
                    uniqueCategory.title = OverlayNames.getOverlayName(overlayType, true)
                }
                // For types other than 7 and 8, the click-action, show-icon and temperature-unit
                // keys must exist because of the !!. So must the timer ringtone key for every type
                // except 22.
                if (overlayType != 7 && overlayType != 8) {
                    findPreference<Preference>(getString(R.string.prefs_key_click_action))!!.onPreferenceClickListener =
                        clickActionListener

                    showIcon =
                        findPreference<Preference>(getString(R.string.prefs_key_show_icon))!! as CheckBoxPreference
                    temperatureUnit =
                        findPreference<Preference>(getString(R.string.prefs_key_temperature_unit))!! as SwitchPreference
                    // Type 22 gets the temperature unit and show-icon options. Every other type
                    // gets the timer ringtone, plus the temperature unit unless the type is 3.
                    if (overlayType == 22) {
                        uniqueCategory.addPreference(temperatureUnit)
                        uniqueCategory.addPreference(showIcon)
                    } else {
                        val timerRing =
                            findPreference<Preference>(getString(R.string.prefs_key_timer_ringtone))!!
                        uniqueCategory.addPreference(timerRing)
                        if (overlayType != 3) {
                            uniqueCategory.addPreference(temperatureUnit)
                        }
                    }
                    if (uniqueCategory.preferenceCount <= 0) {
                        prefsScreen.addPreference(uniqueCategory)
                    }
                }
                // Type 7 moves its two notification checkboxes and two notification colour pickers
                // into the unique category, then attaches the category to the screen.
                if (overlayType == 7) {
                    val showNoti = findPreference<Preference>(getString(R.string.prefs_key_app_overlay_notification))!! as CheckBoxPreference
                    val clearNoti = findPreference<Preference>(getString(R.string.prefs_key_app_overlay_clear_notification))!! as CheckBoxPreference
                    val textColorPicker = findPreference<Preference>(getString(R.string.prefs_key_notification_text_color))!! as ColorPreferenceCompat
                    val bgColorPicker = findPreference<Preference>(getString(R.string.prefs_key_notification_bg_color))!! as ColorPreferenceCompat
                    uniqueCategory.addPreference(showNoti)
                    uniqueCategory.addPreference(clearNoti)
                    uniqueCategory.addPreference(textColorPicker)
                    uniqueCategory.addPreference(bgColorPicker)
                    prefsScreen.addPreference(uniqueCategory)
                } else if (overlayType == 8) {
                    val showNoti = findPreference<Preference>(getString(R.string.prefs_key_app_overlay_notification))!! as CheckBoxPreference
                    // The secure setting holds the enabled notification listeners as one string.
                    // Membership is tested with a substring match on this app's package name.
                    val cn = Settings.Secure.getString(
                        AppContext.getContext().contentResolver,
                        "enabled_notification_listeners"
                    )
                    // If the setting is null or does not mention the package, the checkbox is
                    // cleared and a PreferenceClickHandler is attached. onResume repeats the
                    // clearing each time the screen returns.
                    if (cn == null || !cn.contains(AppContext.getContext().packageName)) {
                        showNoti.isChecked = false
                        showNoti.onPreferenceClickListener =
                            PreferenceClickHandler(showNoti, this)
                    }
                }
            } else if (OverlayNames.isSimpleOverlay(overlayType)) {
                // setupStrokePrefs runs first. It needs prefsScreen, which is already assigned by
                // this point, and it may attach the unique category.
                setupStrokePrefs()
                setIcon =
                    findPreference(getString(R.string.prefs_key_dummy_background_prefs))!!
                // When f_2.S(activity) returns false, the background preference only gains the
                // requires_pro suffix, and any stored icon is not shown. Otherwise the config's
                // icon drawable is shown if it has one. Both paths attach listener code 1.
                if (!f_2.S(activity)) {
                    setIcon.title =
                        getString(R.string.prefs_dummy_background) + " " + getString(
                            R.string.requires_pro
                        )
                } else if (overlayObject?.iconDrawable != null) {
                    setIcon.icon = overlayObject?.iconDrawable
                }
                setIcon.onPreferenceClickListener =
                    SettingsActionListener(this, 1)
            } else if (OverlayNames.isProOverlay(overlayType)) {
                uniqueCategory =
                    findPreference<Preference>(getString(R.string.prefs_key_unique_prefs))!! as PreferenceCategory
                uniqueCategory.title = OverlayNames.getOverlayName(overlayType, true)
                // Pro types other than 11 and 102 receive nine browser and video preferences in
                // this order. Each lookup uses !!, so the pro XML must declare all nine keys.
                if (overlayType != 11 && overlayType != 102) {
                    val tabs =
                        findPreference<Preference>(getString(R.string.prefs_key_browser_tabs))!!
                    uniqueCategory.addPreference(tabs)
                    val saveTab =
                        findPreference<Preference>(getString(R.string.prefs_key_browser_save_session))!!
                    uniqueCategory.addPreference(saveTab)
                    val location =
                        findPreference<Preference>(getString(R.string.prefs_key_browser_location))!!
                    uniqueCategory.addPreference(location)
                    val url =
                        findPreference<Preference>(getString(R.string.prefs_key_browser_url))!!
                    uniqueCategory.addPreference(url)
                    val address =
                        findPreference<Preference>(getString(R.string.prefs_key_browser_show_address))!!
                    uniqueCategory.addPreference(address)
                    val reload =
                        findPreference<Preference>(getString(R.string.prefs_key_browser_auto_refresh))!!
                    uniqueCategory.addPreference(reload)
                    val browserStartDesk =
                        findPreference<Preference>(getString(R.string.prefs_key_browser_start_desk))!!
                    uniqueCategory.addPreference(browserStartDesk)
                    val fullscreen =
                        findPreference<Preference>(getString(R.string.prefs_key_video_fullscreen))!!
                    uniqueCategory.addPreference(fullscreen)
                    val nav =
                        findPreference<Preference>(getString(R.string.prefs_key_browser_nav_bar))!!
                    uniqueCategory.addPreference(nav)
                }
                // The category is attached to the screen only for pro types outside 11, 102, 105,
                // 108, 109, 111 and 112.
                if (overlayType != 11 && overlayType != 102 && overlayType != 105 && overlayType != 108 && overlayType != 109 && overlayType != 111 && overlayType != 112) {
                    prefsScreen.addPreference(uniqueCategory)
                }
                // Pro types other than 11 get the background colour picker in the look-and-feel
                // category. Type 11 instead gets handlers on the location checkbox and, when
                // gated, on the session and nav-bar checkboxes (codes 3, 4 and 5). Those lookups
                // use nullable casts, so missing keys are simply skipped.
                if (overlayType != 11) {
                    val lookFeelPrefs =
                        findPreference<Preference>(getString(R.string.prefs_key_look_feel_prefs))!! as PreferenceCategory
                    val bgColorPicker =
                        findPreference<Preference>(getString(R.string.prefs_key_background_color))!!
                    lookFeelPrefs.addPreference(bgColorPicker)
                } else {
                    val location =
                        findPreference<Preference>(getString(R.string.prefs_key_browser_location)) as CheckBoxPreference?
                    if (location != null) {
                        location.onPreferenceClickListener =
                            PreferenceClickHandler(this, location, 3)
                    }
                    if (!f_2.S(requireContext())) {
                        val tabs =
                            findPreference<Preference>(getString(R.string.prefs_key_browser_save_session)) as CheckBoxPreference?
                        if (tabs != null) {
                            tabs.title =
                                tabs.title.toString() + " " + getString(R.string.requires_pro)
                            tabs.onPreferenceClickListener =
                                PreferenceClickHandler(this, tabs, 4)
                        }

                        val nav =
                            findPreference<Preference>(getString(R.string.prefs_key_browser_nav_bar)) as CheckBoxPreference?
                        if (nav != null) {
                            nav.title =
                                nav.title.toString() + " " + getString(R.string.requires_pro)
                            nav.onPreferenceClickListener =
                                PreferenceClickHandler(this, nav, 5)
                        }
                    }
                }
                // The minimizer's remove preference gets listener code 5. This lookup uses !!, so
                // it assumes the key is present for type 102.
                if (overlayType == 102) {
                    val removeCategory =
                        findPreference<Preference>(getString(R.string.prefs_key_minimizer_remove))!!
                    removeCategory.onPreferenceClickListener =
                        SettingsActionListener(this, 5)
                }
            }
            // Only type 10 gets the orientation option in the general category.
            if (overlayType == 10) {
                generalCategory.addPreference(orientation)
            }
            // Widget types 0 and 10 always get the transparent-widgets note added to the stroke
            // width and corner radius summaries. When gated, all three stroke options also gain
            // the requires_pro suffix. The width and radius listeners here use ProSeekBarListener
            // indexes 0 and 1, while setupStrokePrefs uses 2 to 4.
            if (overlayType == 0 || overlayType == 10) {
                val strokeColorPrefs =
                    findPreference<Preference>(getString(R.string.prefs_key_stroke_color))
                val strokeWidthPrefs =
                    findPreference<Preference>(getString(R.string.prefs_key_stroke_width)) as SeekBarPreference?
                val cornerRadius =
                    findPreference<Preference>(getString(R.string.prefs_key_corner_radius)) as SeekBarPreference?
                if (strokeWidthPrefs != null) {
                    strokeWidthPrefs.summary = strokeWidthPrefs.summary
                        .toString() + " " + getString(R.string.prefs_only_transparent_widgets)
                }
                if (cornerRadius != null) {
                    cornerRadius.summary = cornerRadius.summary
                        .toString() + " " + getString(R.string.prefs_only_transparent_widgets)
                }
                if (!f_2.S(requireContext())) {
                    if (strokeColorPrefs != null) {
                        strokeColorPrefs.title =
                            strokeColorPrefs.title.toString() + " " + getString(R.string.requires_pro)
                    }
                    if (strokeWidthPrefs != null) {
                        strokeWidthPrefs.title =
                            strokeWidthPrefs.title.toString() + " " + getString(R.string.requires_pro)
                    }
                    if (cornerRadius != null) {
                        cornerRadius.title =
                            cornerRadius.title.toString() + " " + getString(R.string.requires_pro)
                    }
                    if (strokeColorPrefs != null) {
                        strokeColorPrefs.onPreferenceClickListener =
                            SettingsActionListener(this, 6)
                    }
                    if (strokeWidthPrefs != null) {
                        strokeWidthPrefs.onPreferenceChangeListener =
                            ProSeekBarListener(strokeWidthPrefs, this, 0)
                    }
                    if (cornerRadius != null) {
                        cornerRadius.onPreferenceChangeListener =
                            ProSeekBarListener(cornerRadius, this, 1)
                    }
                }
            }
            // Types 7, 8 and 9 use the shortcut icon preference. Its title gets the requires_pro
            // suffix when gated, and the listener code is 7 in every case.
            if (overlayType == 8 || overlayType == 7 || overlayType == 9) {
                setIcon =
                    findPreference<Preference>(getString(R.string.prefs_key_shortcut_icon_prefs))!!
                if (!f_2.S(activity)) {
                    setIcon.title =
                        getString(R.string.prefs_shortcut_icon) + " " + getString(R.string.requires_pro)
                }
                // When a type-8 config has no icon, its clickAction string is passed to
                // onIconSelected as a package name. That loads the icon asynchronously through
                // ProfileIconTarget. Other configs show their stored drawable, which may be null.
                if (overlayType == 8 && overlayObject!!.iconDrawable == null) {
                    onIconSelected(overlayObject!!.clickAction)
                } else {
                    setIcon.icon = overlayObject!!.iconDrawable
                }
                setIcon.onPreferenceClickListener =
                    SettingsActionListener(this, 7)
            }
            if (overlayType == 102) {
                setIcon =
                    findPreference<Preference>(getString(R.string.prefs_key_shortcut_icon_prefs))!!
                // The type-102 icon is chosen in order: the profile's stored icon, then an
                // asynchronous load for its appPackage through PreferenceIconTarget, then the
                // bundled app_icon. If no profile matches the id, the XML's icon is left as it is.
                val profile = ProfileDao.getProfileById(overlayObject!!.profileId)
                if (profile != null) {
                    val icon = profile.icon
                    if (icon != null) {
                        setIcon.icon = icon
                    } else if (!TextUtils.isEmpty(profile.appPackage)) {
                        AppIconLoader.loadIcon(
                            requireContext(),
                            profile.appPackage,
                            PreferenceIconTarget(this, 0)
                        )
                    } else {
                        val appIcon =
                            ContextDrawables.getDrawable(requireContext(), R.drawable.app_icon) as BitmapDrawable
                        setIcon.icon = appIcon
                    }
                }
                setIcon.onPreferenceClickListener =
                    SettingsActionListener(this, 11)
            }
            // The position preference is optional here. When present, it gets listener code 12.
            val pPrefs = findPreference<Preference>(getString(R.string.prefs_key_position_prefs))
            pPrefs?.onPreferenceClickListener = SettingsActionListener(this, 12)
            // Types 102 and 104 keep their XML summaries. For every other type the on and off
            // summaries depend on whether OverlayNames.isSelectable reports the overlay as
            // scrollable.
            if (overlayType != 102 && overlayType != 104) {
                val allowMove =
                    findPreference<Preference>(getString(R.string.prefs_key_allow_move)) as CheckBoxPreference?
                if (OverlayNames.isSelectable(overlayType)) {
                    allowMove?.setSummaryOn(getString(R.string.prefs_allow_move_scrollable_summary_on))
                    allowMove?.setSummaryOff(getString(R.string.prefs_allow_move_scrollable_summary_off))
                } else {
                    allowMove?.setSummaryOn(getString(R.string.prefs_allow_move_non_scrollable_summary_on))
                    allowMove?.setSummaryOff(getString(R.string.prefs_allow_move_non_scrollable_summary_off))
                }
            }
            // Type 16 attaches its unique category. If a look-and-feel category exists, text
            // colour, text size and background colour are moved into it, each required by !!.
            if (overlayType == 16) {
                uniqueCategory =
                    findPreference<Preference>(getString(R.string.prefs_key_unique_prefs))!! as PreferenceCategory
                prefsScreen.addPreference(uniqueCategory)
                (findPreference<Preference>(getString(R.string.prefs_key_look_feel_prefs)) as PreferenceCategory?)
                    ?.let { lookFeelPrefs ->
                        val textColor =
                            findPreference<Preference>(getString(R.string.prefs_key_text_color))!!
                        lookFeelPrefs.addPreference(textColor)
                        val textSize =
                            findPreference<Preference>(getString(R.string.prefs_key_text_size))!!
                        lookFeelPrefs.addPreference(textSize)
                        val bgColor =
                            findPreference<Preference>(getString(R.string.prefs_key_background_color))!!
                        lookFeelPrefs.addPreference(bgColor)
                    }
            }
            // For these six types the unique category is attached, and the click-action option,
            // when present, is moved into the general category.
            if (overlayType == 17 || overlayType == 18 || overlayType == 19 || overlayType == 21
                || overlayType == 30 || overlayType == 32
            ) {
                uniqueCategory =
                    findPreference<Preference>(getString(R.string.prefs_key_unique_prefs))!! as PreferenceCategory
                prefsScreen.addPreference(uniqueCategory)
                val clickAction = findPreference<Preference>(getString(R.string.prefs_key_click_action))
                clickAction?.let { generalCategory.addPreference(it) }
            }
            // Every type except 2, 7 and 8 gets the show-text option moved into look-and-feel, but
            // only when both preferences exist.
            if (overlayType != 2 && overlayType != 8 && overlayType != 7) {
                val lookNfeel =
                    findPreference<Preference>(getString(R.string.prefs_key_look_feel_prefs)) as? PreferenceCategory
                if (lookNfeel != null) {
                    val showText = findPreference<Preference>(getString(R.string.prefs_key_show_text))
                    if (showText != null) {
                        lookNfeel.addPreference(showText)
                    }
                }
            }
            // The type-22 ringtone preference gets listener code 13. A ringtone returned with
            // request code 500 is stored by onActivityResult.
            if (overlayType == 22) {
                val timerRing = findPreference<Preference>(getString(R.string.prefs_key_timer_ringtone))
                timerRing?.onPreferenceClickListener =
                    SettingsActionListener(this, 13)
            }
            // For types 25, 26 and 27 when gated, icon size and icon colour gain the requires_pro
            // suffix. Their listeners use codes 14 and 15.
            if ((overlayType == 26 || overlayType == 25 || overlayType == 27) && !f_2.S(
                    activity
                )
            ) {
                val iconSize =
                    findPreference<Preference>(getString(R.string.prefs_key_icon_size)) as SeekBarPreference?
                iconSize?.title =
                    iconSize?.title.toString() + " " + getString(R.string.requires_pro)
                iconSize?.onPreferenceChangeListener = SettingsActionListener(this, 14)
                val iconColor =
                    findPreference<Preference>(getString(R.string.prefs_key_icon_color)) as ColorPreferenceCompat?
                iconColor?.title =
                    iconColor?.title.toString() + " " + getString(R.string.requires_pro)
                iconColor?.onPreferenceClickListener = SettingsActionListener(this, 15)
            }
            // Unless the global allow-move policy is 3, the per-overlay move policy list is hidden
            // and given a fixed summary. AndroidX Preference.setSummary throws
            // IllegalStateException when a SummaryProvider is set, which is why the call is
            // wrapped. The hidden list is still read by the nav-bar block below.
            if (Prefs.getAllowMovePolicy() != 3) {
                (findPreference<Preference>(getString(R.string.prefs_key_overlay_move_policy)) as ListPreference?)?.let { preference ->
                    preference.isVisible = false
                    try {
                        preference.summary = "Disabled. Change allow move policy to per overlay through General settings"
                    } catch (e: Exception) {
                        Logger2.logError(AppUtils.tag(this), "Preference already has a SummaryProvider set.", e, true)
                    }
                }
            }
            if (!f_2.S(activity)) {
                // When gated, this lookup uses !!, so every XML that can be loaded must declare
                // the animation key.
                overlayAnimation = findPreference<Preference>(getString(R.string.prefs_key_overlay_animation))!! as ListPreference
                overlayAnimation.title =
                    overlayAnimation.title.toString() + " " + getString(R.string.requires_pro)
                overlayAnimation.onPreferenceChangeListener =
                    SettingsActionListener(this, 16)
            }
            // Keep-position and ignore-controls are handled only when present. When gated they get
            // the suffix and PreferenceClickHandler codes 0 and 1.
            if (!f_2.S(activity)) {
                val keepPosition =
                    findPreference<Preference>(getString(R.string.prefs_key_keep_position)) as CheckBoxPreference?
                if (keepPosition != null) {
                    keepPosition.title =
                        keepPosition.title.toString() + " " + getString(R.string.requires_pro)
                    keepPosition.onPreferenceClickListener =
                        PreferenceClickHandler(this, keepPosition, 0)
                }
                val ignoreControls =
                    findPreference<Preference>(getString(R.string.prefs_key_ignore_controls)) as CheckBoxPreference?
                if (ignoreControls != null) {
                    ignoreControls.title =
                        ignoreControls.title.toString() + " " + getString(R.string.requires_pro)
                    ignoreControls.onPreferenceClickListener =
                        PreferenceClickHandler(this, ignoreControls, 1)
                }
            }
            // Only the listed types get the always-show-resize option in the general category.
            if (overlayType == 7 || overlayType == 8 || overlayType == 9 || overlayType == 19 || overlayType == 20 || overlayType == 29 || overlayType == 102 || overlayType == 104 || overlayType == 106 || overlayType == 107) {
                val always =
                    findPreference<Preference>(getString(R.string.prefs_key_always_show_resize)) as CheckBoxPreference?
                if (always != null) {
                    generalCategory.addPreference(always)
                }
            }

            // The nav bar drag area preference is only shown for move policy 4
            (findPreference<Preference>(getString(R.string.prefs_key_overlay_move_policy)) as ListPreference?)?.let { policyPref ->
                val movePolicyState = policyPref.value.toString().toInt()
                // The drag-area preference's visibility follows the current policy value. For
                // example, a stored value of 4 shows it and any other number hides it.
                val navPref = findPreference<Preference>(getString(R.string.prefs_key_screen_overlay_nav_bar))

                navPref?.let { preference ->
                    preference.isVisible = movePolicyState == 4

                    // This runs after the visibility is set, because updateNavBarSummary chooses
                    // its text from isVisible.
                    updateNavBarSummary(preference)

                    // The handler receives the nav preference and this fragment so that later
                    // policy changes can act on both. It is attached only when the nav preference
                    // exists.
                    policyPref.onPreferenceChangeListener = PreferenceChangeHandler(6, preference, this)
                }
            }

            // The image type 35 reuses setupStrokePrefs, gets image listener code 0 and, when
            // gated, transparency listener code 2.
            if (overlayType == 35) {
                setupStrokePrefs()
                val imagePrefs = findPreference<Preference>(getString(R.string.prefs_key_dummy_background_prefs))
                imagePrefs?.onPreferenceClickListener = SettingsActionListener(this, 0)
                if (!f_2.S(requireContext())) {
                    val alpha =
                        findPreference<Preference>(getString(R.string.prefs_key_transparency)) as SeekBarPreference?
                    alpha?.title =
                        alpha?.title.toString() + " " + getString(R.string.requires_pro)
                    alpha?.onPreferenceChangeListener =
                        SettingsActionListener(this, 2)
                }
            } else if (overlayType == 36) {
                // For the player control type 36 when gated, the palette checkbox receives a
                // PreferenceClickHandler (code 2) as its change listener, and icon colour gets
                // code 3.
                if (!f_2.S(requireContext())) {
                    val palette =
                        findPreference<Preference>(getString(R.string.prefs_key_match_palette)) as CheckBoxPreference?
                    if (palette != null) {
                        palette.title =
                            palette.title.toString() + " " + getString(R.string.requires_pro)
                        palette.onPreferenceChangeListener =
                            PreferenceClickHandler(this, palette, 2)
                    }
                    val iconColor =
                        findPreference<Preference>(getString(R.string.prefs_key_icon_color)) as ColorPreferenceCompat?
                    iconColor?.title =
                        iconColor?.title.toString() + " " + getString(R.string.requires_pro)
                    iconColor?.setOnPreferenceClickListener(
                        SettingsActionListener(
                            this,
                            3
                        )
                    )
                }
            } else if (overlayType == 1 || overlayType == 37 || overlayType == 38) {
                // Date and time types share one XML. Type 1 shows the date format, 37 the hours
                // format and 38 both. Missing preferences or a missing category are skipped.
                val category =
                    findPreference<Preference>(getString(R.string.prefs_key_unique_prefs)) as PreferenceCategory?
                val hours =
                    findPreference<Preference>(getString(R.string.prefs_key_hours_format)) as SwitchPreference?
                val dates =
                    findPreference<Preference>(getString(R.string.prefs_key_date_format)) as ListPreference?
                when (overlayType) {
                    1 -> if (dates != null) {
                        category?.addPreference(dates)
                    }
                    37 -> if (hours != null) {
                        category?.addPreference(hours)
                    }
                    38 -> {
                        if (hours != null) {
                            category?.addPreference(hours)
                        }
                        if (dates != null) {
                            category?.addPreference(dates)
                        }
                    }
                }
                // When gated, the time-font switch gains the suffix and a PreferenceChangeHandler
                // with code 7 as its click listener.
                if (!f_2.S(context)) {
                    val newFont =
                        findPreference<Preference>(getString(R.string.prefs_key_time_font)) as SwitchPreference?
                    if (newFont != null) {
                        newFont.title =
                            newFont.title.toString() + " " + getString(R.string.requires_pro)
                        newFont.onPreferenceClickListener = PreferenceChangeHandler(7, this, newFont)
                    }
                }
            }
        }
    }

    /**
     * Shows the drag-area summary while the preference is visible and the disabled summary
     * otherwise. Like the move-policy block, it logs instead of failing when a SummaryProvider
     * rejects setSummary.
     */
    fun updateNavBarSummary(preference: Preference) {
        try {
            if (preference.isVisible) preference.summary = getString(R.string.prefs_category_drag_area_summary)
            else preference.summary = getString(R.string.nav_bar_disabled_summary)
        } catch (e: Exception) {
            Logger2.logError(AppUtils.tag(this), "Preference already has a SummaryProvider set.", e, true)
        }
    }

    /**
     * Shared by the simple overlay and image branches. Both call it after prefsScreen is assigned,
     * which it requires when it attaches the category. Each of its six lookups is nullable, so an
     * XML may omit any of them.
     */
    fun setupStrokePrefs() {
        val strokeColorPrefs: Preference?
        val strokeWidthPrefs: SeekBarPreference?
        val cornerRadius: SeekBarPreference?
        val textValue: EditTextPreference?
        val textStrokeColor: Preference?
        val textStrokeWidth: SeekBarPreference?
        strokeColorPrefs =
            findPreference<Preference>(getString(R.string.prefs_key_stroke_color))
        strokeWidthPrefs =
            findPreference<Preference>(getString(R.string.prefs_key_stroke_width)) as SeekBarPreference?
        cornerRadius =
            findPreference<Preference>(getString(R.string.prefs_key_corner_radius)) as SeekBarPreference?
        textValue =
            findPreference<Preference>(getString(R.string.prefs_key_text_value)) as EditTextPreference?
        textStrokeColor =
            findPreference<Preference>(getString(R.string.prefs_key_text_stroke_color))
        textStrokeWidth =
            findPreference<Preference>(getString(R.string.prefs_key_text_stroke_width)) as SeekBarPreference?
        if (overlayType == 23 || overlayType == 28 || overlayType == 35) {
            textValue?.summary = overlayObject?.textValue
        } else {
            val category =
                findPreference<Preference>(getString(R.string.prefs_key_unique_prefs)) as PreferenceCategory?
            category?.let { prefsScreen.addPreference(it) }
        }
        val click =
            findPreference<Preference>(getString(R.string.prefs_key_click_action))
        // When gated, up to six titles gain the requires_pro suffix, the three seek bars hide
        // their numeric values, and listeners are attached: codes 8, 9 and 10, plus
        // ProSeekBarListener indexes 2, 3 and 4.
        if (!f_2.S(activity)) {
            if (strokeColorPrefs != null) {
                strokeColorPrefs.title =
                    strokeColorPrefs.title.toString() + " " + getString(R.string.requires_pro)
            }
            if (strokeWidthPrefs != null) {
                strokeWidthPrefs.title =
                    strokeWidthPrefs.title.toString() + " " + getString(R.string.requires_pro)
            }
            if (cornerRadius != null) {
                cornerRadius.title =
                    cornerRadius.title.toString() + " " + getString(R.string.requires_pro)
            }
            if (textStrokeColor != null) {
                textStrokeColor.title =
                    textStrokeColor.title.toString() + " " + getString(R.string.requires_pro)
            }
            if (textStrokeWidth != null) {
                textStrokeWidth.title =
                    textStrokeWidth.title.toString() + " " + getString(R.string.requires_pro)
            }
            if (click != null) {
                click.title = click.title.toString() + " " + getString(R.string.requires_pro)
            }
            if (strokeWidthPrefs != null) {
                strokeWidthPrefs.showSeekBarValue = false
            }
            if (cornerRadius != null) {
                cornerRadius.showSeekBarValue = false
            }
            if (textStrokeWidth != null) {
                textStrokeWidth.showSeekBarValue = false
            }
            if (click != null) {
                click.onPreferenceClickListener =
                    SettingsActionListener(this, 8)
            }
            if (strokeColorPrefs != null) {
                strokeColorPrefs.onPreferenceClickListener =
                    SettingsActionListener(this, 9)
            }
            if (strokeWidthPrefs != null) {
                strokeWidthPrefs.onPreferenceChangeListener =
                    ProSeekBarListener(strokeWidthPrefs, this, 2)
            }
            if (cornerRadius != null) {
                cornerRadius.onPreferenceChangeListener =
                    ProSeekBarListener(cornerRadius, this, 3)
            }
            if (textStrokeColor != null) {
                textStrokeColor.onPreferenceClickListener =
                    SettingsActionListener(this, 10)
            }
            if (textStrokeWidth != null) {
                textStrokeWidth.onPreferenceChangeListener =
                    ProSeekBarListener(textStrokeWidth, this, 4)
            }
        } else {
            // When not gated, only the click action gets a listener: the shared
            // clickActionListener with code 4.
            if (click != null) {
                click.onPreferenceClickListener = clickActionListener
            }
        }
    }

    /**
     * When f_2.S(context) returns true, the superclass view is returned unchanged. Otherwise that
     * view is treated as a LinearLayout and the banner is appended below the list. Any exception,
     * including a ClassCastException from that cast, makes the method inflate a second, plain view
     * instead.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return if (f_2.S(context)) {
            super.onCreateView(inflater, container, savedInstanceState)
        } else try {
            val view = super.onCreateView(inflater, container, savedInstanceState) as LinearLayout
            if (AdManager.isAdReady(AdPlacement.BANNER_OVERLAY_SETTINGS)) {
                val ad = AdManager.overlaySettingsBanner
                // The banner is one shared view in AdManager. A View can have only one parent, so
                // it is detached from an earlier screen before addView, which would otherwise
                // throw IllegalStateException.
                if (ad.parent != null) {
                    (ad.parent as ViewGroup).removeView(ad)
                }
                view.addView(ad)
            } else {
                // When no banner is ready, a load is started and AdCallback receives this fragment
                // and the layout, presumably to insert the banner when it arrives.
                AdManager.loadAd(
                    AdPlacement.BANNER_OVERLAY_SETTINGS,
                    AdCallback(28, this, view)
                )
            }
            view
        } catch (e: Exception) {
            super.onCreateView(inflater, container, savedInstanceState)
        }
    }

    override fun m0() {}

    /**
     * Each request code is handled separately. Codes 500 and 783 also require resultCode -1
     * (Activity.RESULT_OK), while codes 100 and 11111 ignore the result code.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 100) {
            // Request 100 turns the returned URI into a bitmap through f_2.k and wraps it with
            // this fragment's resources. The setIcon preference and the config both receive the
            // drawable.
            try {
                val uri = data?.data
                val activity = activity
                val bmp = f_2.k(activity, uri)
                val icon = BitmapDrawable(resources, bmp)
                setIcon.icon = icon
                // For type 102 the image is also saved into the profile. Its appPackage is cleared
                // so that onCreate's lookup finds only the stored icon. A broadcast to this app
                // then tells listeners to query profiles again.
                if (overlayType == 102) {
                    val profile = ProfileDao.getProfileById(overlayObject!!.profileId)
                    if (profile != null) {
                        profile.icon = icon
                        profile.appPackage = null
                        ProfileDao.updateProfile(profile)

                        val currentActivity = this.activity
                        if (currentActivity != null) {
                            AppUtils.sendBroadcastToSelf(currentActivity, Intent("com.ixvinix.overylay.config.Consts.QUERY_PROFILES_INTENT"))
                        }
                    }
                }
                overlayObject?.iconDrawable = icon
            } catch (fnf: FileNotFoundException) {
                Logger2.error(AppUtils.tag(this), "File not found", fnf)
                Toast.makeText(activity, getString(R.string.profiles_dialog_icon_image_not_found_err), Toast.LENGTH_LONG).show()
            } catch (e: Exception) {
                Logger2.error(AppUtils.tag(this), "Exception", e)
            }

        } else if (requestCode == 11111) {
            // Request 11111 returns from the system scan request. If scanning is now always
            // available, either fine location is requested (code 11110) or, when the permission is
            // already granted, the location checkbox is checked. checkPermission returns 0 for
            // PERMISSION_GRANTED. If scanning is still unavailable, nothing happens.
            if (RadioAdapters.wifiManager.isScanAlwaysAvailable) {
                if (AppContext.checkPermission(
                        requireActivity().applicationContext,
                        "android.permission.ACCESS_FINE_LOCATION"
                    ) != 0
                ) {
                    requestPermissions(
                        arrayOf("android.permission.ACCESS_FINE_LOCATION"),
                        11110
                    )
                } else {
                    val prefs =
                        findPreference<Preference>(getString(R.string.prefs_key_browser_location)) as CheckBoxPreference?
                    if (prefs != null) {
                        prefs.isChecked = true
                    }
                }
            }
        } else if (requestCode == 500 && resultCode == -1) {
            // The picked ringtone URI's string form is written through ProviderUtils under the key
            // "prefs_timer_ringtone". The target URI comes from d_2.e.
            val pickedUri = data?.getParcelableExtra<Uri>("android.intent.extra.ringtone.PICKED_URI")
            val value = pickedUri.toString()
            val uri = d_2.e(1, value, "prefs_timer_ringtone")
            val values = ProviderUtils.contentValuesOf("key", "prefs_timer_ringtone", "value", value)
            ProviderUtils.update(uri, values, null, null)
        } else if (requestCode == 783 && resultCode == -1) {
            // The media-type extra from the media picker is saved through Prefs.setImagePath.
            val type = data?.getStringExtra("com.ixvinix.overlay.activity.MediaSelectActivity.EXTRA_MEDIA_TYPE")
            Logger2.info(AppUtils.tag(this), "Saving image $type")
            Prefs.setImagePath("$type")
        }
    }

    /**
     * The config is saved under the same "profileObjectExra" key that onCreate reads back when the
     * arguments provide none. Nothing is saved while overlayObject is null.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        val config = overlayObject
        if (config != null) {
            outState.putSerializable("profileObjectExra", config)
        }
    }

    /**
     * Looks up the named drawable in the pack. A null pack gives a null drawable, which clears the
     * shown icon. For type 102 the profile is updated and a broadcast is sent, the same way as for
     * request 100.
     */
    override fun onIconPicked(icon: IconPack?, name: String?) {
        val drawable = icon?.get(name)
        setIcon.icon = drawable
        if (overlayType == 102) {
            val profile = ProfileDao.getProfileById(overlayObject!!.profileId)
            if (profile != null) {
                profile.icon = drawable
                profile.appPackage = null
                ProfileDao.updateProfile(profile)
                val activity = activity
                if (activity != null) {
                    AppUtils.sendBroadcastToSelf(activity, Intent("com.ixvinix.overylay.config.Consts.QUERY_PROFILES_INTENT"))
                }
            }
        }
        overlayObject?.iconDrawable = drawable
    }

    /**
     * The icon loads asynchronously. ProfileIconTarget receives this fragment and the package name
     * so the result can be applied when it arrives.
     */
    override fun onIconSelected(applicationPackage: String) {
        AppIconLoader.loadIcon(requireContext(), applicationPackage, ProfileIconTarget(this, applicationPackage))
    }

    override fun onDismissed() {}

    /**
     * The size and position dialog saved a new size and position: this screen keeps them, and its
     * activity returns them with the other settings when the screen is left.
     */
    override fun onOverlayChanged(overlay: OverlayConfig) {
        // The fragment and the hosting activity are given the same instance. The cast requires
        // this fragment to be hosted by PreferencesActivity, and any other host throws
        // ClassCastException.
        overlayObject = overlay
        (requireActivity() as PreferencesActivity).overlayData = overlay
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // Only request 11110 is handled. A grant result of 0 is PERMISSION_GRANTED, and the first
        // entry is the only one checked.
        if (requestCode == 11110) {
            if (grantResults.isNotEmpty() && grantResults[0] == 0) {
                // With the permission granted but scanning not always available, the system
                // scan-always dialog is started with code 11111, which returns to
                // onActivityResult. If that fails, for example because no activity handles the
                // action, a confirmation dialog built by c_2.s is shown instead.
                if (!RadioAdapters.wifiManager.isScanAlwaysAvailable) {
                    try {
                        startActivityForResult(
                            Intent("android.net.wifi.action.REQUEST_SCAN_ALWAYS_AVAILABLE"),
                            11111
                        )
                    } catch (thr: Exception) {
                        c_2.s(
                            activity,
                            getString(R.string.browser_location_permissions),
                            getString(android.R.string.ok),
                            getString(android.R.string.cancel),
                            DialogClickListener(this, 0)
                        )
                    }

                } else {
                    // When scanning is already available, the location option is switched on
                    // straight away.
                    val prefs = findPreference<Preference>(getString(R.string.prefs_key_browser_location)) as CheckBoxPreference?
                    if (prefs != null) {
                        prefs.isChecked = true
                    }
                }
            } else {
                // On denial, the user sees a toast and the permission is requested again through
                // PermissionHelper.
                Toast.makeText(
                    activity,
                    "Permissions denied, location will not work properly",
                    Toast.LENGTH_LONG
                ).show()
                PermissionHelper.requestPermission(requireActivity(), "android.permission.ACCESS_FINE_LOCATION")
            }
        }
    }

    /**
     * Pauses the shared banner. Any exception thrown while doing so is swallowed so that the
     * fragment's pause still completes.
     */
    override fun onPause() {
        super.onPause()
        try {
            AdManager.overlaySettingsBanner.pause()
        } catch (ignored: Exception) {
        }

    }

    /**
     * Resumes the shared banner, swallowing any exception the same way.
     */
    override fun onResume() {
        super.onResume()
        try {
            AdManager.overlaySettingsBanner.resume()
        } catch (ignored: Exception) {
        }

        // For type 8, the notification-listener check from onCreate runs again each time the
        // screen resumes, for example after returning from system settings. The checkbox is left
        // alone if the package is listed and is cleared otherwise.
        if (overlayType == 8) {
            val showNoti = findPreference<Preference>(getString(R.string.prefs_key_app_overlay_notification)) as CheckBoxPreference?
            val cn = Settings.Secure.getString(
                AppContext.getContext().contentResolver,
                "enabled_notification_listeners"
            )
            if (cn != null && cn.contains(AppContext.getContext().packageName)) {
                return
            }
            if (showNoti != null) {
                showNoti.isChecked = false
            }
        }
    }
}
