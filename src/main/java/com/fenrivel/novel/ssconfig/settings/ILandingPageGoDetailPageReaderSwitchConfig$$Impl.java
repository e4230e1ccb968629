/*
 * Serves the landing_page_go_detail_page_reader_switch setting as a j5 model. A SettingsResponse
 * given to updateSettings has that key's JSON text copied into the injected storage, and the
 * matching mCachedSettings entry is removed. getModel then parses the stored text with Gson on the
 * next read and caches the parsed object for later calls. For a null response, updateSettings may
 * first fetch one through b.f.b.a.a.o2 or d.b(...).c. Which source is used, if any, depends on
 * comparing VERSION with what spHelper.c returns and on the spHelper.e, mExposedManager.i and
 * spHelper.d checks.
 */
package com.fenrivel.novel.ssconfig.settings;

import b.a.b0.a.b.f.e_2;
import b.a.b0.a.b.f.i.a;
import b.a.b0.a.b.g.c;
import b.a.b0.a.b.g.d;
import b.a.b0.a.b.g.f;
import b.d0.b.v0.u.j5;

import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;
import shared.platform.settings.core.runtime.data.SettingsResponse;

public class ILandingPageGoDetailPageReaderSwitchConfig$$Impl implements ILandingPageGoDetailPageReaderSwitchConfig {
	private static final Gson GSON = new Gson();
	private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap();
	private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap();
	private final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap();
	/**
	 * create returns null whatever type is asked for.
	 */
	private final c mInstanceCreator = new c() {
		public <T> T create(Class<T> type) {
			return (T) null;
		}
	};

	private e_2 mStorage;
	private a mExposedManager = a.a(b.a.b0.a.b.g.a.a());
	private IEnsure iEnsure;
	private static final int VERSION = -1683164641;

	/**
	 * A null storage makes getModel return null and updateSettings return early. iEnsure can be
	 * null too, so each use is guarded.
	 */
	public ILandingPageGoDetailPageReaderSwitchConfig$$Impl(e_2 storage) {
		this.mStorage = storage;
		iEnsure = b.a.b0.a.a.a.c.a(IEnsure.class);
	}

	public j5 getModel() {
		j5 result = null;
		// Called before the cache lookup, so it runs on hits as well as misses.
		this.mExposedManager.b("landing_page_go_detail_page_reader_switch");
		if (mCachedSettings.containsKey("landing_page_go_detail_page_reader_switch")) {
			result = (j5) mCachedSettings.get("landing_page_go_detail_page_reader_switch");
		} else {
			e_2 tempStorage = this.mStorage;
			if ((tempStorage != null) && (tempStorage.contains("landing_page_go_detail_page_reader_switch"))) {
				j5 value = null;
				String temp = this.mStorage.getString("landing_page_go_detail_page_reader_switch");
				try {
					Type type = new TypeToken<j5>() {
					}.getType();
					// If parsing throws, the stack trace is printed and value stays null.
					value = (j5) GSON.fromJson(temp, type);
				} catch (Exception e) {
					e.printStackTrace();
				}

				// Null cannot be stored in a ConcurrentHashMap, so a failed or empty parse is
				// returned without caching. Each later call then retries the storage read.
				if (value != null) {
					mCachedSettings.put("landing_page_go_detail_page_reader_switch", value);
				}
				result = value;
			}
		}
		return result;
	}

	public void updateSettings(SettingsResponse settingsData) {
		f spHelper = f.b(b.a.b0.a.b.g.a.a());
		// A non-null response skips this block and goes straight to the write below.
		if (settingsData == null) {
			// The key joins the storage key and the interface's full name with an underscore. When
			// spHelper.c returns a value other than VERSION, o2 supplies the response; otherwise
			// the expiry check decides.
			if (VERSION != spHelper.c("landing_page_go_detail_page_reader_switch_com.fenrivel.novel.ssconfig.settings.ILandingPageGoDetailPageReaderSwitchConfig")) {
				settingsData = b.f.b.a.a.o2("");
				try {
					// With mExposedManager.i set, spHelper.g gets VERSION only if o2 returned a
					// response; without it, g gets VERSION regardless.
					if (this.mExposedManager.i) {
						if (settingsData != null) {
							spHelper.g("landing_page_go_detail_page_reader_switch_com.fenrivel.novel.ssconfig.settings.ILandingPageGoDetailPageReaderSwitchConfig", VERSION);
						}
					} else {
						spHelper.g("landing_page_go_detail_page_reader_switch_com.fenrivel.novel.ssconfig.settings.ILandingPageGoDetailPageReaderSwitchConfig", VERSION);
					}
				} catch (Throwable ex) {
					// The catch still passes VERSION to g when a response exists, then reports the
					// throwable through IEnsure when available.
					if (settingsData != null) {
						spHelper.g("landing_page_go_detail_page_reader_switch_com.fenrivel.novel.ssconfig.settings.ILandingPageGoDetailPageReaderSwitchConfig", VERSION);
					}
					IEnsure iEnsure = this.iEnsure;
					if (iEnsure != null) {
						iEnsure.ensureNotReachHere(ex, "isUseOneSpForAppSettings error");
					}
				}
			} else {
				boolean expired = spHelper.e("landing_page_go_detail_page_reader_switch_com.fenrivel.novel.ssconfig.settings.ILandingPageGoDetailPageReaderSwitchConfig", "");
				// When spHelper.e returns true, o2 supplies the response and the branch below is
				// skipped.
				if(expired) {
					settingsData = b.f.b.a.a.o2("");
				}else{
					try {
						// settingsData cannot be non-null here, so the outcome rests on
						// mExposedManager.i and spHelper.d. spHelper.f is reached only after c
						// completes.
						if ((settingsData == null) && (this.mExposedManager.i) && (!spHelper.d("landing_page_go_detail_page_reader_switch_com.fenrivel.novel.ssconfig.settings.ILandingPageGoDetailPageReaderSwitchConfig"))) {
							settingsData = d.b(b.a.b0.a.b.g.a.a()).c("");

							spHelper.f("landing_page_go_detail_page_reader_switch_com.fenrivel.novel.ssconfig.settings.ILandingPageGoDetailPageReaderSwitchConfig");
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

		// Returns with nothing written if no response exists or storage is missing.
		if ((settingsData == null) || (this.mStorage == null)){
			return;
		}
		JSONObject jsonObject = settingsData.a;
		if ((jsonObject != null) && (jsonObject.has("landing_page_go_detail_page_reader_switch"))) {
			// For a nested object, optString yields its JSON text, e.g. a value of {"on":true} is
			// stored as that text. Without the key, the cached model is not touched.
			this.mStorage.putString("landing_page_go_detail_page_reader_switch", jsonObject.optString("landing_page_go_detail_page_reader_switch"));
			mCachedSettings.remove("landing_page_go_detail_page_reader_switch");
		}
		// Runs whether or not the key was present.
		this.mStorage.apply();
		String settingsStr = settingsData.c;
		// The response's c string is handed to A0 with spHelper.b_5 under the composite key.
		b.f.b.a.a.A0(spHelper.b_5, "landing_page_go_detail_page_reader_switch_com.fenrivel.novel.ssconfig.settings.ILandingPageGoDetailPageReaderSwitchConfig", settingsStr);
	}
}
