package app.settings2;

import app.overlay.database.ProfileDao;
import cf.f_2;
import com.bumptech.glide.e_2;
import ef.h;
import kf.p_2;
import ye.i_2;

/**
 * Coroutine body that returns the sidebar profiles from ProfileDao.
 */
public final class ResetCoroutine extends h implements p_2 {
    public ResetCoroutine(int arity, f_2 continuation) {
        super(arity, continuation);
    }

    @Override
    public final Object g(Object coroutineScope, Object continuation) {
        // Each launch builds a new instance bound to the given continuation and runs the body with
        // the unit value.
        return ((ResetCoroutine) j((f_2) continuation, coroutineScope)).m(i_2.a);
    }

    @Override
    public final f_2 j(f_2 continuation, Object obj) {
        return new ResetCoroutine(2, continuation);
    }

    @Override
    public final Object m(Object obj) {
        e_2.t(obj);
        return ProfileDao.getSidebarProfiles();
    }
}
