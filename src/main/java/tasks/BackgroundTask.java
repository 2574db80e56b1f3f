package tasks;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;

import app.adapters.MultiModeListAdapter;
import app.ads.AppLauncher;
import app.ads.IconPack;
import app.dialogs.BlacklistDialog;
import app.overlay.iconpicker.IconPackDialog;
import app.overlay.iconpicker.ShortcutPickerFragment;
import unnamed.ShortcutAdapter;

/**
 * Work that runs off the main thread and hands its result back to the main thread, chosen by kind:
 * 0 loads the shortcut activities for a ShortcutPickerFragment and shows them; 1 loads the
 * launchable apps and the profile's blocked apps for a BlacklistDialog and shows them; 2 finds
 * the installed icon packs (apps that answer the launcher theme intents) for an IconPackDialog
 * and shows them in its pack list.
 */
public final class BackgroundTask implements Runnable {
    /** The intents icon packs declare so that launchers can find them. */
    private static final String[] ICON_PACK_ACTIONS = {
            "org.adw.launcher.THEMES", "com.gau.go.launcherex.theme", "com.novalauncher.THEME",
            "com.teslacoilsw.launcher.THEME"};

    public final Object owner;
    public final int kind;

    public BackgroundTask(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    /** Starts the work on a thread of its own; the parameters are not used. */
    public void execute(Object... params) {
        new Thread(this, "BackgroundTask").start();
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                loadShortcuts((ShortcutPickerFragment) owner);
                return;
            case 1:
                loadBlacklist((BlacklistDialog) owner);
                return;
            case 2:
                loadIconPacks((IconPackDialog) owner);
                return;
            default:
                return;
        }
    }

    private static void loadShortcuts(ShortcutPickerFragment fragment) {
        Context context = fragment.requireContext();
        ArrayList shortcuts = AppLauncher.getInstance(context.getApplicationContext()).getShortcuts();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!fragment.isAdded()) {
                return;
            }
            fragment.shortcuts = shortcuts;
            fragment.setupAdapter();
            // Loading has finished by now, so this only hides the progress views.
            fragment.loadData();
        });
    }

    private static void loadBlacklist(BlacklistDialog dialog) {
        Context context = dialog.n();
        ArrayList apps = AppLauncher.getInstance(context.getApplicationContext()).getLauncherApps();
        if (dialog.blockedPackages == null) {
            dialog.blockedPackages = new HashSet();
        }
        dialog.refreshBlacklist();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (apps == null) {
                return;
            }
            ShortcutAdapter adapter = new ShortcutAdapter(context, apps, dialog);
            ((HashSet) adapter.checkedPackages).addAll(dialog.blockedPackages);
            dialog.adapter = adapter;
            dialog.recyclerView.setAdapter(adapter);
        });
    }

    private static void loadIconPacks(IconPackDialog dialog) {
        FragmentActivity activity = dialog.getActivity();
        if (activity == null) {
            return;
        }
        PackageManager packageManager = activity.getPackageManager();
        // Keyed by package, so a pack answering several intents is listed once.
        LinkedHashMap<String, IconPack> found = new LinkedHashMap<>();
        for (String action : ICON_PACK_ACTIONS) {
            for (ResolveInfo info : packageManager.queryIntentActivities(new Intent(action), PackageManager.GET_META_DATA)) {
                String packageName = info.activityInfo.packageName;
                if (!found.containsKey(packageName)) {
                    String label = info.loadLabel(packageManager).toString();
                    found.put(packageName, new IconPack(activity, packageName, label));
                }
            }
        }
        ArrayList<IconPack> packs = new ArrayList<>(found.values());
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!dialog.isAdded()) {
                return;
            }
            dialog.getPacks().clear();
            dialog.getPacks().addAll(packs);
            MultiModeListAdapter adapter = new MultiModeListAdapter(1);
            adapter.activity = activity;
            adapter.items = dialog.getPacks();
            dialog.mPacksAdapter = adapter;
            dialog.mListView.setAdapter(adapter);
        });
    }
}
