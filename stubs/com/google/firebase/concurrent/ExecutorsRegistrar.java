package com.google.firebase.concurrent;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import inject.LazyValue;

/**
 * Stand-in for Firebase's shared executors (not served here): a background, a lite and a blocking
 * scheduled executor, each made on first use. No Firebase work runs on them in this app.
 */
public final class ExecutorsRegistrar {
    public static final LazyValue<ScheduledExecutorService> a_3 = new LazyValue<>(() -> executor("Firebase Background", 4));
    public static final LazyValue<ScheduledExecutorService> b = new LazyValue<>(() -> executor("Firebase Lite", 2));
    public static final LazyValue<ScheduledExecutorService> c = new LazyValue<>(() -> executor("Firebase Blocking", 4));

    private ExecutorsRegistrar() {
    }

    private static ScheduledExecutorService executor(String name, int threads) {
        return Executors.newScheduledThreadPool(threads, runnable -> {
            Thread thread = new Thread(runnable, name);
            thread.setDaemon(true);
            return thread;
        });
    }
}
