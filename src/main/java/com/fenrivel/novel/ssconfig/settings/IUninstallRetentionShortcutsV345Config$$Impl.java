/*
 * Serves the "uninstall_retention_shortcuts_v345" setting as an
 * UninstallRetentionShortcutsV345Model. getModel reads its JSON string from SettingsStorage,
 * parses it with Gson and caches the object for this instance. updateSettings is the writer: with
 * a response, it stores the key's raw string, drops the cached object and saves the etag. With
 * null, it first uses a stored version number, a reload check and a one-time migration flag to
 * decide whether to load settings itself. Since getModel never writes, it can only return what
 * updateSettings has stored.
 */
package com.fenrivel.novel.ssconfig.settings;

import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import lib.generated.outline.helper.SettingsJsonHelper;
import app.novel.base.settings.model.UninstallRetentionShortcutsV345Model;
import shared.platform.settings.core.runtime.data.SettingsResponse;
import shared.platform.settings.core.runtime.data.SettingsStorage;
import shared.platform.settings.core.runtime.data.exposed.ExposedSettingsManager;
import shared.platform.settings.core.runtime.util.AppContextHolder;
import shared.platform.settings.core.runtime.util.InstanceCreator;
import shared.platform.settings.core.runtime.util.SettingsDelegate;
import shared.platform.settings.core.runtime.util.SettingsSpStore;
import services.ServiceLocator;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class IUninstallRetentionShortcutsV345Config$$Impl implements IUninstallRetentionShortcutsV345Config {

    /**
     * Matched in updateSettings against the number stored under this class's version key; when
     * they differ, settings are loaded and this value is stored.
     */
    private static final int VERSION = 1757150670;

    /**
     * Looked up through ServiceLocator in the constructor; it can be null, so each use is guarded.
     */
    private IEnsure iEnsure;
    /**
     * Static Gson reused by all instances and used only for parsing in getModel.
     */
    private final static Gson GSON = new Gson();
    /**
     * Holds the raw JSON string; if null, getModel returns null and updateSettings stores neither
     * value nor etag.
     */
    private SettingsStorage mStorage;
    private ExposedSettingsManager mExposedManager;

    private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap<>();
    private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap<>();

    /**
     * Keeps the parsed model under the setting key until updateSettings stores a new string. Null
     * is never cached, so when the value is missing or fails to parse, each getModel call goes
     * back to storage.
     */
    private final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap<>();

    private final InstanceCreator mInstanceCreator = new InstanceCreator() {

        @Override
        public <T> T create(Class<T> clazz) {
            return null;
        }
    };

    public IUninstallRetentionShortcutsV345Config$$Impl(SettingsStorage storage) {
        mStorage = storage;
        mExposedManager = ExposedSettingsManager.getInstance(AppContextHolder.getContext());
        iEnsure = ServiceLocator.getService(IEnsure.class);
    }

    @Override
    public UninstallRetentionShortcutsV345Model getModel() {
        // Marks exposure before the lookup, so even a call that finds no value is recorded.
        mExposedManager.markExposed("uninstall_retention_shortcuts_v345");
        UninstallRetentionShortcutsV345Model result = null;


        // On a cache hit, storage and Gson are skipped.
        if (mCachedSettings.containsKey("uninstall_retention_shortcuts_v345")) {
            result = ((UninstallRetentionShortcutsV345Model)mCachedSettings.get("uninstall_retention_shortcuts_v345"));
        } else {

            String value = null;
            if (mStorage != null && mStorage.contains("uninstall_retention_shortcuts_v345")) {
                value = mStorage.getString("uninstall_retention_shortcuts_v345");
                try {
                    // The TypeToken gives Gson the model type. Malformed JSON throws, its trace is
                    // printed and result stays null, so getModel returns null instead of failing.
                    result = (UninstallRetentionShortcutsV345Model) GSON.fromJson(value, new TypeToken<UninstallRetentionShortcutsV345Model>() {}.getType());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // A parsed object is cached; a null result is not, so it is looked up again next call.
            if (result != null) {
                mCachedSettings.put("uninstall_retention_shortcuts_v345", result);
            }

        }

        return result;
    }

    @Override
    public void updateSettings(SettingsResponse data) {
        SettingsSpStore spStore = SettingsSpStore.getInstance(AppContextHolder.getContext());
        // No response was given, so the branches below decide whether this call loads settings
        // itself.
        if (data == null) {
            int localVersion = spStore.getVersion("uninstall_retention_shortcuts_v345_com.fenrivel.novel.ssconfig.settings.IUninstallRetentionShortcutsV345Config");
            if (VERSION != localVersion) {
                // Stored version differs: reload the settings and record the current version
                data = SettingsJsonHelper.loadSettings("");

                try {
                    // In single-store mode the version is saved only if the load returned data,
                    // letting an empty load repeat on the next call; in the other mode it is saved
                    // unconditionally.
                    if(mExposedManager.useOneSpForAppSettings) {
                        if (data != null) {
                            spStore.setVersion("uninstall_retention_shortcuts_v345_com.fenrivel.novel.ssconfig.settings.IUninstallRetentionShortcutsV345Config", VERSION);
                        }
                    } else {
                        spStore.setVersion("uninstall_retention_shortcuts_v345_com.fenrivel.novel.ssconfig.settings.IUninstallRetentionShortcutsV345Config", VERSION);
                    }

                } catch (Throwable e) {

                    // If reading the mode flag throws, the version is still saved when data was
                    // loaded, and the throwable is reported rather than passed up.
                    if (data != null) {
                        spStore.setVersion(
                                "uninstall_retention_shortcuts_v345_com.fenrivel.novel.ssconfig.settings.IUninstallRetentionShortcutsV345Config",
                                VERSION);
                    }

                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(e, "isUseOneSpForAppSettings error");
                    }
                }
            } else {

                // With an unchanged version, settings are loaded only when the store says this key
                // needs a reload.
                if (spStore.shouldReload("uninstall_retention_shortcuts_v345_com.fenrivel.novel.ssconfig.settings.IUninstallRetentionShortcutsV345Config", "")) {

                    data = SettingsJsonHelper.loadSettings("");
                } else {
                    try {
                        // In single-store mode the delegate is read once per key. markMigrated
                        // follows the read, so a null read is not repeated, but an exception skips
                        // the mark and the read is retried on a later call.
                        if (data == null && mExposedManager.useOneSpForAppSettings) {
                            if (!spStore.isMigrated("uninstall_retention_shortcuts_v345_com.fenrivel.novel.ssconfig.settings.IUninstallRetentionShortcutsV345Config")) {
                                // Read once from the settings delegate, then mark the key as done
                                data = SettingsDelegate.getInstance(AppContextHolder.getContext()).readSettings("");

                                spStore.markMigrated("uninstall_retention_shortcuts_v345_com.fenrivel.novel.ssconfig.settings.IUninstallRetentionShortcutsV345Config");
                            }
                        }
                    } catch (Throwable e) {
                        if (iEnsure != null) {
                            iEnsure.ensureNotReachHere(e, "isUseOneSpForAppSettings error");
                        }
                    }
                }
            }
        }

        // Either the caller's response or one loaded above; null skips all writes.
        if (data != null) {
            if (mStorage != null) {
                JSONObject json = data.settings;
                // The stored string is replaced only when the response includes this key.
                // optString stores the value's string form, which is JSON text for an object, and
                // the cache entry is removed so the next getModel parses the new string.
                if (json != null && json.has("uninstall_retention_shortcuts_v345")) {
                    mStorage.putString("uninstall_retention_shortcuts_v345", json.optString("uninstall_retention_shortcuts_v345"));
                    mCachedSettings.remove("uninstall_retention_shortcuts_v345");
                }
                // Applies pending storage writes for every non-null response, even when this key
                // was not among them.
                mStorage.apply();

                // The etag goes under the same composite key string as the version, even when this
                // setting was not in the response.
                String etag = data.etag;
                SettingsJsonHelper.saveString(spStore.preferences, "uninstall_retention_shortcuts_v345_com.fenrivel.novel.ssconfig.settings.IUninstallRetentionShortcutsV345Config", etag);
            }
        }
    }

}
