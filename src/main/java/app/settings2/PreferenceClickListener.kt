/*
 * Routes clicks and value changes from settings preferences by an integer action code fixed at
 * construction, with host supplying the activity, strings and fragment managers. A click runs one
 * branch that starts an intent, shows a dialog or begins a billing check. A value change flows
 * through f, where action 4 relabels the swipe-area preference and keeps the new value, while
 * every other action shows the upgrade dialog and rejects the change.
 */
package app.settings2

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.widget.Toast
import androidx.preference.Preference
import app.ads.DatabaseHelper
import app.ads.OverlayController
import app.analytics.Analytics
import app.holder.TypedHolder as FragmentCallback
import app.dialogs.WebDialog as TutorialDialog
import app.dialogs.UpgradeToProDialogFragment
import com.ixvinix.overlay.R
import com.ixvinix.overlay.activity.BaseActivity
import com.ixvinix.overlay.activity.MainActivity
import com.ixvinix.overlay.activity.SidebarSwipeAreaActivity
import java.io.Serializable

class PreferenceClickListener(
  private val host: SettingsFragment2,
  private val action: Int
) : Preference.OnPreferenceClickListener, androidx.preference.j {

  override fun onPreferenceClick(preference: Preference): Boolean {
    when (action) {
      0 -> {
        val activity: BaseActivity = host.mActivity
        DatabaseHelper(activity)
        // Set on the shared MainActivity flag before leaving for the system document picker;
        // action 1 does the same.
        MainActivity.skipUserLeaveHint = true
        val intent = Intent(Intent.ACTION_CREATE_DOCUMENT)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.type = "*/*"
        intent.putExtra(Intent.EXTRA_TITLE, "overlays.db")
        // Request code 11 lets the activity's result handler tell a save target, suggested as
        // overlays.db, from an opened document, which action 1 requests with 22.
        activity.startActivityForResult(intent, 11)
      }
      1 -> {
        val activity: BaseActivity = host.mActivity
        DatabaseHelper(activity)
        MainActivity.skipUserLeaveHint = true
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.type = "*/*"
        activity.startActivityForResult(intent, 22)
      }
      2 -> {
        try {
          // A device with no handler for the voice input settings screen throws
          // ActivityNotFoundException here, which becomes a long toast.
          host.startActivity(Intent(Settings.ACTION_VOICE_INPUT_SETTINGS))
        } catch (e: ActivityNotFoundException) {
          Toast.makeText(
            host.activity,
            host.getString(R.string.home_button_no_def_needed),
            Toast.LENGTH_LONG
          ).show()
        }
      }
      3 -> host.startActivity(
        Intent(host.requireContext(), SidebarSwipeAreaActivity::class.java)
      )
      5 -> com.bumptech.glide.c_2.r(
        false,
        host.activity,
        host,
        host, null
      )
      6 -> try {
        val uri = Uri.parse("https://developer.example")
        val intent = Intent(Intent.ACTION_VIEW, uri)
        host.startActivity(intent)
      } catch (noAcivity: ActivityNotFoundException) {
        Toast.makeText(host.mActivity, "Cannot open URL. No browser found.", Toast.LENGTH_SHORT)
          .show()
      }
      7 -> {
        val dialog = TutorialDialog()
        dialog.holder = FragmentCallback(host, 18)
        val args = Bundle()
        args.putInt("tutorialUrlKey", 2)
        dialog.arguments = args

        dialog.show(host.requireActivity().supportFragmentManager, "dialog")
      }
      8 -> {
        // Unlike actions 2 and 6, any Exception is caught here, not only a missing activity.
        try {
          host.startActivity(Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS))
        } catch (e: Exception) {
          Toast.makeText(
            host.activity,
            "Error opening battery settings",
            Toast.LENGTH_LONG
          )
            .show()
        }
      }
      9 -> {
        // Shown through the host's child fragment manager, whereas action 7 uses the activity's
        // manager and also sets a callback holder.
        TutorialDialog().run {
          arguments = Bundle().also { it.putInt("tutorialUrlKey", 4) }
          show(this@PreferenceClickListener.host.childFragmentManager, "DontKillMyApp")
        }
      }
      10 -> {
        Analytics.logSelectContent("upgrade flow", -1, "upgrade verify click")
        // The static activity field is written before onBillingState(1) runs, so that call sees
        // this fragment's activity.
        OverlayController.activity = host.requireActivity()
        OverlayController.defaultInstance.onBillingState(1)
      }
      else -> {
        val dialog = UpgradeToProDialogFragment()
        val args = Bundle()
        args.putString("upgrade_to_pro_source_arg", "main-settings")
        dialog.arguments = args
        dialog.show(host.requireActivity().supportFragmentManager, "upgrade")
      }
    }
    // Every click counts as handled, whichever branch ran.
    return true
  }

  // Only the sidebar switch (action 4) keeps its new value; the other actions are Pro-only.
  override fun onPreferenceChange(preference: Preference, newValue: Any?): Boolean {
    // newValue must be a non-null Serializable or this cast throws; for action 4, f also needs it
    // to be a Boolean.
    f(preference, newValue as Serializable)
    return action == 4
  }

  override fun f(preference: Preference, value: Serializable) {
    if (action == 4) {
      val swipeAreaPref =
        host.findPreference<Preference>(host.getString(R.string.prefs_key_sidebar_swipe_area))
      // True picks the tap-area title and summary and false picks the swipe-area pair; the ?.
      // calls skip both updates if no preference has that key.
      swipeAreaPref?.title = host.getString(
        if (value as Boolean) R.string.prefs_sidebar_state_tap_area
        else R.string.prefs_sidebar_state_swipe_area
      )
      swipeAreaPref?.summary = host.getString(
        if (value as Boolean) R.string.prefs_sidebar_state_tap_area_summary
        else R.string.prefs_sidebar_state_swipe_area_summary
      )
    } else {
      val dialog = UpgradeToProDialogFragment()
      val args = Bundle()
      args.putString("upgrade_to_pro_source_arg", "main-settings")
      dialog.arguments = args
      dialog.show(host.requireActivity().supportFragmentManager, "upgrade")
    }
  }
}
