package app.registry;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import provider.InstanceProvider;

import instance.PackageInstance;

/**
 * Deprecated registry of instances keyed by package name.
 */
@Deprecated
public abstract class InstanceRegistry implements InstanceProvider {
    public static final Map<String, InstanceRegistry> instances = new HashMap<>();
    public static final Object lock = new Object();

    /**
     * Get the InstanceRegistry of the application.
     *
     * @param context current context
     * @return InstanceRegistry instance
     */
    public static InstanceRegistry getInstance(final Context context) {
        // Prefer the application context so a new registry is built with it; fall back to the
        // given context when getApplicationContext returns null.
        Context appContext = context.getApplicationContext();
        if (appContext == null) {
            appContext = context;
        }
        return getInstance(appContext, appContext.getPackageName());
    }

    /**
     * Get the InstanceRegistry of the application.
     *
     * @param context current context
     * @param pkgName current package name
     * @return InstanceRegistry instance
     */
    public static InstanceRegistry getInstance(final Context context, final String pkgName) {
        // Lookup and insert run under one lock, so concurrent callers for the same package name
        // share a single registry.
        synchronized (lock) {
            InstanceRegistry instanceRegistry =
                    instances.get(pkgName);
            if (instanceRegistry == null) {
                // The context is used only by the first call for a package name; later calls
                // return the cached registry and ignore their context.
                instanceRegistry = new PackageInstance(context, pkgName);
                instances.put(pkgName, instanceRegistry);
            }
            return instanceRegistry;
        }
    }
}
