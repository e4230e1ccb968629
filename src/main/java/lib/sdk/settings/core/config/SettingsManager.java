/*
 * Keeps one reader per settings interface for the current application context and pushes updates
 * through them. obtain, updateSettings and getConfig first call bind, which compares the
 * application context by identity and, on a change, drops every cached reader and the cached
 * config. The readers map is the one lock for rebinding, reader creation and the one-time config
 * lookup; it is reentrant, so create can call getConfig while obtain holds it. An update flows
 * save, then readers, then listeners, and update repeats itself through the main looper while the
 * config asks it to.
 */
package lib.sdk.settings.core.config;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.bytedance.news.common.settings.SettingsConfigProvider;
import com.bytedance.news.common.settings.api.annotation.ISettings;

import java.lang.annotation.Annotation;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import lib.sdk.settings.core.config.data.SettingsData;
import lib.sdk.settings.core.service.registry.ServiceRegistry;
import shared.platform.settings.core.runtime.data.SettingsStorage;
import shared.platform.settings.core.runtime.util.AppContextHolder;
import shared.platform.settings.core.runtime.util.SettingsDelegate;

/**
 * The settings framework's entry. {@link #obtain} gives the reader of a settings interface (its
 * generated {@code Name$$Impl} over the interface's own store, made once and checked against the
 * local settings); {@link #updateSettings} keeps a new update as the local settings and hands it to
 * every reader made so far, then to the listeners (a listener mapped to true is called on the
 * main thread). {@link #update} asks the config's requester for them.
 */
public final class SettingsManager {
    /**
     * Public so callers register directly: true asks for main-thread delivery when the update
     * arrives off the main thread, false for the calling thread. ConcurrentHashMap takes no null
     * key or value, and a listener added during an update may or may not get that update.
     */
    public static final Map<SettingsUpdateListener, Boolean> listeners = new ConcurrentHashMap<>();

    /**
     * Interface class to its reader; this map also serves as the lock for creation, config lookup
     * and rebinding.
     */
    private static final Map<Class<?>, ISettings> readers = new ConcurrentHashMap<>();
    /**
     * Compared by identity in bind; it starts null, so the first non-null context rebinds with
     * nothing to drop.
     */
    private static volatile Context boundContext;
    /**
     * Built at most once per bound context; volatile so the unlocked read in getConfig sees a
     * fully built value.
     */
    private static volatile SettingsConfig config;

    private SettingsManager() {
    }

    /** The reader of a settings interface; null for an interface that has none. */
    @SuppressWarnings("unchecked")
    public static <T> T obtain(Class<T> clazz) {
        // Binding first lets a changed context empty the cache before this lookup.
        Context context = bind();
        ISettings reader = readers.get(clazz);
        if (reader == null) {
            // Second check under the lock, so two threads asking for one interface make only one
            // reader; create runs inside the lock.
            synchronized (readers) {
                reader = readers.get(clazz);
                if (reader == null) {
                    reader = create(clazz, context);
                    // A missing Impl is not cached, so each later call tries the class lookup
                    // again.
                    if (reader == null) {
                        return null;
                    }
                    readers.put(clazz, reader);
                }
            }
        }
        return (T) reader;
    }

    /**
     * The value a settings interface holds: what its one getter returns (the setting's model), or
     * null when the interface has no reader or nothing usable is stored.
     */
    public static Object valueOf(Class<?> clazz) {
        Object reader = obtain(clazz);
        if (reader == null) {
            return null;
        }
        // getMethods has no fixed order, so only an interface with exactly one no-argument,
        // non-void method gives a steady choice.
        for (Method method : clazz.getMethods()) {
            if (method.getParameterCount() == 0 && method.getReturnType() != void.class && method.getDeclaringClass() != Object.class) {
                // An exception thrown by the getter arrives wrapped as InvocationTargetException,
                // a ReflectiveOperationException, so it too yields null.
                try {
                    return method.invoke(reader);
                } catch (ReflectiveOperationException e) {
                    return null;
                }
            }
        }
        return null;
    }

    public static void updateSettings(SettingsData data) {
        // A null update changes nothing: no save, and no reader or listener is called.
        if (data == null) {
            return;
        }
        Context context = bind();
        // Saved first, so the local settings already hold this update while readers and listeners
        // run.
        SettingsDelegate.getInstance(context).save(data);
        // Only readers made so far in this context get it; an exception from a reader or a
        // directly called listener stops the rest of the loop.
        for (ISettings reader : readers.values()) {
            reader.updateSettings(data);
        }
        // At most one main-thread handler per call, made only when some listener needs posting.
        Handler main = null;
        for (Map.Entry<SettingsUpdateListener, Boolean> entry : listeners.entrySet()) {
            SettingsUpdateListener listener = entry.getKey();
            // Already on the main thread, a main-thread listener is called at once like the
            // others; on any other thread it is posted and runs after this method returns.
            if (Boolean.TRUE.equals(entry.getValue()) && Looper.myLooper() != Looper.getMainLooper()) {
                if (main == null) {
                    main = new Handler(Looper.getMainLooper());
                }
                main.post(() -> listener.onSettingsUpdate(data));
            } else {
                listener.onSettingsUpdate(data);
            }
        }
    }

