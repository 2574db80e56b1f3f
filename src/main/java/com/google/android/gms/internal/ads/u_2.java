package com.google.android.gms.internal.ads;

/**
 * The choice between the local and the remote version of a module: a the local version, b the
 * remote one, c the choice (1 remote, -1 local, 0 none).
 */
public final class u_2 {

    public int a;
    public int b;
    public int c;
}
