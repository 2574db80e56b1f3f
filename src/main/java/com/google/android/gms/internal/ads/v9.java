package com.google.android.gms.internal.ads;

/**
 * The views of the stopwatch overlay: a the lap list, b the start button, c/e/f/d the hour,
 * minute, second and millisecond texts, g the menu anchor, h the time row.
 */
public final class v9 {

    public Object a;
    public Object b;
    public Object c;
    public Object d;
    public Object e;
    public Object f;
    public Object g;
    public Object h;
}
