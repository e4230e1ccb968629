/*
 * Exposes the comic_reader_pageswitch_ratio_v360 setting as a ComicReaderPageswitchRatioV360Model,
 * which Gson parses from a JSON string in SettingsStorage. getModel records each read with
 * ExposedSettingsManager, answers from mCachedSettings when a parse is cached, and parses the
 * stored string otherwise. updateSettings copies the key's value from a SettingsResponse into
 * storage, evicts the cached parse, and saves the raw response under a key formed from the setting
 * name and the interface name. For a null response, a stored version int first decides whether a
 * response is built, fetched or skipped.
 */
package com.fenrivel.novel.ssconfig.settings;

import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import app.business.config.settings.model.ComicReaderPageswitchRatioV360Model;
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

public class IComicReaderPageswitchRatioV360Config$$Impl implements IComicReaderPageswitchRatioV360Config {
	/**
	 * Read by getModel and written by updateSettings. A null value makes reads return null and
	 * makes updates skip storage.
	 */
	private SettingsStorage mStorage;
    private ExposedSettingsManager mExposedManager;
	/**
	 * updateSettings compares this with the int stored under the joined key and writes it back
	 * when they differ.
	 */
	private static final int VERSION = -394439217;
	private static final Gson GSON = new Gson();
 	private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap();
	private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap();
 	/**
 	 * Only non-null models land here, because ConcurrentHashMap forbids null values. Absent or
 	 * broken strings are re-parsed on each getModel call.
 	 */
 	private final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap();

    /**
     * Obtained from ServiceLocator. It is null-checked before each report.
     */
    private IEnsure iEnsure;
	private final InstanceCreator mInstanceCreator = new InstanceCreator() {
        @Override
        public <T> T create(Class<T> type) {
            return null;
        }
    };

    public IComicReaderPageswitchRatioV360Config$$Impl(SettingsStorage storage) {
		mStorage = storage;
        mExposedManager = ExposedSettingsManager.getInstance(AppContextHolder.get());
        iEnsure = ServiceLocator.get(IEnsure.class);
	}

	@Override
	public ComicReaderPageswitchRatioV360Model getModel() {
        // Recorded before the cache check, so every call counts, including cache hits.
        mExposedManager.record("comic_reader_pageswitch_ratio_v360");
        if (mCachedSettings.containsKey("comic_reader_pageswitch_ratio_v360")) {
			return (ComicReaderPageswitchRatioV360Model) mCachedSettings.get("comic_reader_pageswitch_ratio_v360");
		}
		ComicReaderPageswitchRatioV360Model model = null;
		String content = "";
		 if (mStorage != null && mStorage.contains("comic_reader_pageswitch_ratio_v360")) {
			content = mStorage.getString("comic_reader_pageswitch_ratio_v360");
			try {
				 Type type = new TypeToken<ComicReaderPageswitchRatioV360Model>(){}.getType();
				 // On a parse exception, the trace is printed and model stays null. The caller
				 // receives null and nothing is cached.
				 model = GSON.fromJson(content, type);
            } catch(Exception e) {
				e.printStackTrace();
			}
		}
		if (model != null) {
			mCachedSettings.put("comic_reader_pageswitch_ratio_v360", model);
		}
		return model;
	}

    @Override
    public void updateSettings(SettingsResponse response) {
        SettingsSpStore sp = SettingsSpStore.getInstance(AppContextHolder.get());
        if (response == null) {
            // Traced case: a prior mismatch run stored VERSION, so a later null-response call
            // matches here and builds or fetches a response instead of rewriting the version. Any
            // other stored int goes to the else branch.
            if (VERSION == sp.getInt("comic_reader_pageswitch_ratio_v360_com.fenrivel.novel.ssconfig.settings.IComicReaderPageswitchRatioV360Config")) {
                if (sp.getString("comic_reader_pageswitch_ratio_v360_com.fenrivel.novel.ssconfig.settings.IComicReaderPageswitchRatioV360Config", "")) {
                    response = SettingsJsonHelper.fromString("");
                } else {
                    try {
                        // A fetch happens only when exposure tracking is enabled and the joined
                        // key is not yet in sp.
                        if (response == null && mExposedManager.enabled) {
                            if (!sp.contains("comic_reader_pageswitch_ratio_v360_com.fenrivel.novel.ssconfig.settings.IComicReaderPageswitchRatioV360Config")) {
                                response = SettingsDelegate.getInstance(AppContextHolder.get()).fetchSettings("");
                                sp.remove("comic_reader_pageswitch_ratio_v360_com.fenrivel.novel.ssconfig.settings.IComicReaderPageswitchRatioV360Config");
                            }
                        }
                    } catch (Throwable e) {
                        // If the fetch throws, response remains null, so nothing below is written
                        // and the error is only reported.
                        if (iEnsure != null) {
                            iEnsure.ensureNotReachHere(e, "isUseOneSpForAppSettings error");
                        }
                    }
                }
            } else {
                // Stored int differs: VERSION is written unconditionally while exposure tracking
                // is off, and only for a non-null response while it is on.
                response = SettingsJsonHelper.fromString("");
                try {
                    if (!mExposedManager.enabled) {
                        sp.putInt("comic_reader_pageswitch_ratio_v360_com.fenrivel.novel.ssconfig.settings.IComicReaderPageswitchRatioV360Config", VERSION);
                    } else if (response != null) {
                        sp.putInt("comic_reader_pageswitch_ratio_v360_com.fenrivel.novel.ssconfig.settings.IComicReaderPageswitchRatioV360Config", VERSION);
                    }
                } catch (Throwable e) {
                    // For a non-null response, the version write is attempted again before
                    // reporting. An exception from this retry escapes the method.
                    if (response != null) {
                        sp.putInt("comic_reader_pageswitch_ratio_v360_com.fenrivel.novel.ssconfig.settings.IComicReaderPageswitchRatioV360Config", VERSION);
                    }
                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(e, "isUseOneSpForAppSettings error");
                    }
                }
            }
        }
        // Nothing is written unless both the response and storage are non-null.
        if (response != null) {
            if (mStorage != null) {
                JSONObject jsonObject = response.json;
                if (jsonObject != null) {
                    // optString keeps the value as JSON text, which is the form getModel parses.
                    if (jsonObject.has("comic_reader_pageswitch_ratio_v360")) {
                       String str_value = jsonObject.optString("comic_reader_pageswitch_ratio_v360");
                       mStorage.putString("comic_reader_pageswitch_ratio_v360", str_value);
                       // Removal follows the put. The reverse order would let a concurrent
                       // getModel re-cache the old model between the steps, leaving it stale.
                       mCachedSettings.remove("comic_reader_pageswitch_ratio_v360");
                    }
                }
                // apply runs even if this key was missing from the response.
                mStorage.apply();
                String raw = response.raw;
                // Passes the same joined key that stores the version int.
                SettingsJsonHelper.saveRaw(sp.prefs, "comic_reader_pageswitch_ratio_v360_com.fenrivel.novel.ssconfig.settings.IComicReaderPageswitchRatioV360Config", raw);
            }
        }
	}

}
