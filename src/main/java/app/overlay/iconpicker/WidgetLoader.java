/*
 * Runnable whose index picks the job it does for a WidgetPickerFragment. Index 0 gathers the
 * installed app widget providers, builds a WidgetConfig for each with an icon and a scaled preview
 * bitmap, groups the configs into one WidgetEntry per package, and sorts both levels; then, on the
 * main looper, it publishes the result in WidgetRegistry and hands it to the fragment. That
 * main-looper step runs index 1 directly, which stops the fragment's animation and sets up its
 * adapter. Index 2 and any other index show a short toast.
 */
package app.overlay.iconpicker;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.ixvinix.overlay.R;
import com.bumptech.glide.e_2;
import com.bumptech.glide.f_2;

import app.analytics.Logger;
import app.util.AppUtils;
import app.widget.WidgetRegistry;
import comparators.IndexedComparator;
import runtime.NullChecks;
import widgets.WidgetConfig;
import widgets.WidgetEntry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class WidgetLoader implements Runnable {

    public final WidgetPickerFragment host;
    public final int index;

    public WidgetLoader(WidgetPickerFragment host, int index) {
        this.index = index;
        this.host = host;
    }

    @Override
    public final void run() {
        WidgetPickerFragment host = this.host;
        switch (index) {
            case 0:
                NullChecks.checkParameterNotNull("this$0", host);

                WidgetRegistry wr = WidgetRegistry.INSTANCE;
                Context context = host.a0();

                // This list is built privately and copied into the shared static list on the main
                // looper, so each run replaces earlier results.
                final ArrayList entries = new ArrayList();

                PackageManager pm = context.getPackageManager();
                NullChecks.checkExpressionNotNull("getPackageManager(...)", pm);
                AppWidgetManager awm = AppWidgetManager.getInstance(context);
                List<AppWidgetProviderInfo> providers = awm.getInstalledProviders();

                // Each provider is handled in its own try, so one that throws, for example when
                // getApplicationInfo cannot find its package, is logged and skipped while the rest
                // still load.
                for (AppWidgetProviderInfo info : providers) {
                    try {
                        Drawable preview = null;
                        // A previewImage of 0 means the provider has no preview resource, and
                        // bitmapPreview then stays null.
                        if (info.previewImage != 0) {
                            preview = info.loadPreviewImage(context, context.getResources().getDisplayMetrics().densityDpi);
                        }

                        Bitmap bitmapPreview = null;

                        if (preview != null) {
                            int max_width = e_2.j(100);

                            // A preview that fails to render is left out
                            try {
                                int w = preview.getIntrinsicWidth();
                                int h = preview.getIntrinsicHeight();

                                float ratio = 1;
                                // Only the width is capped, and the height shrinks by the same
                                // ratio. Say max_width is 300 and the preview is 600x400: the
                                // ratio is 0.5 and the bitmap is 300x200. Narrower previews keep
                                // their own size.
                                if (w > max_width) {
                                    ratio = ((float) max_width) / w;
                                }

                                if (ratio != 1) {
                                    // Math.max keeps scaled sides at least 1, since createBitmap
                                    // rejects zero or negative sizes. It only applies after
                                    // scaling: a drawable with no intrinsic size reports -1, is
                                    // never scaled, and the exception from createBitmap makes the
                                    // catch drop the preview.
                                    w = Math.max((int) (w * ratio), 1);
                                    h = Math.max((int) (h * ratio), 1);
                                }

                                Canvas canvas = new Canvas();
                                bitmapPreview = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
                                canvas.setBitmap(bitmapPreview);

                                // The bitmap was created w wide, so x is 0 and the drawable fills
                                // it exactly.
                                int x = (bitmapPreview.getWidth() - w) / 2;
                                preview.setBounds(x, 0, x + w, h);
                                preview.draw(canvas);
                            } catch (Exception ignored) {
                                bitmapPreview = null;
                            }
                        }

                        String packageName = info.provider.getPackageName();
                        NullChecks.checkExpressionNotNull("getPackageName(...)", packageName);
                        ApplicationInfo ai = pm.getApplicationInfo(packageName, 0);
                        NullChecks.checkExpressionNotNull("getApplicationInfo(...)", ai);

                        Drawable icon = info.loadIcon(context, context.getResources().getDisplayMetrics().densityDpi);
                        // This icon goes into the config and, for a package's first widget, into
                        // its WidgetEntry too.
                        Bitmap widgetIcon = f_2.o(icon);
                        CharSequence widgetLabel = info.loadLabel(pm);
                        WidgetConfig config = new WidgetConfig(widgetLabel.toString(), widgetIcon, bitmapPreview);
                        config.provider = info.provider;

                        WidgetEntry packageListing = null;
                        // Linear search, matched with areEqual, for an entry already holding this
                        // package; every widget after a package's first finds its entry here.
                        Iterator iterator = entries.iterator();
                        NullChecks.checkExpressionNotNull("iterator(...)", iterator);
                        while (true) {
                            if (!iterator.hasNext()) {
                                break;
                            } else {
                                Object next = iterator.next();
                                NullChecks.checkExpressionNotNull("next(...)", next);
                                WidgetEntry entry = (WidgetEntry) next;
                                if (NullChecks.areEqual(entry.packageName, packageName)) {
                                    packageListing = entry;
                                    break;
                                }
                            }
                        }

                        // For the first widget of a package, the entry takes the app's label and
                        // this widget's icon, and is appended so that later widgets of that
                        // package join it.
                        if (packageListing == null) {
                            CharSequence appName = pm.getApplicationLabel(ai);
                            packageListing = new WidgetEntry(appName.toString(), widgetIcon);
                            packageListing.packageName = packageName;

                            entries.add(packageListing);
                        }

                        List innerEntries = packageListing.configs;
                        innerEntries.add(config);

                    } catch (Exception e) {
                        Logger.INSTANCE.logError(AppUtils.getClassSimpleName(wr), "Error handling widget", e, true);
                    }
                }
                try {
                    // Packages are sorted first, then each package's configs, both with
                    // IndexedComparator(9); if any sort throws, the error is logged and the lists
                    // are published without further sorting.
                    Collections.sort(entries, new IndexedComparator(9));
                    Iterator packageListing = entries.iterator();
                    NullChecks.checkExpressionNotNull("iterator(...)", packageListing);
                    while (packageListing.hasNext()) {
                        Object next = packageListing.next();
                        NullChecks.checkExpressionNotNull("next(...)", next);
                        Collections.sort(((WidgetEntry) next).configs, new IndexedComparator(9));
                    }

                } catch (Exception exception) {
                    Logger.INSTANCE.logError(AppUtils.getClassSimpleName(wr), "Error sorting widgets", exception, true);
                }
                final WidgetPickerFragment target = host;
                // The shared list and the fragment are only touched in this posted task on the
                // main looper, after all the work above has finished.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        ArrayList shared = WidgetRegistry.widgets;
                        shared.clear();
                        // entries is not changed again once the task is posted, so this copy sees
                        // the finished list.
                        shared.addAll(entries);
                        // Set after the shared list is refilled and before the fragment is given
                        // it.
                        WidgetRegistry.isLoaded = true;
                        target.setWidgets(shared);

                        // Index 1 runs inline on the main thread instead of being posted, so the
                        // animation stops and the adapter is set up right after setWidgets.
                        new WidgetLoader(target, 1).run();
                    }
                });
                return;

            case 1:
                NullChecks.checkParameterNotNull("this$0", host);

                host.clearAnimation();
                host.setupAdapter();
                return;

            case 2:
                // Case 2 and the default both show the widget_config_no_activity string as a short
                // toast.
                Toast.makeText(host.p(), host.x(R.string.widget_config_no_activity), Toast.LENGTH_SHORT).show();
                break;

            default:
                Toast.makeText(host.p(), host.x(R.string.widget_config_no_activity), Toast.LENGTH_SHORT).show();
        }
    }
}
