/*
 * Provides the setting stored under book_mall_skeleton_v400 as a BookMallSkeletonModel. getModel
 * parses the JSON text stored in SettingsStorage under that key with Gson and caches the result.
 * updateSettings copies that key's text out of a settings response into storage and evicts the
 * cached model, so the next read sees it. When no response is passed, a version integer in
 * SettingsSpStore decides how one is produced.
 */
package com.fenrivel.novel.ssconfig.settings;

import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;

import com.app.core.config.model.BookMallSkeletonModel;
import com.google.gson.reflect.TypeToken;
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

public class IBookMallSkeletonV400Config$$Impl implements IBookMallSkeletonV400Config {

    private final static Gson GSON = new Gson();
    private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap<String, Object>();

    private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap<String, Object>();

    /**
     * Holds the last successfully parsed model; updateSettings removes the entry whenever it
     * writes new text for the key.
     */
    private final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap<String, Object>();

    private final InstanceCreator mInstanceCreator = new InstanceCreator() {
        @Override
        public <T> T create(Class<T> type) {
            return null;
        }
    };

    private SettingsStorage mStorage;

    private ExposedSettingsManager mExposedManager;

    /**
     * Fetched from ServiceLocator once and possibly null, so each report in updateSettings is
     * guarded.
     */
    private IEnsure iEnsure;

    public IBookMallSkeletonV400Config$$Impl(SettingsStorage storage) {
        mStorage = storage;
        mExposedManager = ExposedSettingsManager.getInstance(AppContextHolder.getContext());
        this.iEnsure = ServiceLocator.get(IEnsure.class);
    }

    @Override
    public BookMallSkeletonModel getModel() {
        // Exposure is recorded first, so every call counts, cache hit or not.
        mExposedManager.markExposed("book_mall_skeleton_v400");
        BookMallSkeletonModel defaultValue = null;


        // Cached models are non-null, since only successful parses are put.
        if (mCachedSettings.containsKey("book_mall_skeleton_v400")) {
            return (BookMallSkeletonModel) mCachedSettings.get("book_mall_skeleton_v400");
        }
        if (mStorage != null && mStorage.contains("book_mall_skeleton_v400")) {
            String jsonString = "";
            jsonString = mStorage.getString("book_mall_skeleton_v400");
            try {
                // If Gson throws on malformed text, the trace is printed and null is returned; a
                // JSON null literal returns null too.
                defaultValue = GSON.fromJson(jsonString, new TypeToken<BookMallSkeletonModel>() {
                }.getType());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Nothing is cached on failure or absence, so later calls read storage again.
        if (defaultValue != null) {
            mCachedSettings.put("book_mall_skeleton_v400", defaultValue);
        }
        return defaultValue;
    }

    @Override
    public void updateSettings(SettingsResponse response) {

        SettingsSpStore settingsSp = SettingsSpStore.getInstance(AppContextHolder.getContext());
        if (response == null) {
            // The stored version differs from this class's VERSION
            if (VERSION != settingsSp.getInt("book_mall_skeleton_v400_com.fenrivel.novel.ssconfig.settings.IBookMallSkeletonV400Config")) {
                // The stored version differs from VERSION, so a response is parsed locally and
                // VERSION is saved. It is saved unconditionally when exposure tracking is off, and
                // only for a non-null response when it is on.
                response = SettingsJsonHelper.parseResponse("");
                try {
                    if (mExposedManager.enabled) {
                        if (response != null) {
                            settingsSp.putInt("book_mall_skeleton_v400_com.fenrivel.novel.ssconfig.settings.IBookMallSkeletonV400Config", VERSION);
                        }
                    } else {
                        settingsSp.putInt("book_mall_skeleton_v400_com.fenrivel.novel.ssconfig.settings.IBookMallSkeletonV400Config", VERSION);
                    }
                } catch (Throwable throwable) {
                    // A throwable while saving still leaves VERSION recorded for a non-null
                    // response and is reported to iEnsure if present; that response is still
                    // applied.
                    if (response != null) {
                        settingsSp.putInt("book_mall_skeleton_v400_com.fenrivel.novel.ssconfig.settings.IBookMallSkeletonV400Config", VERSION);
                    }

                    IEnsure iEnsure = this.iEnsure;
                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(throwable, "isUseOneSpForAppSettings error");
                    }
                }
            } else if (settingsSp.matchesValue("book_mall_skeleton_v400_com.fenrivel.novel.ssconfig.settings.IBookMallSkeletonV400Config", "")) {
                response = SettingsJsonHelper.parseResponse("");
            } else {
                try {
                    // Only with exposure tracking enabled and no composite key stored is a
                    // response fetched through SettingsDelegate; a throwing fetch leaves response
                    // null.
                    if (response == null && mExposedManager.enabled && !settingsSp.contains("book_mall_skeleton_v400_com.fenrivel.novel.ssconfig.settings.IBookMallSkeletonV400Config")) {
                        response = SettingsDelegate.getInstance(AppContextHolder.getContext()).fetch("");
                        settingsSp.remove("book_mall_skeleton_v400_com.fenrivel.novel.ssconfig.settings.IBookMallSkeletonV400Config");
                    }
                } catch (Throwable throwable) {
                    IEnsure iEnsure = this.iEnsure;
                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(throwable, "isUseOneSpForAppSettings error");
                    }
                }
            }
        }

        if (response != null && mStorage != null) {
            JSONObject jsonObject = response.jsonObject;
            // Example: a response whose jsonObject maps book_mall_skeleton_v400 to an object gets
            // that object's text stored and the cached model evicted; without the key, storage
            // text and cache are untouched.
            if (jsonObject != null && jsonObject.has("book_mall_skeleton_v400")) {
                mStorage.putString("book_mall_skeleton_v400", jsonObject.optString("book_mall_skeleton_v400"));
                mCachedSettings.remove("book_mall_skeleton_v400");
            }
            mStorage.apply();

            String rawJson = response.rawJson;

            // The raw response JSON is then saved into SettingsSpStore's preferences under the
            // composite name.
            SettingsJsonHelper.saveRaw(settingsSp.sp, "book_mall_skeleton_v400_com.fenrivel.novel.ssconfig.settings.IBookMallSkeletonV400Config", rawJson);

        }
    }

    /**
     * Matched against the integer saved under the composite name; a null-response update with a
     * different stored value takes the local-parse branch and saves this one.
     */
    private static final int VERSION = -446635045;
}
