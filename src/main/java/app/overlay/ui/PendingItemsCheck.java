/*
 * Runs as a suspend lambda: invoke builds a fresh instance through create and calls invokeSuspend
 * at once with the unit value. That call queries ProfileDao and WidgetOverlayData and returns a
 * boxed Boolean.
 */
package app.overlay.ui;

import com.bumptech.glide.e_2;

import continuation.Resumable;

import coroutines.SuspendTask;

import app.overlay.model.WidgetOverlayData;
import app.overlay.database.ProfileDao;

import functions.BinaryFunction;

import scope.TaskScope;

import unit.VoidResult;

import java.util.ArrayList;

// Checks whether there are profiles, blacklisted apps or lock screen profiles
public final class PendingItemsCheck extends SuspendTask implements BinaryFunction {
    @Override
    public final Object invoke(Object o, Object o1) {
        TaskScope scope = (TaskScope) o;
        return ((PendingItemsCheck) create((Resumable) o1, scope)).invokeSuspend(VoidResult.INSTANCE);
    }

    @Override
    public final Resumable create(Resumable completion, Object o) {
        // The scope argument is ignored; each call gets a new instance of arity 2 bound to the
        // given completion.
        return new PendingItemsCheck(2, completion);
    }

    @Override
    public final Object invokeSuspend(Object o) {
        e_2.t(o);
        ArrayList generalProfiles = ProfileDao.getProfiles(1);
        // The checks short-circuit in order: type 2 profiles, the type 1 list already fetched,
        // blacklist entries, then lock screen IDs; the first non-empty one returns true without
        // running the rest. Type 1 profiles are fetched on every call, even when type 2 alone
        // decides.
        return !ProfileDao.getProfiles(2).isEmpty() || !generalProfiles.isEmpty()
                || WidgetOverlayData.hasBlacklistEntries()
                || !ProfileDao.getLockScreenProfileIds().isEmpty();
    }

    public PendingItemsCheck(int arity, Resumable completion) {
        super(arity, completion);
    }
}
