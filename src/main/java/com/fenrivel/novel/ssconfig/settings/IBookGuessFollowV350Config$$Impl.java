/*
 * Serves a BookGuessFollowModel stored as JSON under "book_guess_follow_v350". getModel returns
 * the cached instance, or parses mStorage's string with Gson and caches any non-null result.
 * updateSettings copies that key's string from a SettingsResponse into mStorage and removes the
 * cached model, which forces a fresh parse on the next read. For a null response, the int
 * spStore.c gives for the joined key, compared with VERSION, decides whether an empty response is
 * built; otherwise spStore.e, mExposedManager.i and spStore.d decide.
 */
package com.fenrivel.novel.ssconfig.settings;

import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import app.common.base.util.SettingsHelper;
import app.novel.base.config.model.BookGuessFollowModel;
import f.c.z.a.b.f.e_2;
import f.c.z.a.b.f.i.a;
import f.c.z.a.b.g.c;
import f.c.z.a.b.g.d;
import f.c.z.a.b.g.f_2;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;
import shared.platform.settings.core.runtime.data.SettingsResponse;

public class IBookGuessFollowV350Config$$Impl implements IBookGuessFollowV350Config {
   private static final int VERSION = 573680488;
   private static final Gson GSON = new Gson();
   private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap();
   private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap();
   /**
    * Keyed by the storage key only. An entry appears after the first successful parse and is
    * removed by updateSettings when new JSON for the key arrives.
    */
   private final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap();
   private e_2 mStorage;
   private a mExposedManager;
   private final c mInstanceCreator = new c() {
      @Override
      public <T> T create(Class<T> type) {
         return null;
      }
   };
   private IEnsure iEnsure;

   public IBookGuessFollowV350Config$$Impl(e_2 storage) {
      this.mStorage = storage;
      this.mExposedManager = a.a(f.c.z.a.b.g.a.a());
      this.iEnsure = f.c.z.a.a.a.c.a(IEnsure.class);
   }

   /**
    * Each call first passes the key to mExposedManager.b, then checks the cache. A parse failure
    * or missing key yields null and leaves the cache empty, so later calls retry until usable JSON
    * is stored.
    */
   @Override
   public BookGuessFollowModel getModel() {
      this.mExposedManager.b("book_guess_follow_v350");
      BookGuessFollowModel model;
      if (this.mCachedSettings.containsKey("book_guess_follow_v350")) {
         model = (BookGuessFollowModel)this.mCachedSettings.get("book_guess_follow_v350");
      } else {
         model = null;
         e_2 storage = this.mStorage;
         if (storage != null && storage.contains("book_guess_follow_v350")) {
            String json = this.mStorage.getString("book_guess_follow_v350");

            try {
               model = (BookGuessFollowModel)GSON.fromJson(json, new TypeToken<BookGuessFollowModel>() {
               }.getType());
            } catch (Exception e) {
               e.printStackTrace();
            }
         }

         if (model != null) {
            this.mCachedSettings.put("book_guess_follow_v350", model);
         }
      }

      return model;
   }

   @Override
   public void updateSettings(SettingsResponse response) {
      f_2 spStore = f_2.b(f.c.z.a.b.g.a.a());
      if (response == null) {
         // Differs when spStore.c returns anything other than VERSION. In that case the response
         // becomes SettingsHelper.newSettingsData(""), and VERSION is passed to spStore.g under
         // the joined key.
         if (573680488 != spStore.c("book_guess_follow_v350_com.fenrivel.novel.ssconfig.settings.IBookGuessFollowV350Config")) {
            response = SettingsHelper.newSettingsData("");

            try {
               if (this.mExposedManager.i) {
                  if (response != null) {
                     spStore.g("book_guess_follow_v350_com.fenrivel.novel.ssconfig.settings.IBookGuessFollowV350Config", this.VERSION);
                  }
               } else {
                  spStore.g("book_guess_follow_v350_com.fenrivel.novel.ssconfig.settings.IBookGuessFollowV350Config", this.VERSION);
               }
            } catch (Throwable throwable) {
               if (response != null) {
                  spStore.g("book_guess_follow_v350_com.fenrivel.novel.ssconfig.settings.IBookGuessFollowV350Config", this.VERSION);
               }

               if (this.iEnsure != null) {
                  this.iEnsure.ensureNotReachHere(throwable, "isUseOneSpForAppSettings error");
               }
            }
         } else if (spStore.e("book_guess_follow_v350_com.fenrivel.novel.ssconfig.settings.IBookGuessFollowV350Config", "")) {
            response = SettingsHelper.newSettingsData("");
         } else {
            try {
               // Reached only when the int matched VERSION and spStore.e returned false. A
               // response is then requested from d and spStore.f is called for the key; a
               // Throwable there is reported through iEnsure, when one was found, instead of
               // escaping.
               if (response == null && this.mExposedManager.i && !spStore.d("book_guess_follow_v350_com.fenrivel.novel.ssconfig.settings.IBookGuessFollowV350Config")) {
                  response = d.b(f.c.z.a.b.g.a.a()).c("");
                  spStore.f("book_guess_follow_v350_com.fenrivel.novel.ssconfig.settings.IBookGuessFollowV350Config");
               }
            } catch (Throwable throwable) {
               if (this.iEnsure != null) {
                  this.iEnsure.ensureNotReachHere(throwable, "isUseOneSpForAppSettings error");
               }
            }
         }
      }

      if (response != null) {
         if (this.mStorage != null) {
            JSONObject content = response.a;
            if (content != null && content.has("book_guess_follow_v350")) {
               this.mStorage.putString("book_guess_follow_v350", content.optString("book_guess_follow_v350"));
               this.mCachedSettings.remove("book_guess_follow_v350");
            }

            // apply is called whether or not the key was in the response. The raw JSON string in
            // response.c is then saved under the joined key through spStore.b.
            this.mStorage.apply();
            String json = response.c;
            SettingsHelper.putString(spStore.b, "book_guess_follow_v350_com.fenrivel.novel.ssconfig.settings.IBookGuessFollowV350Config", json);
         }
      }
   }
}
