/*
 * Bottom sheet that lists app widgets, filters them by search text, and takes a chosen widget
 * through binding and optional configuration before handing its id to the activity. The list
 * starts with placeholder entries and switches to WidgetRegistry's list once that registry is
 * loaded; until then, loadData starts a background WidgetLoader. When binding needs permission or
 * a configuration screen exists, an Intent goes to j0 with one of two request codes.
 * onActivityResult then continues: a bind result leads to configureWidget, a configure result to
 * onWidgetSelected, and a non-OK result deletes the widget id.
 */
package app.overlay.iconpicker

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics.Logger2
import core.AppContext
import widgets.WidgetConfig
import widgets.WidgetEntry
import app.ads.OverlayManager
import app.util.AppUtils
import app.widget.WidgetBinder
import app.widget.WidgetRegistry
import com.ixvinix.overlay.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.util.ArrayList
import java.util.Locale
import unnamed.ShortcutAdapter

class WidgetPickerFragment : BaseSearchFragment() {

    /**
     * Assigned in H only when the activity implements PositionCallback, which onWidgetSelected
     * relies on.
     */
    lateinit var listener: PositionCallback

    /**
     * Set in onViewCreated when n() is non-null. bindWidget depends on it.
     */
    lateinit var appManager: AppWidgetManager

    lateinit var adapter: ShortcutAdapter

