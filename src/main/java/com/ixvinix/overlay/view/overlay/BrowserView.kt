/*
 * Hosts a tabbed in-app browser inside an overlay window, with each tab being a WebView paired
 * with a BrowserController and keyed by a random id. The overlay config arrives through the
 * constructor or accept(), and it drives tab-bar, address-bar, nav-bar and menu visibility, the
 * user agent, geolocation, the start URL and a periodic auto refresh. selectTab() makes one
 * controller current: it swaps that tab's WebView into the container and binds the shared address
 * field, favicon and tab label to it. On detach the tab URLs may be saved as a session, and every
 * WebView is destroyed. The private extension properties at the end expose BrowserController
 * fields under the names this view uses.
 */
package com.ixvinix.overlay.view.overlay

import android.Manifest
import android.annotation.SuppressLint
import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.webkit.CookieManager
import android.webkit.URLUtil
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.EditText
import android.widget.ImageView
import app.overlay.fullscreen.FullscreenListener
import android.widget.Toast

import androidx.appcompat.widget.f2_2
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ixvinix.overlay.OverlaysApp
import com.ixvinix.overlay.R
import com.ixvinix.overlay.activity.ServicePermissionsActivity
import com.ixvinix.overlay.model.html5.VideoEnabledWebView
import com.ixvinix.overlay.model.overlay.OverlaysParams
import com.ixvinix.overlay.view.OverlayHolder
import com.bumptech.glide.f_2
import com.google.android.gms.internal.ads.ck0

import app.overlay.web.BrowserController
import app.overlay.web.CounterRunnable
import app.overlay.web.FullscreenChromeClient
import app.overlay.model.OverlayConfig
import app.overlay.listeners.BackgroundTask
import app.overlay.listeners.BookmarkListObserver
import app.overlay.listeners.BrowserClickListener
import app.overlay.listeners.BrowserGestureListener
import app.overlay.listeners.BrowserMenuAction
import app.overlay.listeners.BrowserMenuHandler
import app.overlay.listeners.MenuKeyListener
import app.overlay.listeners.OverlayCallback
import app.overlay.listeners.RestoreSessionCoroutine
import app.overlay.listeners.ViewClickListener
import app.overlay.background.DeferredTask
import app.storage.records.SessionUrl
import app.view.binding.BrowserViewBinding
import app.ads.loader.ActionMenuPopup
import app.util.AppUtils
import app.analytics.Analytics
import app.analytics.Logger2
import overlay.util.OverlayUtils
import app.overlay.menu.MenuItem2 as MenuItem
import app.App
import unnamed.ShortcutAdapter

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import java.net.URI
import java.util.UUID

