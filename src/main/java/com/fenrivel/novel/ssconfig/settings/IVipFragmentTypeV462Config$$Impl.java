/*
 * Turns the vip_fragment_type_v462 setting into a VipFragmentTypeModel. Data comes in through
 * updateSettings, which stores the JSON text of that key in SettingsStorage. It goes out through
 * getModel, which parses the text with Gson and caches the model in mCachedSettings. Each stored
 * update evicts the cached model, so the two methods stay in step. For a null update, a recorded
 * version, an empty-value check and a one-time flag decide whether a response is rebuilt, loaded
 * locally or not produced; all three are kept under a combined key in AppSettingsStickyMgr.
 */
package com.fenrivel.novel.ssconfig.settings;

import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;

import lib.app.base.config.model.VipFragmentTypeModel;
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

public class IVipFragmentTypeV462Config$$Impl implements IVipFragmentTypeV462Config {
	/**
	 * Tested only for equality with the version recorded under the combined key.
	 */
	private static final int VERSION = -2079913006;

	private IEnsure iEnsure;
	private SettingsStorage mStorage;
	private ExposedManager mExposedManager;

	@Override
	public VipFragmentTypeModel getModel() {
		mExposedManager.markExposed("vip_fragment_type_v462");
		VipFragmentTypeModel result = null;
		if (mCachedSettings.containsKey("vip_fragment_type_v462")) {
			result = (VipFragmentTypeModel) mCachedSettings.get("vip_fragment_type_v462");
		} else {
			if (mStorage != null && mStorage.contains("vip_fragment_type_v462")) {
				String str = mStorage.getString("vip_fragment_type_v462");
				try {
					// Gson is given the model type through a TypeToken. Any exception is printed
					// and result stays null.
					result = GSON.fromJson(str, new com.google.gson.reflect.TypeToken<VipFragmentTypeModel>(){}.getType());
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			if (result != null) {
				mCachedSettings.put("vip_fragment_type_v462", result);
			}
		}
		return result;
	}

	/**
	 * The same storage instance serves both getModel and updateSettings. A null storage turns off
	 * both reads and writes.
	 */
	public IVipFragmentTypeV462Config$$Impl(SettingsStorage storage) {
		mStorage = storage;
		mExposedManager = ExposedManager.getInstance(ContextHolder.getContext());
		iEnsure = (IEnsure) ServiceManager.getService(IEnsure.class);
	}

	private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap();
	private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap();
	/**
	 * Keyed only by the storage key. When that key is missing, the next getModel has to parse from
	 * storage.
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
		// spHelper holds the version, flag and token for the combined key, which is the storage
		// key plus the interface name, here
		// vip_fragment_type_v462_com.fenrivel.novel.ssconfig.settings.IVipFragmentTypeV462Config.
		AppSettingsStickyMgr spHelper = AppSettingsStickyMgr.getInstance(ContextHolder.getContext());
		if (settings == null) {
			int cachedVersion = spHelper.getVersion("vip_fragment_type_v462" + "_com.fenrivel.novel.ssconfig.settings.IVipFragmentTypeV462Config");
			if (VERSION != cachedVersion) {
				//版本变化时重新生成配置数据并记录当前版本
				settings = FieldUtils.newSettingsData("");

				try {
					// In single-store mode the version is written only if newSettingsData produced
					// a response. In the other mode it is written in any case.
					if (mExposedManager.useOneSpForAppSettings) {
						if (settings != null) {
							spHelper.setVersion("vip_fragment_type_v462" + "_com.fenrivel.novel.ssconfig.settings.IVipFragmentTypeV462Config", VERSION);
						}
					} else {
						spHelper.setVersion("vip_fragment_type_v462" + "_com.fenrivel.novel.ssconfig.settings.IVipFragmentTypeV462Config", VERSION);
					}
				} catch (Throwable t) {
					if (settings != null) {
						spHelper.setVersion("vip_fragment_type_v462" + "_com.fenrivel.novel.ssconfig.settings.IVipFragmentTypeV462Config", VERSION);
					}
					if (iEnsure != null) {
						iEnsure.ensureNotReachHere(t, "isUseOneSpForAppSettings error");
					}
				}
			} else {
				if (spHelper.isValueEqual("vip_fragment_type_v462" + "_com.fenrivel.novel.ssconfig.settings.IVipFragmentTypeV462Config", "")) {
					settings = FieldUtils.newSettingsData("");
				} else {
					try {
						if (settings == null && mExposedManager.useOneSpForAppSettings) {
							// With no flag yet, settings are loaded through LocalSettingsLoader
							// and the flag is created, so this load is skipped once the flag
							// exists.
							if (!spHelper.hasFlag("vip_fragment_type_v462" + "_com.fenrivel.novel.ssconfig.settings.IVipFragmentTypeV462Config")) {
								//不存在flag文件，走一遍兼容逻辑
								settings = LocalSettingsLoader.getInstance(ContextHolder.getContext()).load("");
								//兼容逻辑走完后 新建一个flag文件
								spHelper.createFlag("vip_fragment_type_v462" + "_com.fenrivel.novel.ssconfig.settings.IVipFragmentTypeV462Config");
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
			if (json.has("vip_fragment_type_v462")) {
				mStorage.putString("vip_fragment_type_v462", json.optString("vip_fragment_type_v462"));
				mCachedSettings.remove("vip_fragment_type_v462");
			}
		}
		// Committed even when the key was missing from the response JSON.
		mStorage.apply();
		{
			// The token from the response is stored under the same combined key that is passed to
			// the version and empty-value checks.
			String oldCache = settings.token;
			FieldUtils.putString(spHelper.preferences, "vip_fragment_type_v462" + "_com.fenrivel.novel.ssconfig.settings.IVipFragmentTypeV462Config" , oldCache);
		}
	}
}