    // placeholder entries shown until the real widget list is loaded
    var widgets: ArrayList<WidgetEntry> = ArrayList<WidgetEntry>().also { fr ->
        for (i in 0 until 11) {
            // Each of the 11 placeholders gets the loading text as its name and config name, plus
            // a stub package name. The adapter and the search filter therefore handle them like
            // real entries.
            val provider2 = WidgetConfig(
                AppContext.getContext()
                    .getString(R.string.loading_data),
                null,
                null
            )
            val wid6get = WidgetEntry(
                AppContext.getContext()
                    .getString(R.string.loading_data),
                null
            )

            wid6get.packageName = "com.ixvinix.overlay.STUB_WIDGET"

            fr.add(wid6get)

            wid6get.configs.add(
                provider2
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // A missing Intent or id extra gives -1, which ends handling here.
        val widgetId = data?.getIntExtra(
            AppWidgetManager.EXTRA_APPWIDGET_ID, -1
        ) ?: -1
        if (widgetId != -1) {
            if (resultCode == Activity.RESULT_OK) {
                when (requestCode) {
                    WIDGET_BIND_REQUEST -> {
                        configureWidget(widgetId)
                    }
                    WIDGET_CONFIGURE_REQUEST -> {
                        onWidgetSelected(widgetId)
                    }
                }
            } else {
                // A cancelled or failed result removes the allocated id from the widget host.
                OverlayManager.getInstance(n())
                    .widgetHost.deleteAppWidgetId(widgetId)
            }
        }
    }

    override fun H(context: FragmentActivity) {
        super.H(context)
        if (context is PositionCallback) { // the container activity receives the chosen widget
            listener = context
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.recyclerView.setHasFixedSize(true)

        // Orientation 1 is LinearLayoutManager.VERTICAL, not reversed.
        val lm = LinearLayoutManager(a0(), 1, false)


        binding.run {
            recyclerView.layoutManager = lm
        }
        // A list that is already loaded replaces the placeholders before the adapter is built.
        if (WidgetRegistry.isLoaded) {
            widgets = WidgetRegistry.widgets
        }

        setupAdapter()

        val title = getString(R.string.widget_picker_title)
        binding.titleText.text = title

        n()?.let {
            val packageManager = it.packageManager

            appManager = AppWidgetManager.getInstance(it)
        }
    }

    /**
     * Method to load the widgets
     */
    override fun loadData() {
        // A load thread starts only when B() is true and the registry is not loaded yet. Otherwise
        // the spin started in BaseSearchFragment stops at once.
        if (B() && !WidgetRegistry.isLoaded) {
            Thread(WidgetLoader(this, 0)).start()
        } else {

            clearAnimation()
        }
    }

    /**
     * Method to reset the loaded state of widgets
     */
    override fun resetLoadedState() {
        // Only the flag changes, so a later loadData loads the widgets again.
        WidgetRegistry.isLoaded = false
    }

    override fun filterWidgets(query: String?) {

        // Matching is case-insensitive in the default locale against the entry name, the package
        // name or any config name; for example, "clo" matches an entry named "Clock". A null or
        // empty query rebuilds the adapter with the full list.
        if (!query.isNullOrEmpty()) {
            val headIpAdress = ArrayList<WidgetEntry>()

            // The search runs over the full widget list, so a broader query finds every
            // matching widget again.
            widgets
                .forEach { ip ->

                    if (ip.name.lowercase(Locale.getDefault()).contains(query.lowercase(Locale.getDefault())) ||
                        ip.packageName.lowercase(Locale.getDefault()).contains(
                            query.lowercase(Locale.getDefault())
                        )
                    ) {

                        headIpAdress.add(ip)

                    } else if (ip.configs.any {
                            it.name.lowercase(Locale.getDefault()).contains(
                                query.lowercase(Locale.getDefault())
                            )
                        }
                    ) {

                        headIpAdress.add(ip)

                    }
                }

            // A query with no matches leaves the list that is currently shown in place.
            if (headIpAdress.isNotEmpty()){

                adapter.items = headIpAdress
                adapter
                    .notifyDataSetChanged()
            }


        }else{
            setupAdapter()
        }
    }

    /**
     * Widget Binding
     *
     * @param widgetId
     * Widget ID
     *
     * @param component
     * Widget provider component
     *
     * @return If widget binding succeeded
     */
    fun bindWidget(
        widgetId: Int,
        component: ComponentName
    ): Boolean {
        // bindAppWidgetIdIfAllowed returns true only when this app may bind widgets. Otherwise the
        // system bind prompt is requested with WIDGET_BIND_REQUEST and false is returned, so the
        // flow resumes in onActivityResult.
        val bound = appManager.bindAppWidgetIdIfAllowed(widgetId, component)
        Logger2.INSTANCE
            .debug(
                AppUtils.getClassSimpleName(this),
                "Widget bind: $bound"
            )
        if (!bound) {
            Intent(AppWidgetManager.ACTION_APPWIDGET_BIND).run {

                putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId)
                putExtra(AppWidgetManager.EXTRA_APPWIDGET_PROVIDER, component)
                j0(WIDGET_BIND_REQUEST, this)
            }

        }
        return bound
    }

    /**
     * Method to create the {@link WidgetEntry} {@link RecyclerView#Adapter}
     */
    fun setupAdapter() {
        if (B()) {
            adapter =
                ShortcutAdapter(
                    a0(),
                    widgets,
                    this,
                )

            binding.recyclerView.adapter = adapter
        } else {
            Logger2.INSTANCE
                .debug(
                    AppUtils.getClassSimpleName(this),
                    "Crash averted"
                )
        }
    }

    /**
     * Widget Configuration
     *
     * @param widgetId
     * Widget ID
     */
    fun configureWidget(
        widgetId: Int
    ) {
        // -1 means no widget, and nothing is done for it.
        if (widgetId != -1) {
            val appWidgetInfo = OverlayManager.getInstance(n())
                .widgetManager.getAppWidgetInfo(
                    widgetId
                )
            // A provider with a configure activity is opened with ACTION_APPWIDGET_CONFIGURE.
            // Without one, the widget is handed over directly.
            if (appWidgetInfo.configure != null) {
                try {
                    Intent(
                        AppWidgetManager.ACTION_APPWIDGET_CONFIGURE
                    ).run {
                        component = appWidgetInfo.configure
                        putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId)
                        j0(
                            WIDGET_CONFIGURE_REQUEST, this
                        )
                    }
                } catch (ex: ActivityNotFoundException) {
                    Logger2.INSTANCE.error(
                        AppUtils.getClassSimpleName(WidgetBinder), "Failed to open configuration screen", ex
                    )
                    Z().runOnUiThread(WidgetLoader(this, 2))
                } catch (ex: SecurityException) {
                    // After a SecurityException, the launch is retried through the widget host's
                    // startAppWidgetConfigureActivityForResult with the same request code.
                    try {
                        OverlayManager.getInstance(n())
                            .widgetHost
                            .startAppWidgetConfigureActivityForResult(
                                n() as Activity,
                                widgetId,
                                0,
                                WIDGET_CONFIGURE_REQUEST,
                                null
                            )
                    } catch (e: Exception) {
                        Logger2.INSTANCE.logError(
                            AppUtils.getClassSimpleName(WidgetBinder),
                            "Failed to open configuration screen", e, true
                        )
                        Z().runOnUiThread(WidgetLoader(this, 3))
                    }
                }

            } else {
                // no configuration screen, the widget can be used right away
                onWidgetSelected(widgetId)
            }


        }

    }

    /**
     * Passes the chosen widget to the listener and closes the dialog
     *
     * @param widgetId
     * Widget id
     */
    fun onWidgetSelected(
        widgetId: Int
    ) {
        // The listener receives the id before the dialog is closed through k0(false, false).
        listener.onPositionSelected(
            widgetId
        )
        when (val d = M0) {
            is BottomSheetDialog -> {
                val behaviorFlag = d.behavior.skipCollapsed
            }
        }
        k0(false, false)
    }

    companion object {

        /**
         * These two codes tell onActivityResult whether a result follows the bind prompt or the
         * configuration screen.
         */
        private const val WIDGET_BIND_REQUEST = 147

        private const val WIDGET_CONFIGURE_REQUEST = 14743
    }
}
