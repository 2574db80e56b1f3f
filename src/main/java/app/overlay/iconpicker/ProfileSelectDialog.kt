/*
 * Provides a dialog for attaching other profiles to a parent profile. onCreateView binds the
 * views, and onViewCreated loads the parent from the arguments, queries candidate profiles and
 * splits them between the spinner (available) and the list view (attached). The add button moves
 * the spinner's selection into the attached list. onDismiss saves the parent and broadcasts a
 * profiles refresh. The profiles, attachedProfiles and attachedEntries collections are shared with
 * the two adapters, so they must be changed in place and followed by updateAdapters.
 */
package app.overlay.iconpicker

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatSpinner
import androidx.appcompat.widget.AppCompatTextView

import app.adapters.GlobalProfileAdapter
import app.adapters.MultiModeListAdapter
import app.ads.AppListSerializer
import app.analytics.Analytics
import base.BaseDialogFragment
import com.ixvinix.overlay.R
import app.overlay.database.OverlayDatabase
import app.overlay.database.ProfileDao
import databinding.GlobalProfileSelectionBinding
import app.overlay.model.OverlayAppSettings
import app.util.AppUtils
import app.views.ViewFinder

class ProfileSelectDialog : BaseDialogFragment() {

    lateinit var binding: GlobalProfileSelectionBinding
    lateinit var parentProfile: OverlayAppSettings
    var attachedAdapter: GlobalProfileAdapter? = null
    var profilesAdapter: MultiModeListAdapter? = null
    @JvmField var profiles = ArrayList<OverlayAppSettings>()
    @JvmField var attachedProfiles = ArrayList<OverlayAppSettings>()
    /**
     * Keys are profile ids; a key marks that profile as attached. The value is null for entries
     * added in this dialog.
     */
    @JvmField var attachedEntries: HashMap<Int, com.ixvinix.overlay.model.dto.AttachedProfile?> = HashMap()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_global_profile_selection, container, false)
        // Bind the required child views, failing on the first missing one
        var missingId = R.id.profileSelectAdd
        val add = ViewFinder.findChildViewById(R.id.profileSelectAdd, view) as AppCompatTextView?
        if (add != null) {
            missingId = R.id.profileSelectListview
            val listView = ViewFinder.findChildViewById(R.id.profileSelectListview, view) as ListView?
            if (listView != null) {
                missingId = R.id.profileSelectSpinner
                val spinner = ViewFinder.findChildViewById(R.id.profileSelectSpinner, view) as AppCompatSpinner?
                if (spinner != null) {
                    missingId = R.id.profileSelectTitle
                    val title = ViewFinder.findChildViewById(R.id.profileSelectTitle, view) as TextView?
                    if (title != null) {
                        val layout = view as LinearLayout
                        binding = GlobalProfileSelectionBinding(layout, add, listView, spinner, title, 20)
                        return layout
                    }
                }
            }
        }
        // Reached only when one of the four lookups returned null.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Analytics service
        Analytics.logScreenView("Multi profile", AppUtils.getClassSimpleName(this))

        // Try to load parent app settings from argument
        val args = arguments
        // The parent profile and its attached map are loaded only when this argument key is
        // present.
        if (args != null && args.containsKey("attachedGlobalProfileKey")) {
            // Retrieve parent app profile
            val key = args.getString("attachedGlobalProfileKey")!!
            parentProfile = AppListSerializer.loadProfile(key) as OverlayAppSettings
            // Load attached profiles
            attachedEntries = parentProfile.attachedProfiles
            // Update dialog title
            (binding.title as TextView).text = parentProfile.title
        }

        // Load profiles
        // Set all profiles
        profiles = getProfiles()
        if (profiles.size > 0) {
            attachedProfiles = ArrayList()
            (binding.add as AppCompatTextView).setOnClickListener {
                // Get current spinner selection
                val spinnerIndex = (binding.spinner as AppCompatSpinner).selectedItemPosition
                // The spinner index maps straight onto profiles because that list is the spinner
                // adapter's items. For example, with profiles [A, B, C] and index 1, B moves to
                // attachedProfiles, profiles becomes [A, C], and B's id is put into
                // attachedEntries.
                if (!profilesAdapter?.isEmpty()!!
                        && spinnerIndex < profilesAdapter!!.count) {
                    // Get spinner item
                    val profile = profiles[spinnerIndex]
                    // A profile already keyed in attachedEntries is not added twice; a long toast
                    // reports the conflict instead.
                    if (!attachedEntries.containsKey(profile.id)) {
                        attachedProfiles.add(profile)
                        profiles.removeAt(spinnerIndex)
                        attachedEntries.put(profile.id, null)

                        updateAdapters()
                    } else {
                        context?.let {
                            Toast.makeText(it,
                                    it.getString(R.string.profiles_dialog_implicit_conflict_error), Toast.LENGTH_LONG)
                                            .show()
                        }
                    }
                }
            }
            // Moves the profiles that are already attached out of the spinner list. An iterator is
            // used so that removing items during the loop is allowed.
            if (profiles.size > 0) {
                val iterator = profiles.iterator()
                while (iterator.hasNext()) {
                    val profile = iterator.next()
                    if (attachedEntries.containsKey(profile.id)) {
                        attachedProfiles.add(profile)
                        iterator.remove()
                    }
                }
            }
            updateAdapters()
        } else {
            (binding.spinner as AppCompatSpinner).visibility = View.GONE
            (binding.add as AppCompatTextView).visibility = View.GONE
        }
    }

    /**
     * Returns rows of type 0 or 3 in ascending id order, one profile per row. An empty result
     * leaves moveToFirst on no row, isAfterLast is true, and the list comes back empty. The cursor
     * is closed before returning.
     */
    private fun getProfiles(): ArrayList<OverlayAppSettings> {
        val profileList = arrayListOf<OverlayAppSettings>()
        val cursor = OverlayDatabase.database.query("profiles", null,
                "type = 0 OR type = 3",
                null, null, null, "id ASC")

        cursor.moveToFirst()
        while (!cursor.isAfterLast) {
            profileList.add(ProfileDao.cursorToProfile(cursor))
            cursor.moveToNext()
        }
        cursor.close()
        return profileList
    }

    /**
     * Does nothing when the fragment has no activity. Otherwise the parent is saved only if it has
     * at least one attached profile.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        activity?.let {
            // Check if any selected and attached
            val attached = parentProfile.attachedProfiles
            // A null or empty attached map shows a warning and skips the save.
            if (attached == null || attached.size <= 0) {
                Toast.makeText(it, it.getString(R.string.save_event_error_nothing_attached),
                        Toast.LENGTH_LONG).show()
                return
            }

            // Save profile
            val updateResult = ProfileDao.updateProfile(parentProfile)

            // Wrong value returned by SQLite helper
            if (updateResult == -1) {
                // An update result of -1 shows an error toast with the parent's title, and no
                // refresh broadcast is sent.
                Toast.makeText(it, String.format(
                        it.getString(R.string.profiles_dialog_error_package_in_use),
                        parentProfile.title),
                        Toast.LENGTH_LONG).show()
                return
            }

            // Profile saved, trigger profiles refresh
            AppUtils.sendBroadcastToSelf(it, Intent("com.ixvinix.overylay.config.Consts.QUERY_PROFILES_INTENT"))
        }
    }

    /**
     * The first call creates both adapters over the shared lists. Later calls only notify them,
     * because the lists were already changed in place.
     */
    fun updateAdapters() {
        // Update spinner
        if (profilesAdapter == null) {
            val adapter = MultiModeListAdapter(2)
            adapter.activity = activity
            adapter.items = profiles
            profilesAdapter = adapter
            (binding.spinner as AppCompatSpinner).adapter = adapter
        } else {
            profilesAdapter?.notifyDataSetChanged()
        }

        // Update listview
        if (attachedAdapter == null) {
            attachedAdapter = GlobalProfileAdapter(activity, this, attachedProfiles, attachedEntries)
            (binding.listView as ListView).adapter = attachedAdapter
        } else {
            attachedAdapter?.notifyDataSetChanged()
        }
    }
}
