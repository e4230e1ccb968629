/*
 * Serves the setting stored under lock_chapter_improve_test as a q6 object via getConfig.
 * updateSettings saves that key's JSON text from a SettingsResponse into the injected storage and
 * removes the cached copy. getConfig then parses the text with Gson once and reuses the cached
 * result. A null response may first be replaced by one from b.f.b.a.a.o2 or d.b(...).c, depending
 * on VERSION and checks made through spHelper.
 */
package com.fenrivel.novel.ssconfig.settings;

import b.a.b0.a.b.f.e_2;
import b.a.b0.a.b.f.i.a;
import b.a.b0.a.b.g.c;
import b.a.b0.a.b.g.d;
import b.a.b0.a.b.g.f;
import b.d0.b.v0.u.q6;

import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;
import shared.platform.settings.core.runtime.data.SettingsResponse;

public class IMutiChapterLockAdConfigV430$$Impl implements IMutiChapterLockAdConfigV430 {
	private static final Gson GSON = new Gson();
	private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap();
	private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap();
	private final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap();
	/**
	 * create yields null for every type.
	 */
	private final c mInstanceCreator = new c() {
		public <T> T create(Class<T> type) {
			return (T) null;
		}
	};

	private e_2 mStorage;
	private a mExposedManager = a.a(b.a.b0.a.b.g.a.a());
	private IEnsure iEnsure;
	private static final int VERSION = -625347009;

	/**
	 * storage may be null, in which case getConfig returns null and updateSettings returns before
	 * writing. iEnsure is null-checked wherever it is used.
	 */
	public IMutiChapterLockAdConfigV430$$Impl(e_2 storage) {
		this.mStorage = storage;
		iEnsure = b.a.b0.a.a.a.c.a(IEnsure.class);
	}

	public q6 getConfig() {
		q6 result = null;
		// Runs on each call before the cache is consulted.
		this.mExposedManager.b("lock_chapter_improve_test");
		if (mCachedSettings.containsKey("lock_chapter_improve_test")) {
			result = (q6) mCachedSettings.get("lock_chapter_improve_test");
		} else {
			e_2 tempStorage = this.mStorage;
			if ((tempStorage != null) && (tempStorage.contains("lock_chapter_improve_test"))) {
				q6 value = null;
				String temp = this.mStorage.getString("lock_chapter_improve_test");
				try {
					Type type = new TypeToken<q6>() {
					}.getType();
					// A parse exception is printed and value remains null.
					value = (q6) GSON.fromJson(temp, type);
				} catch (Exception e) {
					e.printStackTrace();
				}

				// ConcurrentHashMap does not accept null, so only a successful parse is cached.
				// Null is returned as is, and later calls re-read storage.
				if (value != null) {
					mCachedSettings.put("lock_chapter_improve_test", value);
				}
				result = value;
			}
		}
		return result;
	}

	public void updateSettings(SettingsResponse settingsData) {
		f spHelper = f.b(b.a.b0.a.b.g.a.a());
		if (settingsData == null) {
			// The composite key appends an underscore and the interface's full name to the storage
			// key. Differing from VERSION leads to o2; equal leads to the expiry check.
			if (VERSION != spHelper.c("lock_chapter_improve_test_com.fenrivel.novel.ssconfig.settings.IMutiChapterLockAdConfigV430")) {
				settingsData = b.f.b.a.a.o2("");
				try {
					// When mExposedManager.i is true, VERSION reaches g only if o2 produced a
					// response; when false, it reaches g in every case.
					if (this.mExposedManager.i) {
						if (settingsData != null) {
							spHelper.g("lock_chapter_improve_test_com.fenrivel.novel.ssconfig.settings.IMutiChapterLockAdConfigV430", VERSION);
						}
					} else {
						spHelper.g("lock_chapter_improve_test_com.fenrivel.novel.ssconfig.settings.IMutiChapterLockAdConfigV430", VERSION);
					}
				} catch (Throwable ex) {
					// On a throwable, g still gets VERSION if a response exists, and IEnsure
					// receives the error when available.
					if (settingsData != null) {
						spHelper.g("lock_chapter_improve_test_com.fenrivel.novel.ssconfig.settings.IMutiChapterLockAdConfigV430", VERSION);
					}
					IEnsure iEnsure = this.iEnsure;
					if (iEnsure != null) {
						iEnsure.ensureNotReachHere(ex, "isUseOneSpForAppSettings error");
					}
				}
			} else {
				boolean expired = spHelper.e("lock_chapter_improve_test_com.fenrivel.novel.ssconfig.settings.IMutiChapterLockAdConfigV430", "");
				if(expired) {
					settingsData = b.f.b.a.a.o2("");
				}else{
					try {
						// Here settingsData is always null, leaving mExposedManager.i and
						// spHelper.d to decide. f is called only once c has returned.
						if ((settingsData == null) && (this.mExposedManager.i) && (!spHelper.d("lock_chapter_improve_test_com.fenrivel.novel.ssconfig.settings.IMutiChapterLockAdConfigV430"))) {
							settingsData = d.b(b.a.b0.a.b.g.a.a()).c("");

							spHelper.f("lock_chapter_improve_test_com.fenrivel.novel.ssconfig.settings.IMutiChapterLockAdConfigV430");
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

		// Returns without any write if no response was obtained or storage is null.
		if ((settingsData == null) || (this.mStorage == null)){
			return;
		}
		JSONObject jsonObject = settingsData.a;
		if ((jsonObject != null) && (jsonObject.has("lock_chapter_improve_test"))) {
			// optString renders a nested object as JSON text, e.g.
			// {"lock_chapter_improve_test":{"k":0}} stores {"k":0}. When the key is missing, the
			// cached object stays.
			this.mStorage.putString("lock_chapter_improve_test", jsonObject.optString("lock_chapter_improve_test"));
			mCachedSettings.remove("lock_chapter_improve_test");
		}
		// Executes even if the response lacked the key.
		this.mStorage.apply();
		String settingsStr = settingsData.c;
		b.f.b.a.a.A0(spHelper.b_5, "lock_chapter_improve_test_com.fenrivel.novel.ssconfig.settings.IMutiChapterLockAdConfigV430", settingsStr);
	}
}
