/*
 * Runs startup initializers listed in a metadata bundle. discoverComponents keeps each key whose
 * value equals the androidx_startup string and that names an Initializer class.
 * initializeComponent then builds each one depth-first, creating its dependencies before calling
 * create. Results are cached per class in initializedComponents, so each initializer runs at most
 * once per instance, and a shared in-progress set detects dependency cycles. A single instance is
 * shared through getInstance.
 */
package app.startup;

import android.content.Context;
import android.os.Bundle;
import android.os.Trace;

import androidx.startup.Initializer;
import androidx.startup.R;
import androidx.startup.StartupException;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Manages the discovery and initialization of components.
 */
@SuppressWarnings("unchecked")
public final class AppInitializer {

	/**
	 * volatile, so the double-checked lock in getInstance publishes a fully built instance.
	 */
	public static volatile AppInitializer sInstance;

	public static final Object LOCK = new Object();

	public final Context mContext;

	/**
	 * Filled by discoverComponents. Being a HashSet, its iteration order does not follow the
	 * bundle order; declared dependencies still run before the classes that need them.
	 */
	public final Set<Class<? extends Initializer<?>>> discoveredClasses;

	/**
	 * Maps each initializer class to the value its create returned. It is checked before building,
	 * so each class is created only once.
	 */
	public final Map<Class<?>, Object> initializedComponents;

	public AppInitializer(Context context) {
		// Only the application context is kept, whatever context is passed in.
		mContext = context.getApplicationContext();
		discoveredClasses = new HashSet<>();
		initializedComponents = new HashMap<>();
	}

	/**
	 * Retrieves a singleton instance of {@link AppInitializer}.
	 *
	 * @param context Any context; its application context is kept.
	 */
	public static AppInitializer getInstance(Context context) {
		// Double lock for thread safety.
		if (sInstance == null) {
			synchronized (LOCK) {
				if (sInstance == null) {
					// Only the first caller's context is used; later calls ignore their argument.
					sInstance = new AppInitializer(context);
				}
			}
		}
		return sInstance;
	}

	public void discoverComponents(Bundle bundle) {
		String startup = mContext.getString(R.string.androidx_startup);
		try {
			// A null bundle discovers nothing and raises no error.
			if (bundle != null) {
				Set<Class<?>> components = new HashSet<>();
				Set<String> keys = bundle.keySet();
				for (String key : keys) {
					String value = bundle.getString(key, null);
					if (startup.equals(value)) {
						Class<Initializer<?>> initializer = (Class<Initializer<?>>) Class.forName(key);
						// Classes that are not Initializer are skipped. An unknown class
						// name ends the whole pass with a StartupException.
						if (Initializer.class.isAssignableFrom(initializer)) {
							discoveredClasses.add(initializer);
						}
					}
				}
				// One in-progress set is shared across the whole loop, so a cycle is detected
				// across any chain of dependencies.
				for (Class<? extends Initializer<?>> component : discoveredClasses) {
					initializeComponent(component, components);
				}
			}
		} catch (ClassNotFoundException exception) {
			throw new StartupException(exception);
		}
	}

	public final <T> T initializeComponent(
		Class<? extends Initializer<?>> component,
		Set<Class<?>> initializing
	) {
		boolean isTracingEnabled = androidx.tracing.Trace.isEnabled();
		try {
			if (isTracingEnabled) {
				Trace.beginSection(component.getSimpleName());
			}

			// For example, if A depends on B and B depends on A: A and B are added, B asks for A,
			// A is still in the set, and this throws. B's catch and then A's catch each wrap the
			// error in a StartupException.
			if (initializing.contains(component)) {
				String message = String.format(
					"Cannot initialize %s. Cycle detected.", component.getName()
				);
				throw new IllegalStateException(message);
			}

			Object result;
			if (!initializedComponents.containsKey(component)) {

				initializing.add(component);

				try {

					Object instance = component.getDeclaredConstructor().newInstance();

					Initializer<?> initializer = (Initializer<?>) instance;

					List<Class<? extends Initializer<?>>> dependencies = initializer.dependencies();

					if (!dependencies.isEmpty()) {
						for (Class<? extends Initializer<?>> clazz : dependencies) {
							// Dependencies that are already cached are skipped, so a class that is
							// both discovered and depended on is created once.
							if (!initializedComponents.containsKey(clazz)) {
								initializeComponent(clazz, initializing);
							}
						}
					}

					// create runs only after all dependencies exist, and it receives the
					// application context.
					result = initializer.create(mContext);

					// The class leaves the in-progress set only on success; a failure aborts the
					// whole pass.
					initializing.remove(component);

					initializedComponents.put(component, result);
				} catch (Throwable throwable) {

					// Any failure, including a cycle found deeper down, is wrapped here, and each
					// enclosing level wraps it again.
					throw new StartupException(throwable);
				}
			} else {
				result = initializedComponents.get(component);
			}
			return (T) result;
		} finally {
			Trace.endSection();
		}
	}
}
