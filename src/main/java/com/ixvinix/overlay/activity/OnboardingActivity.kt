/*
 * Runs first-time setup in a view pager and tracks two conditions: draw permission, read through
 * f_2.g, and whether the app is exempt from battery optimization. When returning from another
 * activity, refreshPermissionState reads both again and, once both hold, starts OverlayService
 * with a type-113 overlay. A receiver registered in onCreate handles two actions: one marks the
 * overlay as shown and updates the next button, and the other opens MainActivity. On the first run
 * with no profiles, onCreate also stores a preference and builds start profiles on a coroutine.
 */
package com.ixvinix.overlay.activity

import android.content.BroadcastReceiver
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.PowerManager
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.viewpager.widget.ViewPager
import com.ixvinix.overlay.R
import com.ixvinix.overlay.service.OverlayService
import com.bumptech.glide.d_2
import com.bumptech.glide.f_2
import com.google.android.gms.internal.ads.op
import app.overlay.database.ProfileDao
import app.ads.loader.OnboardingBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.analytics.Logger2
import app.overlay.ui.OverlayManager
import overlay.ui2.OnboardingClickHandler
import overlay.ui2.OnboardingPageListener
import overlay.ui2.OnboardingPagerAdapter
import overlay.ui2.ProfileSetupTask
import app.ads.OverlayManager as OverlayDataFactory
import app.overlay.support.Prefs
import provider.ContentUpdater
import app.util.AppUtils
import app.views.ViewFinder as ViewLookup

class OnboardingActivity : BaseActivity() {

   lateinit var binding: OnboardingBinding
   /**
    * Set from f_2.g(this) in onCreate and refreshPermissionState, and forced true by
    * updatePageVisibility.
    */
   var drawPermissionGranted = false
   var batteryOptimizationIgnored = false
   /**
    * Becomes true when draw permission is granted or the OVERLAY_SHOWN broadcast arrives; on page
    * 1 it controls whether the next button is visible.
    */
   var overlayShown = false
   val adHelper = op(this)
   val handler = Handler(Looper.getMainLooper())
   val secondaryHandler = Handler(Looper.getMainLooper())
   val receiver = OnboardingReceiver(this)

   companion object {
      const val START_PAGE = 0
   }

