package tasks;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import app.adapters.MultiModeListAdapter;
import app.ads.IconPack;
import app.overlay.iconpicker.IconPackDialog;

/**
 * Work that runs off the main thread and hands its result back to the main thread. Kind 2 finds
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

    /** Starts the work on a thread of its own. */
    public void execute() {
        new Thread(this, "BackgroundTask").start();
    }

    @Override
    public void run() {
        if (kind == 2) {
            loadIconPacks((IconPackDialog) owner);
        }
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