    /**
     * Asks the config's requester for the settings on the config's executor and hands the answer
     * to {@link #updateSettings}. While the config updates itself, asks again after its update
     * interval, or after its retry interval when the settings could not be had.
     */
    public static void update() {
        // getConfig also binds; the fallback config has neither requester nor executor, so without
        // a provider this returns at once.
        SettingsConfig current = getConfig();
        if (current.requester == null || current.executor == null) {
            return;
        }
        current.executor.execute(() -> {
            // Example: updateInterval 3600000 and retryInterval 60000 mean a good request repeats
            // an hour later and one that throws a minute later; a null answer counts as good.
            long next = current.updateInterval;
            try {
                updateSettings(current.requester.request());
            } catch (Exception e) {
                next = current.retryInterval;
            }
            // An interval of 0 or less ends the chain; each call to update starts its own chain,
            // and the next round reads the config afresh.
            if (current.autoUpdate && next > 0) {
                new Handler(Looper.getMainLooper()).postDelayed(SettingsManager::update, next);
            }
        });
    }

    /** The configuration the registered provider gives, asked for once. */
    public static SettingsConfig getConfig() {
        // Binding first means a context change also drops the config kept for the old context.
        bind();
        SettingsConfig current = config;
        if (current == null) {
            synchronized (readers) {
                current = config;
                if (current == null) {
                    // No provider, or a provider that gives null, leads to the fallback below.
                    SettingsConfigProvider provider = ServiceRegistry.getService(SettingsConfigProvider.class);
                    current = provider != null ? provider.getConfig() : null;
                    if (current == null) {
                        // Fallback: no requester, a DefaultStore, null executor and preferences
                        // provider, zero intervals and every flag false.
                        current = new SettingsConfig(AppContextHolder.getContext(), null, new SettingsConfig.Builder(null), null);
                    }
                    // Kept until the next context change; the provider is not asked again before
                    // then.
                    config = current;
                }
            }
        }
        return current;
    }

    /** Readers belong to one application context; a new one (a new process, a new test) starts afresh. */
    private static Context bind() {
        Context context = AppContextHolder.getContext();
        // Unlocked check first; the second check under the lock keeps two threads from clearing
        // twice.
        if (context != boundContext) {
            synchronized (readers) {
                if (context != boundContext) {
                    // Readers and config are dropped together, so nothing built for the old
                    // context outlives it.
                    readers.clear();
                    config = null;
                    boundContext = context;
                }
            }
        }
        return context;
    }

    private static ISettings create(Class<?> clazz, Context context) {
        Class<?> impl;
        try {
            // Loads and initializes the Impl with the interface's own class loader: for
            // a.b.AdSettings it loads a.b.AdSettings$$Impl.
            impl = Class.forName(clazz.getName() + "$$Impl", true, clazz.getClassLoader());
        } catch (ClassNotFoundException e) {
            return null;
        }
        try {
            // The first public constructor; its first parameter type picks the storage class that
            // DefaultStore makes.
            Constructor<?> constructor = impl.getConstructors()[0];
            SettingsConfig settingsConfig = getConfig();
            // getConfig re-enters the readers lock that obtain already holds on this thread.
            SettingsStorage storage = settingsConfig.store.create(context, settingsConfig.preferencesProvider,
                    storageKey(clazz), constructor.getParameterTypes()[0]);
            ISettings reader = (ISettings) constructor.newInstance(storage);
            // Called once with null before the reader is cached or handed to any caller.
            reader.updateSettings(null);
            return reader;
        } catch (ReflectiveOperationException e) {
            // Reflective failures, such as a storage subclass with no SharedPreferences
            // constructor, throw instead of returning null, and nothing is cached.
            throw new IllegalStateException("cannot make the settings reader of " + clazz.getName(), e);
        }
    }

    /** The storage key an interface's annotation names (each of its annotations calls it storageKey). */
    static String storageKey(Class<?> clazz) {
        // Any runtime annotation with a no-argument storageKey method counts, such as
        // SettingsStorageKey or SettingsKey; the first that getAnnotations lists wins.
        for (Annotation annotation : clazz.getAnnotations()) {
            try {
                Method method = annotation.annotationType().getMethod("storageKey");
                return (String) method.invoke(annotation);
            } catch (ReflectiveOperationException e) {
                // Not a storage key annotation.
            }
        }
        // With no such annotation, a.b.AdSettings keeps its values in preferences named
        // a.b.AdSettings.
        return clazz.getName();
    }
}
