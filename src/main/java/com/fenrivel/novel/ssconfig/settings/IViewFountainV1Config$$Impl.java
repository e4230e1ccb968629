/*
 * Maps the ViewFountain_v1 setting to a ViewFountainModel. updateSettings copies the raw JSON text
 * of that key from a SettingsResponse into SettingsStorage and commits it. getModel reads the text
 * back, parses it with Gson and caches the result in mCachedSettings until the next write evicts
 * it. A null argument to updateSettings is resolved from local sources. A recorded version, an
 * empty-value check and a one-time flag steer that choice, all kept under one combined key in
 * AppSettingsStickyMgr.
 */
package com.fenrivel.novel.ssconfig.settings;

import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;

import lib.app.base.config.model.ViewFountainModel;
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

public class IViewFountainV1Config$$Impl implements IViewFountainV1Config {
	/**
	 * Used only in an equality test against the version recorded for this combined key.
	 */
	private static final int VERSION = 758106657;

	private IEnsure iEnsure;
	private SettingsStorage mStorage;
	private ExposedManager mExposedManager;

	@Override
	public ViewFountainModel getModel() {
		mExposedManager.markExposed("ViewFountain_v1");
		ViewFountainModel result = null;
		if (mCachedSettings.containsKey("ViewFountain_v1")) {
			result = (ViewFountainModel) mCachedSettings.get("ViewFountain_v1");
		} else {
			if (mStorage != null && mStorage.contains("ViewFountain_v1")) {
				String str = mStorage.getString("ViewFountain_v1");
				try {
					result = GSON.fromJson(str, new com.google.gson.reflect.TypeToken<ViewFountainModel>(){}.getType());
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The put is guarded because ConcurrentHashMap throws on a null value. As a result, an
			// absent or unparsable entry is looked up again on each call.
			if (result != null) {
				mCachedSettings.put("ViewFountain_v1", result);
			}
		}
		return result;
	}

	public IViewFountainV1Config$$Impl(SettingsStorage storage) {
		mStorage = storage;
		mExposedManager = ExposedManager.getInstance(ContextHolder.getContext());
		iEnsure = (IEnsure) ServiceManager.getService(IEnsure.class);
	}

	private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap();
	private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap();
	/**
	 * Holds at most one parsed model, stored under the storage key. getModel fills it and
	 * updateSettings clears it.
	 */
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
		// A non-null argument skips every local fallback and goes straight to the storage write
		// below.
		if (settings == null) {
			int cachedVersion = spHelper.getVersion("ViewFountain_v1" + "_com.fenrivel.novel.ssconfig.settings.IViewFountainV1Config");
			if (VERSION != cachedVersion) {
				//版本变化时重新生成配置数据并记录当前版本
				settings = FieldUtils.newSettingsData("");

				try {
					if (mExposedManager.useOneSpForAppSettings) {
						if (settings != null) {
							spHelper.setVersion("ViewFountain_v1" + "_com.fenrivel.novel.ssconfig.settings.IViewFountainV1Config", VERSION);
						}
					} else {
						spHelper.setVersion("ViewFountain_v1" + "_com.fenrivel.novel.ssconfig.settings.IViewFountainV1Config", VERSION);
					}
				} catch (Throwable t) {
					if (settings != null) {
						spHelper.setVersion("ViewFountain_v1" + "_com.fenrivel.novel.ssconfig.settings.IViewFountainV1Config", VERSION);
					}
					if (iEnsure != null) {
						iEnsure.ensureNotReachHere(t, "isUseOneSpForAppSettings error");
					}
				}
			} else {
				// When the value stored under the combined key equals the empty string, a response
				// is built again from newSettingsData rather than loaded.
				if (spHelper.isValueEqual("ViewFountain_v1" + "_com.fenrivel.novel.ssconfig.settings.IViewFountainV1Config", "")) {
					settings = FieldUtils.newSettingsData("");
				} else {
					try {
						if (settings == null && mExposedManager.useOneSpForAppSettings) {
							// Runs the local load only while the flag is absent. createFlag
							// afterwards keeps later null updates from repeating it.
							if (!spHelper.hasFlag("ViewFountain_v1" + "_com.fenrivel.novel.ssconfig.settings.IViewFountainV1Config")) {
								//不存在flag文件，走一遍兼容逻辑
								settings = LocalSettingsLoader.getInstance(ContextHolder.getContext()).load("");
								//兼容逻辑走完后 新建一个flag文件
								spHelper.createFlag("ViewFountain_v1" + "_com.fenrivel.novel.ssconfig.settings.IViewFountainV1Config");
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

		// Example: with a null argument, a matching version, a non-empty stored value and
		// single-store mode off, settings stays null and the method returns without touching
		// storage.
		if (settings == null || mStorage == null) return;
		JSONObject json = settings.settingsJson;
		if (json != null) {
			if (json.has("ViewFountain_v1")) {
				mStorage.putString("ViewFountain_v1", json.optString("ViewFountain_v1"));
				// Dropping the cached model after the write forces the next read to parse the new
				// text.
				mCachedSettings.remove("ViewFountain_v1");
			}
		}
		mStorage.apply();
		{
			String oldCache = settings.token;
			FieldUtils.putString(spHelper.preferences, "ViewFountain_v1" + "_com.fenrivel.novel.ssconfig.settings.IViewFountainV1Config" , oldCache);
		}
	}
}
