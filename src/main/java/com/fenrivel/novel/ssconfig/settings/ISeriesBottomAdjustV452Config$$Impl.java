/*
 * Exposes one setting, series_bottom_adjust_v452, as a typed SeriesBottomAdjustModel.
 * updateSettings writes the raw JSON text for that key into the injected SettingsStorage, and
 * getModel parses the text with Gson when it is asked for. Parsed models are kept in
 * mCachedSettings, and each write removes the cached entry, so the next read parses the new text.
 * When updateSettings gets a null response, it falls back to local sources. A version number and a
 * flag, kept under a combined key in AppSettingsStickyMgr, decide which local source is used.
 */
package com.fenrivel.novel.ssconfig.settings;

import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;

import lib.app.base.config.model.SeriesBottomAdjustModel;
import common.tools.code.helper.FieldUtils;
import lib.novel.app.service.ServiceManager;
import shared.platform.settings.core.runtime.data.SettingsResponse;
import shared.platform.settings.core.runtime.data.SettingsStorage;
import settingsexposure.ExposedManager;
import lib.platform.common.base.settings.support.AppSettingsStickyMgr;
import lib.platform.common.base.settings.support.ContextHolder;
import shared.platform.settings.core.runtime.util.InstanceCreator;
import lib.platform.common.base.settings.support.LocalSettingsLoader;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class ISeriesBottomAdjustV452Config$$Impl implements ISeriesBottomAdjustV452Config {
	/**
	 * Compared by equality with the version recorded under the combined key. Any mismatch on a
	 * null update takes the regeneration branch, which records this value.
	 */
	private static final int VERSION = 550670079;

	private IEnsure iEnsure;
	private SettingsStorage mStorage;
	private ExposedManager mExposedManager;

	@Override
	public SeriesBottomAdjustModel getModel() {
		// Marked before the cache check, so every call is reported as an exposure, not only the
		// first call that parses.
		mExposedManager.markExposed("series_bottom_adjust_v452");
		SeriesBottomAdjustModel result = null;
		if (mCachedSettings.containsKey("series_bottom_adjust_v452")) {
			result = (SeriesBottomAdjustModel) mCachedSettings.get("series_bottom_adjust_v452");
		} else {
			if (mStorage != null && mStorage.contains("series_bottom_adjust_v452")) {
				String str = mStorage.getString("series_bottom_adjust_v452");
				try {
					result = GSON.fromJson(str, new com.google.gson.reflect.TypeToken<SeriesBottomAdjustModel>(){}.getType());
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// Only a non-null model is cached, because ConcurrentHashMap rejects null values. A
			// missing or unparsable entry is therefore read and parsed again on every call.
			if (result != null) {
				mCachedSettings.put("series_bottom_adjust_v452", result);
			}
		}
		return result;
	}

	public ISeriesBottomAdjustV452Config$$Impl(SettingsStorage storage) {
		mStorage = storage;
		mExposedManager = ExposedManager.getInstance(ContextHolder.getContext());
		iEnsure = (IEnsure) ServiceManager.getService(IEnsure.class);
	}

	private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap();
	private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap();
	private final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap();
	private final InstanceCreator mInstanceCreator = new InstanceCreator() {
		@Override
		public <T> T create(Class<T> clazz) {
			return null;
		}
	};
	private static final Gson GSON = new Gson();

	@Override
	public void updateSettings(SettingsResponse settings) {
		AppSettingsStickyMgr spHelper = AppSettingsStickyMgr.getInstance(ContextHolder.getContext());
		if (settings == null) {
			int cachedVersion = spHelper.getVersion("series_bottom_adjust_v452" + "_com.fenrivel.novel.ssconfig.settings.ISeriesBottomAdjustV452Config");
			if (VERSION != cachedVersion) {
				//版本变化时重新生成配置数据并记录当前版本
				settings = FieldUtils.newSettingsData("");

				try {
					// In single-store mode the version is recorded only when newSettingsData
					// produced a response. In the other mode it is recorded in any case.
					if (mExposedManager.useOneSpForAppSettings) {
						if (settings != null) {
							spHelper.setVersion("series_bottom_adjust_v452" + "_com.fenrivel.novel.ssconfig.settings.ISeriesBottomAdjustV452Config", VERSION);
						}
					} else {
						spHelper.setVersion("series_bottom_adjust_v452" + "_com.fenrivel.novel.ssconfig.settings.ISeriesBottomAdjustV452Config", VERSION);
					}
				} catch (Throwable t) {
					// If anything in the try throws, the version is still recorded when a response
					// exists. The error is reported through IEnsure if that service was found.
					if (settings != null) {
						spHelper.setVersion("series_bottom_adjust_v452" + "_com.fenrivel.novel.ssconfig.settings.ISeriesBottomAdjustV452Config", VERSION);
					}
					if (iEnsure != null) {
						iEnsure.ensureNotReachHere(t, "isUseOneSpForAppSettings error");
					}
				}
			} else {
				if (spHelper.isValueEqual("series_bottom_adjust_v452" + "_com.fenrivel.novel.ssconfig.settings.ISeriesBottomAdjustV452Config", "")) {
					settings = FieldUtils.newSettingsData("");
				} else {
					try {
						if (settings == null && mExposedManager.useOneSpForAppSettings) {
							if (!spHelper.hasFlag("series_bottom_adjust_v452" + "_com.fenrivel.novel.ssconfig.settings.ISeriesBottomAdjustV452Config")) {
								//不存在flag文件，走一遍兼容逻辑
								settings = LocalSettingsLoader.getInstance(ContextHolder.getContext()).load("");
								//兼容逻辑走完后 新建一个flag文件
								spHelper.createFlag("series_bottom_adjust_v452" + "_com.fenrivel.novel.ssconfig.settings.ISeriesBottomAdjustV452Config");
							}
						}
					} catch (Throwable t) {
						if (iEnsure != null) {
							iEnsure.ensureNotReachHere(t, "isUseOneSpForAppSettings error");
						}
					}
				}
			}
		}

		if (settings == null || mStorage == null) return;
		JSONObject json = settings.settingsJson;
		if (json != null) {
			if (json.has("series_bottom_adjust_v452")) {
				// optString stores the value as text, so a nested JSON object is kept as its
				// string form for getModel to parse later.
				mStorage.putString("series_bottom_adjust_v452", json.optString("series_bottom_adjust_v452"));
				mCachedSettings.remove("series_bottom_adjust_v452");
			}
		}
		mStorage.apply();
		{
			// The response token is saved under the same combined key that is passed to the
			// version, flag and empty-value checks above.
			String oldCache = settings.token;
			FieldUtils.putString(spHelper.preferences, "series_bottom_adjust_v452" + "_com.fenrivel.novel.ssconfig.settings.ISeriesBottomAdjustV452Config" , oldCache);
		}
	}
}
