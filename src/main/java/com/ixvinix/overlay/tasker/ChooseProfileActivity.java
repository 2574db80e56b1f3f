/*
 * Shows a list of profiles to choose from for an automation plugin setting. Incoming intent extras
 * and the nested plugin bundle are scrubbed first, then the layout is set. When f_2.S(this)
 * returns false, an upgrade dialog is shown and setup stops. Otherwise profiles from
 * ProfileDao.getProfiles(0) are bound to the list through MultiModeListAdapter, and item clicks go
 * to an h0_2 listener.
 */
package com.ixvinix.overlay.tasker;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import androidx.appcompat.widget.h0_2;

import com.ixvinix.overlay.R;
import com.bumptech.glide.f_2;

import app.overlay.database.ProfileDao;

import java.util.ArrayList;

import app.dialogs.UpgradeToProDialogFragment;

import app.analytics.Analytics;

import app.adapters.MultiModeListAdapter;

public final class ChooseProfileActivity extends AbstractPluginActivity {

  public ArrayList profiles;
  public ListView listView;

  @Override
  public final void onCreate(Bundle savedInstanceState) {

    super.onCreate(savedInstanceState);

    final Intent intent = getIntent();
    if (intent != null) {

      final Bundle bundle = intent.getExtras();
      if (bundle != null) {

        // Clear extras that cannot be unparceled
        try {
          // containsKey forces the extras to be read; if that throws, every extra is dropped so
          // later reads find an empty bundle rather than failing.
          bundle.containsKey(null);

        } catch (final Exception e) {
          bundle.clear();
        }

      }

    }

    Bundle bundleExtra = getIntent().getBundleExtra("com.twofortyfouram.locale.intent.extra.BUNDLE");
    if (bundleExtra != null) {
      try {
        bundleExtra.containsKey(null);

      } catch (final Exception e) {
        bundleExtra.clear();
      }
    }

    setContentView(R.layout.choose_profile_activity);

    // Returning here leaves profiles and listView null, so nothing below may assume they were set.
    if (!f_2.S(this)) {
      UpgradeToProDialogFragment dialog = new UpgradeToProDialogFragment();
      Bundle bundle = new Bundle();
      bundle.putString("upgrade_to_pro_source_arg", "tasker");
      dialog.setArguments(bundle);
      dialog.show(getSupportFragmentManager(), "dialog");
      return;
    }

    profiles = ProfileDao.getProfiles(0);
    listView = findViewById(R.id.choose_profile_activity_listview);
    MultiModeListAdapter overlayslistadapter = new MultiModeListAdapter(this, profiles);
    listView.setAdapter(overlayslistadapter);
    Analytics.INSTANCE.logSelectContent("trigger creation", -1, "trigger flow select tasker");
    listView.setOnItemClickListener(new h0_2(this, 2));
  }
}
