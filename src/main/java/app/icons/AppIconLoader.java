package app.icons;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import app.analytics.Logger2;
import app.io.stream.Preconditions;
import app.util.AppUtils;

import com.bumptech.glide.Glide;

import lf.g_2;

import loader.LoaderRegistry;
import loader.SourceLoader;
import loader.SourceLoaderFactory;


/**
 * Supplies the model loader for package-name models. It also loads an icon into an ImageView or
 * prefetches it as a Bitmap.
 */
public final class AppIconLoader implements SourceLoaderFactory {

    public static final AppIconLoader INSTANCE = new AppIconLoader();

    public static void loadIcon(Context context, String packageName, ImageView imageView) {
        g_2.e("context", context);
        g_2.e("imageView", imageView);
        // into() must run on the main thread; it applies the transform the view's scale type asks
        // for and picks the view target for the Drawable it loads.
        Glide.with(context).load(packageName).into(imageView);
    }

    /**
     * Loads the icon of packageName as a Bitmap and hands it to callback.
     */
    public static void loadIcon(Context context, String packageName, com.bumptech.glide.f_2 callback) {
        INSTANCE.preloadIcon(context, packageName, callback);
    }

    @Override
    public SourceLoader createLoaderFactory(LoaderRegistry multiFactory) {
        g_2.e("multiFactory", multiFactory);
        return new AppIconModelLoader();
    }

    public void preloadIcon(Context context, String packageName, com.bumptech.glide.f_2 requestManager) {
        g_2.e("context", context);
        // A null package name is only logged. No request is made and requestManager is never
        // called.
        if (packageName != null) {
            // Loaded as a Bitmap, so IconRequestListener's Bitmap cast matches the delivered
            // resource; the results reach requestManager through IconRequestListener.
            Glide.with(context).asBitmap().load(packageName)
                    .listener(new IconRequestListener(requestManager)).submit();
        } else {
            Logger2.INSTANCE.info(AppUtils.getClassSimpleName(this), "Can't load icon, App package null");
        }
    }
}
