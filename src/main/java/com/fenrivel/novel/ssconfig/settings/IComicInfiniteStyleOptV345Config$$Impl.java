/*
 * Exposes the comic_infinite_style_opt_v345 setting as a ComicInfiniteStyleOptV345Model parsed
 * with Gson from a JSON string held in SettingsStorage. getModel records each read with
 * ExposedSettingsManager and returns a cached parse from mCachedSettings when one exists.
 * Otherwise it parses the stored string. updateSettings copies this key's value from a
 * SettingsResponse into storage, evicts the cached parse so the next getModel re-reads it, and
 * saves the response's raw text under a key that joins the setting name and the interface name.
 * With a null response, it first checks a stored version int to decide whether to build or fetch a
 * response.
 */
package com.fenrivel.novel.ssconfig.settings;

import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import app.business.config.settings.model.ComicInfiniteStyleOptV345Model;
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

public class IComicInfiniteStyleOptV345Config$$Impl implements IComicInfiniteStyleOptV345Config {
	/**
	 * getModel reads this key from here and updateSettings writes it. When it is null, both
	 * methods skip it: reads yield null and updates change nothing here.
	 */
	private SettingsStorage mStorage;
    private ExposedSettingsManager mExposedManager;
	/**
	 * Compared in updateSettings with the int stored under the joined key. A mismatch makes
	 * updateSettings write this value back, so later null-response calls take the matching branch.
	 */
	private static final int VERSION = -1256176065;
	private static final Gson GSON = new Gson();
 	private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap();
	private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap();
 	/**
 	 * Holds at most one parsed model for this key. ConcurrentHashMap rejects null values, so a
 	 * missing or unparsable string is never cached and is parsed again on every call.
 	 */
 	private final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap();

    /**
     * Fetched from ServiceLocator. It is checked for null before every report.
     */
    private IEnsure iEnsure;
	private final InstanceCreator mInstanceCreator = new InstanceCreator() {
        @Override
        public <T> T create(Class<T> type) {
            return null;
        }
    };

    public IComicInfiniteStyleOptV345Config$$Impl(SettingsStorage storage) {
		mStorage = storage;
        mExposedManager = ExposedSettingsManager.getInstance(AppContextHolder.get());
        iEnsure = ServiceLocator.get(IEnsure.class);
	}

	@Override
	public ComicInfiniteStyleOptV345Model getModel() {
        // The read is recorded before the cache lookup, so cache hits are counted too.
        mExposedManager.record("comic_infinite_style_opt_v345");
        if (mCachedSettings.containsKey("comic_infinite_style_opt_v345")) {
			return (ComicInfiniteStyleOptV345Model) mCachedSettings.get("comic_infinite_style_opt_v345");
		}
		ComicInfiniteStyleOptV345Model model = null;
		String content = "";
		 if (mStorage != null && mStorage.contains("comic_infinite_style_opt_v345")) {
			content = mStorage.getString("comic_infinite_style_opt_v345");
			try {
				 Type type = new TypeToken<ComicInfiniteStyleOptV345Model>(){}.getType();
				 // A parse exception only prints its stack trace. model stays null, so the caller
				 // gets null and nothing is cached.
				 model = GSON.fromJson(content, type);
            } catch(Exception e) {
				e.printStackTrace();
			}
		}
		if (model != null) {
			mCachedSettings.put("comic_infinite_style_opt_v345", model);
		}
		return model;
	}

    @Override
    public void updateSettings(SettingsResponse response) {
        SettingsSpStore sp = SettingsSpStore.getInstance(AppContextHolder.get());
        if (response == null) {
            // Worked case: once an earlier mismatch run has stored VERSION under the joined key, a
            // later null-response call lands here and builds or fetches a response instead of
            // rewriting the version. Any other stored int goes to the else branch.
            if (VERSION == sp.getInt("comic_infinite_style_opt_v345_com.fenrivel.novel.ssconfig.settings.IComicInfiniteStyleOptV345Config")) {
                if (sp.getString("comic_infinite_style_opt_v345_com.fenrivel.novel.ssconfig.settings.IComicInfiniteStyleOptV345Config", "")) {
                    response = SettingsJsonHelper.fromString("");
                } else {
                    try {
                        if (response == null && mExposedManager.enabled) {
                            // A fresh response is fetched only when exposure tracking is enabled
                            // and the joined key is absent from sp.
                            if (!sp.contains("comic_infinite_style_opt_v345_com.fenrivel.novel.ssconfig.settings.IComicInfiniteStyleOptV345Config")) {
                                response = SettingsDelegate.getInstance(AppContextHolder.get()).fetchSettings("");
                                sp.remove("comic_infinite_style_opt_v345_com.fenrivel.novel.ssconfig.settings.IComicInfiniteStyleOptV345Config");
                            }
                        }
                    } catch (Throwable e) {
                        // If the fetch throws, response stays null, so the storage write below is
                        // skipped and the error is only reported.
                        if (iEnsure != null) {
                            iEnsure.ensureNotReachHere(e, "isUseOneSpForAppSettings error");
                        }
                    }
                }
            } else {
                // Stored int differs from VERSION: VERSION is written unconditionally when
                // exposure tracking is off, and only for a non-null response when it is on.
                response = SettingsJsonHelper.fromString("");
                try {
                    if (!mExposedManager.enabled) {
                        sp.putInt("comic_infinite_style_opt_v345_com.fenrivel.novel.ssconfig.settings.IComicInfiniteStyleOptV345Config", VERSION);
                    } else if (response != null) {
                        sp.putInt("comic_infinite_style_opt_v345_com.fenrivel.novel.ssconfig.settings.IComicInfiniteStyleOptV345Config", VERSION);
                    }
                } catch (Throwable e) {
                    // The version write is retried once for a non-null response before the error
                    // is reported. A throw from this retry propagates to the caller.
                    if (response != null) {
                        sp.putInt("comic_infinite_style_opt_v345_com.fenrivel.novel.ssconfig.settings.IComicInfiniteStyleOptV345Config", VERSION);
                    }
                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(e, "isUseOneSpForAppSettings error");
                    }
                }
            }
        }
        // A null response or null storage leaves storage, cache and the raw copy untouched.
        if (response != null) {
            if (mStorage != null) {
                JSONObject jsonObject = response.json;
                if (jsonObject != null) {
                    if (jsonObject.has("comic_infinite_style_opt_v345")) {
                       String str_value = jsonObject.optString("comic_infinite_style_opt_v345");
                       mStorage.putString("comic_infinite_style_opt_v345", str_value);
                       // The eviction comes after the put. Evicting first would let a getModel
                       // running in between re-cache the old model, and that stale model would
                       // then persist.
                       mCachedSettings.remove("comic_infinite_style_opt_v345");
                    }
                }
                // apply runs whether or not the response carried this key.
                mStorage.apply();
                String raw = response.raw;
                // saveRaw is passed the same joined key that holds the version int.
                SettingsJsonHelper.saveRaw(sp.prefs, "comic_infinite_style_opt_v345_com.fenrivel.novel.ssconfig.settings.IComicInfiniteStyleOptV345Config", raw);
            }
        }
	}

}