   override fun onCreate(savedInstanceState: Bundle?) {
      super.onCreate(savedInstanceState)
      // Bind the inflated layout's views by hand
      val view = layoutInflater.inflate(R.layout.activity_onboarding, null, false)
      // findChild may return null, so a missing view fails at once with the resource name instead
      // of failing later during binding.
      val nextButton = ViewLookup.findChild(R.id.onboarding_next, view) as AppCompatImageView?
         ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.onboarding_next))
      val pager = ViewLookup.findChild(R.id.onboarding_viewpager, view) as ViewPager?
         ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.onboarding_viewpager))
      binding = OnboardingBinding(view as LinearLayout, nextButton, pager, 14, false)
      setContentView(binding.root)

      drawPermissionGranted = f_2.g(this)
      if (drawPermissionGranted) {
         overlayShown = true
      }
      checkBatteryOptimization()

      binding.pager.adapter = OnboardingPagerAdapter(this, START_PAGE)
      binding.pager.addOnPageChangeListener(OnboardingPageListener(this))
      binding.nextButton.setOnClickListener(OnboardingClickHandler(this, 0))

      val filter = IntentFilter()
      filter.addAction("com.ixvinix.overlay.activity.OnboardingActivity.INTENT_PERMISSION_OVERLAY_SHOWN")
      filter.addAction("com.ixvinix.overlay.activity.OnboardingActivity.INTENT_PERMISSION_GET_STARTED")
      // The receiver is unregistered in onDestroy, so registration here and that call must stay
      // paired.
      AppUtils.registerReceiverCompat(this, receiver, filter, true)

      // If both conditions already hold at launch, the pager skips the overlay step, and
      // onboarding is marked complete right away.
      if (drawPermissionGranted && batteryOptimizationIgnored) {
         updatePageVisibility()
      }

      if (Prefs.getFirstApplicationRun()) {
         // The flag is reset before any work, so this block runs once even if profile setup fails
         // later.
         Prefs.resetFirstApplicationRun()
         Logger2.info(AppUtils.getClassSimpleName(this), "First run, create profiles and floating apps")
         if (ProfileDao.countProfiles() == 0) {
            val uri: Uri = d_2.e(4, true, "prefs_use_new_measurements")
            val values = ContentValues()
            values.put("key", "prefs_use_new_measurements")
            values.put("value", true)
            ContentUpdater.update(uri, values, null, null)
            // Profile setup runs on the main dispatcher; any exception is logged and not rethrown,
            // so onboarding goes on without start profiles.
            GlobalScope.launch(Dispatchers.Main) {
               try {
                  ProfileSetupTask(this@OnboardingActivity).setupStartProfiles()
               } catch (e: Exception) {
                  Logger2.error(AppUtils.getClassSimpleName(this@OnboardingActivity), "Error creating start profiles", e)
               }
            }
         }
      }
   }

   override fun onDestroy() {
      super.onDestroy()
      unregisterReceiver(receiver)
   }

   override fun onPause() {
      super.onPause()
      // Leaving the screen stops all overlay services, which hides the permission overlay when the
      // user switches away.
      OverlayManager.shared.stopAllServices()
   }

   override fun onBackPressed() {
      // On page 1 with permission granted, back finishes onboarding; on any later page it steps
      // back one page (page 2 goes to 1); on page 0 it marks onboarding complete and leaves.
      when {
         binding.pager.currentItem == 1 && drawPermissionGranted -> openMainScreen()
         binding.pager.currentItem >= 1 -> binding.pager.setCurrentItem(binding.pager.currentItem - 1)
         else -> {
            Prefs.setCompleteOnboarding()
            super.onBackPressed()
         }
      }
   }

   override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
      super.onActivityResult(requestCode, resultCode, data)
      refreshPermissionState()
   }

   fun updatePageVisibility() {
      Logger2.warning(AppUtils.getClassSimpleName(this), "Draw permission granted, allowed to continue")
      drawPermissionGranted = true
      Prefs.setCompleteOnboarding()
      // The adapter is notified so pages that depend on the permission flags are rebuilt.
      binding.pager.adapter?.notifyDataSetChanged()
      val currentPage = binding.pager.currentItem
      when (currentPage) {
         1 -> binding.nextButton.visibility = if (drawPermissionGranted && overlayShown) View.VISIBLE else View.INVISIBLE
         else -> binding.nextButton.visibility = View.VISIBLE
      }
   }

   fun checkBatteryOptimization() {
      val powerManager = getSystemService(Context.POWER_SERVICE) as PowerManager
      batteryOptimizationIgnored = powerManager.isIgnoringBatteryOptimizations(packageName)
   }

   fun openMainScreen() {
      // Removes the type-113 overlay started by showPermissionOverlay before going to the main
      // screen.
      val removeIntent = Intent(OverlayService.REMOVE_BY_TYPE_ACTION).putExtra(OverlayService.EXTRA_OVERLAY_TYPE, 113)
      AppUtils.sendBroadcastToSelf(this, removeIntent)
      Prefs.setCompleteOnboarding()
      startActivity(Intent(this, MainActivity::class.java))
      finish()
   }

   fun showPermissionOverlay() {
      Logger2.warning(AppUtils.getClassSimpleName(this), "Showing permission overlay")
      val params = OverlayDataFactory.getInstance(this).buildOverlayData(113, -1, null, false)
      params.profileId = -6000
      val screen = intArrayOf(0, 0)
      val width = Prefs.getScreenWidth()
      val height = Prefs.getScreenHeight()
      // If the stored orientation is 1, width is put first; otherwise the two are swapped, and the
      // landscape positions use the swapped pair.
      if (1 == Prefs.getScreenStoredOrientation()) {
         screen[0] = width
         screen[1] = height
      } else {
         screen[0] = height
         screen[1] = width
      }
      // Centres the overlay horizontally and puts its centre at two thirds of the height; with
      // 1080x2400 and a 300x200 overlay, X is 540-150=390 and Y is 1600-100=1500. Math.abs keeps
      // the values non-negative when the overlay is larger than the screen.
      params.locationX = Math.abs((screen[0] / 2 - params.width / 2).toFloat())
      params.locationY = Math.abs((screen[1] / 1.5 - params.height / 2).toFloat())
      params.locationXLand = Math.abs((screen[1] / 2 - params.widthLand / 2).toFloat())
      params.locationYLand = Math.abs((screen[0] / 1.5 - params.heightLand / 2).toFloat())
      // Start type 8 together with the overlay data tells OverlayService what to show;
      // startServiceSafely is used instead of startService.
      OverlayManager.shared.startServiceSafely(Intent(this, OverlayService::class.java).apply {
         putExtra(OverlayService.EXTRA_START_TYPE, 8)
         putExtra(OverlayService.EXTRA_OVERLAY_DTO, params)
      })
   }

   fun refreshPermissionState() {
      Logger2.warning(AppUtils.getClassSimpleName(this), "Back from battery optimization screen")
      // Reads both conditions again after any activity result, refreshes the pages, and shows the
      // overlay only when both hold.
      drawPermissionGranted = f_2.g(this)
      if (drawPermissionGranted) {
         overlayShown = true
      }
      checkBatteryOptimization()
      binding.pager.adapter?.notifyDataSetChanged()
      if (batteryOptimizationIgnored && drawPermissionGranted) {
         showPermissionOverlay()
      }
   }

   class OnboardingReceiver(val activity: OnboardingActivity) : BroadcastReceiver() {
      override fun onReceive(context: Context?, intent: Intent?) {
         // A null intent or an unknown action does nothing.
         when (intent?.action) {
            "com.ixvinix.overlay.activity.OnboardingActivity.INTENT_PERMISSION_OVERLAY_SHOWN" -> {
               activity.overlayShown = true
               activity.updatePageVisibility()
            }
            "com.ixvinix.overlay.activity.OnboardingActivity.INTENT_PERMISSION_GET_STARTED" -> activity.openMainScreen()
         }
      }
   }
}
