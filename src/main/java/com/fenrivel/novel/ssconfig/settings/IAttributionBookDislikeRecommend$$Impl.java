/*
 * Turns one remote setting, kept as a JSON string under attribution_book_dislike_recommend_v110,
 * into an AttributionBookDislikeConfig. updateSettings copies the raw string from a
 * SettingsResponse into the constructor's SettingsStorage and evicts the parsed copy. getConfig
 * parses the string with Gson and caches the result until the next such eviction. A null response
 * makes updateSettings consult SettingsSpStore and the VERSION constant to decide whether to build
 * a response or fetch one.
 */
package com.fenrivel.novel.ssconfig.settings;

import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import lib.app.base.model.attribution.AttributionBookDislikeConfig;
import services.ServiceLocator;
import shared.platform.settings.core.runtime.data.SettingsResponse;
import shared.platform.settings.core.runtime.data.SettingsStorage;
import shared.platform.settings.core.runtime.data.exposed.ExposedSettingsManager;
import shared.platform.settings.core.runtime.util.AppContextHolder;
import shared.platform.settings.core.runtime.util.InstanceCreator;
import shared.platform.settings.core.runtime.util.SettingsDelegate;
import shared.platform.settings.core.runtime.util.SettingsSpStore;
import lib.generated.outline.helper.SettingsJsonHelper;

import java.lang.reflect.Type;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class IAttributionBookDislikeRecommend$$Impl implements IAttributionBookDislikeRecommend {

    private static final int VERSION = -1627924435;
    private static final Gson GSON = new Gson();

    private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap<>();
    private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap<>();

    /**
     * Parsed objects by setting key. getConfig is the only writer, and updateSettings removes an
     * entry each time it stores a new raw string.
     */
    private final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap<>();

    private final InstanceCreator mInstanceCreator;

    private SettingsStorage mStorage;

    private ExposedSettingsManager mExposedManager;

    private IEnsure iEnsure;

    public IAttributionBookDislikeRecommend$$Impl(SettingsStorage storage) {
        mInstanceCreator = new InstanceCreator() {
            @Override
            public <T> T create(Class<T> clazz) {
                return null;
            }

        };
        mStorage = storage;
        mExposedManager = ExposedSettingsManager.getInstance(AppContextHolder.get());
        iEnsure = ServiceLocator.get(IEnsure.class);
    }

    @Override
    public AttributionBookDislikeConfig getConfig() {
        // Exposure is recorded on every call, cache hits included.
        mExposedManager.recordExposure("attribution_book_dislike_recommend_v110");
        AttributionBookDislikeConfig config =null;
        if (mCachedSettings.containsKey("attribution_book_dislike_recommend_v110")) {
            Object obj = mCachedSettings.get("attribution_book_dislike_recommend_v110");
            config = ((AttributionBookDislikeConfig) obj);
        } else {
            if (mStorage != null && mStorage.contains("attribution_book_dislike_recommend_v110")) {
                Type type = new TypeToken<AttributionBookDislikeConfig>() {}.getType();
                String stringValue = mStorage.getString("attribution_book_dislike_recommend_v110");
                // A Gson failure is printed and leaves config null, so a stored string that does
                // not parse gives a null result.
                try {
		                    config = GSON.fromJson(stringValue, type);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Only non-null values go into the cache, because ConcurrentHashMap rejects null. An
            // absent or unparsable value is therefore looked up in storage again on each call.
            if(config!=null)
                mCachedSettings.put("attribution_book_dislike_recommend_v110", config);

        }
        return config;
    }

    @Override
    public void updateSettings(SettingsResponse response) {
        SettingsSpStore spStore =
            SettingsSpStore.getInstance(AppContextHolder.get());

        if (response == null) {
            // The version key is the annotation's storage key, an underscore and this interface's
            // full name. A stored version other than VERSION leads to building a response from
            // SettingsJsonHelper and then recording VERSION.
            if (VERSION != spStore.getVersion("attribution_book_dislike_recommend_config_com.fenrivel.novel.ssconfig.settings.IAttributionBookDislikeRecommend")) {
                response = SettingsJsonHelper.parseResponse("");
                try {
                    // With exposure tracking on, VERSION is saved only when a response was built;
                    // with it off, VERSION is saved even if parsing gave null.
                    if (mExposedManager.enabled) {
                        if (response != null) {
                            spStore.setVersion("attribution_book_dislike_recommend_config_com.fenrivel.novel.ssconfig.settings.IAttributionBookDislikeRecommend", VERSION);
                        }
                    } else {
                        spStore.setVersion("attribution_book_dislike_recommend_config_com.fenrivel.novel.ssconfig.settings.IAttributionBookDislikeRecommend", VERSION);
                    }
                }catch (Throwable throwable) {
                    if (response != null) {
                        spStore.setVersion("attribution_book_dislike_recommend_config_com.fenrivel.novel.ssconfig.settings.IAttributionBookDislikeRecommend", VERSION);
                    }
                    if(iEnsure!=null){
                        iEnsure.ensureNotReachHere(throwable,"isUseOneSpForAppSettings error");
                    }
                }
            } else {
                if (spStore.matchesValue("attribution_book_dislike_recommend_config_com.fenrivel.novel.ssconfig.settings.IAttributionBookDislikeRecommend", "")) {
                    response = SettingsJsonHelper.parseResponse("");
                } else {
                    try {
                        if (response==null&&mExposedManager.enabled) {
                            // fetchSettings runs only while the key is unmarked, and setMarked
                            // follows it. A fetch that throws therefore leaves the key unmarked,
                            // and it is tried again on a later call that has no response.
                            if (!spStore.isMarked("attribution_book_dislike_recommend_config_com.fenrivel.novel.ssconfig.settings.IAttributionBookDislikeRecommend")) {
                                response = SettingsDelegate.getInstance(AppContextHolder.get()).fetchSettings("");
                                spStore.setMarked("attribution_book_dislike_recommend_config_com.fenrivel.novel.ssconfig.settings.IAttributionBookDislikeRecommend");
                            }
                        }
                    } catch (Throwable throwable) {
                        if(iEnsure!=null){
                            iEnsure.ensureNotReachHere(throwable,"isUseOneSpForAppSettings error");
                        }
                    }
                }
            }
        }

        // Both a response and storage are needed to write anything. optString keeps a nested
        // object as its JSON text, so {"x":1} under the key is stored as that text for getConfig
        // to parse. Evicting the cached object forces that parse.
        if (response != null && mStorage != null) {
            JSONObject json = response.json;
            if (json != null && json.has("attribution_book_dislike_recommend_v110")) {
                mStorage.putString("attribution_book_dislike_recommend_v110", json.optString("attribution_book_dislike_recommend_v110"));
                mCachedSettings.remove("attribution_book_dislike_recommend_v110");
            }
            // The response version is saved under the version key even when the response lacks the
            // setting key.
            mStorage.apply();
            String value = response.version;
            SettingsJsonHelper.putValue(spStore.prefs, "attribution_book_dislike_recommend_config_com.fenrivel.novel.ssconfig.settings.IAttributionBookDislikeRecommend", value);
        }
    }

}
