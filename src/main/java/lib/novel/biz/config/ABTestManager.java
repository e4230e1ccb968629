/*
 * Layers in-process overrides over the settings store. Both maps are ConcurrentHashMaps that
 * callers fill directly, and every reader checks them before asking SettingsProvider or
 * SettingsManager. The five getABValue-style names all reach the same lookup. getServerABValue
 * differs only in asking getNewestValue.
 */
package lib.novel.biz.config;

import com.fenrivel.novel.ssconfig.SettingsProvider;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import lib.sdk.settings.core.config.SettingsManager;

/**
 * Experiment values by key. A value set here wins; otherwise the settings store's value under the
 * key is read (see {@link SettingsProvider}), and a key nobody has set reads as the default the
 * caller gives. Settings interfaces are answered by their readers.
 */
public final class ABTestManager {
    /**
     * Overrides by key. ConcurrentHashMap rejects null keys, so a lookup with a null key throws
     * NullPointerException.
     */
    public static final Map<String, Object> values = new ConcurrentHashMap<>();
    /**
     * Overrides by settings interface, read first by getSettings.
     */
    public static final Map<Class<?>, Object> settings = new ConcurrentHashMap<>();

    private ABTestManager() {
    }

    @SuppressWarnings("unchecked")
    public static <T> T getABValue(String key, T defaultValue) {
        Object value = values.get(key);
        // An override is used only when the default is non-null and the stored value is of the
        // default's runtime class. Example: with a Boolean default of false, a stored "on" falls
        // through to SettingsProvider, while a stored true is returned. A null default always goes
        // to SettingsProvider.
        return value != null && defaultValue != null && defaultValue.getClass().isInstance(value) ? (T) value
                : SettingsProvider.getABValue(key, defaultValue);
    }

    /** getABValue under the names some callers use. */
    public static <T> T getConfig(String key, T defaultValue) {
        return getABValue(key, defaultValue);
    }

    public static <T> T getValue(String key, T defaultValue) {
        return getABValue(key, defaultValue);
    }

    public static <T> T get(String key, T defaultValue) {
        return getABValue(key, defaultValue);
    }

    public static <T> T getConfigValue(String key, T defaultValue) {
        return getABValue(key, defaultValue);
    }

    /** The value the server sent under the key, read afresh; the default when none is stored. */
    @SuppressWarnings("unchecked")
    public static <T> T getServerABValue(String key, T defaultValue) {
        Object value = values.get(key);
        // Uses the same type check as getABValue, so a matching override also hides the server's
        // newest value.
        return value != null && defaultValue != null && defaultValue.getClass().isInstance(value) ? (T) value
                : SettingsProvider.getNewestValue(key, defaultValue);
    }

    /** The settings model stored for a settings interface, or null when none is. */
    public static Object obtainSettings(Class<?> settingsClass) {
        return getSettings(settingsClass);
    }

    public static Object getSettings(Class<?> settingsClass) {
        Object value = settings.get(settingsClass);
        // A stored model wins; otherwise SettingsManager.valueOf answers. obtain skips the
        // settings map entirely.
        return value != null ? value : SettingsManager.valueOf(settingsClass);
    }

    /** The reader of a settings interface; null when it has none. */
    public static <T> T obtain(Class<T> settingsClass) {
        return SettingsManager.obtain(settingsClass);
    }
}
