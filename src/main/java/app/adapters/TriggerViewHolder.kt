/*
 * Handles a tap on one entry of the trigger selection wizard, where each item is an Int trigger
 * code. The click logs the choice, reports it to analytics and stores it on the controller.
 * Depending on the code, it then passes the code straight to selectTrigger, checks a system
 * setting first, or moves the wizard to an app list step.
 */
package app.adapters

import android.content.ComponentName
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.analytics.Analytics
import app.analytics.Logger2
import app.ads.AppLauncher as AppListProvider
import app.overlay.support.OverlayNames
import app.overlay.ui.DialogClickListener
import app.util.AppUtils
import com.ixvinix.overlay.R
import com.ixvinix.overlay.activity.MainActivity

internal class TriggerViewHolder(
    private val owner: MultiTypeRecyclerAdapter,
    view: View
) : androidx.recyclerview.widget.u1_2(view), View.OnClickListener {

    @JvmField val infoText = view.findViewById<TextView>(R.id.trigger_list_item_text_info)
    @JvmField val hintText = view.findViewById<TextView>(R.id.trigger_list_item_hint)

    init {
        view.setOnClickListener(this)
    }

    override fun onClick(
        v: View?
    ) {
        val owner = owner
        val controller = owner.controller
        // The item is an Int code, not a model object, and OverlayNames.getTriggerName supplies
        // its display name for both the log and the analytics label.
        val trigger = owner.items[h()] as Int
        Logger2.d(
            AppUtils.tagOf(controller),
            "Trigger selected: " + OverlayNames.getTriggerName(trigger, false)
        )
        Analytics.sendEvent(
            "trigger creation", -1,
            "trigger flow select " + OverlayNames.getTriggerName(trigger, false)
        )
        // selectedTrigger is set before any branch, so it holds the code even when the branch
        // below only shows a dialog or leaves the wizard unchanged.
        controller.selectedTrigger = trigger
        when (trigger) {
            0, 1, 2, 4 -> controller.selectTrigger(trigger)
            3 -> {
                val context = controller.n()
                // The assistant component configured in the system settings
                val assistant = Settings.Secure.getString(context.contentResolver, "assistant")
                // Code 3 proceeds when the assistant setting names a component in this app's
                // package; when the setting is missing, unparsable or names another package,
                // execution falls through to the dialog below, which asks the user to enable
                // access.
                if ((if (assistant != null) ComponentName.unflattenFromString(assistant) else null) != null) {
                    val currentAssistant = Settings.Secure.getString(context.contentResolver, "assistant")
                    if ((if (currentAssistant != null) ComponentName.unflattenFromString(currentAssistant) else null) == null) {
                        Logger2.d("f", "Overlays is default assist app")
                        controller.selectTrigger(trigger)
                        return
                    }
                    val assistantName = Settings.Secure.getString(context.contentResolver, "assistant")
                    if ((if (assistantName != null) ComponentName.unflattenFromString(assistantName) else null)!!
                            .packageName.equals(context.packageName)
                    ) {
                        Logger2.d("f", "Overlays is default assist app")
                        controller.selectTrigger(trigger)
                        return
                    }
                }
                Logger2.d("f", "Assist app is disabled, ask user to enable")
                val builder = ya.b_2(context)
                val params = builder.a
                params.f = params.a.getText(R.string.home_button_access_message)
                builder.l(R.string.actions_enable, androidx.preference.f_2(context, 5))
                    .i(DialogClickListener(1)).g()
            }
            5 -> {
                // When f_2.L returns false, a MainActivity host gets MainActivity as its return
                // activity, f_2.d is called, and the method returns without advancing the wizard.
                if (!com.bumptech.glide.f_2.L(controller.n())) {
                    if (controller.n() is MainActivity) {
                        val activity = controller.n()
                        (activity as MainActivity).setReturnActivity(MainActivity::class.java)
                    }
                    com.bumptech.glide.f_2.d(controller.n(), true)
                    return
                }
                (controller.binding.wizardTitle as TextView).text =
                    controller.getString(R.string.wizard_select_app)
                val binding = controller.binding
                val activity = controller.n()
                // A new MultiTypeRecyclerAdapter of type 0, filled with the apps from
                // AppListProvider, replaces the trigger list, and the wizard moves to step 2.
                val appsAdapter = MultiTypeRecyclerAdapter(0)
                appsAdapter.activity = activity
                appsAdapter.controller = controller
                appsAdapter.items = AppListProvider.getInstance(activity).getApps()
                (binding.triggerList as RecyclerView).adapter = appsAdapter
                controller.wizardStep = 2
                controller.updateWizardStep(true)
            }
            6 -> controller.selectOtherTrigger()
            else -> {}
        }
    }
}
