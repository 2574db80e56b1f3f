/*
 * Settings screen that loads R.xml.preferences in onCreate and, before the base view is built,
 * titles the action bar; the host must be a PreferencesActivity with a support action bar, or
 * onCreateView throws.
 */
package app.settings2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ixvinix.overlay.R
import com.ixvinix.overlay.activity.PreferencesActivity

class SettingsFragment : app.settings.SettingsFragment() {

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    this.addPreferencesFromResource(R.xml.preferences)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    (this.activity as PreferencesActivity).supportActionBar!!.setTitle(R.string.menu_settings)
    return super.onCreateView(inflater, container, savedInstanceState)
  }

  override fun m0() {
  }
}
