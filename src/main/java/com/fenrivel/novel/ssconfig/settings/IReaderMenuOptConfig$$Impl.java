/*
 * Serves one settings entry, stored under "reader_menu_opt_v305", as a ReaderMenuOptModel.
 * getConfig records an exposure, then returns the cached model or parses the stored JSON text with
 * Gson, caching any non-null result. updateSettings takes the given response, or for null chooses
 * among a version-driven reload, a flagged reload, or a one-time local fetch. It stores the key's
 * text and removes the cached entry, so the getter and updater stay in step through
 * mCachedSettings.
 */
package com.fenrivel.novel.ssconfig.settings;

import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import shared.novel.base.model.feature.ReaderMenuOptModel;
import services.ServiceLocator;
import shared.platform.settings.core.runtime.data.exposed.ExposedSettingsManager;
import shared.platform.settings.core.runtime.data.SettingsResponse;
import shared.platform.settings.core.runtime.data.SettingsStorage;
import shared.platform.settings.core.runtime.util.AppContextHolder;
import shared.platform.settings.core.runtime.util.InstanceCreator;
import shared.platform.settings.core.runtime.util.SettingsDelegate;
import shared.platform.settings.core.runtime.util.SettingsSpStore;
import lib.generated.outline.helper.SettingsJsonHelper;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

/**
 * IReaderMenuOptConfig 的 Settings 实现类
 * 包含读写缓存与持久化逻辑
 */
public class IReaderMenuOptConfig$$Impl implements IReaderMenuOptConfig {

    /**
     * Static Gson reused across instances; only getConfig calls it.
     */
    private static final Gson GSON = new Gson();
    private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap();
    private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap();
    /**
     * Parsed models by key. getConfig adds to it and updateSettings removes from it, so the map
     * must tolerate concurrent access.
     */
    private final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap();
    private final InstanceCreator mInstanceCreator = new InstanceCreator() {
        @Override
        public <T> T create(Class<T> type) {
            return null;
        }
    };
    /**
     * Can be null, in which case getConfig yields null and updates are not persisted.
     */
    private SettingsStorage mStorage;
    private ExposedSettingsManager mExposedManager;
    // 与本地记录的版本号比较，不一致时重新加载配置
    private static final int VERSION = 1381333938;

    /**
     * Error reporter from ServiceLocator; may be absent, hence the null checks at each use.
     */
    private IEnsure iEnsure;

    public IReaderMenuOptConfig$$Impl(SettingsStorage storage) {
        this.mStorage = storage;
        this.mExposedManager = ExposedSettingsManager.getInstance(AppContextHolder.getContext());
        this.iEnsure = ServiceLocator.getService(IEnsure.class);

    }

    /**
     * Result is null if storage is missing, the key is not stored, or parsing fails. Once cached,
     * the same instance is returned until updateSettings evicts it.
     */
    @Override
    public ReaderMenuOptModel getConfig() {
        ReaderMenuOptModel value = null;
        String expK = "reader_menu_opt_v305";
        // Exposure is recorded before the cache check, so every call counts, cached or not.
        mExposedManager.markExposed(expK);
        if (mCachedSettings.containsKey("reader_menu_opt_v305")) {
            value = (ReaderMenuOptModel) mCachedSettings.get("reader_menu_opt_v305");
        } else {
            if (mStorage != null) {
                if (mStorage.contains("reader_menu_opt_v305")) {
                    String raw = mStorage.getString("reader_menu_opt_v305");
                    // Malformed text is logged and ignored; value stays null and nothing is
                    // cached, so the parse is retried on the next call.
                    try {
                        value = (ReaderMenuOptModel) GSON.fromJson(raw, new TypeToken<ReaderMenuOptModel>() {
                        }.getType());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // The null check matters because ConcurrentHashMap throws on null values, and an
                // uncached miss lets a later call read storage again.
                if (value != null) {
                    mCachedSettings.put("reader_menu_opt_v305", value);
                }
            }
        }
        return value;
    }

    /**
     * When response is null, one of three local sources is chosen before the shared apply step at
     * the end.
     */
    @Override
    public void updateSettings(SettingsResponse response) {
        SettingsSpStore spStore = SettingsSpStore.getInstance(AppContextHolder.getContext());
        String legacySpKey = "reader_menu_opt_v305_com.fenrivel.novel.ssconfig.settings.IReaderMenuOptConfig";
        // 未传入配置时，根据版本号和本地状态从本地加载
        if (response == null) {
            // The stored version differs from VERSION, for example on first launch, so local data
            // is reloaded. In single-store mode VERSION is saved only when loading gave data;
            // otherwise it is saved unconditionally.
            if (VERSION != spStore.getVersion(legacySpKey)) {
                response = SettingsJsonHelper.loadSettingsData("");
                try {
                    if (mExposedManager.useOneSpForAppSettings) {
                        if (response != null) {
                            spStore.setVersion(legacySpKey, VERSION);
                        }
                    } else {
                        spStore.setVersion(legacySpKey, VERSION);
                    }
                } catch (Throwable t) {
                    if (response != null) {
                        spStore.setVersion(legacySpKey, VERSION);
                    }
                    if (this.iEnsure != null) {
                        iEnsure.ensureNotReachHere(t, "isUseOneSpForAppSettings error");
                    }
                }
            } else if (spStore.needsReload(legacySpKey, "")) {
                response = SettingsJsonHelper.loadSettingsData("");
            } else {
                // Otherwise a one-time local fetch in single-store mode, guarded by the mark set
                // right after it.
                try {
                    if (response == null && mExposedManager.useOneSpForAppSettings && !spStore.isMarked(legacySpKey)) {
                        response = SettingsDelegate.getInstance(AppContextHolder.getContext()).getLocalSettings("");
                        spStore.mark(legacySpKey);
                    }
                } catch (Throwable tt) {
                    if (this.iEnsure != null) {
                        iEnsure.ensureNotReachHere(tt, "isUseOneSpForAppSettings error");
                    }
                }
            }
        }
        // Storage gets the key's value as text, then the cache entry is dropped so getConfig
        // re-parses instead of returning the old model.
        if (response != null && mStorage != null) {
            JSONObject settingsJson = response.settingsJson;
            if (settingsJson != null && settingsJson.has("reader_menu_opt_v305")) {
                mStorage.putString("reader_menu_opt_v305", settingsJson.optString("reader_menu_opt_v305"));
                mCachedSettings.remove("reader_menu_opt_v305");
            }

            // Applied and extraInfo saved whether or not this key was in the response.
            mStorage.apply();
            String extraInfo = response.extraInfo;
            SettingsJsonHelper.saveString(spStore.preferences, legacySpKey, extraInfo);
        }
    }
}
