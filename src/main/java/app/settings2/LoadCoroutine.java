/*
 * Coroutine body that returns the launcher app list from the AppLauncher singleton for the app
 * context.
 */
package app.settings2;

import app.ads.AppLauncher;
import core.AppContext;
import cf.f_2;
import com.bumptech.glide.e_2;
import ef.h;
import kf.p_2;
import ye.i_2;

public final class LoadCoroutine extends h implements p_2 {

    public LoadCoroutine(int arity, f_2 continuation) {
        super(arity, continuation);
    }

    @Override
    public final Object g(Object coroutineScope, Object continuation) {
        return ((LoadCoroutine) j((f_2) continuation, coroutineScope)).m(i_2.a);
    }

    @Override
    public final f_2 j(f_2 continuation, Object obj) {
        // Each continuation gets a new two-argument instance; no state is carried from this one.
        return new LoadCoroutine(2, continuation);
    }

    @Override
    public final Object m(Object obj) {
        e_2.t(obj);
        // The result is whatever getLauncherApps returns, passed straight back as the coroutine's
        // value.
        return AppLauncher.getInstance(AppContext.getContext()).getLauncherApps();
    }
}
