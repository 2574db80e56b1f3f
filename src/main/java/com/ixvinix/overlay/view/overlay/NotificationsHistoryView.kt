/*
 * Shows the stored notification history inside an overlay as a list that can be grouped by app, by
 * date or not at all, and narrowed by a text filter. groupMode and groupDepth together pick the
 * database query in queryNotifications and what onNotificationClick does. Each tap moves one depth
 * deeper, and a tap at the deepest level launches the notification's app and may broadcast a
 * minimize request. The view is its own LifecycleOwner: it is STARTED from construction and
 * DESTROYED on detach, so the live queries it observes feed it only while it is attached.
 * resetSearch puts both grouping fields back to their defaults and queries again.
 */
package com.ixvinix.overlay.view.overlay

import app.adapters.HistoryListener
import app.adapters.NotificationAdapter
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.text.format.DateUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.f2_2
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.LinearLayoutManager
import app.ads.AppLauncher
import app.overlay.background.TaskRunnable
import app.view.binding.AppsListViewBinding
import com.ixvinix.overlay.OverlaysApp
import com.ixvinix.overlay.R
import com.ixvinix.overlay.model.overlay.OverlaysParams
import com.ixvinix.overlay.service.OverlayService
import com.ixvinix.overlay.view.OverlayHolder
import com.bumptech.glide.f_2
import app.ads.loader.ActionMenuPopup
import app.ads.loader.NotificationListCallable as NotificationQueryCallable
import app.overlay.model.OverlayConfig
import app.App
import app.overlay.listeners.ItemMenuHandler
import app.overlay.listeners.MenuKeyListener
import app.overlay.listeners.NotificationsHistoryClickListener
import app.overlay.listeners.NotificationsHistoryListener
import listeners.NotificationsObserver
import app.overlay.listeners.OverlayCallback
import app.overlay.web.NotificationLoadTask
import app.analytics.Logger2
import app.overlay.menu.MenuItem2
import app.storage.records.Notification2
import app.tracking.SqlQuery
import app.util.AppUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class NotificationsHistoryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : BaseMenuView(context, attrs), OverlayCallback, HistoryListener, LifecycleOwner {
    lateinit var binding: AppsListViewBinding
    lateinit var adapter: NotificationAdapter
    var defaultGroupMode = GROUP_BY_APP
    /**
     * Starts at the default grouping; filterNotifications switches it to GROUP_BY_NONE, and
     * resetSearch restores defaultGroupMode.
     */
    var groupMode = defaultGroupMode
    /**
     * How far the user has drilled in within groupMode: LIST, then TYPE (one app or one day), then
     * SINGLE (one notification).
     */
    var groupDepth = GROUP_BY_DEPTH_LIST

    /**
     * The rows that filterNotifications searches; the filter never reads the database itself.
     */
    var allNotifications = ArrayList<Notification2>()
    var cachedNotifications = ArrayList<Notification2>()

    /**
     * Set by accept; while it is null, openNotificationApp sends no minimize broadcast.
     */
    @JvmField var overlay: OverlayConfig? = null
    var accentColor: Int? = null

    /**
     * LiveData observers registered with this owner receive values only while this registry is
     * STARTED or later, and they are removed when it reaches DESTROYED.
     */
    val lifecycleRegistry = LifecycleRegistry(this)

    /**
     * The one live query currently observed, kept so that the next queryNotifications call can
     * detach it before it starts another.
     */
    private var currentLiveData: LiveData<*>? = null

    init {

        orientation = VERTICAL
        // This must be set before the first observe call in init, otherwise that first query would
        // not deliver rows until the state was raised.
        lifecycleRegistry.currentState = Lifecycle.State.STARTED
        binding = AppsListViewBinding.inflate(LayoutInflater.from(context), this)
        binding.recyclerView.layoutManager = LinearLayoutManager(context)

        binding.filterField.setOnKeyListener(MenuKeyListener(this, 2))

        binding.clearButton.setOnClickListener(NotificationsHistoryClickListener(this, 0))

        binding.searchIcon.setOnClickListener(NotificationsHistoryClickListener(this, 1))

        binding.filterField.addTextChangedListener(f2_2(this, 4))

        binding.imageView.setOnClickListener(NotificationsHistoryClickListener(this, 2))

        // Access counts as granted when this app's package name appears anywhere in the secure
        // list of enabled notification listeners; a missing setting yields null and counts as not
        // granted.
        val notificationPermissionGranted =
            Settings.Secure.getString(
                OverlaysApp.instance.contentResolver,
                "enabled_notification_listeners",
            )?.contains(
                OverlaysApp.instance.packageName,
            ) ?: false

        if (notificationPermissionGranted) {
            queryNotifications(null, null)
        } else {
            // Without access, no query runs and the empty container shows the service message in
            // place of the list.
            showEmptyState(true)
            binding.emptyLabel.text = context.getString(R.string.notifications_service_message)
        }
    }

    /**
     * Stores the config and applies its background, text colour and text size. The adapter is
     * touched only if it has been assigned, because reading an unassigned lateinit property
     * throws.
     */
    override fun accept(config: OverlayConfig) {
        overlay = config
        setBackgroundColor(config.backgroundColor)
        val textSize = config.textSize
        accentColor = config.textColor
        if (::adapter.isInitialized) {
            adapter.run {
                textColor = accentColor
                this.textSize = textSize
                setItems(null)
            }
        }
    }

    /**
     * Builds a popup with a Sort submenu of three grouping choices (app, date, none) and a Clear
     * entry. The popup is shown at the menu_anchor view, and selections are reported to a
     * NotificationsHistoryListener made from this view.
     */
    override fun onMenuButtonClicked() {
        val popupItems = listOf(
            MenuItem2(-1, R.drawable.ic_sort, context.getString(R.string.menu_sort_by), listOf(
                MenuItem2(R.id.notifications_group_by_app, R.drawable.ic_sort_by_app, context.getString(R.string.prefs_application_category), null),
                MenuItem2(R.id.notifications_group_by_date, R.drawable.ic_sort_by_date, context.getString(R.string.overlay_date), null),
                MenuItem2(R.id.notifications_group_by_none, R.drawable.ic_sort_by_none, context.getString(R.string.expand_all), null)
            )),
            MenuItem2(R.id.notifications_clear, R.drawable.ic_delete, context.getString(R.string.tally_clear), null)
        )
        val actionMenu = ActionMenuPopup(context, popupItems, NotificationsHistoryListener(this, 0))
        val anchor = findViewById<View>(R.id.menu_anchor)
        actionMenu.show(anchor, false)
    }

    /**
     * Undoes a drill-down or a search: it shows the text field and search icon again, hides the
     * label and re-queries the top level. For example, from GROUP_BY_DATE at depth TYPE it returns
     * to the by-app list, because defaultGroupMode is GROUP_BY_APP.
     */
    fun resetSearch() {
        hideKeyboard()
        binding.filterField.setText("")
        binding.filterLabel.text = ""

        binding.filterField.visibility = View.VISIBLE
        binding.filterLabel.visibility = View.GONE
        binding.clearButton.visibility = View.VISIBLE
        binding.searchIcon.setImageResource(R.drawable.ic_baseline_search_24)
        groupMode = defaultGroupMode
        groupDepth = GROUP_BY_DEPTH_LIST
        queryNotifications(null, null)
    }

    /**
     * Case-insensitive substring match on four fields. For example, the filter "Mail" becomes
     * "mail" and matches a row titled "New Mail". An empty text matches every row, since every
     * string contains the empty string.
     */
    fun filterNotifications(text: String) {
        val filteredList = ArrayList<Notification2>()
        val filter = text.lowercase()

        // Match on package name, title, app label or text
        for (notification in allNotifications) {
            // The app label is looked up again for every notification on every call.
            val appName =
                AppLauncher.getInstance(context).loadAppEntry(notification.packageName).subtitle
            if (notification.packageName.lowercase().contains(filter)
                || notification.title.lowercase().contains(filter)
                || appName?.lowercase()?.contains(filter) == true
                || notification.text?.lowercase()?.contains(filter) == true
            ) {
                filteredList.add(notification)
            }
        }
        // When nothing matches, the grouping and the displayed list are left as they were.
        if (filteredList.isNotEmpty()) {
            groupMode = GROUP_BY_NONE
            groupDepth = GROUP_BY_DEPTH_LIST
            adapter.apply {
                dateMode = GROUP_BY_NONE
                displayMode = GROUP_BY_DEPTH_LIST
            }
            // The matching rows are handed to the main thread by posting a runnable built from
            // this view and the list.
            Handler(Looper.getMainLooper()).post(TaskRunnable(6, this, filteredList))
        }
    }

    fun hideKeyboard() {
        val ascii = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        ascii.hideSoftInputFromWindow(binding.filterField.windowToken, 0)
    }

    override fun getLifecycle(): LifecycleRegistry =
        lifecycleRegistry

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        lifecycleRegistry.currentState = Lifecycle.State.DESTROYED
    }

    /**
     * Advances the drill-down one step per tap and switches the header to label mode with a back
     * arrow. In GROUP_BY_APP: the first tap queries that package and labels it with the app name,
     * the second shows only the tapped row, and the third opens the app. In GROUP_BY_DATE the
     * first tap labels with the MM/dd of postTime and queries that day. Exceptions, including a
     * failed launch, are logged and not rethrown.
     */
    fun onNotificationClick(notification: Notification2) {
        val pkg = notification.packageName
        val postTime = notification.postTime
        try {
            binding.filterField.visibility = View.GONE
            binding.filterLabel.visibility = View.VISIBLE
            binding.clearButton.visibility = View.GONE
            binding.searchIcon.setImageResource(R.drawable.ic_back_arrow)
            hideKeyboard()

            when (groupMode) {
                GROUP_BY_APP -> {
                    Logger2.info(AppUtils.getTag(this), "onNotificationClick: GROUP_BY_APP")
                    when (groupDepth) {
                        GROUP_BY_DEPTH_LIST -> {
                            Logger2.info(AppUtils.getTag(this), "onNotificationClick: GROUP_BY_APP -> GROUP_BY_DEPTH_LIST")
                            groupDepth = GROUP_BY_DEPTH_TYPE
                            binding.filterLabel.text = AppLauncher.getInstance(context).loadAppEntry(pkg).subtitle
                            queryNotifications(pkg, null)
                        }

                        GROUP_BY_DEPTH_TYPE -> {
                            Logger2.info(AppUtils.getTag(this), "onNotificationClick: GROUP_BY_APP -> GROUP_BY_DEPTH_TYPE")
                            groupDepth = GROUP_BY_DEPTH_SINGLE
                            binding.filterLabel.text = AppLauncher.getInstance(context).loadAppEntry(pkg).subtitle
                            // A one-element list shows only the tapped notification; no query is
                            // observed for it.
                            loadNotifications(null, mutableListOf(notification))
                        }
                        GROUP_BY_DEPTH_SINGLE -> {
                            Logger2.info(AppUtils.getTag(this), "onNotificationClick: GROUP_BY_APP -> GROUP_BY_DEPTH_SINGLE")
                            openNotificationApp(notification)
                        }
                    }
                }
                GROUP_BY_DATE -> {
                    when(groupDepth) {
                        GROUP_BY_DEPTH_LIST -> {
                            Logger2.info(AppUtils.getTag(this), "onNotificationClick: GROUP_BY_DATE -> GROUP_BY_DEPTH_LIST")
                            groupDepth = GROUP_BY_DEPTH_TYPE
                            // The label uses the default formatting locale, so a notification
                            // posted on 3 March shows as 03/03.
                            binding.filterLabel.text = SimpleDateFormat("MM/dd", Locale.getDefault(Locale.Category.FORMAT)).format(Date(postTime))
                            queryNotifications(null, postTime)
                        }
                        GROUP_BY_DEPTH_TYPE -> {
                            Logger2.info(AppUtils.getTag(this), "onNotificationClick: GROUP_BY_DATE -> GROUP_BY_DEPTH_TYPE")
                            groupDepth = GROUP_BY_DEPTH_SINGLE
                            binding.filterLabel.text = AppLauncher.getInstance(context).loadAppEntry(pkg).subtitle
                            loadNotifications(null, mutableListOf(notification))
                        }
                        GROUP_BY_DEPTH_SINGLE -> {
                            Logger2.info(AppUtils.getTag(this), "onNotificationClick: GROUP_BY_DATE -> GROUP_BY_DEPTH_SINGLE")
                            openNotificationApp(notification)
                        }
                    }
                }
                GROUP_BY_NONE -> {
                    Logger2.info(AppUtils.getTag(this), "onNotificationClick: GROUP_BY_NONE")
                    when(groupDepth) {
                        GROUP_BY_DEPTH_LIST -> {
                            // The flat list has no TYPE level, so a tap goes straight to the
                            // single notification.
                            groupDepth = GROUP_BY_DEPTH_SINGLE
                            loadNotifications(null, mutableListOf(notification))
                        }
                        GROUP_BY_DEPTH_SINGLE -> {
                            openNotificationApp(notification)
                        }
                    }

                }
            }
        } catch (e: Exception) {
            Logger2.error(AppUtils.getTag(this), "Error starting activity", e)
        }
    }

    /**
     * On each ACTION_DOWN the holder is told to hold, unless its params have exitAction set. If
     * the cast fails, the failure is only logged. The event is always passed to the superclass, so
     * this method never takes touches away from the children.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        try {
            // The overlay holder sits four levels above this view
            val overlayHolder = parent.parent.parent.parent as OverlayHolder
            val params = overlayHolder.layoutParams
            if (params is OverlaysParams) {
                if (ev.action == MotionEvent.ACTION_DOWN && !params.exitAction) {
                    overlayHolder.notifyHold()
                }
            }
        } catch (e: Exception) {
            Logger2.error(AppUtils.getTag(this), "Failed receiving overlayHolder", e)
        }
        return super.onInterceptTouchEvent(ev)
    }

    /**
     * The holder's callback is notified first. getLaunchIntentForPackage returns null for a
     * package without a launchable activity; nothing is started then, but the minimize step still
     * runs. FLAG_ACTIVITY_NEW_TASK is needed because the context here is not an Activity.
     */
    fun openNotificationApp(notification: Notification2) {
        val overlayHolder = parent.parent.parent.parent as OverlayHolder
        overlayHolder.callback?.onHolderUpdated(overlayHolder)
        var intent = context.packageManager.getLaunchIntentForPackage(notification.packageName)
        if (intent != null) {
            intent.setPackage(null)
            intent.flags = Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED or
                Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        }

        // A local copy lets the compiler smart-cast the mutable property to non-null.
        val overlay = overlay
        if (overlay != null) {
            val minimize = overlay.minimizeOnAction
            if (minimize) {
                val profileId = overlay.profileId
                val app = OverlaysApp.instance
                // The broadcast carries the overlay's profile id so that OverlayService can tell
                // which overlay to minimize.
                val broadcast = Intent(OverlayService.TRIGGER_RUNTIME_MINIMIZER_ACTION).putExtra(OverlayService.EXTRA_PROFILE_ID, profileId)
                AppUtils.sendBroadcastToSelf(app, broadcast)
            }
        }
    }

    fun loadNotifications(packageName: String?, data: List<Notification2>) {
        f_2.i0("load notifications", NotificationLoadTask(data, this, packageName, 1))
    }

    // Observes the Notification table with a query that depends on the current grouping
    fun queryNotifications(packageName: String?, date: Long?) {
        // Without this step the previous query would keep pushing its rows to the adapter
        // alongside the new one.
        currentLiveData?.removeObservers(this)
        currentLiveData = null
        when(groupMode) {
            GROUP_BY_APP -> {
                when(groupDepth) {
                    GROUP_BY_DEPTH_LIST -> {
                        val dao = App.database.getNotificationHistory()
                        // The first argument to SqlQuery.create equals the number of ?
                        // placeholders in each branch: 0 here, 1 for the package query and 2 for
                        // the date range. Bind indexes start at 1.
                        val query = SqlQuery.create(0, "SELECT * FROM Notification ORDER BY packageName ASC")
                        val db = dao.db
                        val tables = arrayOf("Notification")
                        // The live query is tied to the Notification table, so new or deleted rows
                        // re-run it without another call to this method.
                        val liveData = db.tracker.liveQuery(tables, NotificationQueryCallable(dao, query, 4))
                        liveData.observe(this, NotificationsObserver(NotificationsHistoryListener(this, 1)))
                        currentLiveData = liveData
                    }
                    GROUP_BY_DEPTH_TYPE -> {
                        // A null package starts no query and leaves currentLiveData null, so the
                        // list keeps showing whatever it last held.
                        if (packageName != null) {
                            val dao = App.database.getNotificationHistory()
                            val query = SqlQuery.create(
                                1,
                                "SELECT * FROM Notification WHERE packageName = ? ORDER BY nid DESC, postTime DESC",
                            )
                            query.bindString(1, packageName)
                            val db = dao.db
                            val tables = arrayOf("Notification")
                            val liveData = db.tracker.liveQuery(tables, NotificationQueryCallable(dao, query, 2))
                            liveData.observe(this, NotificationsObserver(ItemMenuHandler(1, this, packageName)))
                            currentLiveData = liveData
                        }
                    }
                }
            }
            GROUP_BY_DATE -> {
                when(groupDepth) {
                    GROUP_BY_DEPTH_LIST -> {
                        val dao = App.database.getNotificationHistory()
                        val query = SqlQuery.create(0, "SELECT * FROM Notification ORDER BY postTime DESC")
                        val db = dao.db
                        val tables = arrayOf("Notification")
                        val liveData = db.tracker.liveQuery(tables, NotificationQueryCallable(dao, query, 0))
                        liveData.observe(this, NotificationsObserver(NotificationsHistoryListener(this, 3)))
                        currentLiveData = liveData
                    }
                    GROUP_BY_DEPTH_TYPE -> {
                        if (date != null) {
                            val dao = App.database.getNotificationHistory()
                            // For a postTime of 15:30 on some day, start is 00:00:00.000 local
                            // time that day and end is start + 86,400,000 ms. BETWEEN includes
                            // both ends, so a row posted exactly at the next midnight also
                            // matches.
                            val start = startOfDay(date)
                            val end = startOfDay(date) + DateUtils.DAY_IN_MILLIS
                            val query = SqlQuery.create(
                                2,
                                "SELECT * FROM Notification WHERE postTime BETWEEN ? AND ? ORDER BY postTime DESC",
                            )
                            query.bindLong(1, start)
                            query.bindLong(2, end)
                            val db = dao.db
                            val tables = arrayOf("Notification")
                            val liveData = db.tracker.liveQuery(tables, NotificationQueryCallable(dao, query, 3))
                            liveData.observe(this, NotificationsObserver(NotificationsHistoryListener(this, date)))
                            currentLiveData = liveData
                        }
                    }
                }
            }
            // This mode ignores groupDepth and both arguments, and always lists the whole table,
            // highest nid first.
            GROUP_BY_NONE -> {
                val dao = App.database.getNotificationHistory()
                val query = SqlQuery.create(0, "SELECT * FROM Notification ORDER BY nid DESC, postTime DESC")
                val db = dao.db
                val tables = arrayOf("Notification")
                val liveData = db.tracker.liveQuery(tables, NotificationQueryCallable(dao, query, 1))
                liveData.observe(this, NotificationsObserver(NotificationsHistoryListener(this, 2)))
                currentLiveData = liveData
            }
        }
    }

    /**
     * Switches between the list and the empty container; imageView is hidden in both cases.
     */
    fun showEmptyState(show: Boolean) {
        binding.recyclerView.visibility = if (show) { GONE } else { VISIBLE }
        binding.emptyContainer.visibility = if (show) { VISIBLE } else { GONE }
        binding.imageView.visibility = GONE
    }

    companion object {
        /** The grouping a new view starts with (by app). */
        const val DEFAULT_MODE = 1

        // Group modes
        private const val GROUP_BY_NONE = 0
        private const val GROUP_BY_APP = 1
        private const val GROUP_BY_DATE = 2

        // Depth inside the current group mode
        private const val GROUP_BY_DEPTH_LIST = 0
        /**
         * onNotificationClick reaches TYPE only in the app and date modes; in the flat mode it
         * goes from LIST directly to SINGLE.
         */
        private const val GROUP_BY_DEPTH_TYPE = 1
        private const val GROUP_BY_DEPTH_SINGLE = 2

        /**
         * Calendar.getInstance uses the default time zone, so midnight is local midnight. For
         * example, a time of 18:45:12.345 becomes 00:00:00.000 on the same local date.
         */
        fun startOfDay(time: Long): Long {
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = time
            calendar[Calendar.HOUR_OF_DAY] = 0
            calendar[Calendar.MINUTE] = 0
            calendar[Calendar.SECOND] = 0
            calendar[Calendar.MILLISECOND] = 0
            return calendar.timeInMillis
        }
    }
}
