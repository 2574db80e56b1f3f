/*
 * A bottom sheet that walks the user through choosing a trigger for an overlay profile, then
 * stores it. onCreateView binds the layout by hand, and onViewCreated lists the trigger kinds.
 * Choosing one leads to a name form; choosing an event goes through handleEvent, which runs
 * permission, pro and notification-access gates and may open a detail step (WiFi scan, Bluetooth
 * devices, weekly times, battery level or notification text). pendingEvent carries the chosen
 * event across permission prompts and detail steps, and step records the screen that was last
 * shown. saveTrigger checks the inputs, writes them into the shared TriggerFlow profile, persists
 * it through ProfileDao and raw queries, clears TriggerFlow, then hands the result to the host
 * through listener and dismisses.
 */
package app.overlay.iconpicker

import android.Manifest
import android.app.TimePickerDialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.CheckBox
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.NumberPicker
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatRadioButton
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.z0_2

import app.util.AppUtils
import core.AppContext
import com.ixvinix.overlay.R
import com.ixvinix.overlay.activity.MainActivity
import com.ixvinix.overlay.activity.ProfileOverlaysActivity
import com.ixvinix.overlay.fragment.sheet.`TriggerSelectBottomSheet$startWifiScan$3` as WifiScanReceiver
import com.bumptech.glide.c_2
import com.bumptech.glide.d_2
import com.bumptech.glide.f_2
import com.google.android.gms.internal.measurement.q4_2
import app.overlay.database.OverlayDatabase
import app.overlay.database.ProfileDao
import app.overlay.model.AppInfo
import app.overlay.model.DeviceInfo
import app.overlay.model.Event
import app.overlay.model.Profile
import app.overlay.model.appKey
import app.overlay.model.eventData
import app.overlay.model.eventExtra
import app.overlay.model.isActive
import app.overlay.model.key
import app.overlay.model.label
import app.overlay.model.lockScreen
import app.overlay.model.overlays
import app.dialogs.BottomSheetAppDialog
import permissions.PermissionHelper
import app.icons.AppIconLoader
import l5.StringFormatter
import lb.PlayerBinding
import app.overlay.support.EventIcons
import app.overlay.support.OverlayNames
import app.overlay.support.Prefs
import app.view.binding.CheckOptionsBinding as DayEventBinding
import com.google.android.material.bottomsheet.BottomSheetDialog as SheetDialog
import app.settings2.CheckedChangeHandler
import app.dialogs.IconSelectionListener
import app.dialogs.UpgradeToProDialogFragment
import app.analytics.Analytics
import app.analytics.Logger2
import app.overlay.ui.DayEventAlarms
import w6.TriggerFlow
import w8.NotificationBinding
import app.ads.IconPack
import app.ads.RadioAdapters
import z.TextFormatter
import app.adapters.MultiTypeRecyclerAdapter
import app.views.ViewFinder

import java.io.FileNotFoundException
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.UUID

class TriggerSelectBottomSheet : BottomSheetAppDialog(), IconSelectionListener, OnIconSelectedListener {
    /**
     * Set when saveTrigger reaches its end, whether or not a profile was stored; onDismiss logs a
     * dismissal and leaves edit mode only while it is false.
     */
    var saved: Boolean = false
    /**
     * Screen last shown, as set by the show methods: 0 trigger list, 1 name form, 3 event list, 4
     * weekly, 5 WiFi scan, 6 Bluetooth, 7 battery level, 8 notification.
     */
    var step: Int = 0
    /**
     * Filled in onCreateView; every other method reads its views from here, so none of them may
     * run before the view has been created.
     */
    lateinit var binding: PlayerBinding
    /**
     * A new receiver is made for each WiFi scan; showWifiNetworks and onDismiss unregister it only
     * after isInitialized shows that one was assigned.
     */
    lateinit var wifiResultsReceiver: WifiScanReceiver
    /**
     * Trigger kind being saved. The analytics labels in saveTrigger give 0 manual, 1 always on, 2
     * and 5 launcher, 3 home button, 4 lockscreen and 6 event. It picks the validation branch and
     * also the profile type and active flag that are written.
     */
    var profileType: Int = 0
    /**
     * Event waiting on a permission grant or a detail step. onRequestPermissionsResult replays it
     * through handleEvent, and the hiding branch of each step method clears it.
     */
    @JvmField var pendingEvent: Event? = null
    /**
     * cancelScan unregisters this receiver when it is set and swallows the
     * IllegalArgumentException raised if it is no longer registered.
     */
    @JvmField var wirelessComScanReceiver: BroadcastReceiver? = null
    /**
     * The host activity, assigned in onAttach only for ProfileOverlaysActivity or MainActivity.
     * saveTrigger hands it the result; with any other host it stays unset, reading it throws
     * inside that try, and the catch finishes the activity.
     */
    lateinit var listener: ItemUpdateListener

