/*
 * Lazy singleton that finds startup components in a metadata Bundle and initializes each one once,
 * dependencies first. discoverComponents keeps every key whose string value equals the
 * androidx_startup resource and whose class implements Initializer, then initializes each.
 * initializeComponent walks dependencies() depth-first, using a shared in-progress set to catch
 * cycles and the initialized map to cache each create result for later requests.
 */
package startup;

import androidx.startup.Initializer;
import android.content.Context;
import android.os.Bundle;
import android.os.Trace;

import androidx.startup.StartupException;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import tracing.TraceUtil;

public final class StartupInitializer {
    public static final Object LOCK = new Object();
    public final Context context;
    public static volatile StartupInitializer instance;
    public final HashSet discovered;
    public final HashMap initialized;

    public StartupInitializer(Context context) {
        // Keeps only the application context, so the singleton holds no reference to a passed
        // activity.
        Context applicationContext = context.getApplicationContext();
        this.context = applicationContext;
        this.discovered = new HashSet();
        this.initialized = new HashMap();
    }

    /**
     * Only the first caller's context is used. Later calls get the same instance whatever context
     * they pass.
     */
    public static StartupInitializer getInstance(Context context) {
        if (StartupInitializer.instance == null) {
            synchronized (LOCK) {
                if (StartupInitializer.instance == null) {
                    StartupInitializer.instance = new StartupInitializer(context);
                }
            }
        }

        return StartupInitializer.instance;
    }

    public final void discoverComponents(Bundle metadata) {
        String startupValue = this.context.getString(StartupResources.androidx_startup);

        // A null bundle makes this a no-op.
        if (metadata != null) {
            try {
                // One in-progress set is shared by the whole walk, so a component reached again
                // while its own dependencies are being built is detected as a cycle.
                HashSet initializing = new HashSet();

                for (String key : metadata.keySet()) {
                    if (startupValue.equals(metadata.getString(key, null))) {
                        // A key that names no class throws ClassNotFoundException, rethrown as
                        // StartupException. Classes that are not Initializers are silently
                        // skipped.
                        Class component = Class.forName(key);

                        if (Initializer.class.isAssignableFrom(component)) {
                            this.discovered.add(component);
                        }
                    }
                }

                Iterator iterator = this.discovered.iterator();

                while (iterator.hasNext()) {
                    this.initializeComponent((Class) iterator.next(), initializing);
                }
            } catch (ClassNotFoundException e) {
                throw new StartupException(e);
            }
        }
    }

    public final Object initializeComponent(Class component, HashSet initializing) {
        boolean tracing = TraceUtil.isEnabled();
        try {
            if (tracing) {
                Trace.beginSection(component.getSimpleName());
            }

            // Example: A depends on B and B depends on A. Initializing A adds A, recurses into B
            // and adds B, then reaches A while A is still in the set, and throws.
            if (initializing.contains(component)) {
                StringBuilder message = new StringBuilder();
                message.append("Cannot initialize ");
                message.append(component.getName());
                message.append(". Cycle detected.");
                throw new IllegalStateException(message.toString());
            }

            Object result;
            if (!this.initialized.containsKey(component)) {
                initializing.add(component);
                try {
                    // Requires a no-argument constructor. Any failure here, in dependencies() or
                    // in create, including a cycle thrown deeper, is wrapped in StartupException.
                    Initializer initializer = (Initializer) component.getDeclaredConstructor().newInstance();
                    List dependencies = initializer.dependencies();
                    if (!dependencies.isEmpty()) {
                        Iterator iterator = dependencies.iterator();

                        while (iterator.hasNext()) {
                            Class dependency = (Class) iterator.next();
                            if (!this.initialized.containsKey(dependency)) {
                                this.initializeComponent(dependency, initializing);
                            }
                        }
                    }

                    result = initializer.create(this.context);
                    // The component leaves the in-progress set and enters the cache only after
                    // create succeeds.
                    initializing.remove(component);
                    this.initialized.put(component, result);
                } catch (Throwable e) {
                    throw new StartupException(e);
                }
            } else {
                result = this.initialized.get(component);
            }

            return result;
        } finally {
            Trace.endSection();
        }
    }
}
