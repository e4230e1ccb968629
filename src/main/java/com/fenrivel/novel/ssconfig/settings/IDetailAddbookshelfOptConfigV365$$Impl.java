/*
 * Supplies the detail add-to-bookshelf setting as a DetailAddbookshelfOptModel, read as a raw JSON
 * string from SettingsStorage, parsed with Gson and cached once parsing succeeds. updateSettings
 * saves new raw values for this key and evicts the cached model, so getModel sees them on its next
 * call. If updateSettings receives no response, SettingsSpStore's version, change and loaded
 * markers decide whether settings are loaded locally first.
 */
package com.fenrivel.novel.ssconfig.settings;

import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import app.main.base.config.model.DetailAddbookshelfOptModel;
import services.ServiceLocator;
import shared.platform.settings.core.runtime.data.SettingsResponse;
import shared.platform.settings.core.runtime.data.SettingsStorage;
import shared.platform.settings.core.runtime.data.exposed.ExposedSettingsManager;
import shared.platform.settings.core.runtime.util.AppContextHolder;
import shared.platform.settings.core.runtime.util.InstanceCreator;
import shared.platform.settings.core.runtime.util.SettingsDelegate;
import shared.platform.settings.core.runtime.util.SettingsSpStore;
import lib.generated.outline.helper.SettingsJsonHelper;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class IDetailAddbookshelfOptConfigV365$$Impl implements IDetailAddbookshelfOptConfigV365 {

    /**
     * When null, getModel always returns null and updateSettings stores nothing.
     */
    private SettingsStorage mStorage;
    private ExposedSettingsManager mExposedManager;

    private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap<String, Object>();
    private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap<String, Object>();
    /**
     * Parsed model cache keyed by storage key; filled only by a successful parse and cleared when
     * a new value is stored.
     */
    private final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap<String, Object>();
    private final InstanceCreator mInstanceCreator = new InstanceCreator() {
        @Override
        public <T> T create(java.lang.Class<T> type) {
            return null;
        }
    };
    private IEnsure iEnsure;

    /**
     * A stored version for this config that differs from this value triggers the reload branch of
     * a null-response update.
     */
    private static final int VERSION = -375454055;

    private static final Gson GSON = new Gson();

    public IDetailAddbookshelfOptConfigV365$$Impl(SettingsStorage storage) {
        mStorage = storage;
        mExposedManager = ExposedSettingsManager.getInstance(AppContextHolder.getContext());
        this.iEnsure = ServiceLocator.getService(IEnsure.class);
    }

    /**
     * Exposure is marked on every call, cached or not. A missing key or unparsable JSON returns
     * null without caching it, since ConcurrentHashMap forbids null values, so every later call
     * re-reads storage until a valid value arrives.
     */
    @Override public DetailAddbookshelfOptModel  getModel() { 
        DetailAddbookshelfOptModel result = null;
        mExposedManager.markExposed("detail_addbookshelf_opt_v365");
        if (mCachedSettings.containsKey("detail_addbookshelf_opt_v365")) {
            return (DetailAddbookshelfOptModel) mCachedSettings.get("detail_addbookshelf_opt_v365");
        }
        if (mStorage != null && mStorage.contains("detail_addbookshelf_opt_v365")) {
            String raw = mStorage.getString("detail_addbookshelf_opt_v365");
            try {
                result = GSON.fromJson(raw, new TypeToken<DetailAddbookshelfOptModel>() {}.getType());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (result != null) {
            mCachedSettings.put("detail_addbookshelf_opt_v365", result);
        }
        return result;
    }

    @Override
    public void updateSettings(SettingsResponse pack) {
        // The combined key of storage key and interface name scopes this config's version, loaded
        // flag and token in SettingsSpStore. On the null path, a pack that is never found means
        // the write block below is skipped.
        SettingsSpStore mSpStore = SettingsSpStore.getInstance(AppContextHolder.getContext());
        if (pack == null) {
            // No response given: reload locally stored settings when this config's version has changed
            if (VERSION != mSpStore.getVersion("detail_addbookshelf_opt_v365_com.fenrivel.novel.ssconfig.settings.IDetailAddbookshelfOptConfigV365")) {
                pack = SettingsJsonHelper.loadSettings("");
                try {
                    // If the single-store flag is on, the version is stored only for a non-null
                    // pack, so a null loadSettings result leaves the old version and the next null
                    // call retries. If the flag is off, the version is stored anyway.
                    if (mExposedManager.useOneSpForAppSettings) {
                        if (pack != null) {
                            mSpStore.setVersion("detail_addbookshelf_opt_v365_com.fenrivel.novel.ssconfig.settings.IDetailAddbookshelfOptConfigV365", VERSION);
                        }
                    } else {
                        mSpStore.setVersion("detail_addbookshelf_opt_v365_com.fenrivel.novel.ssconfig.settings.IDetailAddbookshelfOptConfigV365", VERSION);
                    }
                } catch (Throwable e) {
                    // Should reading the flag throw, a loaded pack still gets its version saved,
                    // and the error goes to iEnsure when present.
                    if (pack != null) {
                        mSpStore.setVersion("detail_addbookshelf_opt_v365_com.fenrivel.novel.ssconfig.settings.IDetailAddbookshelfOptConfigV365", VERSION);
                    }
                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(e, "isUseOneSpForAppSettings error");
                    }
                }
            } else if (mSpStore.isChanged("detail_addbookshelf_opt_v365_com.fenrivel.novel.ssconfig.settings.IDetailAddbookshelfOptConfigV365", "")) {
                pack = SettingsJsonHelper.loadSettings("");
            } else {
                try {
                    // Single-store flag on and key not yet loaded: fetch via SettingsDelegate and
                    // mark the key loaded.
                    if (pack == null && mExposedManager.useOneSpForAppSettings && !mSpStore.isLoaded("detail_addbookshelf_opt_v365_com.fenrivel.novel.ssconfig.settings.IDetailAddbookshelfOptConfigV365")) {
                        pack = SettingsDelegate.getInstance(AppContextHolder.getContext()).getSettings("");
                        mSpStore.markLoaded("detail_addbookshelf_opt_v365_com.fenrivel.novel.ssconfig.settings.IDetailAddbookshelfOptConfigV365");
                    }
                } catch (Throwable e) {
                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(e, "isUseOneSpForAppSettings error");
                    }
                }
            }
        }
        if (pack != null && mStorage != null) {
            JSONObject json = pack.data;
            // This key's stored string and cached model change only when the response includes the
            // key; otherwise they are kept.
            if (json != null && json.has("detail_addbookshelf_opt_v365")) {
                mStorage.putString("detail_addbookshelf_opt_v365", json.optString("detail_addbookshelf_opt_v365"));
                mCachedSettings.remove("detail_addbookshelf_opt_v365");
            }
            mStorage.apply();
            // The token is stored under the combined key for every handled pack.
            String cachedSettingsJson = pack.token;
            SettingsJsonHelper.putString(mSpStore.preferences, "detail_addbookshelf_opt_v365_com.fenrivel.novel.ssconfig.settings.IDetailAddbookshelfOptConfigV365", cachedSettingsJson);
        }
    }

}
