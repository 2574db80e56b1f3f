/*
 * Coroutine body that writes every settings object in the fragment's apps list back through
 * ProfileDao.updateProfile, then returns Unit.
 */
package app.settings2;

import app.overlay.database.ProfileDao;
import app.overlay.model.OverlayAppSettings;
import cf.f_2;
import com.bumptech.glide.e_2;
import ef.h;
import kf.p_2;
import ye.i_2;

import java.util.Iterator;

public final class ClearListenersCoroutine extends h implements p_2 {

    public final AppsTabFragment fragment;

    public ClearListenersCoroutine(AppsTabFragment appsTabFragment, f_2 continuation) {
        super(2, continuation);
        this.fragment = appsTabFragment;
    }

    @Override
    public final Object g(Object coroutineScope, Object continuation) {
        // Builds a fresh instance bound to the continuation and runs its body at once with Unit.
        ClearListenersCoroutine coroutine = (ClearListenersCoroutine) j((f_2) continuation, coroutineScope);
        kotlin.Unit unit = i_2.a;
        coroutine.m(unit);
        return unit;
    }

    @Override
    public final f_2 j(f_2 continuation, Object obj) {
        return new ClearListenersCoroutine(this.fragment, continuation);
    }

    @Override
    public final Object m(Object obj) {
        e_2.t(obj);
        // Iterates the fragment's live list, so a change to apps made elsewhere during the loop
        // could make the iterator fail.
        Iterator iterator = this.fragment.apps.iterator();
        while (iterator.hasNext()) {
            ProfileDao.updateProfile((OverlayAppSettings) iterator.next());
        }
        return i_2.a;
    }
}
