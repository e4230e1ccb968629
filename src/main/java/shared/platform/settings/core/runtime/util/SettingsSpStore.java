/*
 * Keeps each settings reader's bookkeeping in the "settings_meta" preferences, keyed by the name a
 * reader passes. The applied token sits under the name itself, the stored interface version under
 * name + "_version" (0 when unset), and the one-store mark under name + "_one_sp_migrated" (false
 * when unset). needsReload reads the local token from SettingsDelegate and compares it with the
 * applied token, so a reader reloads only when the local settings changed after it last saved its
 * token. Each write uses its own editor and is applied asynchronously.
 */
package shared.platform.settings.core.runtime.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * What the settings readers keep about themselves, under "storage key _ interface name": the
 * token of the settings last applied (under the name itself, where some readers also write it),
 * the version of the interface whose values are stored, and whether the local settings were taken
 * over once into the one app settings store. The readers
 * call these under many names; each name below hands on to one of the six.
 */
public class SettingsSpStore {
    public static final String PREFS_NAME = "settings_meta";
    private static final String VERSION = "_version";
    private static final String MIGRATED = "_one_sp_migrated";

    /**
     * All five fields refer to the same preferences object, so a write through any of them is read
     * back through the others.
     */
    public final SharedPreferences prefs;
    public final SharedPreferences editor;
    public final SharedPreferences preferences;
    public final SharedPreferences sharedPreferences;
    public final SharedPreferences sp;
    private final Context context;

    protected SettingsSpStore(Context context) {
        // The application context is kept for needsReload, which opens SettingsDelegate with it on
        // every call.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.prefs = this.context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        this.editor = prefs;
        this.preferences = prefs;
        this.sharedPreferences = prefs;
        this.sp = prefs;
    }

    public static SettingsSpStore getInstance(Context context) {
        return new SettingsSpStore(context);
    }

    public int getVersion(String key) {
        // For example, the name "feed_IFeed" reads "feed_IFeed_version"; a reader that never
        // stored a version gets 0.
        return prefs.getInt(key + VERSION, 0);
    }

    public void setVersion(String key, int version) {
        // Overwrites any earlier version for the name; apply writes to disk later, but later reads
        // in this process see the new value at once.
        prefs.edit().putInt(key + VERSION, version).apply();
    }

    /** True when local settings exist and are not the ones this reader last applied. */
    public boolean needsReload(String key, String parentKey) {
        String local = SettingsDelegate.getInstance(context).token(parentKey);
        // Worked cases: with no local values, local is null and the answer is false; local "t2"
        // against applied "t1" or none gives true; equal tokens give false.
        return local != null && !local.equals(prefs.getString(key, null));
    }

    public boolean isMigrated(String key) {
        return prefs.getBoolean(key + MIGRATED, false);
    }

    public void markMigrated(String key) {
        prefs.edit().putBoolean(key + MIGRATED, true).apply();
    }

    public void saveToken(String key, String token) {
        // Writes into this store's own preferences through the static form.
        saveToken(prefs, key, token);
    }

    /** Records the token of the settings a reader applied, in the given meta preferences. */
    public static void saveToken(SharedPreferences prefs, String key, String token) {
        // Static, so a caller holding only a preferences object can record a token; it writes
        // under the bare name, the same key that needsReload reads back.
        prefs.edit().putString(key, token).apply();
    }

    public static SettingsSpStore get(Context context) {
        return new SettingsSpStore(context);
    }

    /**
     * The one-argument int names return getVersion.
     */
    public int getInt(String key) {
        return getVersion(key);
    }

    public int getSettingsVersion(String key) {
        return getVersion(key);
    }

    /**
     * The one-argument boolean names, whatever they say, all return the one-store mark from
     * isMigrated.
     */
    public boolean contains(String key) {
        return isMigrated(key);
    }

    public boolean hasFlag(String key) {
        return isMigrated(key);
    }

    public boolean hasKey(String key) {
        return isMigrated(key);
    }

    public boolean hasMarker(String key) {
        return isMigrated(key);
    }

    public boolean isFetched(String key) {
        return isMigrated(key);
    }

    public boolean isFlagged(String key) {
        return isMigrated(key);
    }

