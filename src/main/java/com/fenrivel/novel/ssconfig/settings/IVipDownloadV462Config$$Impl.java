/*
 * Supplies the vip_download_v462 setting as a VipDownloadModel. Reads and writes meet in
 * SettingsStorage. updateSettings stores the raw JSON string for the key and applies it, and
 * getModel parses that string with Gson and keeps the model in mCachedSettings. Each write removes
 * the cached model for the key it stored, so reads after an update see the new value. When called
 * with null, updateSettings first tries to build a response from local sources, guided by state
 * kept in AppSettingsStickyMgr.
 */
package com.fenrivel.novel.ssconfig.settings;

import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;

import lib.app.base.config.model.VipDownloadModel;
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

public class IVipDownloadV462Config$$Impl implements IVipDownloadV462Config {
	/**
	 * Compared with the recorded version on each null update. When they differ, this value is
	 * recorded under the combined key.
	 */
	private static final int VERSION = -699197841;

	private IEnsure iEnsure;
	private SettingsStorage mStorage;
	private ExposedManager mExposedManager;

	@Override
	public VipDownloadModel getModel() {
		// Exposure is reported on each call, whether or not the cache already holds the model.
		mExposedManager.markExposed("vip_download_v462");
		VipDownloadModel result = null;
		if (mCachedSettings.containsKey("vip_download_v462")) {
			result = (VipDownloadModel) mCachedSettings.get("vip_download_v462");
		} else {
			if (mStorage != null && mStorage.contains("vip_download_v462")) {
				String str = mStorage.getString("vip_download_v462");
				try {
					// An anonymous TypeToken carries the model type to Gson. A parse error is
					// printed and leaves result null.
					result = GSON.fromJson(str, new com.google.gson.reflect.TypeToken<VipDownloadModel>(){}.getType());
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			if (result != null) {
				mCachedSettings.put("vip_download_v462", result);
			}
		}
		return result;
	}

	/**
	 * storage is kept as given and may be null. The exposure manager and IEnsure come from global
	 * lookups.
	 */
	public IVipDownloadV462Config$$Impl(SettingsStorage storage) {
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
			int cachedVersion = spHelper.getVersion("vip_download_v462" + "_com.fenrivel.novel.ssconfig.settings.IVipDownloadV462Config");
			// A version mismatch builds a fresh response with newSettingsData, without consulting
			// the empty-value check or the flag.
			if (VERSION != cachedVersion) {
				//版本变化时重新生成配置数据并记录当前版本
				settings = FieldUtils.newSettingsData("");

				try {
					if (mExposedManager.useOneSpForAppSettings) {
						if (settings != null) {
							spHelper.setVersion("vip_download_v462" + "_com.fenrivel.novel.ssconfig.settings.IVipDownloadV462Config", VERSION);
						}
					} else {
						spHelper.setVersion("vip_download_v462" + "_com.fenrivel.novel.ssconfig.settings.IVipDownloadV462Config", VERSION);
					}
				} catch (Throwable t) {
					// Even after a failure, the version is recorded when a response exists. The
					// error goes to IEnsure when that service was found.
					if (settings != null) {
						spHelper.setVersion("vip_download_v462" + "_com.fenrivel.novel.ssconfig.settings.IVipDownloadV462Config", VERSION);
					}
					if (iEnsure != null) {
						iEnsure.ensureNotReachHere(t, "isUseOneSpForAppSettings error");
					}
				}
			} else {
				if (spHelper.isValueEqual("vip_download_v462" + "_com.fenrivel.novel.ssconfig.settings.IVipDownloadV462Config", "")) {
					settings = FieldUtils.newSettingsData("");
				} else {
					try {
						if (settings == null && mExposedManager.useOneSpForAppSettings) {
							if (!spHelper.hasFlag("vip_download_v462" + "_com.fenrivel.novel.ssconfig.settings.IVipDownloadV462Config")) {
								//不存在flag文件，走一遍兼容逻辑
								settings = LocalSettingsLoader.getInstance(ContextHolder.getContext()).load("");
								//兼容逻辑走完后 新建一个flag文件
								spHelper.createFlag("vip_download_v462" + "_com.fenrivel.novel.ssconfig.settings.IVipDownloadV462Config");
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

		// Both a response and a storage are needed past this point, and several paths above leave
		// settings null.
		if (settings == null || mStorage == null) return;
		JSONObject json = settings.settingsJson;
		if (json != null) {
			if (json.has("vip_download_v462")) {
				// optString turns the value into text, so an object value is kept as its JSON
				// string for getModel to parse.
				mStorage.putString("vip_download_v462", json.optString("vip_download_v462"));
				mCachedSettings.remove("vip_download_v462");
			}
		}
		// The storage is applied even when the response did not contain this key.
		mStorage.apply();
		{
			String oldCache = settings.token;
			FieldUtils.putString(spHelper.preferences, "vip_download_v462" + "_com.fenrivel.novel.ssconfig.settings.IVipDownloadV462Config" , oldCache);
		}
	}
}
