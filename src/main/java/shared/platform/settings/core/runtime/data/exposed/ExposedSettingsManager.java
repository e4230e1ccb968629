/*
 * Keeps a process-wide set of setting keys that were read, and reports the one-store switch, which
 * is a final false. Every factory (getInstance, get, obtain) makes a new instance, but all
 * instances share the static key set, so a key marked through one instance is seen through all.
 * The recording methods under their various names all hand on to markExposed.
 */
package shared.platform.settings.core.runtime.data.exposed;

import android.content.Context;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Records which settings were read (exposed) in this process, and says whether the app keeps all
 * settings in one store, which readers then fill once from the local settings.
 */
public class ExposedSettingsManager {
    /**
     * Static and backed by a concurrent map, so marks from any thread and any instance go into the
     * same set; a duplicate key is kept once.
     */
    private static final Set<String> EXPOSED_KEYS = Collections.newSetFromMap(new ConcurrentHashMap<>());

    /** All settings in one store: off, each interface keeps its own. */
    public final boolean useOneSpForAppSettings = false;
    /**
     * Each of these flags copies the switch, so all of them read false.
     */
    public final boolean enabled = useOneSpForAppSettings;
    public final boolean exposeEnabled = useOneSpForAppSettings;
    public final boolean exposed = useOneSpForAppSettings;
    public final boolean oneSpEnabled = useOneSpForAppSettings;
    public final boolean useOneSp = useOneSpForAppSettings;

    protected ExposedSettingsManager() {
    }

    public static ExposedSettingsManager getInstance(Context context) {
        return new ExposedSettingsManager();
    }

    public void markExposed(String key) {
        EXPOSED_KEYS.add(key);
    }

    public boolean isExposed(String key) {
        return EXPOSED_KEYS.contains(key);
    }

    public static ExposedSettingsManager get(Context context) {
        return new ExposedSettingsManager();
    }

    public static ExposedSettingsManager obtain(Context context) {
        return new ExposedSettingsManager();
    }

    public boolean isExposed() {
        return useOneSpForAppSettings;
    }

    public boolean isOneSpEnabled() {
        return useOneSpForAppSettings;
    }

    public boolean isUseOneSpForAppSettings() {
        return useOneSpForAppSettings;
    }

    public void expose(String key) {
        markExposed(key);
    }

    public void markAccessed(String key) {
        markExposed(key);
    }

    public void record(String key) {
        markExposed(key);
    }

    public void recordAccess(String key) {
        markExposed(key);
    }

    public void recordExposure(String key) {
        markExposed(key);
    }

    public void track(String key) {
        markExposed(key);
    }
}
