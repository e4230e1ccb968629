/*
 * Provides a ContinueDialogStyleOptModel backed by a JSON string under
 * continue_dialog_style_opt_v380 in mStorage. updateSettings writes that entry from a
 * SettingsResponse and evicts the parsed model. getModel lazily parses the entry with Gson and
 * caches only successful results. With a null response, updateSettings checks a version stored by
 * the helper, plus helper and exposure flags, and may fetch a response itself. All helper
 * bookkeeping uses a combined key: the storage key, an underscore and this interface's full name.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.shared.novel.config.model.ContinueDialogStyleOptModel;
import b.a.b0.a.b.f.e_2;
import b.a.b0.a.b.f.i.a;
import b.a.b0.a.b.g.c;
import b.a.b0.a.b.g.d;
import b.a.b0.a.b.g.f;

import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;
import shared.platform.settings.core.runtime.data.SettingsResponse;

public class IContinueDialogStyleOptV380Config$$Impl implements IContinueDialogStyleOptV380Config {

      private IEnsure iEnsure;

      private e_2 mStorage;

      private a mExposedManager;

      private static final Gson GSON = new Gson();

      /**
       * Checked against the helper's version under the combined key. Any mismatch makes a null
       * update fetch a response and, depending on i, record this value.
       */
      private static final int VERSION = -967559858;

      private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap<String, Object>();

      private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap<String, Object>();
      
      public IContinueDialogStyleOptV380Config$$Impl(e_2 storage) {
          mStorage = storage;
          mExposedManager = a.a(b.a.b0.a.b.g.a.a());
          iEnsure = b.a.b0.a.a.a.c.a(IEnsure.class);
      }
      
      /**
       * Holds successfully parsed models only; an update containing the key evicts the entry so
       * fresh data is parsed.
       */
      private final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap<String, Object>();

      @Override
      public ContinueDialogStyleOptModel getModel() {
          // Runs on every call, cache hit or not, because it comes before the lookup.
          mExposedManager.b("continue_dialog_style_opt_v380");
          if (mCachedSettings.containsKey("continue_dialog_style_opt_v380")) {
                return (ContinueDialogStyleOptModel) mCachedSettings.get("continue_dialog_style_opt_v380");
            }

          ContinueDialogStyleOptModel value = null;
          if (IContinueDialogStyleOptV380Config$$Impl.this.mStorage != null && IContinueDialogStyleOptV380Config$$Impl.this.mStorage.contains("continue_dialog_style_opt_v380")) {
              String temp = IContinueDialogStyleOptV380Config$$Impl.this.mStorage.getString("continue_dialog_style_opt_v380");
              try {
                  // On a parse failure the stack trace is printed and null is returned. Null is
                  // never cached, so storage is read again next time.
                  value = GSON.fromJson(temp, new TypeToken<ContinueDialogStyleOptModel>() {}.getType());
              } catch (Exception e) {
                  e.printStackTrace();
              }
          }
          if (value != null) { mCachedSettings.put("continue_dialog_style_opt_v380", value);}
          return value;
      }

      @Override
      public void updateSettings(SettingsResponse appSettings) {
          final f helper = f.b(b.a.b0.a.b.g.a.a());
          if (appSettings == null) {
              int oldVersion = helper.c("continue_dialog_style_opt_v380_com.fenrivel.novel.ssconfig.settings.IContinueDialogStyleOptV380Config");
              if (VERSION != oldVersion) {
                  appSettings = d.b(b.a.b0.a.b.g.a.a()).c("");
                  try {
                      // When i is true, the version is stored only once a response exists, leaving
                      // a retry for the next null update. When i is false, it is stored
                      // regardless.
                      if (mExposedManager.i) {
                          if (appSettings != null) {
                              helper.g("continue_dialog_style_opt_v380_com.fenrivel.novel.ssconfig.settings.IContinueDialogStyleOptV380Config", VERSION);
                          }
                      } else {
                          helper.g("continue_dialog_style_opt_v380_com.fenrivel.novel.ssconfig.settings.IContinueDialogStyleOptV380Config", VERSION);
                      }
                  } catch (Throwable throwable) {
                      if (appSettings != null) {
                          helper.g("continue_dialog_style_opt_v380_com.fenrivel.novel.ssconfig.settings.IContinueDialogStyleOptV380Config", VERSION);
                      }
                      if (iEnsure != null) {
                          iEnsure.ensureNotReachHere(throwable, "isUseOneSpForAppSettings error");
                      }
                  }
              } else if (helper.e("continue_dialog_style_opt_v380_com.fenrivel.novel.ssconfig.settings.IContinueDialogStyleOptV380Config", "")) {
                  appSettings = d.b(b.a.b0.a.b.g.a.a()).c("");
              } else {
                  try {
                      if (appSettings == null  && mExposedManager.i && !helper.d("continue_dialog_style_opt_v380_com.fenrivel.novel.ssconfig.settings.IContinueDialogStyleOptV380Config")) {
                          appSettings = d.b(b.a.b0.a.b.g.a.a()).c("");
                          helper.f("continue_dialog_style_opt_v380_com.fenrivel.novel.ssconfig.settings.IContinueDialogStyleOptV380Config");
                      }
                  } catch (Throwable throwable) {
                      if (iEnsure != null) {
                          iEnsure.ensureNotReachHere(throwable, "isUseOneSpForAppSettings error");
                      }
                  }
              }
          }
          if (appSettings != null && mStorage != null) {
              JSONObject jsonObject = appSettings.a;
              if (jsonObject != null && jsonObject.has("continue_dialog_style_opt_v380")) {
                  mStorage.putString("continue_dialog_style_opt_v380", jsonObject.optString("continue_dialog_style_opt_v380"));
                  // Eviction here makes getModel return the new value next time. storage is
                  // applied even if the response lacks this key.
                  mCachedSettings.remove("continue_dialog_style_opt_v380");
              }
              mStorage.apply();
                  String rawString = appSettings.c;
                  final String key =
                      "continue_dialog_style_opt_v380_com.fenrivel.novel.ssconfig.settings.IContinueDialogStyleOptV380Config";
                  // Stores the response's raw c string under the combined key with b_5's editor,
                  // after the storage write.
                  helper.b_5.edit().putString(key, rawString).apply();

          }
      }
    private final c mInstanceCreator = new c() {
    @Override
    public <T> T create(Class<T> t) {
    return null;
    }
    };
}
