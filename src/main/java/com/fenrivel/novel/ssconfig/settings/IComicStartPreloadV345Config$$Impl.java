/*
 * Exposes the comic_start_preload_v345 setting as a ComicStartPreloadV345Model, parsed by Gson
 * from a JSON string kept in SettingsStorage. getModel records each read with
 * ExposedSettingsManager, returns the parse cached in mCachedSettings if present, and parses the
 * stored string otherwise. updateSettings writes the key's value from a SettingsResponse into
 * storage, evicts the cached parse, and saves the raw response under a key joining the setting
 * name and the interface name. With a null response, it consults a stored version int to decide
 * whether to build or fetch a response first.
 */
package com.fenrivel.novel.ssconfig.settings;

import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import app.business.config.settings.model.ComicStartPreloadV345Model;
import shared.platform.settings.core.runtime.data.SettingsResponse;
import shared.platform.settings.core.runtime.data.SettingsStorage;
import shared.platform.settings.core.runtime.data.exposed.ExposedSettingsManager;
import shared.platform.settings.core.runtime.util.AppContextHolder;
import shared.platform.settings.core.runtime.util.InstanceCreator;
import shared.platform.settings.core.runtime.util.SettingsDelegate;
import shared.platform.settings.core.runtime.util.SettingsSpStore;
import services.ServiceLocator;
import lib.generated.outline.helper.SettingsJsonHelper;

import java.lang.reflect.Type;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class IComicStartPreloadV345Config$$Impl implements IComicStartPreloadV345Config {
	/**
	 * Shared by getModel, which reads this key, and updateSettings, which writes it. When it is
	 * null, reads return null and updates skip it.
	 */
	private SettingsStorage mStorage;
    private ExposedSettingsManager mExposedManager;
	/**
	 * Matched in updateSettings against the int under the joined key, and written back on a
	 * mismatch.
	 */
	private static final int VERSION = -2003800235;
	private static final Gson GSON = new Gson();
 	private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap();
	private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap();
 	/**
 	 * ConcurrentHashMap rejects null values, so only successful parses are cached and failures are
 	 * retried on each call.
 	 */
 	private final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap();

    /**
     * Comes from ServiceLocator and is null-checked at each use.
     */
    private IEnsure iEnsure;
	private final InstanceCreator mInstanceCreator = new InstanceCreator() {
        @Override
        public <T> T create(Class<T> type) {
            return null;
        }
    };

    public IComicStartPreloadV345Config$$Impl(SettingsStorage storage) {
		mStorage = storage;
        mExposedManager = ExposedSettingsManager.getInstance(AppContextHolder.get());
        iEnsure = ServiceLocator.get(IEnsure.class);
	}

	@Override
	public ComicStartPreloadV345Model getModel() {
        // Recorded before the cache lookup, so cached reads are counted as well.
        mExposedManager.record("comic_start_preload_v345");
        if (mCachedSettings.containsKey("comic_start_preload_v345")) {
			return (ComicStartPreloadV345Model) mCachedSettings.get("comic_start_preload_v345");
		}
		ComicStartPreloadV345Model model = null;
		String content = "";
		 if (mStorage != null && mStorage.contains("comic_start_preload_v345")) {
			content = mStorage.getString("comic_start_preload_v345");
			try {
				 Type type = new TypeToken<ComicStartPreloadV345Model>(){}.getType();
				 // A parse exception is printed and swallowed, leaving null as the uncached
				 // result.
				 model = GSON.fromJson(content, type);
            } catch(Exception e) {
				e.printStackTrace();
			}
		}
		if (model != null) {
			mCachedSettings.put("comic_start_preload_v345", model);
		}
		return model;
	}

    @Override
    public void updateSettings(SettingsResponse response) {
        SettingsSpStore sp = SettingsSpStore.getInstance(AppContextHolder.get());
        if (response == null) {
            // Example: once a mismatch run has stored VERSION, the next null-response call matches
            // here and builds or fetches a response rather than rewriting the version. Other
            // stored ints go to the else branch.
            if (VERSION == sp.getInt("comic_start_preload_v345_com.fenrivel.novel.ssconfig.settings.IComicStartPreloadV345Config")) {
                if (sp.getString("comic_start_preload_v345_com.fenrivel.novel.ssconfig.settings.IComicStartPreloadV345Config", "")) {
                    response = SettingsJsonHelper.fromString("");
                } else {
                    try {
                        // A fetch occurs only with exposure tracking enabled and the joined key
                        // absent from sp.
                        if (response == null && mExposedManager.enabled) {
                            if (!sp.contains("comic_start_preload_v345_com.fenrivel.novel.ssconfig.settings.IComicStartPreloadV345Config")) {
                                response = SettingsDelegate.getInstance(AppContextHolder.get()).fetchSettings("");
                                sp.remove("comic_start_preload_v345_com.fenrivel.novel.ssconfig.settings.IComicStartPreloadV345Config");
                            }
                        }
                    } catch (Throwable e) {
                        // A throwing fetch leaves response null, so the write below is skipped and
                        // the error is only reported.
                        if (iEnsure != null) {
                            iEnsure.ensureNotReachHere(e, "isUseOneSpForAppSettings error");
                        }
                    }
                }
            } else {
                // Mismatch: VERSION is stored unconditionally when exposure tracking is off, and
                // only for a non-null response when it is on.
                response = SettingsJsonHelper.fromString("");
                try {
                    if (!mExposedManager.enabled) {
                        sp.putInt("comic_start_preload_v345_com.fenrivel.novel.ssconfig.settings.IComicStartPreloadV345Config", VERSION);
                    } else if (response != null) {
                        sp.putInt("comic_start_preload_v345_com.fenrivel.novel.ssconfig.settings.IComicStartPreloadV345Config", VERSION);
                    }
                } catch (Throwable e) {
                    // The version write is retried for a non-null response before reporting. A
                    // throw from the retry propagates.
                    if (response != null) {
                        sp.putInt("comic_start_preload_v345_com.fenrivel.novel.ssconfig.settings.IComicStartPreloadV345Config", VERSION);
                    }
                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(e, "isUseOneSpForAppSettings error");
                    }
                }
            }
        }
        // Requires both a response and storage before anything is written.
        if (response != null) {
            if (mStorage != null) {
                JSONObject jsonObject = response.json;
                if (jsonObject != null) {
                    if (jsonObject.has("comic_start_preload_v345")) {
                       String str_value = jsonObject.optString("comic_start_preload_v345");
                       mStorage.putString("comic_start_preload_v345", str_value);
                       // Eviction follows the put. Evicting first could let a getModel running in
                       // between cache the old model for good.
                       mCachedSettings.remove("comic_start_preload_v345");
                    }
                }
                // Runs even when the response lacked this key.
                mStorage.apply();
                String raw = response.raw;
                // Uses the joined key that also holds the version int.
                SettingsJsonHelper.saveRaw(sp.prefs, "comic_start_preload_v345_com.fenrivel.novel.ssconfig.settings.IComicStartPreloadV345Config", raw);
            }
        }
	}

}
