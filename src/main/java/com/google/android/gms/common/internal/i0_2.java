package com.google.android.gms.common.internal;

import android.accounts.Account;
import android.os.IBinder;
import android.os.RemoteException;

/**
 * An account accessor in another process, reached through its binder: hands on to Play
 * services' own proxy for the descriptor.
 */
public final class i0_2 implements IAccountAccessor {
    private final IBinder binder;
    private final IAccountAccessor proxy;

    public i0_2(IBinder binder, String descriptor, int kind) {
        this.binder = binder;
        this.proxy = IAccountAccessor.Stub.asInterface(binder);
    }

    @Override
    public Account zzb() throws RemoteException {
        return proxy.zzb();
    }

    @Override
    public IBinder asBinder() {
        return binder;
    }
}
