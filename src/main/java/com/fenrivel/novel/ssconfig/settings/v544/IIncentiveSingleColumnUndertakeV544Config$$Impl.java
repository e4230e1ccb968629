/*
 * Provides one remote setting, held as JSON text under a single storage key, as a parsed model and
 * updates that text from settings responses. getModel consults a per-instance cache, then the
 * SettingsStorage, parsing with Gson. updateSettings stores the new text and evicts the cached
 * model so the following read parses fresh data. Without a response, it reads entries in
 * SettingsPrefs to choose whether to load local settings through SettingsSource. Those entries are
 * keyed by the storage key plus this interface's full name.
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

public class IIncentiveSingleColumnUndertakeV544Config$$Impl implements IIncentiveSingleColumnUndertakeV544Config {

	/**
	 * Checked against the version SettingsPrefs saved for this class's key. A difference causes a
	 * local load, and this value is saved afterwards.
	 */
	private static final int VERSION = -1850814523;
	private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap<>();
	private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap<>();
	/**
	 * Maps the storage key to the parsed model. Because ConcurrentHashMap refuses null values,
	 * only non-null results are stored, and absent or unparseable text is parsed again each call.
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
	 * A null storage is allowed: getModel then returns null and updateSettings skips all writes.
	 * IEnsure is checked for null wherever it is used.
	 */
	public IIncentiveSingleColumnUndertakeV544Config$$Impl(SettingsStorage storage) {
		this.mStorage = storage;
		mExposedManager = ExposedManager.getInstance(AppContext.get());
		iEnsure = (IEnsure) ServiceLocator.get(IEnsure.class);
	}

	@Override
	public IncentiveSingleColumnUndertakeV544Model getModel() {
		// Exposure is reported on every call, including ones served from cache.
		mExposedManager.expose("incentive_single_column_undertake_v544");
		IncentiveSingleColumnUndertakeV544Model ret = null;
		if (mCachedSettings.containsKey("incentive_single_column_undertake_v544")) {
			return (IncentiveSingleColumnUndertakeV544Model) mCachedSettings.get("incentive_single_column_undertake_v544");
		}
		if (mStorage != null && mStorage.contains("incentive_single_column_undertake_v544")) {
			final String json = this.mStorage.getString("incentive_single_column_undertake_v544");
			try {
				// Bad JSON makes Gson throw. The exception is printed and null is returned to the
				// caller.
				ret = GSON.fromJson(json, new TypeToken<IncentiveSingleColumnUndertakeV544Model>() {
				}.getType());
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		if (ret != null) {
			mCachedSettings.put("incentive_single_column_undertake_v544", ret);
		}
		return ret;
	}

	@Override
	public void updateSettings(final SettingsResponse settings) {
		SettingsPrefs settingsPrefs = SettingsPrefs.getInstance(AppContext.get());
		SettingsResponse result = settings;
		if (result == null) {
			// Reload the local settings when the stored version differs from this one
			if (VERSION != settingsPrefs.getVersion("incentive_single_column_undertake_v544_com.fenrivel.novel.ssconfig.settings.v544.IIncentiveSingleColumnUndertakeV544Config")) {
				// When exposure is enabled, the version is saved only for a non-null load; when
				// disabled, it is saved even if the load returned null.
				result = SettingsSource.getInstance(AppContext.get()).load("");
				try {
					if (this.mExposedManager.isEnabled()) {
						if (result != null) {
							settingsPrefs.setVersion("incentive_single_column_undertake_v544_com.fenrivel.novel.ssconfig.settings.v544.IIncentiveSingleColumnUndertakeV544Config", VERSION);
						}
					} else {
						settingsPrefs.setVersion("incentive_single_column_undertake_v544_com.fenrivel.novel.ssconfig.settings.v544.IIncentiveSingleColumnUndertakeV544Config", VERSION);
					}
				} catch (Throwable th) {
					if (result != null) {
						settingsPrefs.setVersion("incentive_single_column_undertake_v544_com.fenrivel.novel.ssconfig.settings.v544.IIncentiveSingleColumnUndertakeV544Config", VERSION);
					}
					if (iEnsure != null) {
						iEnsure.ensureNotReachHere(th, "isUseOneSpForAppSettings error");
					}
				}
			} else if (settingsPrefs.matches("incentive_single_column_undertake_v544_com.fenrivel.novel.ssconfig.settings.v544.IIncentiveSingleColumnUndertakeV544Config", "")) {
				// A load is forced here despite matching versions when the key matches the empty
				// string.
				result = SettingsSource.getInstance(AppContext.get()).load("");
			} else {
				try {
					// Loads when exposure is enabled and the key is unmarked, then clears the
					// mark. Errors are reported through IEnsure, not rethrown.
					if (result == null && this.mExposedManager.isEnabled() && !settingsPrefs.isMarked("incentive_single_column_undertake_v544_com.fenrivel.novel.ssconfig.settings.v544.IIncentiveSingleColumnUndertakeV544Config")) {
						result = SettingsSource.getInstance(AppContext.get()).load("");
						settingsPrefs.clearMark("incentive_single_column_undertake_v544_com.fenrivel.novel.ssconfig.settings.v544.IIncentiveSingleColumnUndertakeV544Config");
					}
				} catch (Throwable th) {
					if (iEnsure != null) {
						iEnsure.ensureNotReachHere(th, "isUseOneSpForAppSettings error");
					}
				}
			}
		}
		// Example: response JSON {"incentive_single_column_undertake_v544": {"a": 1}} stores
		// {"a":1} as text, and the cache is cleared so getModel re-parses.
		if (result != null && this.mStorage != null) {
			JSONObject json = result.json();
			if (json != null) {
				if (json.has("incentive_single_column_undertake_v544")) {
					this.mStorage.putString("incentive_single_column_undertake_v544", json.optString("incentive_single_column_undertake_v544"));
					mCachedSettings.remove("incentive_single_column_undertake_v544");
				}
			}
			// Happens for every non-null response, even one whose JSON lacked this key. The saved
			// hash is therefore from the latest response handled.
			this.mStorage.apply();
			settingsPrefs.setSettingsHash("incentive_single_column_undertake_v544_com.fenrivel.novel.ssconfig.settings.v544.IIncentiveSingleColumnUndertakeV544Config", result.hash());
		}
	}
}
