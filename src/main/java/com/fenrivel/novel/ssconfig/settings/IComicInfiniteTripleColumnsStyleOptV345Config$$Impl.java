/*
 * Exposes the comic_infinite_triple_columns_style_opt_v345 setting as a
 * ComicInfiniteTripleColumnsStyleOptV345Model, which Gson parses from a JSON string held in
 * SettingsStorage. getModel records each access with ExposedSettingsManager, returns a cached
 * parse if mCachedSettings has one, and otherwise parses the stored string. updateSettings moves
 * this key's value from a SettingsResponse into storage, drops the cached parse, and hands the
 * response's raw text to SettingsJsonHelper under a key made of the setting name plus the
 * interface's full name. When passed a null response, it first uses a stored version int to decide
 * whether to build a response, fetch one, or do nothing.
 */
package com.fenrivel.novel.ssconfig.settings;

import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import app.business.config.settings.model.ComicInfiniteTripleColumnsStyleOptV345Model;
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

public class IComicInfiniteTripleColumnsStyleOptV345Config$$Impl implements IComicInfiniteTripleColumnsStyleOptV345Config {
	/**
	 * Source of the JSON string for getModel and target of updateSettings. If it is null, getModel
	 * returns null and updateSettings stores nothing here.
	 */
	private SettingsStorage mStorage;
    private ExposedSettingsManager mExposedManager;
	/**
	 * Checked against the int that updateSettings keeps under the joined key. When they differ,
	 * this value is written back.
	 */
	private static final int VERSION = 1918242228;
	private static final Gson GSON = new Gson();
 	private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap();
	private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap();
 	/**
 	 * Caches only non-null parses, since ConcurrentHashMap refuses null values. A missing or
 	 * malformed string is therefore parsed again on each call.
 	 */
 	private final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap();

    /**
     * Resolved through ServiceLocator. Every use is guarded by a null check.
     */
    private IEnsure iEnsure;
	private final InstanceCreator mInstanceCreator = new InstanceCreator() {
        @Override
        public <T> T create(Class<T> type) {
            return null;
        }
    };

    public IComicInfiniteTripleColumnsStyleOptV345Config$$Impl(SettingsStorage storage) {
		mStorage = storage;
        mExposedManager = ExposedSettingsManager.getInstance(AppContextHolder.get());
        iEnsure = ServiceLocator.get(IEnsure.class);
	}

	@Override
	public ComicInfiniteTripleColumnsStyleOptV345Model getModel() {
        // Recording happens first, so a cached result is still counted as a read.
        mExposedManager.record("comic_infinite_triple_columns_style_opt_v345");
        if (mCachedSettings.containsKey("comic_infinite_triple_columns_style_opt_v345")) {
			return (ComicInfiniteTripleColumnsStyleOptV345Model) mCachedSettings.get("comic_infinite_triple_columns_style_opt_v345");
		}
		ComicInfiniteTripleColumnsStyleOptV345Model model = null;
		String content = "";
		 if (mStorage != null && mStorage.contains("comic_infinite_triple_columns_style_opt_v345")) {
			content = mStorage.getString("comic_infinite_triple_columns_style_opt_v345");
			try {
				 Type type = new TypeToken<ComicInfiniteTripleColumnsStyleOptV345Model>(){}.getType();
				 // Any parse exception is printed and swallowed. The method then returns null
				 // without caching.
				 model = GSON.fromJson(content, type);
            } catch(Exception e) {
				e.printStackTrace();
			}
		}
		if (model != null) {
			mCachedSettings.put("comic_infinite_triple_columns_style_opt_v345", model);
		}
		return model;
	}

