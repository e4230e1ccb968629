/*
 * Exposes one remote setting, stored as JSON text under one storage key, as a parsed model and
 * keeps that text current from settings responses. Reads go from a per-instance cache to the
 * SettingsStorage and then through Gson. An update rewrites the stored text and drops the cached
 * object, so the next read re-parses. With no response, version, match and mark entries in
 * SettingsPrefs decide whether SettingsSource is asked for local settings. Those entries are keyed
 * by the storage key plus the interface's full name.
 */
package com.fenrivel.novel.ssconfig.settings.v544;

import shared.platform.settings.core.runtime.data.SettingsResponse;
import shared.platform.settings.core.runtime.data.SettingsStorage;

import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import settingsexposure.ExposedManager;

import settingscore.AppContext;
import shared.platform.settings.core.runtime.util.InstanceCreator;
import fu.SettingsPrefs;
import settingscore.SettingsSource;

import services.ServiceLocator;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class IHubAdSegmentUserInfoV544Config$$Impl implements IHubAdSegmentUserInfoV544Config {

	/**
	 * When SettingsPrefs holds a different version for this class, local settings are reloaded and
	 * this value is then stored.
	 */
	private static final int VERSION = 1019028905;
	private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap<>();
	private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap<>();
	/**
	 * ConcurrentHashMap cannot hold null, so getModel caches only non-null models. An absent or
	 * broken value is therefore parsed again on each read.
	 */
	private final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap<>();
	private final InstanceCreator mInstanceCreator = new InstanceCreator() {
	    @Override
	    public <T> T create(Class<T> type) {
	        return null;
	    }
	};
	private static final Gson GSON = new Gson();
	private SettingsStorage mStorage;
	private ExposedManager mExposedManager;
	private IEnsure iEnsure;

	/**
	 * Both methods tolerate a null storage: reads return null and updates store nothing.
	 */
	public IHubAdSegmentUserInfoV544Config$$Impl(SettingsStorage storage) {
		this.mStorage = storage;
		mExposedManager = ExposedManager.getInstance(AppContext.get());
		iEnsure = (IEnsure) ServiceLocator.get(IEnsure.class);
	}

	@Override
	public HubAdSegmentUserInfoV544Model getModel() {
		// Exposure is recorded before the cache is checked, so every read reports it.
		mExposedManager.expose("melolo_ad_user_value_info_v544");
		HubAdSegmentUserInfoV544Model ret = null;
		if (mCachedSettings.containsKey("melolo_ad_user_value_info_v544")) {
			return (HubAdSegmentUserInfoV544Model) mCachedSettings.get("melolo_ad_user_value_info_v544");
		}
		if (mStorage != null && mStorage.contains("melolo_ad_user_value_info_v544")) {
			final String json = this.mStorage.getString("melolo_ad_user_value_info_v544");
			try {
				// A parse failure is printed and yields null rather than propagating.
				ret = GSON.fromJson(json, new TypeToken<HubAdSegmentUserInfoV544Model>() {
				}.getType());
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		if (ret != null) {
			mCachedSettings.put("melolo_ad_user_value_info_v544", ret);
		}
		return ret;
	}

	@Override
	public void updateSettings(final SettingsResponse settings) {
		SettingsPrefs settingsPrefs = SettingsPrefs.getInstance(AppContext.get());
		SettingsResponse result = settings;
		if (result == null) {
			// Reload the local settings when the stored version differs from this one
			if (VERSION != settingsPrefs.getVersion("melolo_ad_user_value_info_v544_com.fenrivel.novel.ssconfig.settings.v544.IHubAdSegmentUserInfoV544Config")) {
				// If exposure is enabled, a null load leaves the version unsaved so a later call
				// retries. Otherwise the version is saved regardless.
				result = SettingsSource.getInstance(AppContext.get()).load("");
				try {
					if (this.mExposedManager.isEnabled()) {
						if (result != null) {
							settingsPrefs.setVersion("melolo_ad_user_value_info_v544_com.fenrivel.novel.ssconfig.settings.v544.IHubAdSegmentUserInfoV544Config", VERSION);
						}
					} else {
						settingsPrefs.setVersion("melolo_ad_user_value_info_v544_com.fenrivel.novel.ssconfig.settings.v544.IHubAdSegmentUserInfoV544Config", VERSION);
					}
				} catch (Throwable th) {
					if (result != null) {
						settingsPrefs.setVersion("melolo_ad_user_value_info_v544_com.fenrivel.novel.ssconfig.settings.v544.IHubAdSegmentUserInfoV544Config", VERSION);
					}
					if (iEnsure != null) {
						iEnsure.ensureNotReachHere(th, "isUseOneSpForAppSettings error");
					}
				}
			} else if (settingsPrefs.matches("melolo_ad_user_value_info_v544_com.fenrivel.novel.ssconfig.settings.v544.IHubAdSegmentUserInfoV544Config", "")) {
				result = SettingsSource.getInstance(AppContext.get()).load("");
			} else {
				try {
					// An unmarked key with exposure enabled triggers a load followed by clearMark.
					// Failures go to IEnsure only.
					if (result == null && this.mExposedManager.isEnabled() && !settingsPrefs.isMarked("melolo_ad_user_value_info_v544_com.fenrivel.novel.ssconfig.settings.v544.IHubAdSegmentUserInfoV544Config")) {
						result = SettingsSource.getInstance(AppContext.get()).load("");
						settingsPrefs.clearMark("melolo_ad_user_value_info_v544_com.fenrivel.novel.ssconfig.settings.v544.IHubAdSegmentUserInfoV544Config");
					}
				} catch (Throwable th) {
					if (iEnsure != null) {
						iEnsure.ensureNotReachHere(th, "isUseOneSpForAppSettings error");
					}
				}
			}
		}
		// With no response or no storage, nothing is written and no hash is saved.
		if (result != null && this.mStorage != null) {
			JSONObject json = result.json();
			if (json != null) {
				if (json.has("melolo_ad_user_value_info_v544")) {
					// optString gives the JSON text of a nested object, which getModel later
					// parses. The cache entry is removed so that the old model is not returned.
					this.mStorage.putString("melolo_ad_user_value_info_v544", json.optString("melolo_ad_user_value_info_v544"));
					mCachedSettings.remove("melolo_ad_user_value_info_v544");
				}
			}
			this.mStorage.apply();
			// Applied and hashed even when the response JSON lacked this key.
			settingsPrefs.setSettingsHash("melolo_ad_user_value_info_v544_com.fenrivel.novel.ssconfig.settings.v544.IHubAdSegmentUserInfoV544Config", result.hash());
		}
	}
}