@SuppressLint("ViewConstructor")
class BrowserView :
    BaseMenuView,
    OverlayCallback,
    LifecycleOwner,
    View.OnClickListener {
    /**
     * Inflated with this view as parent, so the layout's children are attached here before any
     * constructor body runs init().
     */
    val binding: BrowserViewBinding =
        BrowserViewBinding.inflate(LayoutInflater.from(context), this)
    private lateinit var overlay: OverlayConfig
    /**
     * Starts as a bare controller with no WebView, which is why accept() checks
     * isWebViewInitialized; selectTab() replaces it with a real tab's controller.
     */
    internal var currentController: BrowserController = BrowserController()
    /**
     * Assigned only by selectTab(), so reading it before any tab has been selected throws.
     */
    lateinit var currentWebView: WebView

    /**
     * Tab id to controller. The same UUID string is set as the tag of the tab's WebView and label,
     * which is how findTabView() and selectFirstTab() find them again.
     */
    val tabs = HashMap<String, BrowserController>()
    /**
     * Fed by every tab's WebView touch listener; when the detector reports an event as handled,
     * the WebView does not receive that touch.
     */
    private val gestureDetector: GestureDetector =
        GestureDetector(context, BrowserGestureListener(this))

    override fun getLifecycle(): Lifecycle =
        lifecycleRegistry

    /**
     * Moved to STARTED in init() so that the LiveData observed in showBookmarks() delivers
     * updates, and to DESTROYED on detach, which drops those observers.
     */
    private val lifecycleRegistry = LifecycleRegistry(this)

    constructor(context: Context) : super(context) {
        init(null)
    }

    /**
     * Passes null to init(), so views built from XML always start with one blank tab and never
     * restore a session.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(
        context,
        attrs,
    ) {
        init(null)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle,
    ) {
        init(null)
    }

    constructor(context: Context, overlay: OverlayConfig?) : super(context) {
        init(overlay)
    }

    /**
     * Stores the config, then applies it to the view chrome and, if the current controller already
     * has a WebView, to that tab: desktop user agent, geolocation, loading overlay.browserUrl and
     * the refresh timer. The config is reapplied on each call.
     */
    override fun accept(overlay: OverlayConfig) {
        this.overlay = overlay
        binding.tabsWrapper.visibility = if (overlay.browserTabs) View.VISIBLE else View.GONE
        binding.tabsWrapperDivider.visibility = if (overlay.browserTabs) View.VISIBLE else View.GONE

        applyOverlayStyle()
        currentController.overlayId = overlay.profileId
        if (currentController.isWebViewInitialized) {
            when (overlay.browserStartDesk) {
                true -> {
                    // Only switches to the desktop agent; a false value leaves the current agent
                    // unchanged rather than restoring the mobile one.
                    currentController.mWebView.settings
                        .userAgentString =
                        "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/83.0.4103.116 Safari/537.36"
                    // isReady is the flag showBrowserMenu() reads to offer the mobile label
                    // instead of the desktop one.
                    currentController.isReady = true
                }

                false -> {}
            }
            currentController.geolocationEnabled = overlay.browserLocation
            currentController.mWebView.settings.setGeolocationEnabled(overlay.browserLocation)
            currentController.loadUrl(overlay.browserUrl)

            // Start the auto refresh, or stop a running one
            val controller = currentController
            val refreshTime = overlay.autoRefreshTime
            // Any earlier runnable is removed before a new one is posted, so repeated accept()
            // calls leave one counter per controller. For example, autoRefreshTime 30 posts
            // CounterRunnable(30, 0, controller) at once on the main looper.
            if (refreshTime > 0) {
                controller.refreshRunnable?.let { controller.refreshHandler?.removeCallbacks(it) }
                val handler = Handler(Looper.getMainLooper())
                controller.refreshHandler = handler
                val runnable = CounterRunnable(refreshTime, 0, controller)
                controller.refreshRunnable = runnable
                handler.post(runnable)
            } else {
                val handler = controller.refreshHandler
                if (handler != null) {
                    controller.refreshRunnable?.let {
                        handler.removeCallbacks(it)
                        controller.refreshHandler = null
                    }
                } else {
                    controller.refreshHandler = null
                }
            }
            currentController.webView
                .setBackgroundColor(overlay.backgroundColor)
        }

        binding.addressBar.visibility = if (overlay.showBrowserUrl) View.VISIBLE else View.GONE
        binding.divider.visibility = if (overlay.showBrowserUrl) View.VISIBLE else View.GONE

        val menuBtn = binding.menuButton
        // Policy value 4 hides the menu button; every other value shows it and wires it to
        // listener code 10.
        when (overlay.resolveMovePolicy()) {
            4 -> {
                menuBtn.visibility = GONE
            }

            else -> {
                menuBtn.visibility = VISIBLE
                menuBtn.setOnClickListener(BrowserClickListener(this, 10))
            }
        }

        // Logs only the host of a non-empty URL, leaving out the two fixed addresses. A string
        // that URI cannot parse throws, and the empty catch skips the log.
        try {
            overlay.browserUrl?.let {
                if (it.isNotEmpty() &&
                    it != "https://google.com" &&
                    it != "https://m.youtube.com") {
                    val website = it
                    val uri = URI(website)

                    val key = uri.host
                    val value = -1

                    Analytics.logSelectContent("usage data", value, "url $key")
                }
            }
        } catch (ex: Exception) {
        }
    }

    /**
     * The base class handles the click first; here only the clear button reacts, by emptying the
     * address field.
     */
    override fun onClick(v: View) {
        super.onClick(v)
        binding.apply {
            when (v.id) {
                R.id.browser_view_clear_url_btn -> urlEditText.setText("")
                else -> return
            }
        }
    }

    /**
     * Called once from each constructor. When a saved session is wanted, tabs are rebuilt
     * asynchronously by RestoreSessionCoroutine on the main dispatcher; otherwise one blank tab is
     * added at once.
     */
    @SuppressLint("ClickableViewAccessibility")
    fun init(overlay: OverlayConfig?) {
        orientation = LinearLayout.VERTICAL

        lifecycleRegistry.currentState = Lifecycle.State.STARTED

        // Restore session
        if (overlay != null && overlay.saveSession) {
            this.overlay = overlay
            GlobalScope.launch(
                Dispatchers.Main,
                block = RestoreSessionCoroutine(
                    this,
                    overlay.id,
                ),
            )
            // Applied directly on this path because addTab(null) is not called here, so accept()
            // does not run from it.
            applyOverlayStyle()
        } else {
            addTab(null)
        }

        binding.apply {
            clearUrlButton.setOnClickListener(this@BrowserView)

            urlEditText.setOnKeyListener(MenuKeyListener(this@BrowserView, 1))

            newTabButton.setOnClickListener(BrowserClickListener(this@BrowserView, 2))
            closeTabButton.setOnClickListener(BrowserClickListener(this@BrowserView, 7))
            // The find field's search-as-you-type watcher is added once, with the view.
            findText.addTextChangedListener(f2_2(this@BrowserView, 3))
        }
    }

    /**
     * Session URLs are read before the WebViews are destroyed below, since a destroyed WebView no
     * longer reports them. They are collected in HashMap order, not tab-bar order, and tabs with a
     * null URL are skipped. The write runs on a new thread.
     */
    override fun onDetachedFromWindow() {
        // Save session
        if (f_2.S(context)) {
            if (::overlay.isInitialized && overlay.saveSession) {
                val overlayId = overlay.id
                val sessionUrls = ArrayList<SessionUrl>()
                Logger2.info(
                    AppUtils.getClassSimpleName(this),
                    "Adding ${tabs.size} tabs as session",
                )
                for (tab in tabs) {
                    val url = tab.value.webView.url
                    Logger2.info(
                        AppUtils.getClassSimpleName(this),
                        "Adding $url to session urls",
                    )
                    if (url != null) {
                        sessionUrls.add(SessionUrl(overlayId, url))
                    }
                }
                Thread(
                    DeferredTask(overlayId, sessionUrls, this),
                ).start()
            }
        }
        binding.webViewContainer.removeAllViews()
        // Removing each pending refresh runnable stops CounterRunnable from touching a destroyed
        // WebView. Clearing the map leaves no stale controllers behind.
        for (tab in tabs.values) {
            tab.refreshRunnable?.let { tab.refreshHandler?.removeCallbacks(it) }
            tab.webView?.destroy()
        }
        tabs.clear()

        super.onDetachedFromWindow()
        // Set after super so observers registered with this owner are released once detach has
        // finished.
        lifecycleRegistry.currentState = Lifecycle.State.DESTROYED
    }

    /**
     * The fourth ancestor is expected to be the OverlayHolder. A touch-down on an overlay whose
     * exitAction is false calls notifyHold(). A failed cast is logged, and the method always
     * returns super's result, so touches are never taken from the WebViews here.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        try {
            val overlayHolder =
                parent.parent.parent.parent as OverlayHolder
            if (overlayHolder.layoutParams is OverlaysParams &&
                ev.action == MotionEvent.ACTION_DOWN &&
                !(overlayHolder.layoutParams as OverlaysParams).exitAction
            ) {
                overlayHolder.notifyHold()
            }
        } catch (ex: Exception) {
            Logger2.error(AppUtils.getClassSimpleName(this), "Failed receiving overlayHolder", ex)
        }
        return super.onInterceptTouchEvent(ev)
    }

    /**
     * Adds a new tab, returns its id or null if no WebView could be created
     */
    fun addTab(url: String?): String? {
        Logger2.info(AppUtils.getClassSimpleName(this), "Adding tab with URL $url")

        // Constructing a WebView can throw when the system WebView is unavailable; the toast is
        // shown and addTab() returns null.
        fun getWebView(): VideoEnabledWebView? =
            try {
                VideoEnabledWebView(context)
            } catch (e: Exception) {
                Toast.makeText(
                    context,
                    "WebView is missing. Please install it from Play store",
                    Toast.LENGTH_LONG,
                ).show()
                null
            }

        getWebView()?.let { webView ->
            val controller = BrowserController()
            val tabId = UUID.randomUUID().toString()
            webView.layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT,
            )
            webView.tag = tabId

            webView.setOnTouchListener(
                OnTouchListener { v, event -> gestureDetector.onTouchEvent(event) },
            )

            // Desktop mode needs the config, which may not be set yet on the blank tab that init()
            // adds.
            val start = ::overlay.isInitialized && overlay.browserStartDesk

            // Configure the tab's WebView
            controller.mWebView = webView
            webView.settings.domStorageEnabled = true
            controller.mWebView.settings.builtInZoomControls = true
            controller.mWebView.settings.loadWithOverviewMode = true
            controller.mWebView.settings.useWideViewPort = true
            controller.mWebView.settings.displayZoomControls = false
            controller.mWebView.settings.mediaPlaybackRequiresUserGesture = false
            controller.mWebView.settings.databaseEnabled = true
            controller.mWebView.settings.domStorageEnabled = true
            controller.mWebView.settings.javaScriptEnabled = true
            controller.mWebView.settings.allowContentAccess = true
            controller.mWebView.settings.javaScriptCanOpenWindowsAutomatically = true
            controller.mWebView.settings.setGeolocationEnabled(true)
            controller.mWebView.settings.userAgentString =
                "Mozilla/5.0 (Linux; Android 9.0; OnePlus 7 Pro) AppleWebKit/535.19 (KHTML, like Gecko) Chrome/83.0.4103.106 Mobile Safari/535.19"
            controller.mWebView.settings.javaScriptEnabled = true
            controller.mWebView.settings.setGeolocationDatabasePath(OverlaysApp.instance.filesDir.path)
            CookieManager.getInstance().setAcceptThirdPartyCookies(controller.mWebView, true)
            // The desktop agent overrides the mobile one set just above, and isReady records that
            // choice for the menu label.
            if (start) {
                controller.mWebView.settings.userAgentString =
                    "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/83.0.4103.116 Safari/537.36"
                controller.isReady = true
            }
            controller.mWebView.webViewClient = ck0(controller, 1)
            val chromeClient = FullscreenChromeClient(binding.webViewContainer, controller)
            controller.fullscreenClient = chromeClient
            // While a page shows fullscreen content the address and tab bars are hidden; on exit
            // they return only if the config asks for them.
            chromeClient.fullscreenListener = FullscreenListener { enter: Boolean ->
                if (enter) {
                    binding.addressBar.visibility = GONE
                    binding.tabsWrapper.visibility = GONE
                } else {
                    binding.addressBar.visibility =
                        if (::overlay.isInitialized && overlay.showBrowserUrl) VISIBLE else GONE
                    binding.tabsWrapper.visibility =
                        if (::overlay.isInitialized && overlay.browserTabs) VISIBLE else GONE
                }
            }
            controller.mWebView.webChromeClient = chromeClient
            tabs[tabId] = controller

            val tab = TextView(context)
            binding.tabContainer.apply {
                // The number is the label count before insertion. With two labels present the new
                // one reads "Tab 2" and is added at index 2, the end.
                tab.text = "Tab $childCount"
                tab.setTextColor(Color.WHITE)
                tab.layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.MATCH_PARENT,
                )
                tab.maxWidth = f_2.m(context, 120)
                tab.ellipsize = TextUtils.TruncateAt.END
                tab.isSingleLine = true
                tab.gravity = Gravity.CENTER_VERTICAL
                tab.setPadding(f_2.m(context, 5), 0, f_2.m(context, 5), 0)
                tab.tag = tabId
                tab.setOnClickListener(ViewClickListener(0, this@BrowserView, tabId))
                addView(tab, childCount)
            }

            // Short-circuits, so selectTab() runs only for an empty URL, and accept() only when
            // that selection succeeded and a config exists.
            if ((url.isNullOrEmpty()) && selectTab(tabId) && ::overlay.isInitialized) {
                accept(overlay)
            }

            binding.closeTabButton.run {
                // The close button and its divider appear once a second label exists. Nothing here
                // hides them again.
                if (visibility == GONE && binding.tabContainer.childCount > 1) {
                    binding.closeDivider.visibility = VISIBLE
                    visibility = VISIBLE
                }
            }

            // View.post runs the task on the UI thread after the current message, once the tab's
            // views have been attached.
            post(BackgroundTask(url, this, controller, tab, 0))
            return tabId
        } ?: return null
    }

    override fun onMenuButtonClicked() = showBrowserMenu()

    /**
     * Back, forward and refresh are offered only while the nav bar is hidden, since the bar
     * already has those buttons. The user-agent entry reads "mobile" when the current tab is in
     * desktop mode and "desktop" otherwise.
     */
    fun showBrowserMenu() {
        val options = ArrayList<MenuItem>()

        if (binding.navBar.visibility != VISIBLE) {
            options.addAll(
                arrayOf(
                    MenuItem(
                        R.id.menu_browser_back,
                        R.drawable.ic_arrow_back,
                        context.getString(R.string.browser_back),
                        null,
                    ),
                    MenuItem(
                        R.id.menu_browser_forward,
                        R.drawable.ic_arrow_forward,
                        context.getString(R.string.browser_forward),
                        null,
                    ),
                    MenuItem(
                        R.id.menu_browser_refresh,
                        R.drawable.ic_refresh,
                        context.getString(R.string.browser_refresh),
                        null,
                    ),
                ).toList(),
            )
        }

        options.addAll(
            arrayOf(
                MenuItem(
                    R.id.menu_browser_add_bookmark,
                    R.drawable.ic_add_bookmark,
                    context.getString(R.string.browser_bookmarks_add),
                    null,
                ),
                MenuItem(
                    R.id.menu_browser_bookmarks,
                    R.drawable.ic_bookmarks,
                    context.getString(R.string.browser_bookmarks),
                    null,
                ),
                MenuItem(
                    R.id.menu_browser_open_browser,
                    R.drawable.ic_open_in_browser,
                    context.getString(R.string.open_in_browser),
                    null,
                ),
                MenuItem(
                    R.id.menu_browser_set_default,
                    R.drawable.ic_save,
                    context.getString(R.string.set_as_default),
                    null,
                ),
                MenuItem(
                    R.id.menu_browser_find,
                    R.drawable.ic_search,
                    context.getString(R.string.browser_find),
                    null,
                ),
            ).toList(),
        )

        val mode = if (currentController.isReady) {
            context.getString(R.string.browser_mobile)
        } else {
            context.getString(R.string.browser_desktop)
        }
        options.addAll(
            arrayOf(
                MenuItem(
                    R.id.menu_browser_user_agent,
                    R.drawable.ic_desktop,
                    mode,
                    null,
                ),
                MenuItem(
                    R.id.menu_browser_zoom,
                    R.drawable.ic_zoom,
                    context.getString(R.string.browser_zoom),
                    null,
                ),
            ).toList(),
        )

        ActionMenuPopup(context, options, BrowserMenuHandler(this, 2)).show(binding.menuButton, false)
    }

    /**
     * Downloads the given URL into the public downloads folder,
     * asking for the storage permission first
     */
    fun downloadFile(message: String?) {
        // Below Android 10, without the storage permission the permission screen opens and this
        // download is dropped; the user has to start it again.
        val permission = Manifest.permission.WRITE_EXTERNAL_STORAGE
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q &&
            ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED
        ) {
            context.startActivity(
                Intent(
                    context,
                    ServicePermissionsActivity::class.java,
                ).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
            )
        } else {
            if (message != null) {
                val manager =
                    context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
                val request = DownloadManager.Request(Uri.parse(message))
                request.setNotificationVisibility(
                    DownloadManager.Request
                        .VISIBILITY_VISIBLE,
                )
                // The file name is guessed from the URL alone, with no content disposition or MIME
                // type passed in.
                request.setDestinationInExternalPublicDir(
                    Environment.DIRECTORY_DOWNLOADS,
                    URLUtil.guessFileName(message, null, null),
                )
                manager.enqueue(request)
            }
        }
    }

    /**
     * Returns null for ids that are not in tabs, even if a label with that tag still exists.
     * Otherwise it scans the tab bar for the child whose tag equals the id.
     */
    fun findTabView(id: String): View? {
        if (tabs.containsKey(id)) {
            with(binding.tabContainer) {
                for (i in 0..this.childCount) {
                    if (id == getChildAt(i).tag.toString()) {
                        return getChildAt(i)
                    }
                }
            }
        }
        return null
    }

    /**
     * A null argument saves whatever is typed in the address field. If the config was never set,
     * the lateinit access throws and the empty catch suppresses the toast.
     */
    fun saveDefaultUrl(url: String?) {
        try {
            overlay.browserUrl = url ?: binding.urlEditText.text.toString()
            OverlayUtils.updateOverlay(overlay)
            Toast.makeText(
                context,
                R.string.set_as_default_success,
                Toast.LENGTH_LONG,
            )
                .show()
        } catch (ex: Exception) {
        }
    }

    /**
     * Loads a fixed address in the current tab; the saved overlay config is left unchanged.
     */
    fun setDefaultUrl() {
        currentController.loadUrl("https://google.com")
    }

    /**
     * Showing wires the copy and paste buttons to listener codes 8 and 9. Hiding calls
     * applyOverlayStyle(), which may reveal the nav bar if it is still hidden.
     */
    fun setNavigationVisible(show: Boolean) {
        binding.apply {
            when (show) {
                true -> {
                    copyPasteLayout.visibility = VISIBLE
                    copyButton.setOnClickListener(BrowserClickListener(this@BrowserView, 8))
                    pasteButton.setOnClickListener(BrowserClickListener(this@BrowserView, 9))
                }

                false -> {
                    copyPasteLayout.visibility = GONE
                    applyOverlayStyle()
                }
            }
        }
    }

    /**
     * Builds a long-press menu from the WebView hit-test type. Phone and email hits get an action
     * and a copy entry. Every other type gets open, open in tab when tabs are enabled, download
     * unless the hit is a plain anchor, copy link and set as default. A null extra is passed on as
     * an empty string.
     */
    fun showContextMenu(
        hitTestResult: WebView.HitTestResult,
        extra: String?,
    ) {
        val context = context
        // Local flag that shadows the tabs map within this method.
        val tabs =
            ::overlay.isInitialized && overlay.browserTabs

        val options = when (hitTestResult.type) {
            WebView.HitTestResult.PHONE_TYPE -> {
                arrayListOf(
                    MenuItem(
                        R.id.menu_browser_misc_action,
                        R.drawable.ic_phone,
                        context.getString(R.string.browser_menu_phone_call),
                        null,
                    ),
                    MenuItem(
                        R.id.menu_browser_misc_copy,
                        R.drawable.ic_copy,
                        context.getString(R.string.browser_menu_phone_copy),
                        null,
                    ),
                )
            }

            WebView.HitTestResult.EMAIL_TYPE -> {
                arrayListOf(
                    MenuItem(
                        R.id.menu_browser_misc_action,
                        R.drawable.ic_email,
                        context.getString(R.string.browser_menu_email_send),
                        null,
                    ),
                    MenuItem(
                        R.id.menu_browser_misc_copy,
                        R.drawable.ic_copy,
                        context.getString(R.string.browser_menu_email_copy),
                        null,
                    ),
                )
            }

            else -> {
                val menu =
                    arrayListOf(
                        MenuItem(
                            R.id.menu_browser_open,
                            R.drawable.ic_open_in_browser,
                            context.getString(R.string.browser_menu_open),
                            null,
                        ),
                    )
                if (tabs) {
                    menu.add(
                        MenuItem(
                            R.id.menu_browser_open_tab,
                            R.drawable.ic_new_tab,
                            context.getString(R.string.browser_menu_open_tab),
                            null,
                        ),
                    )
                }

                if (hitTestResult.type != WebView.HitTestResult.SRC_ANCHOR_TYPE
                ) {
                    menu.add(
                        MenuItem(
                            R.id.menu_browser_download,
                            R.drawable.ic_save,
                            context.getString(R.string.browser_menu_download),
                            null,
                        ),
                    )
                }

                // Default menu options
                menu.addAll(
                    arrayOf(
                        MenuItem(
                            R.id.menu_browser_copy_link,
                            R.drawable.ic_copy,
                            context.getString(R.string.browser_menu_copy),
                            null,
                        ),
                        MenuItem(
                            R.id.menu_browser_default_url,
                            R.drawable.ic_save,
                            context.getString(R.string.set_as_default),
                            null,
                        ),
                    ).toList(),
                )
                menu
            }
        }

        ActionMenuPopup(
            context,
            options,
            BrowserMenuAction(
                hitTestResult,
                this,
                extra.orEmpty(),
            ),
        ).show(binding.menuButton, false)
    }

    /**
     * Returns early unless f_2.S(context) holds, a config is set and browserNavBar is on. It also
     * returns if the bar is already VISIBLE or INVISIBLE, so colours and listeners are applied
     * only while the bar is GONE.
     */
    fun applyOverlayStyle() {
        val context = context
        if (!f_2.S(context) ||
            !::overlay.isInitialized || !overlay.browserNavBar
        ) {
            return
        }

        binding.apply {
            if (navBar.visibility != GONE) {
                return
            }
            navBar.apply {
                visibility = VISIBLE
                setBackgroundColor(this@BrowserView.overlay.dragAreaColor)
                AppUtils.tintImageViewWithColor(
                    navSearchButton,
                    this@BrowserView.overlay.dragAreaButtonColor,
                )
                AppUtils.tintImageViewWithColor(navBackButton, this@BrowserView.overlay.dragAreaButtonColor)
                AppUtils.tintImageViewWithColor(
                    navForwardButton,
                    this@BrowserView.overlay.dragAreaButtonColor,
                )
                AppUtils.tintImageViewWithColor(navRefreshButton, this@BrowserView.overlay.dragAreaButtonColor)
                // The config holds alpha as a percentage; for example dragAreaAlpha 80 gives 0.8.
                alpha = this@BrowserView.overlay.dragAreaAlpha / 100F

                navBackButton.setOnClickListener(BrowserClickListener(this@BrowserView, 3))
                navForwardButton.setOnClickListener(BrowserClickListener(this@BrowserView, 4))
                navRefreshButton.setOnClickListener(BrowserClickListener(this@BrowserView, 5))
                navSearchButton.setOnClickListener(BrowserClickListener(this@BrowserView, 6))
            }
        }
    }

    /**
     * Returns false and changes nothing for an unknown id. Otherwise the previous controller stops
     * updating its thumbnail, and the new one takes over the shared address field, favicon view
     * and its own label.
     */
    fun selectTab(id: String): Boolean {
        if (tabs.containsKey(id)) {
            currentController.thumbnailEnabled = false
            currentController = tabs[id]!!
            currentController.thumbnailEnabled = true
            currentWebView = currentController.webView
            // Closes any fullscreen custom view the newly selected tab still holds.
            currentController.fullscreenClient?.onHideCustomView()
            currentController.updateThumbnail(currentWebView.favicon)
            // The container holds one WebView at a time; the other tabs stay alive in the map,
            // detached.
            binding.webViewContainer.removeAllViews()
            binding.webViewContainer.addView(currentWebView)

            binding.apply {
                currentController.urlEditText = urlEditText
                currentController.faviconView = faviconView
                currentController.tabView = findTabView(id) as? TextView

                // Update url
                currentController.webView.url?.let {
                    urlEditText.setText(it)
                }

                // Unselect all labels, then highlight the selected one
                findTabView(id)?.let {
                    with(tabContainer) {
                        // Getting a child out of range yields null, and the safe cast skips it, so
                        // only real text labels are reset to white.
                        for (i in 0..this.childCount) {
                            (getChildAt(i) as? TextView)?.setTextColor(Color.WHITE)
                        }
                    }
                    (it as TextView).setTextColor(
                        ResourcesCompat.getColor(resources, R.color.app_color, null),
                    )
                }
            }
            return true
        }
        return false
    }

    /**
     * Toggles between the bookmark list and the web page. Each opening builds a fresh adapter and
     * observes the bookmark query with this view as lifecycle owner, so updates stop when the view
     * is destroyed.
     */
    fun showBookmarks() {
        val visibility = binding.bookmarksContainer.visibility == VISIBLE
        binding.bookmarksContainer.visibility = if (visibility) GONE else VISIBLE
        binding.webViewContainer.visibility = if (visibility) VISIBLE else GONE

        binding.apply {
            bookmarksCloseButton.setOnClickListener(BrowserClickListener(this@BrowserView, 1))
            if (!visibility) {
                bookmarksRecycler.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                // Initialise adapter
                val adapter = ShortcutAdapter(BrowserMenuHandler(this@BrowserView, 0), BrowserMenuHandler(this@BrowserView, 1))
                bookmarksRecycler.adapter = adapter
                App.database.bookmarkDao().getBookmark(-1).observe(this@BrowserView, BookmarkListObserver(this@BrowserView, adapter))
            }
        }
    }

    /** The overlay's config, for the listeners (a property named overlay would clash with View.getOverlay). */
    val overlayConfig: OverlayConfig
        get() = overlay

    /** The selected tab's controller, as the listeners read it. */
    val controller: BrowserController
        get() = currentController

    /** Selects the tab whose label comes first in the tab bar (after a tab was closed). */
    fun selectFirstTab() {
        binding.tabContainer.getChildAt(0)?.let { selectTab(it.tag.toString()) }
    }

    companion object {
        const val defaultValue = 0
    }
}

// BrowserController's fields under the names this view uses for them.
private val BrowserController.isWebViewInitialized: Boolean
    get() = webView != null

/**
 * The getter goes through BrowserController.getWebView(), and the setter stores into its webView
 * field.
 */
private var BrowserController.mWebView: VideoEnabledWebView
    get() = getWebView()
    set(value) {
        webView = value
    }

/**
 * The pair with refreshRunnable is how accept() and onDetachedFromWindow() find and cancel a tab's
 * pending refresh.
 */
private var BrowserController.refreshHandler: Handler?
    get() = handler
    set(value) {
        handler = value
    }

private var BrowserController.refreshRunnable: CounterRunnable?
    get() = callback
    set(value) {
        callback = value
    }

private var BrowserController.urlEditText: EditText?
    get() = urlField
    set(value) {
        urlField = value
    }

private var BrowserController.faviconView: ImageView?
    get() = thumbnail
    set(value) {
        thumbnail = value
    }

private var BrowserController.tabView: TextView?
    get() = titleView
    set(value) {
        titleView = value
    }