    public boolean isInitialized(String key) {
        return isMigrated(key);
    }

    public boolean isLoaded(String key) {
        return isMigrated(key);
    }

    public boolean isMarked(String key) {
        return isMigrated(key);
    }

    public boolean isMigratedToOneSp(String key) {
        return isMigrated(key);
    }

    public boolean isOneSpMigrated(String key) {
        return isMigrated(key);
    }

    public boolean isSet(String key) {
        return isMigrated(key);
    }

    public boolean isSynced(String key) {
        return isMigrated(key);
    }

    public boolean wasChecked(String key) {
        return isMigrated(key);
    }

    /**
     * All one-argument void names here set the one-store mark to true through markMigrated.
     */
    public void mark(String key) {
        markMigrated(key);
    }

    public void markChecked(String key) {
        markMigrated(key);
    }

    public void markFetched(String key) {
        markMigrated(key);
    }

    public void markInitialized(String key) {
        markMigrated(key);
    }

    public void markLoaded(String key) {
        markMigrated(key);
    }

    public void markMigratedToOneSp(String key) {
        markMigrated(key);
    }

    public void markOneSpMigrated(String key) {
        markMigrated(key);
    }

    public void markSet(String key) {
        markMigrated(key);
    }

    public void markSynced(String key) {
        markMigrated(key);
    }

    public void remember(String key) {
        markMigrated(key);
    }

    public void remove(String key) {
        markMigrated(key);
    }

    public void setFlag(String key) {
        markMigrated(key);
    }

    public void setFlagged(String key) {
        markMigrated(key);
    }

    public void setMarked(String key) {
        markMigrated(key);
    }

    public void setMarker(String key) {
        markMigrated(key);
    }

    /**
     * The two-argument boolean names all answer needsReload, so true means the local settings
     * differ from the ones this name last applied.
     */
    public boolean containsKey(String key, String parentKey) {
        return needsReload(key, parentKey);
    }

    public boolean equalsString(String key, String parentKey) {
        return needsReload(key, parentKey);
    }

    public boolean getString(String key, String parentKey) {
        return needsReload(key, parentKey);
    }

    public boolean hasCachedSettings(String key, String parentKey) {
        return needsReload(key, parentKey);
    }

    public boolean hasEmptyValue(String key, String parentKey) {
        return needsReload(key, parentKey);
    }

    public boolean hasKey(String key, String parentKey) {
        return needsReload(key, parentKey);
    }

    public boolean hasString(String key, String parentKey) {
        return needsReload(key, parentKey);
    }

    public boolean hasValue(String key, String parentKey) {
        return needsReload(key, parentKey);
    }

    public boolean isChanged(String key, String parentKey) {
        return needsReload(key, parentKey);
    }

    public boolean isDefault(String key, String parentKey) {
        return needsReload(key, parentKey);
    }

    public boolean isEmpty(String key, String parentKey) {
        return needsReload(key, parentKey);
    }

    public boolean isEmptyOrDefault(String key, String parentKey) {
        return needsReload(key, parentKey);
    }

    public boolean isEmptyValue(String key, String parentKey) {
        return needsReload(key, parentKey);
    }

    public boolean isStringEqual(String key, String parentKey) {
        return needsReload(key, parentKey);
    }

    public boolean isUpdateNeeded(String key, String parentKey) {
        return needsReload(key, parentKey);
    }

    public boolean matches(String key, String parentKey) {
        return needsReload(key, parentKey);
    }

    public boolean matchesValue(String key, String parentKey) {
        return needsReload(key, parentKey);
    }

    public boolean needsReset(String key, String parentKey) {
        return needsReload(key, parentKey);
    }

    public boolean shouldReload(String key, String parentKey) {
        return needsReload(key, parentKey);
    }

    /**
     * putVersion with a String saves a token under the bare name, while putVersion with an int
     * stores the version; the type of the second argument picks the overload.
     */
    public void putVersion(String key, String token) {
        saveToken(key, token);
    }

    public void putInt(String key, int version) {
        setVersion(key, version);
    }

    public void putVersion(String key, int version) {
        setVersion(key, version);
    }

    public void setSettingsVersion(String key, int version) {
        setVersion(key, version);
    }
}