    /**
     * Keeps the host as listener. The cast relies on both activity types implementing
     * ItemUpdateListener.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        if (context is ProfileOverlaysActivity || context is MainActivity) {
            listener = context as ItemUpdateListener
        }
    }

    /**
     * Inflates the sheet and binds each view by id into a new PlayerBinding. Labelled run blocks
     * act as early exits: a failed lookup returns null from its block, and the matching elvis
     * throws a NullPointerException naming the id held by that block's tracking variable at that
     * moment.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.bottom_sheet_trigger_select_main, container, false)
        // Advanced just before each top-level lookup, so the final exception names the view that
        // was missing.
        var missingId = R.id.battery_level_view

        // Binds every view of the layout; a missing view ends in a NullPointerException naming its id
        val root = run bind@{
            // A missing battery_level_view returns null from bind while missingId still names it.
            val batteryView = ViewFinder.findChildViewById(R.id.battery_level_view, view) ?: return@bind null
            // The number picker is looked up inside the battery view, and a miss there throws at
            // once instead of leaving the block.
            val numberPicker = ViewFinder.findChildViewById(R.id.number_picker, batteryView) as NumberPicker?
                ?: throw NullPointerException("Missing required view with ID: " + batteryView.resources.getResourceName(R.id.number_picker))
            val batteryLevel = q4_2(25, batteryView as LinearLayout, numberPicker)

            missingId = R.id.day_event_wrapper
            val dayEventView = ViewFinder.findChildViewById(R.id.day_event_wrapper, view) ?: return@bind null
            // The same pattern one level down: dayEventMissingId names the day-event child that
            // failed, and the exception message is built from dayEventView's resources.
            var dayEventMissingId = R.id.day_event_end
            val dayEvent = run dayEvent@{
                val end = ViewFinder.findChildViewById(R.id.day_event_end, dayEventView) as TextView? ?: return@dayEvent null
                dayEventMissingId = R.id.day_event_end_checkbox
                val endCheckbox = ViewFinder.findChildViewById(R.id.day_event_end_checkbox, dayEventView) as CheckBox? ?: return@dayEvent null
                dayEventMissingId = R.id.day_event_friday
                val friday = ViewFinder.findChildViewById(R.id.day_event_friday, dayEventView) as CheckBox? ?: return@dayEvent null
                dayEventMissingId = R.id.day_event_icon
                val icon = ViewFinder.findChildViewById(R.id.day_event_icon, dayEventView) as ImageButton? ?: return@dayEvent null
                dayEventMissingId = R.id.day_event_info_wrapper
                val infoWrapper = ViewFinder.findChildViewById(R.id.day_event_info_wrapper, dayEventView) as LinearLayout? ?: return@dayEvent null
                dayEventMissingId = R.id.day_event_monday
                val monday = ViewFinder.findChildViewById(R.id.day_event_monday, dayEventView) as CheckBox? ?: return@dayEvent null
                dayEventMissingId = R.id.day_event_name
                val name = ViewFinder.findChildViewById(R.id.day_event_name, dayEventView) as EditText? ?: return@dayEvent null
                dayEventMissingId = R.id.day_event_saturday
                val saturday = ViewFinder.findChildViewById(R.id.day_event_saturday, dayEventView) as CheckBox? ?: return@dayEvent null
                dayEventMissingId = R.id.day_event_start
                val start = ViewFinder.findChildViewById(R.id.day_event_start, dayEventView) as TextView? ?: return@dayEvent null
                dayEventMissingId = R.id.day_event_sunday
                val sunday = ViewFinder.findChildViewById(R.id.day_event_sunday, dayEventView) as CheckBox? ?: return@dayEvent null
                dayEventMissingId = R.id.day_event_thursday
                val thursday = ViewFinder.findChildViewById(R.id.day_event_thursday, dayEventView) as CheckBox? ?: return@dayEvent null
                dayEventMissingId = R.id.day_event_tuesday
                val tuesday = ViewFinder.findChildViewById(R.id.day_event_tuesday, dayEventView) as CheckBox? ?: return@dayEvent null
                dayEventMissingId = R.id.day_event_wednesday
                val wednesday = ViewFinder.findChildViewById(R.id.day_event_wednesday, dayEventView) as CheckBox? ?: return@dayEvent null
                // The fourteen views are passed to DayEventBinding in this order. Later code
                // reaches them through that class's own names (optionOne to optionEight,
                // subtitleText, titleText, closeButton, inputEdit), so this order decides which
                // view each of those names refers to.
                DayEventBinding(dayEventView as LinearLayout, end, endCheckbox, friday, icon, infoWrapper, monday, name,
                    saturday, start, sunday, thursday, tuesday, wednesday)
            } ?: throw NullPointerException("Missing required view with ID: " + dayEventView.resources.getResourceName(dayEventMissingId))

            missingId = R.id.notification_view
            val notificationView = ViewFinder.findChildViewById(R.id.notification_view, view) ?: return@bind null
            // In this block the two matches buttons and the two wrappers are only checked for
            // presence. The binding keeps the root, both contains buttons and both edit fields.
            var notificationMissingId = R.id.notification_text_contains
            val notification = run notification@{
                val textContains = ViewFinder.findChildViewById(R.id.notification_text_contains, notificationView) as AppCompatRadioButton? ?: return@notification null
                notificationMissingId = R.id.notification_text_edit
                val textEdit = ViewFinder.findChildViewById(R.id.notification_text_edit, notificationView) as EditText? ?: return@notification null
                notificationMissingId = R.id.notification_text_matches
                // The result is discarded; the lookup only makes sure the view exists.
                ViewFinder.findChildViewById(R.id.notification_text_matches, notificationView) as AppCompatRadioButton? ?: return@notification null
                notificationMissingId = R.id.notification_text_wrapper
                ViewFinder.findChildViewById(R.id.notification_text_wrapper, notificationView) as LinearLayout? ?: return@notification null
                notificationMissingId = R.id.notification_title_contains
                val titleContains = ViewFinder.findChildViewById(R.id.notification_title_contains, notificationView) as AppCompatRadioButton? ?: return@notification null
                notificationMissingId = R.id.notification_title_edit
                val titleEdit = ViewFinder.findChildViewById(R.id.notification_title_edit, notificationView) as EditText? ?: return@notification null
                notificationMissingId = R.id.notification_title_matches
                ViewFinder.findChildViewById(R.id.notification_title_matches, notificationView) as AppCompatRadioButton? ?: return@notification null
                notificationMissingId = R.id.notification_title_wrapper
                ViewFinder.findChildViewById(R.id.notification_title_wrapper, notificationView) as LinearLayout? ?: return@notification null
                NotificationBinding(notificationView as LinearLayout, textContains, textEdit, titleContains, titleEdit, 15)
            } ?: throw NullPointerException("Missing required view with ID: " + notificationView.resources.getResourceName(notificationMissingId))

            // The remaining views sit directly under the root. Each miss leaves bind with
            // missingId set to that view.
            missingId = R.id.progress_bar
            val progressBar = ViewFinder.findChildViewById(R.id.progress_bar, view) as ProgressBar? ?: return@bind null
            missingId = R.id.recycler_view
            val recyclerView = ViewFinder.findChildViewById(R.id.recycler_view, view) as RecyclerView? ?: return@bind null
            missingId = R.id.trigger_select_back
            val backView = ViewFinder.findChildViewById(R.id.trigger_select_back, view) as TextView? ?: return@bind null
            missingId = R.id.trigger_select_global_icon
            val globalIcon = ViewFinder.findChildViewById(R.id.trigger_select_global_icon, view) as ImageButton? ?: return@bind null
            missingId = R.id.trigger_select_global_name
            val globalName = ViewFinder.findChildViewById(R.id.trigger_select_global_name, view) as EditText? ?: return@bind null
            missingId = R.id.trigger_select_global_settings
            val globalSettings = ViewFinder.findChildViewById(R.id.trigger_select_global_settings, view) as LinearLayout? ?: return@bind null
            missingId = R.id.trigger_select_save
            val saveView = ViewFinder.findChildViewById(R.id.trigger_select_save, view) as TextView? ?: return@bind null
            missingId = R.id.trigger_select_title
            val titleView = ViewFinder.findChildViewById(R.id.trigger_select_title, view) as TextView? ?: return@bind null
            missingId = R.id.trigger_select_title_wrapper
            val titleWrapper = ViewFinder.findChildViewById(R.id.trigger_select_title_wrapper, view) as FrameLayout? ?: return@bind null

            val rootLayout = view as LinearLayout
            // The binding is built field by field and stored in binding only after every lookup
            // has succeeded, so a failed bind leaves binding unassigned.
            val newBinding = PlayerBinding(0)
            newBinding.batteryLevel = batteryLevel
            newBinding.dayEvent = dayEvent
            newBinding.notification = notification
            newBinding.progressBar = progressBar
            newBinding.recyclerView = recyclerView
            newBinding.backView = backView
            newBinding.globalIcon = globalIcon
            newBinding.globalName = globalName
            newBinding.globalSettings = globalSettings
            newBinding.saveView = saveView
            newBinding.titleView = titleView
            newBinding.titleWrapper = titleWrapper
            binding = newBinding
            rootLayout
        } ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))

        return root
    }

    /**
     * Logs the screen, fills the list with trigger kinds and wires the back, save and global icon
     * buttons to TriggerClickListener codes 0, 2 and 3. It then shows the app icon of any profile
     * already held in TriggerFlow.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Analytics.logScreenView("Trigger Select", AppUtils.getScreenClass(this))

        // The funnel event is logged only when Prefs.takeFlag returns true for this key.
        if (Prefs.takeFlag("funnel_show_trigger_select")) {
            Analytics.logEvent("funnel_show_trigger_select")
        }

        (binding.recyclerView as RecyclerView).setHasFixedSize(true)
        (binding.recyclerView as RecyclerView).layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        // Trigger kinds in display order: 1, 5, 6, then 4 unless f_2.M() is true, then 2, 3 and 0.
        // showTriggerList builds the same list, so the two must be changed together.
        val triggers = ArrayList<Int>()
        triggers.add(1)
        triggers.add(5)
        triggers.add(6)
        if (!f_2.M()) {
            triggers.add(4)
        }
        triggers.add(2)
        triggers.add(3)
        triggers.add(0)
        (binding.recyclerView as RecyclerView).adapter = MultiTypeRecyclerAdapter(activity, triggers, this, 2)
        (binding.backView as TextView).setOnClickListener(TriggerClickListener(this, 0))
        (binding.saveView as TextView).setOnClickListener(TriggerClickListener(this, 2))
        (binding.globalIcon as ImageButton).setOnClickListener(TriggerClickListener(this, 3))
        // setIconSource ignores a null or empty package, so a flow with no profile or no app
        // package keeps the layout's default icon.
        setIconSource((TriggerFlow.getInstance(activity).profile as Profile?)?.appPackage)
    }

    /**
     * Entry point when an event row is picked. The gates run in order (runtime permission, pro
     * status, notification access), and each failing gate returns early. After that, event types
     * 9, 10, 11, 13 and 14 open their detail step with the event kept in pendingEvent; every other
     * type is saved at once.
     */
    fun handleEvent(event: Event) {
        val type = event.type

        when (type) {
            // Types 0 and 1 need READ_PHONE_STATE. Without it the event is parked in pendingEvent
            // and c_2.s gets the general permission text with TriggerPermissionListener code 1, so
            // the flow can resume only through a later call.
            0, 1 -> {
                if (PermissionHelper.checkPermission(requireContext(), Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                    pendingEvent = event
                    c_2.s(activity, getString(R.string.permission_general), "Allow", "Cancel", TriggerPermissionListener(this, 1))
                    return
                }
            }
            else -> {
                // From API 31 (Build.VERSION_CODES.S), types 3 and 10 also need BLUETOOTH_CONNECT;
                // on older versions this check is skipped and the event goes straight on.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && (type == 10 || type == 3)
                        && PermissionHelper.checkPermission(requireContext(), Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
                    pendingEvent = event
                    c_2.s(activity, getString(R.string.permission_general), "Allow", "Cancel", TriggerPermissionListener(this, 2))
                    return
                }
            }
        }

        when (type) {
            // Types 9, 10, 12 and 13 open the upgrade dialog with source pro-event and stop
            // whenever f_2.S returns false for the activity.
            9, 10, 12, 13 -> if (!f_2.S(activity)) {
                val upgradeDialog = UpgradeToProDialogFragment()
                val arguments = Bundle()
                arguments.putString("upgrade_to_pro_source_arg", "pro-event")
                upgradeDialog.arguments = arguments
                upgradeDialog.show(requireActivity().supportFragmentManager, "upgradeDialog")
                return
            }
        }

        // Type 14 stops without any message when notification access is off.
        if (type == 14) {
            if (!AppUtils.isNotificationAccessEnabled(requireActivity())) {
                return
            }
        }

        when (type) {
            // pendingEvent is set before branching so the detail step and saveTrigger know which
            // event is being configured. Type 12 passes the pro gate but has no detail step and is
            // saved directly.
            9, 10, 11, 13, 14 -> {
                pendingEvent = event
                when (type) {
                    9 -> showWifiNetworks()
                    10 -> showBluetoothDevices()
                    11 -> showWeeklyEvent(true)
                    13 -> showBatteryLevel(true)
                    14 -> showNotificationStep(true)
                }
            }
            else -> saveTrigger(event)
        }
    }

    /**
     * With false it resets to step 0, restores the title and rebuilds the trigger list; with true
     * it changes nothing but the back button. The back button is visible exactly when the argument
     * is true.
     */
    fun showTriggerList(show: Boolean) {
        if (!show) {
            step = 0
            (binding.titleView as TextView).text = getString(R.string.trigger_select_title)
            val triggers = ArrayList<Int>()
            triggers.add(1)
            triggers.add(5)
            triggers.add(6)
            if (!f_2.M()) {
                triggers.add(4)
            }
            triggers.add(2)
            triggers.add(3)
            triggers.add(0)
            (binding.recyclerView as RecyclerView).adapter = MultiTypeRecyclerAdapter(activity, triggers, this, 2)
        }

        (binding.backView as TextView).visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * Switches between the trigger list and the name form. Showing focuses the name field and
     * forces the keyboard at step 1; hiding restores the title, passes the field to f_2.I and
     * returns to step 0. The list is visible exactly when the form, back and save are not.
     */
    fun showNameInput(show: Boolean) {
        if (show) {
            (binding.globalName as EditText).requestFocus()
            // Needs an attached activity, because a null result fails the cast to the non-null
            // InputMethodManager.
            val imm = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(binding.globalName as EditText, InputMethodManager.SHOW_FORCED)
            step = 1
        } else {
            (binding.titleView as TextView).text = getString(R.string.trigger_select_title)
            f_2.I(activity, binding.globalName as EditText)
            step = 0
        }

        (binding.recyclerView as RecyclerView).visibility = if (show) View.GONE else View.VISIBLE
        (binding.globalSettings as LinearLayout).visibility = if (show) View.VISIBLE else View.GONE
        (binding.backView as TextView).visibility = if (show) View.VISIBLE else View.GONE
        (binding.saveView as TextView).visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * Starts a WiFi scan for the WiFi event step, but only when WiFi is on and fine location is
     * granted. Either missing condition calls c_2.s with TriggerPermissionListener code 4 or 5 and
     * returns. Otherwise a fresh receiver listens for SCAN_RESULTS_AVAILABLE_ACTION and the
     * progress bar replaces the list at step 5.
     */
    fun showWifiNetworks() {
        if (!RadioAdapters.wifiManager.isWifiEnabled) {
            c_2.s(activity, getString(R.string.turn_on_wifi), getString(android.R.string.yes), getString(android.R.string.no), TriggerPermissionListener(this, 4))
            return
        }

        if (PermissionHelper.checkPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            c_2.s(activity, getString(R.string.permission_wifi_scan), "Allow", "Cancel", TriggerPermissionListener(this, 5))
            return
        }

        // The previous scan's receiver is removed before being replaced, so repeated scans don't
        // pile up registrations; one that was never registered throws IllegalArgumentException,
        // which is caught here.
        if (::wifiResultsReceiver.isInitialized) {
            try {
                activity?.unregisterReceiver(wifiResultsReceiver)
            } catch (e: IllegalArgumentException) {
                // the earlier receiver was not registered
            }
        }
        wifiResultsReceiver = WifiScanReceiver(this@TriggerSelectBottomSheet)

        try {
            val hostActivity = activity
            if (hostActivity != null) {
                // The last argument to registerReceiverCompat is false. With no host, registration
                // is skipped but the scan below still starts.
                AppUtils.registerReceiverCompat(
                    hostActivity,
                    wifiResultsReceiver,
                    IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION),
                    false
                )
            }
        } catch (e: Exception) {
            // a failed registration is ignored, the scan still starts
        }

        step = 5
        showProgress(true)
        // This only requests the scan; results come later as the broadcast registered above.
        RadioAdapters.wifiManager.startScan()
    }

    /**
     * Lists the bonded Bluetooth devices for the Bluetooth event step at step 6. No discovery is
     * run, so only paired devices appear, each as a DeviceInfo of name and address; with none
     * paired the list is empty.
     */
    fun showBluetoothDevices() {
        val adapter = RadioAdapters.adapter

        // A missing or disabled adapter calls c_2.s with TriggerPermissionListener code 3 and
        // returns before step changes.
        if (adapter == null || !adapter.isEnabled) {
            c_2.s(activity, getString(R.string.turn_on_bt), getString(android.R.string.yes), getString(android.R.string.no), TriggerPermissionListener(this, 3))
            return
        }

        step = 6
        showProgress(false)
        (binding.titleView as TextView).text = getString(R.string.wizard_select_bt)
        val devices = ArrayList<DeviceInfo>()
        val bondedDevices = adapter.bondedDevices
        // A null device set is treated like an empty one.
        if (bondedDevices != null) {
            for (device in bondedDevices) {
                devices.add(DeviceInfo(device.name, device.address))
            }
        }
        (binding.recyclerView as RecyclerView).adapter = MultiTypeRecyclerAdapter(activity, devices, this, 3)

        // The flag is read by a content resolver query on the URI that d_2.e builds for the key
        // prefs_shown_bt_warning; the value column of the first row holds it.
        val uri = d_2.e(4, 0, "prefs_shown_bt_warning")
        val cursor = AppContext.getContext().contentResolver.query(uri, null, null, null, null, null)
        val warningShown: Int
        if (cursor != null && cursor.moveToFirst()) {
            warningShown = cursor.getInt(cursor.getColumnIndexOrThrow("value"))
            cursor.close()
        } else {
            warningShown = 0
        }

        // Any value other than 1 shows bt_warnings with just an OK label; for example, a stored 0
        // or a missing row shows it again.
        if (warningShown != 1) {
            c_2.s(activity, getString(R.string.bt_warnings), getString(android.R.string.ok), null, WarningDialogListener(0))
        }
    }

    /**
     * Hides the progress bar and shows the events from EventIcons.events at step 3.
     * showTriggerList(true) makes the back button visible for the way back to the trigger kinds.
     */
    fun showEventList() {
        (binding.progressBar as ProgressBar).visibility = View.GONE
        (binding.recyclerView as RecyclerView).visibility = View.VISIBLE
        (binding.titleView as TextView).text = getString(R.string.wizard_select_event)
        val eventsAdapter = MultiTypeRecyclerAdapter(1)
        eventsAdapter.activity = activity
        eventsAdapter.controller = this
        eventsAdapter.items = EventIcons.events
        (binding.recyclerView as RecyclerView).adapter = eventsAdapter
        step = 3
        showTriggerList(true)
    }

    /**
     * Battery step, step 7. Each time it is shown, the picker range is set to 1 to 100; the value
     * picked there is what saveTrigger stores as event data. Hiding clears pendingEvent and
     * restores the event list title.
     */
    fun showBatteryLevel(show: Boolean) {
        if (show) {
            step = 7
            (binding.titleView as TextView).text = getString(R.string.event_battery_level)
            ((binding.batteryLevel as q4_2).H as NumberPicker).minValue = 1
            ((binding.batteryLevel as q4_2).H as NumberPicker).maxValue = 100
        } else {
            pendingEvent = null
            (binding.titleView as TextView).text = getString(R.string.wizard_select_event)
        }

        toggleStepViews((binding.batteryLevel as q4_2).y as LinearLayout, show)
    }

    /**
     * Notification step, step 8. Hiding clears pendingEvent and restores the event list title;
     * toggleStepViews sets the root's visibility in both cases.
     */
    fun showNotificationStep(show: Boolean) {
        if (show) {
            step = 8
            (binding.titleView as TextView).text = getString(R.string.prefs_app_overlay_notification_category)
            ((binding.notification as NotificationBinding).root as LinearLayout).visibility = if (show) View.VISIBLE else View.GONE
        } else {
            pendingEvent = null
            (binding.titleView as TextView).text = getString(R.string.wizard_select_event)
        }

        toggleStepViews((binding.notification as NotificationBinding).root as LinearLayout, show)
    }

    /**
     * Weekly step, step 4. Showing wires the two time fields to TriggerClickListener codes 4 and
     * 5, the optional second time box to CheckedChangeHandler code 1 and the icon button to code
     * 1. These listeners are set again on every show, replacing the previous ones.
     */
    fun showWeeklyEvent(show: Boolean) {
        if (show) {
            step = 4
            (binding.titleView as TextView).text = getString(R.string.wizard_set_weekly)
            (binding.dayEvent as DayEventBinding).subtitleText.setOnClickListener(TriggerClickListener(this, 4))
            (binding.dayEvent as DayEventBinding).titleText.setOnClickListener(TriggerClickListener(this, 5))
            (binding.dayEvent as DayEventBinding).optionOne.setOnCheckedChangeListener(CheckedChangeHandler(this, 1))
            (binding.dayEvent as DayEventBinding).closeButton.setOnClickListener(TriggerClickListener(this, 1))
        } else {
            pendingEvent = null
            (binding.titleView as TextView).text = getString(R.string.wizard_select_event)
        }

        toggleStepViews((binding.dayEvent as DayEventBinding).rootLayout, show)

        // In edit mode saveTrigger takes the title from the edited profile and skips the name
        // check, and actionsLayout is hidden here.
        if (TriggerFlow.getInstance(activity).isEditing) {
            (binding.dayEvent as DayEventBinding).actionsLayout.visibility = View.GONE
        }
    }

    /**
     * The progress bar and the list are never shown together.
     */
    fun showProgress(show: Boolean) {
        (binding.progressBar as ProgressBar).visibility = if (show) View.VISIBLE else View.GONE
        (binding.recyclerView as RecyclerView).visibility = if (show) View.GONE else View.VISIBLE
    }

    /**
     * Back from the WiFi or Bluetooth step: the progress is hidden, the waiting event is dropped
     * and the event list is shown again.
     */
    fun cancelScan() {
        pendingEvent = null
        wirelessComScanReceiver?.let {
            try {
                activity?.unregisterReceiver(it)
            } catch (e: IllegalArgumentException) {
                // the receiver unregistered itself when the radio came on
            }
        }
        showProgress(false)
        // showEventList sets the title, the adapter and step 3 again for the event list.
        showEventList()
    }

    /**
     * The confirm button of the rationale shown after the location permission was denied: the
     * permission for the WiFi scan is asked for again.
     */
    fun onDialogConfirmed() {
        // PERMISSION_REQUEST_WIFI is the code that onRequestPermissionsResult handles by
        // restarting the scan on a grant.
        Y(PERMISSION_REQUEST_WIFI, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION))
    }

    /**
     * Shared switch for the detail steps: it shows v, back and save together and hides the list,
     * or does the reverse. Callers pass the root view of their step.
     */
    fun toggleStepViews(v: View, show: Boolean) {
        (binding.recyclerView as RecyclerView).visibility = if (show) View.GONE else View.VISIBLE
        v.visibility = if (show) View.VISIBLE else View.GONE
        (binding.backView as TextView).visibility = if (show) View.VISIBLE else View.GONE
        (binding.saveView as TextView).visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * In edit mode the new kind is saved at once with no data, skipping the name form. Otherwise
     * the title becomes the trigger's name and the name form opens.
     */
    fun changeTriggerType(type: Int) {
        if (TriggerFlow.getInstance(activity).isEditing) {
            Analytics.logSelectContent("trigger creation", -1, "trigger flow change to " + OverlayNames.getTriggerName(type, false))
            saveTrigger(null)
            return
        }

        (binding.titleView as TextView).text = OverlayNames.getTriggerName(type, true)
        showNameInput(true)
    }

    /**
     * Validates, fills and stores the trigger held by TriggerFlow, then reports it. The steps are:
     * check inputs by kind and return early on errors; copy detail-step inputs into data; insert a
     * placeholder profile if none exists; set the type and active flag; persist in the save block;
     * log, broadcast and schedule weekly alarms; finally call listener and dismiss. data is an
     * AppInfo when the profile type is 1 and an Event when it is 2.
     */
    fun saveTrigger(data: Any?) {
        when (profileType) {
            // Kinds 0 to 4 need a unique name that isn't blank, except in edit mode. The name goes
            // into the existing profile's title, or into flow.name until the save block copies it.
            0, 1, 2, 3, 4 -> {
                if (!TriggerFlow.getInstance(activity).isEditing) {
                    val triggerName = (binding.globalName as EditText).text.toString().trim()

                    // The name is trimmed first, so a name of only spaces counts as empty.
                    if (TextUtils.isEmpty(triggerName)) {
                        (binding.globalName as EditText).requestFocus()
                        (binding.globalName as EditText).error = getString(R.string.profiles_dialog_error_empty_name)
                        return
                    }

                    // A clash with any stored profile name stops the save and marks the field.
                    if (ProfileDao.profileNameExists(triggerName)) {
                        (binding.globalName as EditText).error = getString(R.string.profiles_dialog_error_name_exists)
                        return
                    }

                    val flow = TriggerFlow.getInstance(activity)
                    val profile = flow.profile as Profile?
                    if (profile != null) {
                        profile.title = triggerName
                    } else {
                        flow.name = triggerName
                    }
                }
            }
            // Event triggers validate the inputs of the pending event's detail step; other event
            // types need no input here.
            6 -> when (pendingEvent?.type) {
                11 -> {
                    val dayEvent = binding.dayEvent as DayEventBinding
                    // At least one of the seven weekday boxes must be checked.
                    if (!dayEvent.optionSeven.isChecked &&
                            !dayEvent.optionFour.isChecked &&
                            !dayEvent.optionEight.isChecked &&
                            !dayEvent.optionThree.isChecked &&
                            !dayEvent.optionSix.isChecked &&
                            !dayEvent.optionFive.isChecked &&
                            !dayEvent.optionTwo.isChecked) {
                        Toast.makeText(activity, getString(R.string.weekly_one_day), Toast.LENGTH_LONG).show()
                        return
                    }

                    if (!TriggerFlow.getInstance(activity).isEditing) {
                        // Outside edit mode the weekly trigger needs its own name from inputEdit.
                        if (dayEvent.inputEdit.text.isEmpty()) {
                            dayEvent.inputEdit.error = getString(R.string.profiles_dialog_error_empty_name)
                            return
                        }
                    }
                }
                14 -> {
                    val notification = binding.notification as NotificationBinding
                    // A notification trigger needs text or title. Both empty is rejected, and
                    // either one alone is enough.
                    if ((notification.textEdit as EditText).text.isNullOrEmpty() && (notification.titleEdit as EditText).text.isNullOrEmpty()) {
                        Toast.makeText(activity, getString(R.string.notification_validation_error), Toast.LENGTH_LONG).show()
                        return
                    }
                }
            }
        }

        // Copies the step inputs into data, which must be an Event for the casts below to hold.
        if (profileType == 6) {
            when (pendingEvent?.type) {
                11 -> {
                    val action: Event = data as Event
                    val dayEvent = binding.dayEvent as DayEventBinding

                    action.title = if (!TriggerFlow.getInstance(activity).isEditing) {
                        dayEvent.inputEdit.text.toString()
                    } else {
                        (TriggerFlow.getInstance(activity).profile as Profile).title
                    }

                    // The seven weekday flags are joined with SEPARATOR in this fixed order, for
                    // example true<<<@>>>false<<<@>>>... with seven values. Any code that splits
                    // eventData must use the same order.
                    action.data = (dayEvent.optionSeven.isChecked.toString() + SEPARATOR + dayEvent.optionFour.isChecked
                        + SEPARATOR + dayEvent.optionEight.isChecked
                        + SEPARATOR + dayEvent.optionThree.isChecked
                        + SEPARATOR + dayEvent.optionSix.isChecked
                        + SEPARATOR + dayEvent.optionFive.isChecked
                        + SEPARATOR + dayEvent.optionTwo.isChecked)

                    // extra holds subtitleText's text and, only when optionOne is checked,
                    // SEPARATOR plus titleText's text. For example, A on its own, or A<<<@>>>B.
                    action.extra = dayEvent.subtitleText.text.toString() + if (dayEvent.optionOne.isChecked) SEPARATOR + dayEvent.titleText.text else ""
                }
                // The picked battery level is stored as text, so a value of 20 becomes "20".
                13 -> (data as Event).data = ((binding.batteryLevel as q4_2).H as NumberPicker).value.toString()
                14 -> {
                    val notification = binding.notification as NotificationBinding
                    (data as Event).data = StringFormatter.join((notification.textEdit as EditText).text?.toString() ?: "", SEPARATOR, (notification.titleEdit as EditText).text?.toString() ?: "")
                    data.extra = StringFormatter.join(if ((notification.textContainsButton as AppCompatRadioButton).isChecked) "contains" else "matches", SEPARATOR, if ((notification.titleContainsButton as AppCompatRadioButton).isChecked) "contains" else "matches")
                }
            }
        }

        val flow = TriggerFlow.getInstance(activity)
        val triggerType = profileType

        // When TriggerFlow has no profile, a new inactive profile with a random UUID title is
        // inserted first so that it gets a database id. containerId and the profile's id both take
        // the insert result.
        if (flow.profile == null) {
            val newProfile = Profile()
            flow.profile = newProfile
            newProfile.isActive = false
            newProfile.type = 0
            newProfile.title = UUID.randomUUID().toString()
            flow.containerId = ProfileDao.insertProfile(flow.profile as Profile)
            (flow.profile as Profile).id = flow.containerId
            Logger2.debug("r1", "init: overlays container id: " + flow.containerId)
        }

        val triggerProfile = flow.profile as Profile?
        if (triggerProfile == null) {
            Logger2.debug("r1", "setProfileTrigger: failed, profile is null")
        } else {
            // Maps the kind onto the profile. Kinds 0 to 4 give type 0, active only for 1 and 4,
            // and 4 also sets lockScreen. Kind 5 gives type 1 and kind 6 gives type 2, both
            // inactive; any other kind leaves the profile as it is.
            when (triggerType) {
                0, 2, 3 -> {
                    triggerProfile.type = 0
                    triggerProfile.isActive = false
                }
                1 -> {
                    triggerProfile.type = 0
                    triggerProfile.isActive = true
                }
                4 -> {
                    triggerProfile.type = 0
                    triggerProfile.lockScreen = true
                    triggerProfile.isActive = true
                }
                5 -> {
                    triggerProfile.type = 1
                    triggerProfile.isActive = false
                }
                6 -> {
                    triggerProfile.type = 2
                    triggerProfile.isActive = false
                }
            }
        }

        // Stores the trigger; null when nothing could be saved
        val result: z0_2? = run save@{
            // flow.profile is cast to non-null from here on, which relies on the block above
            // having created one.
            val profile = flow.profile as Profile
            when (profile.type) {
                // Type 0: the name, icon and icon package gathered earlier in TriggerFlow
                // overwrite the profile's fields, and null ones leave those fields as they are.
                0 -> {
                    val name = flow.name as String?
                    if (name != null) {
                        profile.title = name
                    }
                    val icon = flow.icon as Drawable?
                    if (icon != null) {
                        profile.icon = icon
                    }
                    val iconPackage = flow.iconPackage as String?
                    if (iconPackage != null) {
                        profile.appPackage = iconPackage
                    }
                }
                1 -> {
                    val app = data as AppInfo?
                    if (app == null || app.key.equals(flow.context.getString(R.string.spinner_select_app_key))) {
                        return@save null
                    }
                    val appProfile = flow.profile as Profile
                    appProfile.title = app.label
                    appProfile.appPackage = app.packageName
                    appProfile.appKey = app.key
                }
                2 -> {
                    val event = data as Event
                    val eventType = event.type
                    // Event type -1 stops the save with no result.
                    if (eventType == -1) {
                        return@save null
                    }
                    profile.eventType = eventType
                    profile.title = event.title
                    when (eventType) {
                        // When eventData is non-empty, detailed events get their title from it.
                        // Weekly keeps the event title; battery passes the title, "(", the data
                        // and "%)" to TextFormatter.appendToString; notification is built below;
                        // WiFi and Bluetooth use the data itself.
                        9, 10, 11, 13, 14 -> {
                            val eventData = event.data
                            if (eventData != null && eventData.isNotEmpty()) {
                                val eventProfile = flow.profile as Profile
                                eventProfile.eventData = eventData
                                eventProfile.eventExtra = event.extra
                                when (event.type) {
                                    11 -> {}
                                    13 -> eventProfile.title = TextFormatter.appendToString(StringBuilder().append(event.title).append("("), event.data, "%)")
                                    14 -> {
                                        // first is the text part and second the title part, joined
                                        // by a comma only when both are present. For example, data
                                        // a<<<@>>>b gives "Title (a, b)", and a<<<@>>> gives
                                        // "Title (a)". A missing second part lands in the catch
                                        // and becomes empty.
                                        var first = ""
                                        try {
                                            first = eventData.split(SEPARATOR)[0]
                                        } catch (e: Exception) {
                                        }
                                        var second: String
                                        try {
                                            second = eventData.split(SEPARATOR)[1]
                                            if (first.isNotEmpty() && second.isNotEmpty()) {
                                                second = ", $second"
                                            }
                                        } catch (e: Exception) {
                                            second = ""
                                        }
                                        (flow.profile as Profile).title = event.title + " (" + first + second + ")"
                                    }
                                    else -> eventProfile.title = eventData
                                }
                            }
                        }
                    }
                }
            }

            // Persists the profile. Type 0 is updated in place. Types 1 and 2 turn this profile
            // into an overlays container (type 3) and either attach it to an existing app or event
            // profile or clone a new wrapper when none is found.
            val container = flow.profile as Profile
            val containerType = container.type
            var containerResult = -1
            if (containerType != 0) {
                if (containerType == 1 || containerType == 2) {
                    try {
                        var existing: Profile? = null
                        if (containerType == 1) {
                            // The app lookup matches application_package against the package and
                            // key joined by SEPARATOR, and only the first matching row is used.
                            val args = arrayOf((flow.profile as Profile).appPackage + SEPARATOR + (flow.profile as Profile).appKey)
                            val cursor = OverlayDatabase.db.rawQuery("select * from profiles where type = 1 and application_package = ?", args)
                            if (cursor.moveToFirst()) {
                                existing = ProfileDao.fromCursor(cursor)
                            }
                            cursor.close()
                        } else {
                            val eventType = container.eventType
                            // Detailed events (9, 10, 11, 13, 14) must also match on eventData, so
                            // two triggers of one type with different data stay separate. Events
                            // that DayEventAlarms.isStandalone accepts skip the lookup, which
                            // leaves existing null and leads to a new wrapper.
                            val hasEventData = when (eventType) {
                                9, 10, 11, 13, 14 -> true
                                else -> false
                            }
                            if (hasEventData) {
                                if (!DayEventAlarms.isStandalone(container)) {
                                    val sameType = ArrayList<Profile>()
                                    val cursor = OverlayDatabase.db.rawQuery("select * from profiles where type = 2 and event_type = ?",
                                        arrayOf((flow.profile as Profile).eventType.toString()))
                                    if (cursor.moveToFirst()) {
                                        while (!cursor.isAfterLast) {
                                            sameType.add(ProfileDao.fromCursor(cursor))
                                            cursor.moveToNext()
                                        }
                                    }
                                    cursor.close()
                                    for (candidate in sameType) {
                                        if (candidate.eventData.equals((flow.profile as Profile).eventData)) {
                                            existing = candidate
                                            break
                                        }
                                    }
                                }
                            } else {
                                // Events without details reuse the first stored event profile of
                                // the same event type.
                                val cursor = OverlayDatabase.db.rawQuery("select * from profiles where type = 2 and event_type = ?",
                                    arrayOf(eventType.toString()))
                                if (cursor.moveToFirst()) {
                                    existing = ProfileDao.fromCursor(cursor)
                                }
                                cursor.close()
                            }
                        }

                        // The container is numbered from the existing wrapper's overlay count. For
                        // example, a wrapper with 2 overlays gives " 3", so the title becomes
                        // "<title> Overlays 3"; a new wrapper adds no suffix.
                        val offset = if (existing == null) "" else " " + (existing.overlays.size + 1)
                        val originalTitle = (flow.profile as Profile).title
                        Logger2.debug("r1", "saveProfile: original title: $originalTitle offset: $offset")

                        var wrapper: Profile? = null
                        if (existing == null) {
                            // A new wrapper is a clone taken before this profile becomes a
                            // container. It is active and keeps the event type, and standalone
                            // events also copy the icon and app package into it. A failed clone
                            // ends in the CloneNotSupportedException catch with no result.
                            wrapper = (flow.profile as Profile).clone() as Profile
                            wrapper.isActive = true
                            val source = flow.profile as Profile
                            if (source.type == 2) {
                                wrapper.eventType = source.eventType
                                if (DayEventAlarms.isStandalone(source)) {
                                    val iconSource = flow.profile as Profile
                                    wrapper.icon = iconSource.icon
                                    wrapper.eventExtraDataIconPackage = iconSource.appPackage
                                }
                            }
                        }

                        // The profile itself becomes the inactive overlays container, titled from
                        // the original title.
                        val overlaysContainer = flow.profile as Profile
                        overlaysContainer.type = 3
                        overlaysContainer.isActive = false
                        overlaysContainer.title = originalTitle + " Overlays" + offset
                        Logger2.debug("r1", "saveProfile: original overlays container id: " + flow.containerId)
                        var updateResult = ProfileDao.update(flow.profile as Profile)
                        Logger2.debug("r1", "saveProfile: updated overlays container id: " + flow.containerId)
                        // A -1 from update is taken as a name clash. The title gets the first 8
                        // characters of a random UUID and the update is retried once; a second -1
                        // stops the save with no result.
                        if (updateResult == -1) {
                            Logger2.debug("r1", "saveProfile: update failed due to name")
                            (flow.profile as Profile).title = originalTitle + " " + UUID.randomUUID().toString().substring(0, 8)
                            updateResult = ProfileDao.update(flow.profile as Profile)
                            Logger2.debug("r1", "saveProfile: updated overlays container id: " + flow.containerId)
                        }
                        if (updateResult == -1) {
                            Logger2.debug("r1", "saveProfile: can't create global for app/event")
                            return@save null
                        }
                        Logger2.debug("r1", "saveProfile: update success, attaching overlays container")
                        // Exactly one of wrapper and existing is non-null here. The value returned
                        // becomes the second half of the result.
                        containerResult = flow.attachOverlaysContainer(wrapper, existing, (flow.profile as Profile).title)
                    } catch (e: CloneNotSupportedException) {
                        Logger2.error("r1", "saveProfile: can't create global for app/event", e)
                        return@save null
                    }
                }
            } else {
                // Type 0 keeps its row and is only updated; a -1 is logged, but the save carries
                // on with -1 as containerResult.
                containerResult = ProfileDao.update(container)
                if (containerResult == -1) {
                    Logger2.debug("r1", "Failed to update overlays container, global type")
                }
            }

            Logger2.debug("r1", "saveProfile: Trigger created successfully")
            // Kind 3 stores the container id as the home button profile. Editing a kind 2 trigger
            // refreshes its launcher shortcut from the stored profile.
            if (triggerType != 2) {
                if (triggerType == 3) {
                    Prefs.setHomeButtonProfileId(flow.containerId)
                }
            } else if (flow.isEditing) {
                val containerId = flow.containerId
                if (containerId != -1) {
                    val savedProfile = ProfileDao.getProfile(containerId)
                    if (savedProfile != null) {
                        AppContext.updateLauncherShortcut(savedProfile, false)
                    }
                }
            }

            // On an edit, the old wrapper row named by wrapperId is deleted and the id reset to
            // -1.
            if (flow.isEditing && flow.wrapperId != -1) {
                Logger2.debug("r1", "saveProfile: Trigger edit, deleting app/event wrapper")
                ProfileDao.deleteById(flow.wrapperId)
                flow.wrapperId = -1
            }

            // The result pairs the profile's id with containerResult. TriggerFlow is then cleared
            // so the next flow starts empty.
            val flowResult = z0_2((flow.profile as Profile).id, containerResult)
            flow.icon = null
            flow.iconPackage = null
            flow.name = null
            flow.profile = null
            flow.containerId = -1
            flow.isEditing = false
            flowResult
        }

        // A null result skips the analytics, the broadcast and the weekly scheduling.
        if (result != null) {
            when (profileType) {
                0 -> Analytics.logSelectContent("trigger creation", -1, "trigger create manual")
                1 -> Analytics.logSelectContent("trigger creation", -1, "trigger create always on")
                2 -> Analytics.logSelectContent("trigger creation", -1, "trigger create launcher")
                3 -> Analytics.logSelectContent("trigger creation", -1, "trigger create home button")
                4 -> Analytics.logSelectContent("trigger creation", -1, "trigger create lockscreen")
                5 -> Analytics.logSelectContent("trigger creation", -1, "trigger create launcher")
                6 -> Analytics.logSelectContent("trigger creation", -1, "trigger create event")
            }

            // The broadcast carries the trigger kind under the extra Consts.EXTRA_PROFILE_TYPE.
            val intent = Intent("com.ixvinix.overylay.config.Consts.PROFILE_SAVED_INTENT")
            intent.putExtra("Consts.EXTRA_PROFILE_TYPE", profileType)
            val hostActivity = activity
            if (hostActivity != null) {
                AppUtils.sendAppBroadcast(hostActivity, intent)
            }

            if (profileType == 6) {
                when (pendingEvent?.type) {
                    // Weekly events have alarms scheduled from the stored profile fetched by
                    // result.b.
                    11 -> {
                        Analytics.logSelectContent("trigger creation", -1, "trigger create event weekly")
                        val event = data as Event
                        event.title = getString(R.string.event_day_time)
                        val savedProfile = ProfileDao.getProfile(result.b)!!
                        DayEventAlarms.schedule(savedProfile)
                    }
                    10 -> Analytics.logSelectContent("trigger creation", -1, "trigger create event bt device")
                    9 -> Analytics.logSelectContent("trigger creation", -1, "trigger create event wifi device")
                    13 -> Analytics.logSelectContent("trigger creation", -1, "trigger create event battery level")
                }
            }
        }

        // Set even when result is null, so onDismiss won't log a dismissal.
        saved = true

        // result!! throws when the save failed; that, or any error from listener, lands in the
        // catch, which finishes the host activity instead of dismissing.
        try {
            f_2.I(activity, binding.globalName as EditText)
            listener.bindItem(profileType, result!!)
            val currentDialog = dialog

            if (currentDialog is SheetDialog) {
                currentDialog.behavior.skipCollapsed
            }

            dismiss()
        } catch (e: Exception) { // on failure the host activity is closed
            activity?.finish()
        }

    }

    /**
     * An app chosen as the icon source goes through setIconSource.
     */
    override fun onIconSelected(applicationPackage: String) {
        setIconSource(applicationPackage)
    }

    /**
     * Shows an icon-pack drawable on the visible icon button (the weekly step's button while that
     * step is open) and stores it as the icon, clearing any app package so only the drawable
     * applies. Until a profile exists, flow.icon and flow.iconPackage hold it and saveTrigger
     * copies them over.
     */
    override fun onIconPicked(iconPack: IconPack?, drawableName: String?) {
        // iconPack must not be null here, or the !! throws.
        val drawable = iconPack!!.loadDrawable(drawableName)
        val dayEvent = binding.dayEvent as DayEventBinding

        if (dayEvent.rootLayout.visibility == View.VISIBLE) {
            dayEvent.closeButton.setImageDrawable(drawable)
        } else {
            (binding.globalIcon as ImageButton).setImageDrawable(drawable)
        }

        val flow = TriggerFlow.getInstance(activity)
        val profile = flow.profile as Profile?
        if (profile != null) {
            profile.icon = drawable
            profile.appPackage = null
        } else {
            flow.icon = drawable
            flow.iconPackage = null
        }
    }

    /**
     * Does the same as onIconPicked, for a bitmap the user picked, which onActivityResult decodes.
     */
    fun setCustomIcon(bitmap: BitmapDrawable) {
        val dayEvent = binding.dayEvent as DayEventBinding

        if (dayEvent.rootLayout.visibility == View.VISIBLE) {
            dayEvent.closeButton.setImageDrawable(bitmap)
        } else {
            (binding.globalIcon as ImageButton).setImageDrawable(bitmap)
        }

        val flow = TriggerFlow.getInstance(activity)
        val profile = flow.profile as Profile?
        if (profile != null) {
            profile.icon = bitmap
            profile.appPackage = null
        } else {
            flow.icon = bitmap
            flow.iconPackage = null
        }
    }

    override fun onDismissed() {}

    /**
     * Runs on every dismissal, saved or not. An unsaved flow logs the dismissal with the trigger
     * name and leaves edit mode. In every case the name field is passed to f_2.I and the WiFi
     * receiver, if one was created, is unregistered.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        if (!saved) {
            Analytics.logSelectContent("trigger creation", -1, "trigger flow dismiss " + OverlayNames.getTriggerName(profileType, false))

            if (TriggerFlow.getInstance(activity).isEditing) {
                TriggerFlow.getInstance(activity).isEditing = false
            }
        }

        f_2.I(activity, binding.globalName as EditText)

        if (::wifiResultsReceiver.isInitialized) {
            val context = activity
            if (context != null) {
                context.unregisterReceiver(wifiResultsReceiver)
            }
        }
    }

    /**
     * Resumes flows that were paused for permissions. For WiFi, a grant restarts the scan; a
     * denial shows a toast and, when PermissionHelper.shouldShowRationale returns true, calls
     * c_2.s again with code 0. Both Bluetooth codes replay the parked event through handleEvent,
     * which checks every gate again.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        when (requestCode) {
            // An empty grantResults, as happens when the request is interrupted, counts as a
            // denial.
            PERMISSION_REQUEST_WIFI -> if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                showWifiNetworks()
            } else {
                Toast.makeText(activity, "Permission denied, can't scan WiFi networks", Toast.LENGTH_LONG).show()
                if (PermissionHelper.shouldShowRationale(requireActivity(), Manifest.permission.ACCESS_FINE_LOCATION)) {
                    c_2.s(activity, getString(R.string.permission_wifi_scan), "Allow", "Cancel", TriggerPermissionListener(this, 0))
                }
            }
            PERMISSION_REQUEST_BT,
            PERMISSION_REQUEST_BT_CONNECT -> if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // pendingEvent was set before the request. A denial leaves it parked and nothing
                // further happens.
                handleEvent(pendingEvent!!)
            }
        }
    }

    /**
     * Request 100 returns a picked image: f_2.k reads data.data and the result becomes the custom
     * icon. A missing file shows a toast; other errors are only logged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == 100 && data != null) {
            try {
                val bitmap = f_2.k(requireContext(), data.data)
                setCustomIcon(BitmapDrawable(resources, bitmap))
            } catch (e: FileNotFoundException) {
                Logger2.error("y", "File not found", e)
                Toast.makeText(requireContext(), getString(R.string.profiles_dialog_icon_image_not_found_err), Toast.LENGTH_LONG).show()
            } catch (e: Exception) {
                Logger2.error("y", "Exception", e)
            }
        }
    }

    /**
     * Uses an installed app's icon. It is loaded into whichever icon button is visible, and the
     * package is stored while any drawable icon is cleared. Null or empty sources are ignored.
     */
    fun setIconSource(source: String?) {
        if (!TextUtils.isEmpty(source)) {
            val context = requireContext()
            val dayEvent = binding.dayEvent as DayEventBinding
            val imageView = if (dayEvent.rootLayout.visibility == View.VISIBLE) dayEvent.closeButton else binding.globalIcon as ImageButton
            AppIconLoader.loadIcon(context, source, imageView)

            val flow = TriggerFlow.getInstance(activity)
            val profile = flow.profile as Profile?
            if (profile != null) {
                profile.icon = null
                profile.appPackage = source
            } else {
                flow.iconPackage = source
                flow.icon = null
            }
        }
    }

    /**
     * Opens a 24-hour time picker set to the current time. start tells TimeSetListener which of
     * the two times is being set.
     */
    fun showTimePicker(start: Boolean) {
        val calendar = GregorianCalendar()
        val hour = calendar.get(Calendar.HOUR_OF_DAY)
        val minute = calendar.get(Calendar.MINUTE)

        TimePickerDialog(activity, TimeSetListener(start, this), hour, minute, true).show()
    }

    /**
     * Request codes, plus the separator that joins multi-part event data and app package keys.
     * Changing SEPARATOR would stop data already stored from splitting correctly.
     */
    companion object {
        /**
         * Distinct codes let onRequestPermissionsResult tell the WiFi request apart from the two
         * Bluetooth ones.
         */
        private const val PERMISSION_REQUEST_WIFI = 11121
        private const val PERMISSION_REQUEST_BT = 11131
        private const val PERMISSION_REQUEST_BT_CONNECT = 11141
        private const val SEPARATOR = "<<<@>>>"
    }

}
