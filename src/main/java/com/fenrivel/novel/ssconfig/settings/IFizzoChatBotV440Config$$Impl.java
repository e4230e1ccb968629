/*
 * Serves the fizzo_chat_bot_v440 setting as an m4 model. updateSettings writes that key's raw JSON
 * text from a SettingsResponse into the injected storage. getModel parses the text with Gson and
 * keeps the result in mCachedSettings, and each write drops that cache entry so the next read
 * parses the new text. When updateSettings is given null, it may first obtain a response from
 * b.f.b.a.a.o2 or from d.b(...).c, depending on VERSION and on checks made through spHelper.
 */
package com.fenrivel.novel.ssconfig.settings;

import b.a.b0.a.b.f.e_2;
import b.a.b0.a.b.f.i.a;
import b.a.b0.a.b.g.c;
import b.a.b0.a.b.g.d;
import b.a.b0.a.b.g.f;
import b.d0.b.v0.u.m4;

import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;
import shared.platform.settings.core.runtime.data.SettingsResponse;

public class IFizzoChatBotV440Config$$Impl implements IFizzoChatBotV440Config {
	private static final Gson GSON = new Gson();
	private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap();
	private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap();
	private final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap();
	/**
	 * Its create returns null for every type.
	 */
	private final c mInstanceCreator = new c() {
		public <T> T create(Class<T> type) {
			return (T) null;
		}
	};

	private e_2 mStorage;
	private a mExposedManager = a.a(b.a.b0.a.b.g.a.a());
	private IEnsure iEnsure;
	private static final int VERSION = 1194732678;

	/**
	 * storage may be null: getModel then returns null and updateSettings returns before writing.
	 * iEnsure may also be null and is checked before each use.
	 */
	public IFizzoChatBotV440Config$$Impl(e_2 storage) {
		this.mStorage = storage;
		iEnsure = b.a.b0.a.a.a.c.a(IEnsure.class);
	}

	public m4 getModel() {
		m4 result = null;
		// Runs on every call before the cache check, so cache hits go through it as well.
		this.mExposedManager.b("fizzo_chat_bot_v440");
		if (mCachedSettings.containsKey("fizzo_chat_bot_v440")) {
			result = (m4) mCachedSettings.get("fizzo_chat_bot_v440");
		} else {
			e_2 tempStorage = this.mStorage;
			if ((tempStorage != null) && (tempStorage.contains("fizzo_chat_bot_v440"))) {
				m4 value = null;
				String temp = this.mStorage.getString("fizzo_chat_bot_v440");
				try {
					Type type = new TypeToken<m4>() {
					}.getType();
					// A parse error is printed and leaves value null.
					value = (m4) GSON.fromJson(temp, type);
				} catch (Exception e) {
					e.printStackTrace();
				}

				// ConcurrentHashMap rejects null values, so only a parsed model is cached. A null
				// result is returned uncached, and the next call reads storage again.
				if (value != null) {
					mCachedSettings.put("fizzo_chat_bot_v440", value);
				}
				result = value;
			}
		}
		return result;
	}

	public void updateSettings(SettingsResponse settingsData) {
		f spHelper = f.b(b.a.b0.a.b.g.a.a());
		if (settingsData == null) {
			// The composite key is the storage key, an underscore, then the interface's full name.
			// A value other than VERSION takes the o2 path, and a match takes the expiry check
			// below.
			if (VERSION != spHelper.c("fizzo_chat_bot_v440_com.fenrivel.novel.ssconfig.settings.IFizzoChatBotV440Config")) {
				settingsData = b.f.b.a.a.o2("");
				try {
					// If mExposedManager.i is true, VERSION goes to spHelper.g only when o2
					// produced a response; otherwise it goes there unconditionally.
					if (this.mExposedManager.i) {
						if (settingsData != null) {
							spHelper.g("fizzo_chat_bot_v440_com.fenrivel.novel.ssconfig.settings.IFizzoChatBotV440Config", VERSION);
						}
					} else {
						spHelper.g("fizzo_chat_bot_v440_com.fenrivel.novel.ssconfig.settings.IFizzoChatBotV440Config", VERSION);
					}
				} catch (Throwable ex) {
					// Even on failure, VERSION is still passed to g when a response was obtained,
					// and the error is reported to IEnsure if one was found.
					if (settingsData != null) {
						spHelper.g("fizzo_chat_bot_v440_com.fenrivel.novel.ssconfig.settings.IFizzoChatBotV440Config", VERSION);
					}
					IEnsure iEnsure = this.iEnsure;
					if (iEnsure != null) {
						iEnsure.ensureNotReachHere(ex, "isUseOneSpForAppSettings error");
					}
				}
			} else {
				boolean expired = spHelper.e("fizzo_chat_bot_v440_com.fenrivel.novel.ssconfig.settings.IFizzoChatBotV440Config", "");
				if(expired) {
					settingsData = b.f.b.a.a.o2("");
				}else{
					try {
						// settingsData is always null here, so only mExposedManager.i and
						// spHelper.d decide. spHelper.f runs only if c returns without throwing.
						if ((settingsData == null) && (this.mExposedManager.i) && (!spHelper.d("fizzo_chat_bot_v440_com.fenrivel.novel.ssconfig.settings.IFizzoChatBotV440Config"))) {
							settingsData = d.b(b.a.b0.a.b.g.a.a()).c("");

							spHelper.f("fizzo_chat_bot_v440_com.fenrivel.novel.ssconfig.settings.IFizzoChatBotV440Config");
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

		// Nothing is written when no response was obtained or there is no storage.
		if ((settingsData == null) || (this.mStorage == null)){
			return;
		}
		JSONObject jsonObject = settingsData.a;
		if ((jsonObject != null) && (jsonObject.has("fizzo_chat_bot_v440"))) {
			// optString turns a nested object into JSON text, e.g. {"fizzo_chat_bot_v440":{"x":1}}
			// stores {"x":1}. If the key is absent, the cached model stays.
			this.mStorage.putString("fizzo_chat_bot_v440", jsonObject.optString("fizzo_chat_bot_v440"));
			mCachedSettings.remove("fizzo_chat_bot_v440");
		}
		// apply runs even when the response lacked the key.
		this.mStorage.apply();
		String settingsStr = settingsData.c;
		b.f.b.a.a.A0(spHelper.b_5, "fizzo_chat_bot_v440_com.fenrivel.novel.ssconfig.settings.IFizzoChatBotV440Config", settingsStr);
	}
}
