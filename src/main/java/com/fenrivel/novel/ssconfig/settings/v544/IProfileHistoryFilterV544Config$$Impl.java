/*
 * Delivers one remote setting, stored as JSON text under one storage key, as a parsed config
 * object and refreshes that text from settings responses. getConfig checks a per-instance cache,
 * then the SettingsStorage, and parses with Gson. updateSettings writes new text and removes the
 * cached object, so the next read sees the update. With no response, SettingsPrefs entries decide
 * whether SettingsSource supplies local settings. Those entries are keyed by the storage key
 * joined to the interface's full name.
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

public class IProfileHistoryFilterV544Config$$Impl implements IProfileHistoryFilterV544Config {

	/**
	 * A mismatch with the version saved in SettingsPrefs for this class triggers a local load,
	 * after which this value is recorded.
	 */
	private static final int VERSION = 1210283749;
	private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap<>();
	private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap<>();
	/**
	 * Only non-null configs are cached, because ConcurrentHashMap rejects null values. Missing or
	 * unparseable text is therefore re-read on every call.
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
	 * If storage is null, getConfig returns null and updateSettings stores nothing.
	 */
	public IProfileHistoryFilterV544Config$$Impl(SettingsStorage storage) {
		this.mStorage = storage;
		mExposedManager = ExposedManager.getInstance(AppContext.get());
		iEnsure = (IEnsure) ServiceLocator.get(IEnsure.class);
	}

	@Override
	public ProfileHistoryFilterV544Config getConfig() {
		// Called before the cache lookup, so exposure is reported on every read.
		mExposedManager.expose("profile_history_filter_v544");
		ProfileHistoryFilterV544Config ret = null;
		if (mCachedSettings.containsKey("profile_history_filter_v544")) {
			return (ProfileHistoryFilterV544Config) mCachedSettings.get("profile_history_filter_v544");
		}
		if (mStorage != null && mStorage.contains("profile_history_filter_v544")) {
			final String json = this.mStorage.getString("profile_history_filter_v544");
			try {
				// A parse exception is printed and null is returned instead.
				ret = GSON.fromJson(json, new TypeToken<ProfileHistoryFilterV544Config>() {
				}.getType());
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		if (ret != null) {
			mCachedSettings.put("profile_history_filter_v544", ret);
		}
		return ret;
	}

	@Override
	public void updateSettings(final SettingsResponse settings) {
		SettingsPrefs settingsPrefs = SettingsPrefs.getInstance(AppContext.get());
		SettingsResponse result = settings;
		if (result == null) {
			// Reload the local settings when the stored version differs from this one
			if (VERSION != settingsPrefs.getVersion("profile_history_filter_v544_com.fenrivel.novel.ssconfig.settings.v544.IProfileHistoryFilterV544Config")) {
				// The version is saved after a non-null load when exposure is enabled, and
				// unconditionally when it is not.
				result = SettingsSource.getInstance(AppContext.get()).load("");
				try {
					if (this.mExposedManager.isEnabled()) {
						if (result != null) {
							settingsPrefs.setVersion("profile_history_filter_v544_com.fenrivel.novel.ssconfig.settings.v544.IProfileHistoryFilterV544Config", VERSION);
						}
					} else {
						settingsPrefs.setVersion("profile_history_filter_v544_com.fenrivel.novel.ssconfig.settings.v544.IProfileHistoryFilterV544Config", VERSION);
					}
				} catch (Throwable th) {
					if (result != null) {
						settingsPrefs.setVersion("profile_history_filter_v544_com.fenrivel.novel.ssconfig.settings.v544.IProfileHistoryFilterV544Config", VERSION);
					}
					if (iEnsure != null) {
						iEnsure.ensureNotReachHere(th, "isUseOneSpForAppSettings error");
					}
				}
			} else if (settingsPrefs.matches("profile_history_filter_v544_com.fenrivel.novel.ssconfig.settings.v544.IProfileHistoryFilterV544Config", "")) {
				// Versions agree here, but a match with the empty string still forces a load.
				result = SettingsSource.getInstance(AppContext.get()).load("");
			} else {
				try {
					// Exposure enabled and no mark for the key lead to a load followed by
					// clearMark. Exceptions are reported through IEnsure only.
					if (result == null && this.mExposedManager.isEnabled() && !settingsPrefs.isMarked("profile_history_filter_v544_com.fenrivel.novel.ssconfig.settings.v544.IProfileHistoryFilterV544Config")) {
						result = SettingsSource.getInstance(AppContext.get()).load("");
						settingsPrefs.clearMark("profile_history_filter_v544_com.fenrivel.novel.ssconfig.settings.v544.IProfileHistoryFilterV544Config");
					}
				} catch (Throwable th) {
					if (iEnsure != null) {
						iEnsure.ensureNotReachHere(th, "isUseOneSpForAppSettings error");
					}
				}
			}
		}
		// Nothing is stored without both a response and a storage. A nested object value is saved
		// as its JSON text, and the cache entry is dropped so getConfig re-parses it.
		if (result != null && this.mStorage != null) {
			JSONObject json = result.json();
			if (json != null) {
				if (json.has("profile_history_filter_v544")) {
					this.mStorage.putString("profile_history_filter_v544", json.optString("profile_history_filter_v544"));
					mCachedSettings.remove("profile_history_filter_v544");
				}
			}
			// Runs even when the response JSON lacked this key, so the hash always reflects the
			// latest response handled.
			this.mStorage.apply();
			settingsPrefs.setSettingsHash("profile_history_filter_v544_com.fenrivel.novel.ssconfig.settings.v544.IProfileHistoryFilterV544Config", result.hash());
		}
	}
}
