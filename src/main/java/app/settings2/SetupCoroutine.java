package app.settings2;

import app.overlay.database.ProfileDao;
import cf.f_2;
import com.bumptech.glide.e_2;
import ef.h;
import kf.p_2;
import ye.i_2;

/**
 * Coroutine body that returns ProfileDao.getProfiles(4). A new instance is created for each launch
 * through j.
 */
public final class SetupCoroutine extends h implements p_2 {

    public SetupCoroutine(int arity, f_2 continuation) {
        super(arity, continuation);
    }

    @Override
    public final Object g(Object coroutineScope, Object continuation) {
        return ((SetupCoroutine) j((f_2) continuation, coroutineScope)).m(i_2.a);
    }

    @Override
    public final f_2 j(f_2 continuation, Object obj) {
        return new SetupCoroutine(2, continuation);
    }

    @Override
    public final Object m(Object obj) {
        e_2.t(obj);
        return ProfileDao.getProfiles(4);
    }
}
