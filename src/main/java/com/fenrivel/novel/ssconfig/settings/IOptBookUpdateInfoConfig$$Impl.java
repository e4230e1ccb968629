/*
 * Exposes one remote setting as a BookUpdateInfoModel. The getter parses the JSON string kept in
 * SettingsStorage under strengthen_book_update_info_v230 with Gson, then keeps the object in
 * mCachedSettings. updateSettings is the write path: it takes a SettingsResponse, or fetches one
 * when passed null, stores the new string, evicts the kept object so the next read parses again,
 * and saves the raw response in SettingsCache. A version int and a marker in SettingsCache decide
 * when a null call triggers a fetch; both use a key made of the setting name plus the interface
 * name.
 */
package com.fenrivel.novel.ssconfig.settings;

import com.bytedance.services.apm.api.IEnsure;

import services.ServiceLocator;
import settingsexposure.ExposedManager;
import shared.platform.settings.core.runtime.data.SettingsStorage;
import fu.AppHolder;
import com.framework.common.core.settings.internal.EventParams;
import com.framework.common.core.settings.internal.SettingsCache;
import settingscore.SettingsFetcher;
import shared.platform.settings.core.runtime.data.SettingsResponse;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.reader.base.config.model.BookUpdateInfoModel;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class IOptBookUpdateInfoConfig$$Impl implements IOptBookUpdateInfoConfig {

    /**
     * Holds the JSON string for the setting. When it is null, the getter returns null and
     * updateSettings persists nothing.
     */
    public SettingsStorage mStorage;
    /**
     * Compared with the int saved in SettingsCache; a mismatch makes a null updateSettings call
     * fetch.
     */
    public static final int VERSION = 1100517269;
    public static final Gson GSON = new Gson();
    public ExposedManager mExposedManager;
    public final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap<>();
    public final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap<>();
    /**
     * Holds only parsed, non-null models. updateSettings removes the entry whenever it writes a
     * new string.
     */
    public final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap<>();
    /**
     * May be null, in which case caught errors go unreported.
     */
    public IEnsure iEnsure;
    public final EventParams mInstanceCreator = new EventParams() {
        @Override
        public <T> T create(Class<T> type) {
            return null;
        }
    };

    public IOptBookUpdateInfoConfig$$Impl(SettingsStorage storage) {
        mStorage = storage;
        this.mExposedManager = ExposedManager.create(AppHolder.getContext());
        this.iEnsure = ServiceLocator.get(IEnsure.class);
    }


    @Override
    public BookUpdateInfoModel getOptContinueReadingModel() {
        // Access is recorded before the cache check, so cache hits are counted too.
        mExposedManager.markAccessed("strengthen_book_update_info_v230");
        BookUpdateInfoModel value = null;
        if (mCachedSettings.containsKey("strengthen_book_update_info_v230")) {
            return (BookUpdateInfoModel) mCachedSettings.get("strengthen_book_update_info_v230");
        }
        // A missing key or a Gson failure leaves value null. Because null is never cached, such
        // reads go back to storage on every call.
        if (mStorage != null && mStorage.contains("strengthen_book_update_info_v230")) {
            String json = mStorage.getString("strengthen_book_update_info_v230");
            try {
                value = GSON.fromJson(json, new TypeToken<BookUpdateInfoModel>() {
                }.getType());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (value != null) {
            mCachedSettings.put("strengthen_book_update_info_v230", value);
        }
        return value;
    }
    

    @Override
    public void updateSettings(SettingsResponse settingsData) {
        SettingsCache settingsCache = SettingsCache.get(AppHolder.getContext());
        if (settingsData == null) {
            // For example, a saved int of 0 differs from 1100517269, so a fetch runs whatever the
            // exposure state.
            if (VERSION != settingsCache.getInt("strengthen_book_update_info_v230_com.fenrivel.novel.ssconfig.settings.IOptBookUpdateInfoConfig")) {
                settingsData = SettingsFetcher.getInstance(AppHolder.getContext()).fetch("");
                try {
                    // With exposure enabled, VERSION is saved only after a non-null fetch, so a
                    // failed fetch is retried on the next null call. With exposure disabled, it is
                    // saved regardless.
                    if (mExposedManager.isEnabled()) {
                        if (settingsData != null) {
                            settingsCache.putInt("strengthen_book_update_info_v230_com.fenrivel.novel.ssconfig.settings.IOptBookUpdateInfoConfig", VERSION);
                        }
                    } else {
                        settingsCache.putInt("strengthen_book_update_info_v230_com.fenrivel.novel.ssconfig.settings.IOptBookUpdateInfoConfig", VERSION);
                    }
                } catch (Throwable e) {
                    // If isEnabled or putInt throws, the version is still saved when data arrived,
                    // and the error is reported.
                    if (settingsData != null) {
                        settingsCache.putInt("strengthen_book_update_info_v230_com.fenrivel.novel.ssconfig.settings.IOptBookUpdateInfoConfig", VERSION);
                    }
                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(e, "isUseOneSpForAppSettings error");
                    }
                }
            } else {
                // The version already matches here. A fetch runs every time containsString reports
                // true for this key; otherwise the fetch is gated by exposure and the marker.
                if (settingsCache.containsString("strengthen_book_update_info_v230_com.fenrivel.novel.ssconfig.settings.IOptBookUpdateInfoConfig", "")) {
                    settingsData = SettingsFetcher.getInstance(AppHolder.getContext()).fetch("");
                } else {
                    try {
                        if (settingsData == null && mExposedManager.isEnabled() && !settingsCache.hasMarker("strengthen_book_update_info_v230_com.fenrivel.novel.ssconfig.settings.IOptBookUpdateInfoConfig")) {
                            settingsData = SettingsFetcher.getInstance(AppHolder.getContext()).fetch("");
                            // The marker is set after the fetch even when it returns null, so this
                            // branch fetches once per marker unless the fetch throws.
                            settingsCache.setMarker("strengthen_book_update_info_v230_com.fenrivel.novel.ssconfig.settings.IOptBookUpdateInfoConfig");
                        }
                    } catch (Throwable e) {
                        if (iEnsure != null) {
                            iEnsure.ensureNotReachHere(e, "isUseOneSpForAppSettings error");
                        }
                    }
                }
            }
        }
        if (settingsData != null && mStorage != null) {
            JSONObject json = settingsData.getJsonObject();

            // A response without the key leaves the stored string and the cached object untouched.
            // Removing the entry makes the next getter call parse the new string.
            if (json != null && json.has("strengthen_book_update_info_v230")) {
                String data = json.optString("strengthen_book_update_info_v230");
                mStorage.putString("strengthen_book_update_info_v230", data);
                mCachedSettings.remove("strengthen_book_update_info_v230");
            }
            // apply runs even when the key was absent from the response.
            mStorage.apply();

            // The raw response goes under the same composite key used for the version and marker.
            settingsCache.putString("strengthen_book_update_info_v230_com.fenrivel.novel.ssconfig.settings.IOptBookUpdateInfoConfig", settingsData.getRawValue());
        }
    }
}
