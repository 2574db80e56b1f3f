package com.google.firebase.concurrent;

import inject.LazyValue;

/**
 * Stand-in for Firebase's shared executors registrar (not served here). No Firebase component is
 * built in this app, so none of the three executors is ever made.
 */
public final class ExecutorsRegistrar {
    public static final LazyValue a_3 = null;
    public static final LazyValue b = null;
    public static final LazyValue c = null;

    private ExecutorsRegistrar() {
    }
}
