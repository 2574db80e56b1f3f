/*
 * Shows the sidebar editor: it inflates the layout into a BaseMenuBinding, pairs a ViewPager of
 * tab fragments with a TabLayout, and keeps the SideBar preview, its width and an on/off switch in
 * step with Prefs. Shortcut picker results add the shortcut through OverlayManager, refresh the
 * preview, broadcast a sidebar reload and count toward the interstitial ad. handleProfileClick
 * either shows the upgrade dialog, defers to the permission handler or hands the profile to the
 * host MainActivity. K must build the binding before getBinding is used, and H must run before Q
 * and handleProfileClick, since those throw while their fields are still null.
 */
package app.settings2;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.s_2;
import androidx.viewpager.widget.ViewPager;

import app.settings.ActionRunnable;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import app.analytics.Analytics;
import app.analytics.Logger2;
import app.ads.loader.BaseMenuBinding;
import checks.Intrinsics;
import com.ixvinix.overlay.R;
import com.ixvinix.overlay.activity.MainActivity;
import com.ixvinix.overlay.view.sidebar.SideBar;
import com.google.android.gms.internal.ads.op;
import com.google.android.material.tabs.TabLayout;
import app.dialogs.UpgradeToProDialogFragment;
import app.host.MainActivityListener;
import app.ads.AdManager;
import app.ads.AdPlacement;
import app.ads.OverlayManager;
import app.overlay.model.OverlayAppSettings;
import permissions.OverlayPermissionCallback;
import core.AppContext;
import app.overlay.support.Prefs;
import com.google.android.material.tabs.TabLayout.TabLayoutOnPageChangeListener;
import com.google.android.material.tabs.TabLayout.ViewPagerOnTabSelectedListener;
import app.tasks.DispatchRunnable;
import app.util.AppUtils;
import app.views.ViewFinder;

import java.util.ArrayList;

public final class EditSidebarFragment extends s_2 {
   /**
    * Set only by K once every required view is found; read through getBinding, which throws while
    * it is null.
    */
   public BaseMenuBinding binding;
   /**
    * Host activity cast in H. It stays null if the host is not a MainActivityListener, and
    * handleProfileClick then throws for profiles whose type is not 4.
    */
   public MainActivityListener listener;
   // Request code of the shortcut picker
   private final int LAUNCH_SHORTCUT = 146;
   /**
    * Created in H with this fragment; Q and handleProfileClick both need it and throw while it is
    * null.
    */
   public op overlayPermissionsHandler;
   public SidebarPagerAdapter pagerAdapter;
   /**
    * Counts calls to showInterstitialAd for the life of this instance; nothing resets it.
    */
   public int interstitialCounter;

   @Override
   public final void F(int requestCode, int resultCode, Intent data) {
      super.F(requestCode, resultCode, data);
      // -1 is Activity.RESULT_OK. A cancelled picker or a missing data intent adds nothing and
      // shows no ad.
      if (resultCode == -1 && requestCode == this.LAUNCH_SHORTCUT && data != null) {
         final String name = data.getStringExtra("android.intent.extra.shortcut.NAME");
         final Drawable icon = com.bumptech.glide.f_2.u(this.a0(), data);
         OverlayManager.getInstance(this.a0()).addShortcut(data, name, icon);
         // The preview is restyled and reloaded so the new shortcut appears at once, and the
         // broadcast asks the sidebar outside this screen to reload as well.
         SideBar sideBar = (SideBar) this.getBinding().sideBar;
         sideBar.applyStyle();
         sideBar.refreshItems();
         AppUtils.sendBroadcastToSelf(this.a0(), new Intent("com.ixvinix.overlay.service.SidebarService.BROADCAST_RELOAD_SIDEBAR_DATA"));
         this.showInterstitialAd();
      }

      // This check runs whatever the result code is, after the shortcut branch. The runnable is
      // posted to the main looper, so it runs after this callback returns.
      if (requestCode == 91) {
         new Handler(Looper.getMainLooper()).post(new ActionRunnable(this, 8));
      }

   }

   @Override
   public final void H(FragmentActivity context) {
      Intrinsics.checkNotNullParameter("context", context);
      super.H(context);
      this.overlayPermissionsHandler = new op(this.Z(), this);

      // A host of the wrong type is logged rather than crashing here, which leaves listener null.
      try {
         this.listener = (MainActivityListener) context;
      } catch (ClassCastException e) {
         Logger2.INSTANCE.logError(AppUtils.getClassSimpleName(this), "Host must implement MainActivityListener", e, true);
      }

   }