    @Override
    public void updateSettings(SettingsResponse response) {
        SettingsSpStore sp = SettingsSpStore.getInstance(AppContextHolder.get());
        if (response == null) {
            // Example: after a previous call found a different int and stored VERSION, the next
            // null-response call matches here and builds or fetches a response rather than
            // rewriting the version. Any other stored int takes the else branch.
            if (VERSION == sp.getInt("comic_infinite_triple_columns_style_opt_v345_com.fenrivel.novel.ssconfig.settings.IComicInfiniteTripleColumnsStyleOptV345Config")) {
                if (sp.getString("comic_infinite_triple_columns_style_opt_v345_com.fenrivel.novel.ssconfig.settings.IComicInfiniteTripleColumnsStyleOptV345Config", "")) {
                    response = SettingsJsonHelper.fromString("");
                } else {
                    try {
                        // Fetching happens only while exposure tracking is enabled and sp lacks
                        // the joined key.
                        if (response == null && mExposedManager.enabled) {
                            if (!sp.contains("comic_infinite_triple_columns_style_opt_v345_com.fenrivel.novel.ssconfig.settings.IComicInfiniteTripleColumnsStyleOptV345Config")) {
                                response = SettingsDelegate.getInstance(AppContextHolder.get()).fetchSettings("");
                                sp.remove("comic_infinite_triple_columns_style_opt_v345_com.fenrivel.novel.ssconfig.settings.IComicInfiniteTripleColumnsStyleOptV345Config");
                            }
                        }
                    } catch (Throwable e) {
                        // A throw from the fetch leaves response null, so the update below does
                        // nothing and the error goes only to iEnsure.
                        if (iEnsure != null) {
                            iEnsure.ensureNotReachHere(e, "isUseOneSpForAppSettings error");
                        }
                    }
                }
            } else {
                // Version mismatch: when exposure tracking is off, VERSION is stored regardless.
                // When it is on, VERSION is stored only if a response was built.
                response = SettingsJsonHelper.fromString("");
                try {
                    if (!mExposedManager.enabled) {
                        sp.putInt("comic_infinite_triple_columns_style_opt_v345_com.fenrivel.novel.ssconfig.settings.IComicInfiniteTripleColumnsStyleOptV345Config", VERSION);
                    } else if (response != null) {
                        sp.putInt("comic_infinite_triple_columns_style_opt_v345_com.fenrivel.novel.ssconfig.settings.IComicInfiniteTripleColumnsStyleOptV345Config", VERSION);
                    }
                } catch (Throwable e) {
                    // A failed version write is tried once more when a response exists, then the
                    // error is reported. If this second write throws, the exception propagates out
                    // of updateSettings.
                    if (response != null) {
                        sp.putInt("comic_infinite_triple_columns_style_opt_v345_com.fenrivel.novel.ssconfig.settings.IComicInfiniteTripleColumnsStyleOptV345Config", VERSION);
                    }
                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(e, "isUseOneSpForAppSettings error");
                    }
                }
            }
        }
        // Storage, cache and raw copy are updated only when both the response and storage are
        // non-null.
        if (response != null) {
            if (mStorage != null) {
                JSONObject jsonObject = response.json;
                if (jsonObject != null) {
                    // optString stores the value as JSON text, which getModel later parses.
                    if (jsonObject.has("comic_infinite_triple_columns_style_opt_v345")) {
                       String str_value = jsonObject.optString("comic_infinite_triple_columns_style_opt_v345");
                       mStorage.putString("comic_infinite_triple_columns_style_opt_v345", str_value);
                       // The entry is removed after the put. If it were removed before, a getModel
                       // running between the two steps could cache the old model again, and that
                       // stale model would stick.
                       mCachedSettings.remove("comic_infinite_triple_columns_style_opt_v345");
                    }
                }
                // Applied even when the response had no entry for this key.
                mStorage.apply();
                String raw = response.raw;
                // Uses the same joined key under which the version int is kept.
                SettingsJsonHelper.saveRaw(sp.prefs, "comic_infinite_triple_columns_style_opt_v345_com.fenrivel.novel.ssconfig.settings.IComicInfiniteTripleColumnsStyleOptV345Config", raw);
            }
        }
	}

}
