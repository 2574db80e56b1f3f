package app.icons;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import app.analytics.Logger2;
import app.io.stream.Preconditions;
import app.io.stream.ThreadChecks;
import app.util.AppUtils;

import com.bumptech.glide.n_2;
import com.bumptech.glide.p_2;

import lf.g_2;

import loader.LoaderRegistry;
import loader.SourceLoader;
import loader.SourceLoaderFactory;

import request.RequestSettings;
import request.WaitingTarget;

import target.ImageTarget;

import transform.CenterCropTransform;
import transform.CenterInsideTransform;
import transform.FitCenterTransform;
import transform.ScaleStrategy;

/**
 * Supplies the model loader for package-name models. It also loads an icon into an ImageView or
 * prefetches it as a Bitmap.
 */
public final class AppIconLoader implements SourceLoaderFactory {

    public static final AppIconLoader INSTANCE = new AppIconLoader();

    public static void loadIcon(Context context, String packageName, ImageView imageView) {
        g_2.e("context", context);
        g_2.e("imageView", imageView);
        com.bumptech.glide.p_2 glide = com.bumptech.glide.b_2.c(context);
        glide.getClass();
        n_2 requestBuilder = new n_2(glide.x, glide, Drawable.class, glide.y).x(packageName);
        requestBuilder.getClass();
        // loadIcon must run on the main thread. The check comes before the view's scale type is
        // read.
        ThreadChecks.assertMainThread();
        RequestSettings requestOptions;
        // The scale-type transform is added only when flag 2048 is not already set and the view
        // has a scale type. Otherwise the builder's own options are used unchanged.
        if (!RequestSettings.hasFlag(requestBuilder.x, 2048) && imageView.getScaleType() != null) {
            switch (imageView.getScaleType()) {
                case CENTER_CROP:
                    // Each case changes a clone, so requestBuilder keeps its options. Only
                    // requestOptions carries the transform.
                    requestOptions = requestBuilder.clone().g(ScaleStrategy.CROP, new CenterCropTransform());
                    break;
                case CENTER_INSIDE:
                    requestOptions = requestBuilder.clone().g(ScaleStrategy.INSIDE, new CenterInsideTransform());
                    requestOptions.scaleOnlyTransform = true;
                    break;
                // FIT_XY gets the same center-inside, scale-only transform as CENTER_INSIDE.
                case FIT_XY:
                    requestOptions = requestBuilder.clone().g(ScaleStrategy.INSIDE, new CenterInsideTransform());
                    requestOptions.scaleOnlyTransform = true;
                    break;
                case FIT_CENTER:
                case FIT_START:
                case FIT_END:
                    requestOptions = requestBuilder.clone().g(ScaleStrategy.FIT, new FitCenterTransform());
                    requestOptions.scaleOnlyTransform = true;
                    break;
                default:
                    requestOptions = requestBuilder;
                    break;
            }
        } else {
            requestOptions = requestBuilder;
        }
        requestBuilder.X.c.getClass();
        ImageTarget target;
        Class resourceClass = requestBuilder.W;
        Class bitmapClass = Bitmap.class;
        // The target kind follows the resource class: 0 for Bitmap, 1 for any Drawable subtype,
        // and anything else throws. This builder is made for Drawable.class, so kind 1 is used.
        if (bitmapClass.equals(resourceClass)) {
            target = new ImageTarget(imageView, 0);
        } else {
            if (!Drawable.class.isAssignableFrom(resourceClass)) {
                throw new IllegalArgumentException(
                        "Unhandled class: " + resourceClass + ", try .as*(Class).transcode(ResourceTranscoder)"
                );
            }
            target = new ImageTarget(imageView, 1);
        }
        requestBuilder.v(target, null, requestOptions, Preconditions.MAIN_THREAD);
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
            com.bumptech.glide.p_2 glide = com.bumptech.glide.b_2.c(context);
            glide.getClass();
            Context appContext = glide.y;
            com.bumptech.glide.b_2 engine = glide.x;
            // Built for Bitmap.class, so IconRequestListener's Bitmap cast matches the delivered
            // resource.
            n_2 requestBuilder = new n_2(engine, glide, Bitmap.class, appContext)
                    .b(p_2.P)
                    .x(packageName)
                    .w(new IconRequestListener(requestManager));
            requestBuilder.getClass();
            WaitingTarget waitingTarget = new WaitingTarget();
            // The WaitingTarget fills both the target slot and the slot loadIcon leaves null. The
            // results reach requestManager through IconRequestListener.
            requestBuilder.v(waitingTarget, waitingTarget, requestBuilder, Preconditions.DIRECT);
        } else {
            Logger2.INSTANCE.info(AppUtils.getClassSimpleName(this), "Can't load icon, App package null");
        }
    }
}