   @Override
   public final void I(androidx.fragment.app.Fragment childFragment) {
      Intrinsics.checkNotNullParameter("childFragment", childFragment);
      // Each EditSidebarTabFragment attached as a child gets a reference back to this fragment;
      // other child types are left alone.
      if (childFragment instanceof EditSidebarTabFragment) {
         ((EditSidebarTabFragment) childFragment).tabAdapter = this;
      }

   }

   @Override
   public final View K(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter("inflater", inflater);
      View root = inflater.inflate(R.layout.activity_edit_sidebar, container, false);
      // missingId always holds the ID about to be looked up, so when a lookup returns null the
      // exception names that view. For example, if the switch is absent, missingId is
      // R.id.sidebarSwitch when the chain breaks.
      int missingId = R.id.edit_sidebar_viewpager;
      ViewPager viewPager = (ViewPager) ViewFinder.findView(R.id.edit_sidebar_viewpager, root);
      if (viewPager != null) {
         LinearLayout rootLayout = (LinearLayout) root;
         missingId = R.id.sidebar_adView;
         // The ad container is only checked for presence; it is not kept in the binding.
         if ((LinearLayout) ViewFinder.findView(R.id.sidebar_adView, root) != null) {
            missingId = R.id.sidebar_settings;
            AppCompatImageView settingsButton = (AppCompatImageView) ViewFinder.findView(R.id.sidebar_settings, root);
            if (settingsButton != null) {
               missingId = R.id.sidebarSwitch;
               SwitchCompat sidebarSwitch = (SwitchCompat) ViewFinder.findView(R.id.sidebarSwitch, root);
               if (sidebarSwitch != null) {
                  missingId = R.id.sidebar_view;
                  SideBar sideBar = (SideBar) ViewFinder.findView(R.id.sidebar_view, root);
                  if (sideBar != null) {
                     missingId = R.id.tabs;
                     TabLayout tabLayout = (TabLayout) ViewFinder.findView(R.id.tabs, root);
                     if (tabLayout != null) {
                        this.binding = new BaseMenuBinding(rootLayout, viewPager, settingsButton, sidebarSwitch, sideBar, tabLayout);
                        return (LinearLayout) this.getBinding().root;
                     }
                  }
               }
            }
         }
      }

      // Reached only when one lookup fails, since the single success path returns early.
      String resourceName = root.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   public final void Q(int requestCode, String[] permissions, int[] grantResults) {
      Intrinsics.checkNotNullParameter("permissions", permissions);
      // Permission results are passed whole to the handler built in H.
      op handler = this.overlayPermissionsHandler;
      if (handler == null) {
         Intrinsics.throwUninitializedPropertyAccessException("overlayPermissionsHandler");
         throw null;
      }
      handler.s(requestCode, permissions, grantResults);
   }

   @Override
   public final void V(View view, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter("view", view);
      // The adapter is set first. The pager and tabs then get listeners on each other, so swiping
      // moves the selected tab and tapping a tab moves the page.
      this.setupViewPager();
      ((ViewPager) this.getBinding().viewPager).addOnPageChangeListener(new TabLayoutOnPageChangeListener((TabLayout) this.getBinding().tabLayout));
      TabLayout tabLayout = (TabLayout) this.getBinding().tabLayout;
      ViewPagerOnTabSelectedListener tabSelectedListener = new ViewPagerOnTabSelectedListener((ViewPager) this.getBinding().viewPager);
      tabLayout.addOnTabSelectedListener(tabSelectedListener);

      // The switch listener is attached before setChecked, so restoring the saved state runs
      // CheckedChangeHandler whenever the saved value differs from the switch's current state.
      this.updateSidebarWidth();
      ((SideBar) this.getBinding().sideBar).setEditState();
      ((AppCompatImageView) this.getBinding().settingsButton).setOnClickListener(new com.google.android.exoplayer2.ui.b0_2(this, 18));
      ((SwitchCompat) this.getBinding().sidebarSwitch).setOnCheckedChangeListener(new CheckedChangeHandler(this, 0));
      ((SwitchCompat) this.getBinding().sidebarSwitch).setChecked(Prefs.getSidebarState());
      // A new OverlayManager is stored in the static instance field, detached and with profileId
      // -4000, replacing any instance held there before.
      OverlayManager overlayManager = new OverlayManager(this.a0());
      OverlayManager.instance = overlayManager;
      overlayManager.isDetached = true;
      overlayManager.profileId = -4000;
      Analytics.INSTANCE.logSelectContent("application usage", -1, "sidebar edit");
   }

   public final BaseMenuBinding getBinding() {
      BaseMenuBinding currentBinding = this.binding;
      if (currentBinding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      }
      return currentBinding;
   }

   public final void setupViewPager() {
      FragmentManager childFragmentManager = this.o();
      Intrinsics.checkNotNullExpressionValue("getChildFragmentManager(...)", childFragmentManager);
      this.pagerAdapter = new SidebarPagerAdapter(childFragmentManager);
      ((ViewPager) this.getBinding().viewPager).setAdapter(this.pagerAdapter);
   }

   // Free users get an interstitial ad from the third sidebar change on
   public final void showInterstitialAd() {
      Logger2 logger = Logger2.INSTANCE;
      // The counter rises on every call, even when no ad can be shown. Because of the check > 2,
      // calls 1 and 2 never show an ad, and call 3 and later may.
      ++this.interstitialCounter;
      if (this.interstitialCounter > 2 && !com.bumptech.glide.f_2.S(this.a0())) {
         // Failures while showing the ad are logged and swallowed, so the shortcut flow that
         // called this still completes.
         try {
            if (AdManager.isAdReady(AdPlacement.INTERSTITIAL_SIDEBAR)) {
               logger.info(AppUtils.getClassSimpleName(this), "Showing interstetial edit ad");
               InterstitialAd interstitialAd = AdManager.interstitialSidebarAd;
               if (interstitialAd != null) {
                  interstitialAd.show(this.Z());
               }

               // The stored ad is cleared after one show attempt, so the same ad object is not
               // shown again; a null ad simply leaves the field null.
               AdManager.interstitialSidebarAd = null;
            }
         } catch (Exception e) {
            logger.logError(AppUtils.getClassSimpleName(this), "Error showing interstitial sidebar ad", e, true);
         }
      }

   }

   public final void handleProfileClick(OverlayAppSettings profile) {
      Intrinsics.checkNotNullParameter("profile", profile);
      // Only type 4 profiles go through the event-type check and the permission handler; every
      // other type goes straight to the host activity.
      if (profile.type == 4) {
         int eventType = profile.eventType;
         // These event types are only available in the pro version
         if (!com.bumptech.glide.f_2.S(AppContext.getAppContext()) && (eventType == 18 || eventType == 30 || eventType == 32)
                 && !com.bumptech.glide.f_2.S(this.a0())) {
            UpgradeToProDialogFragment upgradeDialog = new UpgradeToProDialogFragment();
            Bundle arguments = new Bundle();
            arguments.putString("upgrade_to_pro_source_arg", "pro-overlays");
            upgradeDialog.e0(arguments);
            FragmentManager childFragmentManager = this.o();
            Intrinsics.checkNotNullExpressionValue("getChildFragmentManager(...)", childFragmentManager);
            upgradeDialog.n0(childFragmentManager, "upgradeDialog");
         } else {
            op handler = this.overlayPermissionsHandler;
            if (handler == null) {
               Intrinsics.throwUninitializedPropertyAccessException("overlayPermissionsHandler");
               throw null;
            }

            // The DispatchRunnable is posted to the main looper only when m returns true for this
            // profile.
            if (handler.m(profile, new OverlayPermissionCallback(this, 17))) {
               new Handler(Looper.getMainLooper()).post(new DispatchRunnable(8, this, profile));
            }
         }
         return;
      }

      // The listener is cast to MainActivity, so a host that implements MainActivityListener but
      // is not MainActivity throws ClassCastException here.
      MainActivityListener mainListener = this.listener;
      if (mainListener == null) {
         Intrinsics.throwUninitializedPropertyAccessException("listener");
         throw null;
      }
      ((MainActivity) mainListener).refreshOverlay(profile);
   }

   public final void updateSidebarWidth() {
      // Width is the icon width plus padding. Two columns pass twice the icon size to n and 40 to
      // m; one column passes the icon size and 20. For example, an icon size of 48 gives n(96) +
      // m(40) or n(48) + m(20).
      if (Prefs.getSidebar2Columns()) {
         ViewGroup.LayoutParams layoutParams = ((SideBar) this.getBinding().sideBar).getLayoutParams();
         int iconsWidth = com.bumptech.glide.f_2.n(this.a0(), Prefs.getSidebarIconSize() * 2);
         layoutParams.width = com.bumptech.glide.f_2.m(this.a0(), 40) + iconsWidth;
      } else {
         ViewGroup.LayoutParams layoutParams = ((SideBar) this.getBinding().sideBar).getLayoutParams();
         int iconsWidth = com.bumptech.glide.f_2.n(this.a0(), Prefs.getSidebarIconSize());
         layoutParams.width = com.bumptech.glide.f_2.m(this.a0(), 20) + iconsWidth;
      }

      ((SideBar) this.getBinding().sideBar).applyLayout();
   }
}
