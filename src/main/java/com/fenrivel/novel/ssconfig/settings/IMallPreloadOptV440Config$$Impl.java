/*
 * Serves the mall_preload_opt_v440 setting as a c6 model. updateSettings puts that key's JSON text
 * from a SettingsResponse into the injected storage and clears the cached copy. getModel parses it
 * with Gson on first read and returns the cached object afterwards. A null response can be
 * replaced first by one from b.f.b.a.a.o2 or d.b(...).c, depending on VERSION and checks made
 * through spHelper.
 */
package com.fenrivel.novel.ssconfig.settings;

import b.a.b0.a.b.f.e_2;
import b.a.b0.a.b.f.i.a;
import b.a.b0.a.b.g.c;
import b.a.b0.a.b.g.d;
import b.a.b0.a.b.g.f;
import b.d0.b.v0.u.c6;

import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;
import shared.platform.settings.core.runtime.data.SettingsResponse;

public class IMallPreloadOptV440Config$$Impl implements IMallPreloadOptV440Config {
	private static final Gson GSON = new Gson();
	private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap();
	private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap();
	private final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap();
	/**
	 * Returns null for any requested type.
	 */
	private final c mInstanceCreator = new c() {
		public <T> T create(Class<T> type) {
			return (T) null;
		}
	};

	private e_2 mStorage;
	private a mExposedManager = a.a(b.a.b0.a.b.g.a.a());
	private IEnsure iEnsure;
	private static final int VERSION = 1589244871;

	/**
	 * With null storage, getModel gives null and updateSettings stops early. iEnsure may be null
	 * and is checked before use.
	 */
	public IMallPreloadOptV440Config$$Impl(e_2 storage) {
		this.mStorage = storage;
		iEnsure = b.a.b0.a.a.a.c.a(IEnsure.class);
	}

	public c6 getModel() {
		c6 result = null;
		// Called on every read, including cache hits, before any lookup.
		this.mExposedManager.b("mall_preload_opt_v440");
		if (mCachedSettings.containsKey("mall_preload_opt_v440")) {
			result = (c6) mCachedSettings.get("mall_preload_opt_v440");
		} else {
			e_2 tempStorage = this.mStorage;
			if ((tempStorage != null) && (tempStorage.contains("mall_preload_opt_v440"))) {
				c6 value = null;
				String temp = this.mStorage.getString("mall_preload_opt_v440");
				try {
					Type type = new TypeToken<c6>() {
					}.getType();
					// An exception here is printed and value stays null.
					value = (c6) GSON.fromJson(temp, type);
				} catch (Exception e) {
					e.printStackTrace();
				}

				// Null values are not allowed in ConcurrentHashMap, so only a parsed model is
				// cached. A null is returned without caching, and storage is read again next time.
				if (value != null) {
					mCachedSettings.put("mall_preload_opt_v440", value);
				}
				result = value;
			}
		}
		return result;
	}

	public void updateSettings(SettingsResponse settingsData) {
		f spHelper = f.b(b.a.b0.a.b.g.a.a());
		if (settingsData == null) {
			// The composite key is the storage key plus an underscore and the interface's full
			// name. A mismatch with VERSION fetches through o2; a match goes to the expiry check.
			if (VERSION != spHelper.c("mall_preload_opt_v440_com.fenrivel.novel.ssconfig.settings.IMallPreloadOptV440Config")) {
				settingsData = b.f.b.a.a.o2("");
				try {
					// If mExposedManager.i is true, g receives VERSION only when o2 returned a
					// response; otherwise g always receives it.
					if (this.mExposedManager.i) {
						if (settingsData != null) {
							spHelper.g("mall_preload_opt_v440_com.fenrivel.novel.ssconfig.settings.IMallPreloadOptV440Config", VERSION);
						}
					} else {
						spHelper.g("mall_preload_opt_v440_com.fenrivel.novel.ssconfig.settings.IMallPreloadOptV440Config", VERSION);
					}
				} catch (Throwable ex) {
					// After an error, g still receives VERSION when a response was obtained, and
					// the throwable goes to IEnsure if present.
					if (settingsData != null) {
						spHelper.g("mall_preload_opt_v440_com.fenrivel.novel.ssconfig.settings.IMallPreloadOptV440Config", VERSION);
					}
					IEnsure iEnsure = this.iEnsure;
					if (iEnsure != null) {
						iEnsure.ensureNotReachHere(ex, "isUseOneSpForAppSettings error");
					}
				}
			} else {
				boolean expired = spHelper.e("mall_preload_opt_v440_com.fenrivel.novel.ssconfig.settings.IMallPreloadOptV440Config", "");
				if(expired) {
					settingsData = b.f.b.a.a.o2("");
				}else{
					try {
						// settingsData is necessarily null here, so mExposedManager.i and
						// spHelper.d decide. f follows only a successful c call.
						if ((settingsData == null) && (this.mExposedManager.i) && (!spHelper.d("mall_preload_opt_v440_com.fenrivel.novel.ssconfig.settings.IMallPreloadOptV440Config"))) {
							settingsData = d.b(b.a.b0.a.b.g.a.a()).c("");

							spHelper.f("mall_preload_opt_v440_com.fenrivel.novel.ssconfig.settings.IMallPreloadOptV440Config");
						}
					} catch (Throwable ex) {
						IEnsure iEnsure = this.iEnsure;
						if (iEnsure != null) {
							iEnsure.ensureNotReachHere(ex, "isUseOneSpForAppSettings error");
						}
					}
				}
			}
		}

		// Exits without writing when there is no response or no storage.
		if ((settingsData == null) || (this.mStorage == null)){
			return;
		}
		JSONObject jsonObject = settingsData.a;
		if ((jsonObject != null) && (jsonObject.has("mall_preload_opt_v440"))) {
			// optString gives a nested object's JSON text, e.g. {"mall_preload_opt_v440":{"n":2}}
			// stores {"n":2}. Without the key, the cache entry survives.
			this.mStorage.putString("mall_preload_opt_v440", jsonObject.optString("mall_preload_opt_v440"));
			mCachedSettings.remove("mall_preload_opt_v440");
		}
		// Invoked even if the key was missing.
		this.mStorage.apply();
		String settingsStr = settingsData.c;
		b.f.b.a.a.A0(spHelper.b_5, "mall_preload_opt_v440_com.fenrivel.novel.ssconfig.settings.IMallPreloadOptV440Config", settingsStr);
	}
}
