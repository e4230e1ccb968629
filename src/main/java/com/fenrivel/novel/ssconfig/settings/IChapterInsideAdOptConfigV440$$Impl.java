/*
 * Serves a ChapterInsideAdOptModel from a JSON string kept in mStorage. updateSettings copies the
 * chapter_inside_ad_opt_v440 value from a SettingsResponse into storage and drops the parsed copy.
 * getModel parses the stored string with Gson when needed and caches it in mCachedSettings. Given
 * a null response, updateSettings uses a stored version number and helper flags to decide whether
 * to load a response itself. The helper keeps its data under one combined key: the storage key, an
 * underscore and the interface's full name.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.shared.novel.config.model.ChapterInsideAdOptModel;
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

public class IChapterInsideAdOptConfigV440$$Impl implements IChapterInsideAdOptConfigV440 {

      private IEnsure iEnsure;

      private e_2 mStorage;

      private a mExposedManager;

      private static final Gson GSON = new Gson();

      /**
       * Compared with the version the helper holds under the combined key. Any other stored value
       * makes a null update load a response and try to record this constant.
       */
      private static final int VERSION = 1095214481;

      private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap<String, Object>();

      private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap<String, Object>();
      
      public IChapterInsideAdOptConfigV440$$Impl(e_2 storage) {
          mStorage = storage;
          mExposedManager = a.a(b.a.b0.a.b.g.a.a());
          iEnsure = b.a.b0.a.a.a.c.a(IEnsure.class);
      }
      
      /**
       * Parsed models by storage key. Only non-null results are put here, and an update that
       * carries the key removes the entry.
       */
      private final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap<String, Object>();

      @Override
      public ChapterInsideAdOptModel getModel() {
          // Called on every read, before the cache check, so cache hits pass through it too.
          mExposedManager.b("chapter_inside_ad_opt_v440");
          if (mCachedSettings.containsKey("chapter_inside_ad_opt_v440")) {
                return (ChapterInsideAdOptModel) mCachedSettings.get("chapter_inside_ad_opt_v440");
            }

          ChapterInsideAdOptModel value = null;
          if (IChapterInsideAdOptConfigV440$$Impl.this.mStorage != null && IChapterInsideAdOptConfigV440$$Impl.this.mStorage.contains("chapter_inside_ad_opt_v440")) {
              String temp = IChapterInsideAdOptConfigV440$$Impl.this.mStorage.getString("chapter_inside_ad_opt_v440");
              try {
                  // A malformed string only prints a stack trace. value stays null and is not
                  // cached, so the next call parses storage again.
                  value = GSON.fromJson(temp, new TypeToken<ChapterInsideAdOptModel>() {}.getType());
              } catch (Exception e) {
                  e.printStackTrace();
              }
          }
          if (value != null) { mCachedSettings.put("chapter_inside_ad_opt_v440", value);}
          return value;
      }

      @Override
      public void updateSettings(SettingsResponse appSettings) {
          final f helper = f.b(b.a.b0.a.b.g.a.a());
          if (appSettings == null) {
              int oldVersion = helper.c("chapter_inside_ad_opt_v440_com.fenrivel.novel.ssconfig.settings.IChapterInsideAdOptConfigV440");
              if (VERSION != oldVersion) {
                  appSettings = d.b(b.a.b0.a.b.g.a.a()).c("");
                  try {
                      // With i set, the version is recorded only if a response was loaded, so a
                      // null load is tried again on a later null update. Without i, it is recorded
                      // either way.
                      if (mExposedManager.i) {
                          if (appSettings != null) {
                              helper.g("chapter_inside_ad_opt_v440_com.fenrivel.novel.ssconfig.settings.IChapterInsideAdOptConfigV440", VERSION);
                          }
                      } else {
                          helper.g("chapter_inside_ad_opt_v440_com.fenrivel.novel.ssconfig.settings.IChapterInsideAdOptConfigV440", VERSION);
                      }
                  } catch (Throwable throwable) {
                      if (appSettings != null) {
                          helper.g("chapter_inside_ad_opt_v440_com.fenrivel.novel.ssconfig.settings.IChapterInsideAdOptConfigV440", VERSION);
                      }
                      if (iEnsure != null) {
                          iEnsure.ensureNotReachHere(throwable, "isUseOneSpForAppSettings error");
                      }
                  }
              } else if (helper.e("chapter_inside_ad_opt_v440_com.fenrivel.novel.ssconfig.settings.IChapterInsideAdOptConfigV440", "")) {
                  appSettings = d.b(b.a.b0.a.b.g.a.a()).c("");
              } else {
                  try {
                      if (appSettings == null  && mExposedManager.i && !helper.d("chapter_inside_ad_opt_v440_com.fenrivel.novel.ssconfig.settings.IChapterInsideAdOptConfigV440")) {
                          appSettings = d.b(b.a.b0.a.b.g.a.a()).c("");
                          helper.f("chapter_inside_ad_opt_v440_com.fenrivel.novel.ssconfig.settings.IChapterInsideAdOptConfigV440");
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
              if (jsonObject != null && jsonObject.has("chapter_inside_ad_opt_v440")) {
                  mStorage.putString("chapter_inside_ad_opt_v440", jsonObject.optString("chapter_inside_ad_opt_v440"));
                  // Removing the cached model makes the next getModel parse the new string. apply
                  // runs even when the response lacks this key.
                  mCachedSettings.remove("chapter_inside_ad_opt_v440");
              }
              mStorage.apply();
                  String rawString = appSettings.c;
                  final String key =
                      "chapter_inside_ad_opt_v440_com.fenrivel.novel.ssconfig.settings.IChapterInsideAdOptConfigV440";
                  // The response's raw c string is also kept under the combined key, through the
                  // helper's b_5 editor.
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
