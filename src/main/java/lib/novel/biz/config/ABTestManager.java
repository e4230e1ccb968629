package lib.novel.biz.config;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Experiment values by key. A key the experiment service has not set reads as the default the
 * caller gives.
 */
public final class ABTestManager {
    public static final Map<String, Object> values = new ConcurrentHashMap<>();
    public static final Map<Class<?>, Object> settings = new ConcurrentHashMap<>();

    private ABTestManager() {
    }

    @SuppressWarnings("unchecked")
    public static <T> T getABValue(String key, T defaultValue) {
        Object value = values.get(key);
        return value != null && defaultValue != null && defaultValue.getClass().isInstance(value) ? (T) value : defaultValue;
    }

    /** The settings model stored for a settings interface, or null when none is. */
    public static Object getSettings(Class<?> settingsClass) {
        return settings.get(settingsClass);
    }
}
