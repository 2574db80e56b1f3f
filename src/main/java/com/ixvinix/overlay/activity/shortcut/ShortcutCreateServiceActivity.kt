/*
 * Answers a launcher's ACTION_CREATE_SHORTCUT request with a shortcut labelled R.string.service
 * that uses the app icon and opens ShortcutLaunchActivity with the close-all-profiles action. Any
 * other action finishes without setting a result.
 */
package com.ixvinix.overlay.activity.shortcut

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import com.ixvinix.overlay.R
import com.ixvinix.overlay.activity.BaseActivity
import app.analytics.Analytics

class ShortcutCreateServiceActivity : BaseActivity() {

    private var icon: BitmapDrawable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val action = intent?.action
        if (action == Intent.ACTION_CREATE_SHORTCUT) {
            Analytics.logSelectContent(
                "trigger creation",
                -1,
                "system launcher shortcut service create"
            )
            // The cast requires app_icon to resolve to a BitmapDrawable; any other drawable type
            // throws ClassCastException here.
            icon = resources.getDrawable(R.drawable.app_icon) as BitmapDrawable

            val launchShortcutIntent =
                Intent(this, ShortcutLaunchActivity::class.java)
            launchShortcutIntent.action =
                "com.ixvinix.overlay.activity.SidebarShortcutCreateActivity.ACTION_CLOSE_ALL_PROFILES"
            launchShortcutIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            launchShortcutIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

            val launchShortcutBuilder = Intent()
            launchShortcutBuilder.putExtra(
                Intent.EXTRA_SHORTCUT_INTENT,
                launchShortcutIntent
            )
            launchShortcutBuilder.putExtra(
                Intent.EXTRA_SHORTCUT_NAME,
                getString(R.string.service)
            )
            launchShortcutBuilder.putExtra(
                Intent.EXTRA_SHORTCUT_ICON,
                (if (icon != null) icon!!.bitmap else null)
            )

            // The launcher reads RESULT_OK together with these extras, and finishing right after
            // hands the result back.
            this.setResult(Activity.RESULT_OK, launchShortcutBuilder)
            finish()
        } else {
            finish()
        }
    }
}
