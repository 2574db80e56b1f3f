package app.overlay.model

/** The names the trigger sheet uses for the app's model classes. */
typealias Profile = OverlayAppSettings

typealias Event = ActionItem

typealias AppInfo = SidebarIcon

/** The app entry's key: its component (subtitle), or its package when it has none. */
val SidebarIcon.key: String?
    get() = subtitle ?: packageName

/** The app entry's label: its title. */
val SidebarIcon.label: String?
    get() = title

/** A type 1 profile's activity class, stored with its package. */
var OverlayAppSettings.appKey: String?
    get() = activityClass
    set(value) {
        activityClass = value
    }

/** The main detail of a trigger event (network name, battery level, days...). */
var OverlayAppSettings.eventData: String?
    get() = eventExtraDataMain
    set(value) {
        eventExtraDataMain = value
    }

/** The second detail of a trigger event (device address...). */
var OverlayAppSettings.eventExtra: String?
    get() = eventExtraDataSecondary
    set(value) {
        eventExtraDataSecondary = value
    }

/** Whether the profile is switched on. */
var OverlayAppSettings.isActive: Boolean
    get() = isOn
    set(value) {
        isOn = value
    }

/** Whether the profile shows on the lock screen. */
var OverlayAppSettings.lockScreen: Boolean
    get() = showOnLockScreen
    set(value) {
        showOnLockScreen = value
    }

/** The profiles attached to a global profile (one wrapper holds several). */
val OverlayAppSettings.overlays: Map<*, *>
    get() = attachedProfiles

/** A day event's days, one "true"/"false" per weekday from Sunday, joined by "<<<@>>>". */
val OverlayAppSettings.extraDataMain: String
    get() = eventExtraDataMain ?: ""

/** A day event's start time "HH:mm", and its end time when set, joined by "<<<@>>>". */
val OverlayAppSettings.extraDataSecondary: String
    get() = eventExtraDataSecondary ?: ""
