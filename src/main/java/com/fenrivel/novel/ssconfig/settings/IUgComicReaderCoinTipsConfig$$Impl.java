/*
 * Serves the "ug_commic_coin_tips" setting as a UgComicCoinTipsModel: the getter reads the
 * setting's JSON string from a SettingsStorage, parses it with Gson and keeps the parsed object in
 * a per-instance map. updateSettings is the only writer. Given a response, it stores the key's raw
 * string, drops the cached object and saves the response etag. Given null, it uses a stored
 * version number, a reload check and a one-time migration flag to decide whether to load settings
 * itself first. The getter never writes storage, so a value shows up only after updateSettings has
 * put it there.
 */
package com.fenrivel.novel.ssconfig.settings;

import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import lib.generated.outline.helper.SettingsJsonHelper;
import app.novel.base.settings.model.UgComicCoinTipsModel;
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

public class IUgComicReaderCoinTipsConfig$$Impl implements IUgComicReaderCoinTipsConfig {

    /**
     * Compared in updateSettings with the number stored under this class's version key; a mismatch
     * forces a settings load and then this value is recorded.
     */
    private static final int VERSION = 664487514;

    /**
     * Fetched from ServiceLocator at construction and possibly null, which is why both error
     * reports below check it first.
     */
    private IEnsure iEnsure;
    /**
     * One Gson instance shared by all instances of this class, used only by the getter.
     */
    private final static Gson GSON = new Gson();
    /**
     * Holds the raw JSON string; when null the getter returns null and updateSettings writes
     * nothing, not even the etag.
     */
    private SettingsStorage mStorage;
    private ExposedSettingsManager mExposedManager;

    private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap<>();
    private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap<>();

    /**
     * Parsed model under the setting key, filled on the first successful parse and removed
     * whenever a new string is stored. A null result is never cached, so a missing or unparsable
     * value is read from storage again on every call.
     */
    private final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap<>();

    private final InstanceCreator mInstanceCreator = new InstanceCreator() {

        @Override
        public <T> T create(Class<T> clazz) {
            return null;
        }
    };

    public IUgComicReaderCoinTipsConfig$$Impl(SettingsStorage storage) {
        mStorage = storage;
        mExposedManager = ExposedSettingsManager.getInstance(AppContextHolder.getContext());
        iEnsure = ServiceLocator.getService(IEnsure.class);
    }

    @Override
    public UgComicCoinTipsModel getUgComicReaderCoinTipsConfig() {
        // Marked before any lookup, so the read counts as exposed even when no value exists.
        mExposedManager.markExposed("ug_commic_coin_tips");
        UgComicCoinTipsModel result = null;


        // A cache hit skips both storage and JSON parsing.
        if (mCachedSettings.containsKey("ug_commic_coin_tips")) {
            result = ((UgComicCoinTipsModel)mCachedSettings.get("ug_commic_coin_tips"));
        } else {

            String value = null;
            if (mStorage != null && mStorage.contains("ug_commic_coin_tips")) {
                value = mStorage.getString("ug_commic_coin_tips");
                try {
                    // The TypeToken gives Gson the target type; malformed JSON throws, is printed,
                    // and leaves result null, so callers get null instead of an exception.
                    result = (UgComicCoinTipsModel) GSON.fromJson(value, new TypeToken<UgComicCoinTipsModel>() {}.getType());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Only a real object is cached; a failed or absent read stays uncached and is retried
            // next time.
            if (result != null) {
                mCachedSettings.put("ug_commic_coin_tips", result);
            }

        }

        return result;
    }

    @Override
    public void updateSettings(SettingsResponse data) {
        SettingsSpStore spStore = SettingsSpStore.getInstance(AppContextHolder.getContext());
        // A null response means no data was handed in, so the branches below decide whether to
        // fetch settings themselves.
        if (data == null) {
            int localVersion = spStore.getVersion("ug_commic_coin_tips_com.fenrivel.novel.ssconfig.settings.IUgComicReaderCoinTipsConfig");
            if (VERSION != localVersion) {
                // Stored version differs: reload the settings and record the current version
                data = SettingsJsonHelper.loadSettings("");

                try {
                    // In single-store mode the version is recorded only if the load returned data,
                    // so an empty load is retried on the next call; otherwise it is recorded
                    // regardless.
                    if(mExposedManager.useOneSpForAppSettings) {
                        if (data != null) {
                            spStore.setVersion("ug_commic_coin_tips_com.fenrivel.novel.ssconfig.settings.IUgComicReaderCoinTipsConfig", VERSION);
                        }
                    } else {
                        spStore.setVersion("ug_commic_coin_tips_com.fenrivel.novel.ssconfig.settings.IUgComicReaderCoinTipsConfig", VERSION);
                    }

                } catch (Throwable e) {

                    // If reading the mode flag throws, the version is still recorded when data was
                    // loaded, and the error is reported instead of rethrown.
                    if (data != null) {
                        spStore.setVersion(
                                "ug_commic_coin_tips_com.fenrivel.novel.ssconfig.settings.IUgComicReaderCoinTipsConfig",
                                VERSION);
                    }

                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(e, "isUseOneSpForAppSettings error");
                    }
                }
            } else {

                // Version matches: a full load happens only when the store says this key needs a
                // reload.
                if (spStore.shouldReload("ug_commic_coin_tips_com.fenrivel.novel.ssconfig.settings.IUgComicReaderCoinTipsConfig", "")) {

                    data = SettingsJsonHelper.loadSettings("");
                } else {
                    try {
                        // In single-store mode the delegate is read once per key. markMigrated
                        // follows the read, so even a null read is not repeated, but if the read
                        // throws the key stays unmarked and is tried again.
                        if (data == null && mExposedManager.useOneSpForAppSettings) {
                            if (!spStore.isMigrated("ug_commic_coin_tips_com.fenrivel.novel.ssconfig.settings.IUgComicReaderCoinTipsConfig")) {
                                // Read once from the settings delegate, then mark the key as done
                                data = SettingsDelegate.getInstance(AppContextHolder.getContext()).readSettings("");

                                spStore.markMigrated("ug_commic_coin_tips_com.fenrivel.novel.ssconfig.settings.IUgComicReaderCoinTipsConfig");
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

        // Holds either the passed response or whatever the branches above loaded; null leaves
        // storage and cache untouched.
        if (data != null) {
            if (mStorage != null) {
                JSONObject json = data.settings;
                // Only a response containing this key overwrites the stored string. optString
                // keeps the value's string form, which for a nested object is its JSON text, and
                // the cache entry is dropped so the next get parses the new string.
                if (json != null && json.has("ug_commic_coin_tips")) {
                    mStorage.putString("ug_commic_coin_tips", json.optString("ug_commic_coin_tips"));
                    mCachedSettings.remove("ug_commic_coin_tips");
                }
                // Runs whether or not this key was written, so pending storage writes are applied
                // on every non-null response.
                mStorage.apply();

                // The etag is saved under the same composite key string used for the version, even
                // when this setting was absent from the response.
                String etag = data.etag;
                SettingsJsonHelper.saveString(spStore.preferences, "ug_commic_coin_tips_com.fenrivel.novel.ssconfig.settings.IUgComicReaderCoinTipsConfig", etag);
            }
        }
    }

}
