/*
 * Loads the launcher icon of one installed package for an image-loading request. d looks the
 * package up through the PackageManager and loads its icon. It then hands the callback a
 * ByteArrayInputStream over the bytes f_2.i yields for the drawable, or null when the package is
 * missing or has no loadable icon. A missing package or icon is logged through Logger2 rather than
 * thrown, and still ends in one call to callback.l.
 */
package app.icons;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

import app.analytics.Logger2;

import com.ixvinix.overlay.OverlaysApp;
import com.bumptech.glide.f_2;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.data.d_2;
import com.bumptech.glide.load.data.e_2;

import java.io.ByteArrayInputStream;

public final class AppIconFetcher implements e_2 {

    public final String packageName;
    public final OverlaysApp context;

    public AppIconFetcher(OverlaysApp context, String packageName) {
        this.context = context;
        this.packageName = packageName;
    }

    /**
     * d completes its work before returning, so nothing pending is left for this to stop.
     */
    @Override
    public final void cancel() {
    }

    @Override
    public final void b() {
    }

    @Override
    public final int c() {
        return 1;
    }

    @Override
    public final Class a() {
        // Matches the stream type d passes to the callback.
        return ByteArrayInputStream.class;
    }

    @Override
    public final void d(Priority priority, d_2 callback) {
        Logger2 logger = Logger2.INSTANCE;
        Context context = this.context;
        PackageManager packageManager = context.getPackageManager();
        ApplicationInfo applicationInfo;
        try {
            applicationInfo = packageManager.getApplicationInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            logger.error(AppIconFetcher.class.getSimpleName(), "No such application", e);
            applicationInfo = null;
        }
        Drawable drawable = null;
        try {
            // After a failed lookup applicationInfo is null, so this throws NullPointerException,
            // which the catch below logs, leaving drawable null.
            drawable = applicationInfo.loadIcon(context.getPackageManager());
        } catch (Exception e) {
            logger.error(
                    AppIconFetcher.class.getSimpleName(),
                    new StringBuilder("Package is null or no icon ")
                            .append(applicationInfo != null ? applicationInfo.name : "")
                            .toString(),
                    e
            );
        }
        // With no drawable, the callback receives null so the load can complete.
        if (drawable != null) {
            byte[] bytes = f_2.i(drawable);
            callback.l(new ByteArrayInputStream(bytes));
        } else {
            callback.l(null);
        }
    }
}
