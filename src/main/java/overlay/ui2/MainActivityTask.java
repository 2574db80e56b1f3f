/*
 * Runnable that performs one of several main-activity UI steps, chosen by an integer action code
 * fixed at construction. Codes 0 and 3 both read the default tab from Prefs: 0 selects the
 * matching bottom-navigation item, while 3 places that tab's fragment in its container. Code 1
 * checks the battery-optimization exemption and code 2 reacts to a home press. Code 4 shows the
 * sidebar, and any other code hides two banners and refreshes the options menu.
 */
package overlay.ui2;

import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

import com.ixvinix.overlay.OverlaysApp;
import com.ixvinix.overlay.R;
import com.ixvinix.overlay.activity.MainActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import app.ads.ActivityCounter;
import app.ads.AdManager;
import app.analytics.Logger2;
import app.databinding.NotificationBinding;
import app.jvm.Intrinsics;
import app.jvm.Reflection;
import app.overlay.support.Prefs;
import core.AppContext;
import app.settings2.AppsTabFragment;
import app.settings2.EditSidebarFragment;
import app.settings2.ProfilesFragment;
import app.tasks.DispatchRunnable;
import app.util.AppUtils;

public final class MainActivityTask implements Runnable {
   /**
    * Selects the branch in run. Values outside 0 to 4, including negatives, fall through to the
    * default branch.
    */
   public final int action;
   public final MainActivity activity;

   public MainActivityTask(MainActivity activity, int action) {
      this.action = action;
      this.activity = activity;
   }

   @Override
   public final void run() {
      MainActivity activity = this.activity;
      switch (this.action) {
         case 0:
            {
               // If the saved tab matches none of the three keys, no item is selected and the
               // navigation keeps its current item.
               String tab = Prefs.getDefaultTab();
               if (Intrinsics.areEqual(tab, activity.getString(R.string.tab_key_overlays))) {
                  ((BottomNavigationView) activity.getBinding().bottomNavigation).setSelectedItemId(R.id.navigation_apps);
               } else if (Intrinsics.areEqual(tab, activity.getString(R.string.tab_key_triggers))) {
                  ((BottomNavigationView) activity.getBinding().bottomNavigation).setSelectedItemId(R.id.navigation_triggers);
               } else if (Intrinsics.areEqual(tab, activity.getString(R.string.tab_key_sidebar))) {
                  ((BottomNavigationView) activity.getBinding().bottomNavigation).setSelectedItemId(R.id.navigation_sidebar);
               }
               return;
            }
         case 1:
            {
               // "power" is Context.POWER_SERVICE. The check is against this app's own package
               // name.
               boolean ignoringBatteryOptimizations = ((PowerManager) activity.getSystemService("power"))
                     .isIgnoringBatteryOptimizations(activity.getPackageName());
               Handler handler = activity.handler;
               // Keeps polling until the app is exempt from battery optimization
               if (ignoringBatteryOptimizations) {
                  ((LinearLayout) ((NotificationBinding) activity.getBinding().batteryBanner).container).setVisibility(8);
                  // A null token clears every pending callback and message on this handler. That
                  // ends the chain of re-posted checks, but it also drops anything else queued on
                  // the same handler.
                  handler.removeCallbacksAndMessages(null);
                  activity.onBatteryOptimizationIgnored(MainActivity.class);
               } else {
                  // Each failed check posts a new action-1 task 200 ms later, with no cap on the
                  // number of retries.
                  handler.postDelayed(new MainActivityTask(activity, 1), 200L);
               }
               return;
            }
         case 2:
            {
               // Runs only when ActivityCounter.startedCount is zero or negative, which the log
               // line treats as the app being in the background. Otherwise the task does nothing.
               if (ActivityCounter.startedCount <= 0) {
                  AdManager.homePressed = true;
                  Logger2.instance.debug(AppUtils.tagOf(activity), "HOME pressed. Overlays is in background, start service");
                  OverlaysApp app = AppContext.getApp();
                  if (com.bumptech.glide.f_2.H(app)) {
                     Handler handler = new Handler(Looper.getMainLooper());
                     // The DispatchRunnable starts on a fresh thread and is given a main-looper
                     // handler along with the app.
                     new Thread(new DispatchRunnable(13, handler, app)).start();
                  }
               }
               return;
            }
         case 3:
            {
               String tab = Prefs.getDefaultTab();
               if (Intrinsics.areEqual(tab, activity.getString(R.string.tab_key_overlays))) {
                  FragmentManager fragmentManager = activity.getSupportFragmentManager();
                  FragmentTransaction transaction = fragmentManager.beginTransaction();
                  transaction.replace(((FrameLayout) activity.getBinding().overlaysContainer).getId(), new AppsTabFragment(), AppUtils.tagOf(AppsTabFragment.class));
                  // commitAllowingStateLoss does not throw if the activity state was already
                  // saved, but the replacement can then be lost when the state is restored. The
                  // same applies to the two branches below.
                  transaction.commitAllowingStateLoss();
               } else if (Intrinsics.areEqual(tab, activity.getString(R.string.tab_key_triggers))) {
                  FragmentManager fragmentManager = activity.getSupportFragmentManager();
                  FragmentTransaction transaction = fragmentManager.beginTransaction();
                  transaction.replace(((FrameLayout) activity.getBinding().triggersContainer).getId(), new ProfilesFragment(), AppUtils.tagOfKotlinClass(Reflection.getOrCreateKotlinClass(ProfilesFragment.class)));
                  transaction.commitAllowingStateLoss();
               } else if (Intrinsics.areEqual(tab, activity.getString(R.string.tab_key_sidebar))) {
                  FragmentManager fragmentManager = activity.getSupportFragmentManager();
                  FragmentTransaction transaction = fragmentManager.beginTransaction();
                  transaction.replace(((FrameLayout) activity.getBinding().sidebarContainer).getId(), new EditSidebarFragment(), AppUtils.tagOfKotlinClass(Reflection.getOrCreateKotlinClass(EditSidebarFragment.class)));
                  transaction.commitAllowingStateLoss();
               }
               return;
            }
         case 4:
            {
               // A new sidebar fragment is added only when getSidebarFragment returns null. A
               // repeat run keeps the existing instance and just reselects the tab.
               if (activity.getSidebarFragment() == null) {
                  FragmentManager fragmentManager = activity.getSupportFragmentManager();
                  FragmentTransaction transaction = fragmentManager.beginTransaction();
                  transaction.replace(((FrameLayout) activity.getBinding().sidebarContainer).getId(), new EditSidebarFragment(), AppUtils.tagOfKotlinClass(Reflection.getOrCreateKotlinClass(EditSidebarFragment.class)));
                  transaction.commitAllowingStateLoss();
               }
               ((BottomNavigationView) activity.getBinding().bottomNavigation).setSelectedItemId(R.id.navigation_sidebar);
               return;
            }
         // Visibility 8 is View.GONE, so both banners stop taking layout space.
         default:
            {
               ((LinearLayout) activity.getBinding().topBanner).setVisibility(8);
               ((FrameLayout) activity.getBinding().glabelsBanner).setVisibility(8);
               // Asks the system to recreate the options menu through onCreateOptionsMenu.
               activity.invalidateOptionsMenu();
               return;
            }
      }
   }
}
