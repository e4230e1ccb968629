/*
 * Persists and serves the configuration stored under "bookshelf_replace_tab_name_v385".
 * updateSettings takes a settings response, or builds or loads one when given null. It copies this
 * key's JSON text into mStorage and saves the raw response under a composite key made of the
 * storage key joined to the interface name. getModel reads that text back, parses it with Gson and
 * memoizes the result in mCachedSettings until the next update that carries the key evicts it. A
 * stored version number and a load-once flag in SettingsSp decide what a null update does.
 */
package com.fenrivel.novel.ssconfig.settings;

import lib.app.base.config.model.BookshelfReplaceTabNameV385Model;
import services.ServiceLocator;
import lib.platform.config.core.settings.data.RewardAd;
import shared.platform.settings.core.runtime.data.SettingsResponse;
import settingsexposure.ExposedManager;
import shared.platform.settings.core.runtime.util.AppContextHolder;
import shared.platform.settings.core.runtime.util.InstanceCreator;
import lib.platform.config.core.settings.util.SettingsLoader;
import lib.platform.config.core.settings.util.SettingsSp;
import lib.support.helper.common.SettingsUtils;

import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class IBookshelfReplaceTabNameV385Config$$Impl implements IBookshelfReplaceTabNameV385Config {

    private static final Gson GSON = new Gson();
    /**
     * Compared with the version SettingsSp holds for the composite key; a mismatch makes a null
     * update rebuild settings and record this number.
     */
    private static final int VERSION = 897893403;

    private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap<String, Object>();
    private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap<String, Object>();
    /**
     * Holds parsed models by storage key; only non-null parse results are added, and
     * updateSettings removes the entry whenever it writes new text.
     */
    private final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap<String, Object>();
    private final InstanceCreator mInstanceCreator =  new InstanceCreator(){
        @Override
        public <T> T create(Class<T> clz) {
            return null;
        }
    };
    private RewardAd mStorage;

    private ExposedManager mExposedManager;


private IEnsure iEnsure;

    /**
     * A null storage makes getModel return null and makes updateSettings skip every write.
     */
    public IBookshelfReplaceTabNameV385Config$$Impl(RewardAd storage) {
        this.mStorage = storage;

        mExposedManager = ExposedManager.get(AppContextHolder.get());
        iEnsure = ServiceLocator.getService(IEnsure.class);

    }

    @Override
    public BookshelfReplaceTabNameV385Model getModel() {
        // Exposure is recorded on every call, including cache hits, before the cache or storage is
        // consulted.
        mExposedManager.expose("bookshelf_replace_tab_name_v385");
        BookshelfReplaceTabNameV385Model result = null;
        if (mCachedSettings.containsKey("bookshelf_replace_tab_name_v385")) {
            return (BookshelfReplaceTabNameV385Model)mCachedSettings.get("bookshelf_replace_tab_name_v385");
        }
        if (mStorage != null && mStorage.contains("bookshelf_replace_tab_name_v385")) {
            String temp = mStorage.getString("bookshelf_replace_tab_name_v385");
            try {
                // A parse failure is printed and leaves result null, which is not cached, so each
                // later call reparses the same stored text until an update replaces it.
                result = GSON.fromJson(temp, new TypeToken<BookshelfReplaceTabNameV385Model>(){}.getType());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (result != null) {
            mCachedSettings.put("bookshelf_replace_tab_name_v385", result);
        }
        return result;
    }

     @Override
    public void updateSettings(SettingsResponse settingsData) {
        SettingsSp sp = SettingsSp.get(AppContextHolder.get());
        // Null input means no fresh response: the code rebuilds through createSettings(""), loads
        // once through SettingsLoader, or leaves settingsData null so nothing is written.
        if (settingsData == null) {
            // 如果当前版本和sp中存放的版本不一致，需要更新数据
            if (VERSION != sp.getVersion("bookshelf_replace_tab_name_v385_com.fenrivel.novel.ssconfig.settings.IBookshelfReplaceTabNameV385Config")) {
                settingsData = SettingsUtils.createSettings("");
                try {
                    // The version is recorded whenever exposure is disabled, and otherwise only if
                    // createSettings returned a response; once recorded, later null updates take
                    // the matching-version branch below.
                    if (!mExposedManager.enabled) {
                        sp.putVersion("bookshelf_replace_tab_name_v385_com.fenrivel.novel.ssconfig.settings.IBookshelfReplaceTabNameV385Config", VERSION);
                    } else {
                        if (null != settingsData) {
                            sp.putVersion("bookshelf_replace_tab_name_v385_com.fenrivel.novel.ssconfig.settings.IBookshelfReplaceTabNameV385Config", VERSION);
                        }
                    }
                } catch (Throwable e) {
                    // If recording the version throws, it is attempted again for a non-null
                    // response, and the failure is reported through IEnsure when that service was
                    // found at construction.
                    if (null != settingsData) {
                        sp.putVersion("bookshelf_replace_tab_name_v385_com.fenrivel.novel.ssconfig.settings.IBookshelfReplaceTabNameV385Config", VERSION);
                    }
                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(e, "isUseOneSpForAppSettings error");
                    }
                }
            } else {
                // With matching versions, a set flag for the composite key rebuilds from
                // createSettings("") on every such call.
                if (sp.isFlagSet("bookshelf_replace_tab_name_v385_com.fenrivel.novel.ssconfig.settings.IBookshelfReplaceTabNameV385Config", "")) {
                    settingsData = SettingsUtils.createSettings("");
                } else {
                    try {
                        if (null == settingsData) {
                            // The loader runs only while exposure is enabled and no flag exists
                            // yet; setFlag afterwards stops later null updates from loading again,
                            // but if load throws the flag stays unset and the error is reported.
                            if (mExposedManager.enabled && !sp.hasFlag("bookshelf_replace_tab_name_v385_com.fenrivel.novel.ssconfig.settings.IBookshelfReplaceTabNameV385Config")) {
                                // load settings
                                settingsData = SettingsLoader.get(AppContextHolder.get()).load("");
                                sp.setFlag("bookshelf_replace_tab_name_v385_com.fenrivel.novel.ssconfig.settings.IBookshelfReplaceTabNameV385Config");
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

        // Nothing is persisted when no response was obtained or storage is missing.
        if (null != settingsData && null != mStorage) {
            JSONObject json = settingsData.settingsJson;
            if (json != null) {
                if (json.has("bookshelf_replace_tab_name_v385")) {
                    // A response whose JSON maps this key to {"a":1} stores the text {"a":1};
                    // evicting the cached model makes the next getModel parse that text instead of
                    // returning the old object.
                    mStorage.putString("bookshelf_replace_tab_name_v385", json.optString("bookshelf_replace_tab_name_v385"));
                    mCachedSettings.remove("bookshelf_replace_tab_name_v385");
                }
            }

            // Called even when the JSON was null or lacked the key.
            mStorage.apply();

            String rawSettings = settingsData.rawSettings;
            // The raw response text is saved into SettingsSp's preferences under the composite
            // key, whether or not this key was present.
            SettingsUtils.saveRawSettings(sp.prefs, "bookshelf_replace_tab_name_v385_com.fenrivel.novel.ssconfig.settings.IBookshelfReplaceTabNameV385Config", rawSettings);
        }
    }
}
