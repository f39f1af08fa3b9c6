/*
 * Runs app startup components listed in manifest-style metadata, each exactly once and after its
 * dependencies. A metadata key whose value equals the startup string resource is loaded as a
 * class, and it is kept when it implements ComponentInitializer. Each kept class is then built
 * through initializeComponent, which recurses depth-first into dependencies() before calling
 * create. Results are cached per class in a map shared by all calls on the process-wide singleton,
 * so a later request returns the cached object.
 */
package app.initializer;

import android.content.Context;
import android.os.Bundle;
import android.os.Trace;

import common.Tracing;

import cr.escuela.educamente_padres.R;

import exceptions.InitializationException;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public final class AppInitializer {

    /**
     * Monitor for the double-checked creation in getInstance.
     */
    public static final Object lock = new Object();
    /**
     * Volatile, so a thread that sees a non-null value also sees a fully constructed object.
     */
    public static volatile AppInitializer instance;
    /**
     * Maps each initializer class to the object its create returned; a class found here is never
     * built again.
     */
    public final HashMap initialized;
    public final Context appContext;
    /**
     * Initializer classes found in metadata. It is never cleared, so classes found by an earlier
     * call are walked again on a later one, but they then come from the cache.
     */
    public final HashSet discovered;

    public AppInitializer(Context context) {
        appContext = context.getApplicationContext();
        discovered = new HashSet();
        initialized = new HashMap();
    }

    /**
     * Initializes the {@link ComponentInitializer} classes whose metadata entry in the given
     * {@link android.os.Bundle} has the startup value.
     *
     * @throws InitializationException when a listed class cannot be found
     */
    public final void initializeComponentInitializers(Bundle metadata) {
        // With a null bundle nothing is read and nothing runs.
        String startupValue = this.appContext.getString(R.string.androidx_startup);
        if (metadata != null) {
            try {
                HashSet initializing = new HashSet();
                Iterator<String> iterator = metadata.keySet().iterator();
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    // Only keys whose value matches the startup string count; other metadata
                    // entries are skipped without loading their class.
                    if (startupValue.equals(metadata.getString(key, null))) {
                        Class componentClass = Class.forName(key);
                        // A class that loads but does not implement ComponentInitializer is
                        // ignored without an error.
                        if (ComponentInitializer.class.isAssignableFrom(componentClass)) {
                            discovered.add(componentClass);
                        }
                    }
                }
                for (Object componentClass : discovered) {
                    initializeComponent((Class) componentClass, initializing);
                }
            } catch (ClassNotFoundException e) {
                throw new InitializationException(e);
            }
        }
    }

    /**
     * Gets singleton instance of the {@link app.initializer.AppInitializer}.
     */
    public static AppInitializer getInstance(Context context) {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new AppInitializer(context);
                }
            }
        }
        return instance;
    }

    /**
     * Initializes the given {@link ComponentInitializer} after its dependencies.
     *
     * @param componentName The {@link ComponentInitializer} class.
     * @param inflightSet Set of classes being initialized, used to detect cycles.
     * @return The initialized component.
     * @throws InitializationException when the component or one of its dependencies fails
     */
    public final Object initializeComponent(Class componentName, HashSet inflightSet) {
        boolean tracing = Tracing.isEnabled();
        Object result;
        try {
            if (tracing) {
                Trace.beginSection(Tracing.sectionName(componentName.getSimpleName()));
            }
            // The set holds the classes on the current recursion path. If A depends on B and B
            // depends on A, the nested call for A finds A still in the set and throws. The
            // caller's catch then wraps that error in an InitializationException.
            if (inflightSet.contains(componentName)) {
                throw new IllegalStateException("Cannot initialize " + componentName.getName() + ". Cycle detected.");
            }
            if (!initialized.containsKey(componentName)) {
                inflightSet.add(componentName);
                try {
                    // Needs a no-argument constructor; any reflection failure is wrapped by the
                    // catch below.
                    ComponentInitializer initializer = (ComponentInitializer) componentName.getDeclaredConstructor().newInstance();
                    List dependencies = initializer.dependencies();
                    if (!dependencies.isEmpty()) {
                        Iterator iterator = dependencies.iterator();
                        while (iterator.hasNext()) {
                            Class dep = (Class) iterator.next();
                            if (!initialized.containsKey(dep)) {
                                // The recursion's result is not kept here, since it is already
                                // stored in the cache and create reads dependencies itself.
                                initializeComponent(dep, inflightSet);
                            }
                        }
                    }
                    result = initializer.create(appContext);
                    // Removed only after create succeeds, and only then cached. On a failure the
                    // class is neither cached nor removed from the set.
                    inflightSet.remove(componentName);
                    initialized.put(componentName, result);
                } catch (Throwable e) {
                    throw new InitializationException(e);
                }
            } else {
                result = initialized.get(componentName);
            }
        } finally {
            Trace.endSection();
        }
        return result;
    }
}
