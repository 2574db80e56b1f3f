/*
 * Turns a package-name model into a load request whose fetcher reads that package's icon through
 * the application context.
 */
package app.icons;

import core.AppContext;

import com.ixvinix.overlay.OverlaysApp;

import keys.ModelKey;

import lf.g_2;

import loader.LoadRequest;
import loader.SourceLoader;

import options.LoadOptions;

public final class AppIconModelLoader implements SourceLoader {

    @Override
    public final boolean handles(Object model) {
        g_2.e("model", (String) model);
        // Any String model is accepted; a non-String one fails the cast above with
        // ClassCastException.
        return true;
    }

    @Override
    public final LoadRequest buildLoadData(Object model, int width, int height, LoadOptions options) {
        String packageName = (String) model;
        g_2.e("model", packageName);
        g_2.e("options", options);
        // The key is built from the package name alone, so width and height never change it.
        ModelKey key = new ModelKey(packageName);
        OverlaysApp application = AppContext.getApplication();
        AppIconFetcher fetcher = new AppIconFetcher(application, packageName);
        return new LoadRequest(key, fetcher);
    }
}
