/*
 * Shows the profile list and, depending on the action that started the activity, installs a
 * ShortcutItemClickListener with mode 0 for launcher shortcuts, 1 for the assist button, 2 for the
 * tile trigger and 3 for app shortcuts; any other action closes the activity. For ACTION_ASSIST it
 * first reads the stored home profile through the content resolver and, if that profile still
 * exists, launches it at once instead of showing the list. createShortcut packs the profile id,
 * action and name into a launcher shortcut result and finishes.
 */
package com.ixvinix.overlay.activity.shortcut

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.view.MenuItem
import android.widget.ListView
import com.ixvinix.overlay.R
import com.ixvinix.overlay.activity.BaseActivity
import com.bumptech.glide.d_2
import com.bumptech.glide.e_2
import app.adapters.MultiModeListAdapter
import app.analytics.Analytics
import core.AppContext
import app.overlay.database.ProfileDao
import shortcut.ShortcutItemClickListener

class ShortcutCreateLauncherActivity : BaseActivity() {

    /**
     * Loaded with DEFAULT_INDEX and handed to the list adapter.
     */
    lateinit var profiles: ArrayList<*>

    var icon: BitmapDrawable? = null

    private lateinit var listView: ListView

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is applied before super.onCreate and setContentView so that the inflated views
        // pick it up.
        setTheme(e_2.o())

        super.onCreate(savedInstanceState)

        val action = intent?.action
        setContentView(R.layout.choose_profile_activity)

        supportActionBar?.let { actionBar ->
            val title = getString(R.string.choose_profile)
            actionBar.title = title
        }
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        profiles = ProfileDao.getProfiles(DEFAULT_INDEX)
        listView = findViewById<ListView>(R.id.choose_profile_activity_listview)!!
        val adapter = MultiModeListAdapter(this, profiles)
        listView.adapter = adapter
        when (action) {
            Intent.ACTION_CREATE_SHORTCUT -> {
                Analytics.logSelectContent(
                    "trigger creation",
                    -1,
                    "system launcher shortcut select"
                )
                listView.onItemClickListener =
                    ShortcutItemClickListener(this, 0)
            }
            Intent.ACTION_ASSIST -> {
                val uri = d_2.e(2, -1, "prefs_home_profile")
                val cursor = AppContext.getContext().contentResolver
                    .query(uri, null, null, null, null, null)
                var homeProfileId: Int
                if (cursor != null && cursor.moveToFirst()) {
                    homeProfileId = cursor.getInt(cursor.getColumnIndexOrThrow("value"))
                    // Both -2 and -1 mean no home profile, and so does a missing or empty cursor.
                    if (homeProfileId == -2 || homeProfileId == -1) {
                        homeProfileId = -1
                    }
                    cursor.close()
                } else {
                    cursor?.close()
                    homeProfileId = -1
                }

                // A home profile is set: launch it directly
                if (homeProfileId != -1 && ProfileDao.getProfileById(homeProfileId) != null) {
                    val launchHomeShortcutIntent =
                        Intent(this, ShortcutLaunchActivity::class.java)
                    launchHomeShortcutIntent.action = "com.ixvinix.overlay.LAUNCH_HOME_PROFILE"
                    launchHomeShortcutIntent.putExtra(
                        "com.ixvinix.overlay.activity.ShortcutCreateActivity.EXTRA_PROFILE_ID",
                        homeProfileId
                    )
                    startActivity(launchHomeShortcutIntent)
                    finish()
                    // Returning here skips the listener setup and analytics below, since the
                    // activity is already finishing.
                    return
                }

                Analytics.logSelectContent(
                    "trigger creation",
                    -1, "system home button select"
                )
                listView.onItemClickListener =
                    ShortcutItemClickListener(this, 1)
            }
            "com.ixvinix.overlay.activity.ShortcutCreateActivity.ACTION_TILE_TRIGGER" -> {
                Analytics.logSelectContent(
                    "trigger creation",
                    -1,
                    "system tile select"
                )
                listView.onItemClickListener =
                    ShortcutItemClickListener(this, 2)
            }
            "com.ixvinix.overlay.activity.ShortcutCreateActivity.ACTION_APP_SHORTCUT" -> {
                Analytics.logSelectContent(
                    "trigger creation",
                    -1,
                    "system dynamic shortcut select"
                )
                listView.onItemClickListener =
                    ShortcutItemClickListener(this, 3)
            }
            else -> finish()
        }
    }

    /**
     * The action bar's up arrow just closes the activity, without setting a result.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                finish()
                return true
            }
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * Returns a result in the ACTION_CREATE_SHORTCUT format: the outer intent carries the launch
     * intent, label and bitmap, and the inner intent opens ShortcutLaunchActivity with the profile
     * id and action as extras.
     */
    fun createShortcut(profileId: String, profileAction: Int, shortcutName: String) {
        Analytics.logSelectContent(
            "trigger creation",
            -1,
            "system launcher shortcut create"
        )

        val launchShortcutIntent =
            Intent(this, ShortcutLaunchActivity::class.java)

        // NEW_TASK lets the launcher start the shortcut from outside any task of this app;
        // CLEAR_TOP closes activities stacked above an existing ShortcutLaunchActivity.
        launchShortcutIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        launchShortcutIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

        launchShortcutIntent.putExtra(
            "com.ixvinix.overlay.activity.ShortcutCreateActivity.EXTRA_PROFILE_ID",
            profileId
        )
        launchShortcutIntent.putExtra(
            "com.ixvinix.overlay.activity.ShortcutCreateActivity.EXTRA_PROFILE_ACTION",
            profileAction
        )

        val launchShortcutBuilder = Intent()
        launchShortcutBuilder.putExtra(Intent.EXTRA_SHORTCUT_INTENT, launchShortcutIntent)
        launchShortcutBuilder.putExtra(Intent.EXTRA_SHORTCUT_NAME, shortcutName)
        // Yields a null icon when the icon field was never assigned.
        launchShortcutBuilder.putExtra(Intent.EXTRA_SHORTCUT_ICON, icon?.bitmap)

        this.setResult(Activity.RESULT_OK, launchShortcutBuilder)
        finish()
    }

    companion object {
        /**
         * Index passed to ProfileDao.getProfiles when the list is loaded.
         */
        const val DEFAULT_INDEX = 0
    }
}
