/*
 * Turns one remote setting, kept as JSON text under a single storage key, into a parsed model and
 * refreshes that text from settings responses. getModel reads through a per-instance cache to the
 * storage given to the constructor and parses with Gson. updateSettings writes new text to storage
 * and evicts the cached object, so the next read parses it again. When no response is passed,
 * entries in SettingsPrefs decide whether local settings are loaded from SettingsSource; those
 * entries are keyed by the storage key joined to the interface's full name.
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

public class IDiscoverInfiniteFlowFilterStyleV544Config$$Impl implements IDiscoverInfiniteFlowFilterStyleV544Config {

	/**
	 * Compared with the version SettingsPrefs holds for this class's key. A mismatch forces a
	 * local load, after which this value is saved.
	 */
	private static final int VERSION = 1106641816;
	private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap<>();
	private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap<>();
	/**
	 * Keyed by storage key. ConcurrentHashMap rejects null values, so only non-null models are
	 * cached, and a missing or unparseable value is read and parsed again on every call.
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
	 * A null storage makes getModel return null and updateSettings write nothing. IEnsure is
	 * null-checked before each use.
	 */
	public IDiscoverInfiniteFlowFilterStyleV544Config$$Impl(SettingsStorage storage) {
		this.mStorage = storage;
		mExposedManager = ExposedManager.getInstance(AppContext.get());
		iEnsure = (IEnsure) ServiceLocator.get(IEnsure.class);
	}

	@Override
	public DiscoverInfiniteFlowFilterStyleV544Model getModel() {
		// Exposure is reported on every call, cache hits included.
		mExposedManager.expose("discover_infinite_flow_filter_style_v544");
		DiscoverInfiniteFlowFilterStyleV544Model ret = null;
		if (mCachedSettings.containsKey("discover_infinite_flow_filter_style_v544")) {
			return (DiscoverInfiniteFlowFilterStyleV544Model) mCachedSettings.get("discover_infinite_flow_filter_style_v544");
		}
		if (mStorage != null && mStorage.contains("discover_infinite_flow_filter_style_v544")) {
			final String json = this.mStorage.getString("discover_infinite_flow_filter_style_v544");
			try {
				// Malformed JSON throws here; the exception is printed and ret stays null, so
				// callers get null instead of an exception.
				ret = GSON.fromJson(json, new TypeToken<DiscoverInfiniteFlowFilterStyleV544Model>() {
				}.getType());
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		if (ret != null) {
			mCachedSettings.put("discover_infinite_flow_filter_style_v544", ret);
		}
		return ret;
	}

	@Override
	public void updateSettings(final SettingsResponse settings) {
		SettingsPrefs settingsPrefs = SettingsPrefs.getInstance(AppContext.get());
		SettingsResponse result = settings;
		if (result == null) {
			// Reload the local settings when the stored version differs from this one
			if (VERSION != settingsPrefs.getVersion("discover_infinite_flow_filter_style_v544_com.fenrivel.novel.ssconfig.settings.v544.IDiscoverInfiniteFlowFilterStyleV544Config")) {
				// With exposure enabled, the version is saved only if the load returned something.
				// Otherwise it is saved even after a null load.
				result = SettingsSource.getInstance(AppContext.get()).load("");
				try {
					if (this.mExposedManager.isEnabled()) {
						if (result != null) {
							settingsPrefs.setVersion("discover_infinite_flow_filter_style_v544_com.fenrivel.novel.ssconfig.settings.v544.IDiscoverInfiniteFlowFilterStyleV544Config", VERSION);
						}
					} else {
						settingsPrefs.setVersion("discover_infinite_flow_filter_style_v544_com.fenrivel.novel.ssconfig.settings.v544.IDiscoverInfiniteFlowFilterStyleV544Config", VERSION);
					}
				} catch (Throwable th) {
					if (result != null) {
						settingsPrefs.setVersion("discover_infinite_flow_filter_style_v544_com.fenrivel.novel.ssconfig.settings.v544.IDiscoverInfiniteFlowFilterStyleV544Config", VERSION);
					}
					if (iEnsure != null) {
						iEnsure.ensureNotReachHere(th, "isUseOneSpForAppSettings error");
					}
				}
			} else if (settingsPrefs.matches("discover_infinite_flow_filter_style_v544_com.fenrivel.novel.ssconfig.settings.v544.IDiscoverInfiniteFlowFilterStyleV544Config", "")) {
				result = SettingsSource.getInstance(AppContext.get()).load("");
			} else {
				try {
					// Loads only when exposure is enabled and the key is not marked, then clears
					// the mark. Exceptions are reported, not rethrown.
					if (result == null && this.mExposedManager.isEnabled() && !settingsPrefs.isMarked("discover_infinite_flow_filter_style_v544_com.fenrivel.novel.ssconfig.settings.v544.IDiscoverInfiniteFlowFilterStyleV544Config")) {
						result = SettingsSource.getInstance(AppContext.get()).load("");
						settingsPrefs.clearMark("discover_infinite_flow_filter_style_v544_com.fenrivel.novel.ssconfig.settings.v544.IDiscoverInfiniteFlowFilterStyleV544Config");
					}
				} catch (Throwable th) {
					if (iEnsure != null) {
						iEnsure.ensureNotReachHere(th, "isUseOneSpForAppSettings error");
					}
				}
			}
		}
		// Example: a response JSON of {"discover_infinite_flow_filter_style_v544": {"a": 1}}
		// stores the text {"a":1}. Dropping the cache entry makes the next getModel parse that
		// text.
		if (result != null && this.mStorage != null) {
			JSONObject json = result.json();
			if (json != null) {
				if (json.has("discover_infinite_flow_filter_style_v544")) {
					this.mStorage.putString("discover_infinite_flow_filter_style_v544", json.optString("discover_infinite_flow_filter_style_v544"));
					mCachedSettings.remove("discover_infinite_flow_filter_style_v544");
				}
			}
			// Runs whenever a response exists, even if its JSON lacked this key, so the saved hash
			// is that of the latest response handled.
			this.mStorage.apply();
			settingsPrefs.setSettingsHash("discover_infinite_flow_filter_style_v544_com.fenrivel.novel.ssconfig.settings.v544.IDiscoverInfiniteFlowFilterStyleV544Config", result.hash());
		}
	}
}
