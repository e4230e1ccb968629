/*
 * Serves a BookEndInteractModel stored as JSON under "interact_with_author_v250". getModel parses
 * the string held in mStorage with Gson and keeps the result in mCachedSettings. updateSettings
 * writes a new string from a SettingsResponse into mStorage and drops that cached entry, so the
 * next getModel parses again. When updateSettings gets a null response, it may build one locally,
 * depending on VERSION and on checks against spStore under a key that joins the storage key to the
 * interface's full name.
 */
package com.fenrivel.novel.ssconfig.settings;

import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import app.common.base.util.SettingsHelper;
import app.novel.base.config.settings.BookEndInteractModel;
import f.c.z.a.b.f.e_2;
import f.c.z.a.b.f.i.a;
import f.c.z.a.b.g.c;
import f.c.z.a.b.g.d;
import f.c.z.a.b.g.f_2;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;
import shared.platform.settings.core.runtime.data.SettingsResponse;

public class IBookEndInteractConfig$$Impl implements IBookEndInteractConfig {
   private static final int VERSION = 354652475;
   private static final Gson GSON = new Gson();
   private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap();
   private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap();
   /**
    * Holds at most one parsed model, under the storage key. Only non-null results are put, since
    * ConcurrentHashMap rejects null values, and updateSettings removes the entry whenever it
    * stores new JSON.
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

   public IBookEndInteractConfig$$Impl(e_2 storage) {
      this.mStorage = storage;
      this.mExposedManager = a.a(f.c.z.a.b.g.a.a());
      this.iEnsure = f.c.z.a.a.a.c.a(IEnsure.class);
   }

   /**
    * Returns the cached model if present; otherwise it parses the string from mStorage. A null
    * result is never cached, so a missing key or bad JSON is looked up and parsed again on every
    * call. Example: with no entry under the key, contains is false, model stays null and the map
    * stays empty.
    */
   @Override
   public BookEndInteractModel getModel() {
      this.mExposedManager.b("interact_with_author_v250");
      BookEndInteractModel model;
      if (this.mCachedSettings.containsKey("interact_with_author_v250")) {
         model = (BookEndInteractModel)this.mCachedSettings.get("interact_with_author_v250");
      } else {
         model = null;
         e_2 storage = this.mStorage;
         if (storage != null && storage.contains("interact_with_author_v250")) {
            String json = this.mStorage.getString("interact_with_author_v250");

            try {
               model = (BookEndInteractModel)GSON.fromJson(json, new TypeToken<BookEndInteractModel>() {
               }.getType());
            } catch (Exception e) {
               e.printStackTrace();
            }
         }

         if (model != null) {
            this.mCachedSettings.put("interact_with_author_v250", model);
         }
      }

      return model;
   }

   @Override
   public void updateSettings(SettingsResponse response) {
      f_2 spStore = f_2.b(f.c.z.a.b.g.a.a());
      // Three exclusive cases follow. The first runs when spStore.c gives an int other than
      // VERSION. The second runs when spStore.e returns true for the key and an empty string. The
      // last asks d for a response only when mExposedManager.i is set and spStore.d is false.
      if (response == null) {
         if (354652475 != spStore.c("interact_with_author_v250_com.fenrivel.novel.ssconfig.settings.IBookEndInteractConfig")) {
            response = SettingsHelper.newSettingsData("");

            // With mExposedManager.i false, VERSION goes to spStore.g unconditionally; with it
            // true, only when newSettingsData gave a non-null response. A Throwable is caught so
            // the write step is still reached, and it is reported through iEnsure when one was
            // found.
            try {
               if (this.mExposedManager.i) {
                  if (response != null) {
                     spStore.g("interact_with_author_v250_com.fenrivel.novel.ssconfig.settings.IBookEndInteractConfig", this.VERSION);
                  }
               } else {
                  spStore.g("interact_with_author_v250_com.fenrivel.novel.ssconfig.settings.IBookEndInteractConfig", this.VERSION);
               }
            } catch (Throwable throwable) {
               if (response != null) {
                  spStore.g("interact_with_author_v250_com.fenrivel.novel.ssconfig.settings.IBookEndInteractConfig", this.VERSION);
               }

               if (this.iEnsure != null) {
                  this.iEnsure.ensureNotReachHere(throwable, "isUseOneSpForAppSettings error");
               }
            }
         } else if (spStore.e("interact_with_author_v250_com.fenrivel.novel.ssconfig.settings.IBookEndInteractConfig", "")) {
            response = SettingsHelper.newSettingsData("");
         } else {
            try {
               if (response == null && this.mExposedManager.i && !spStore.d("interact_with_author_v250_com.fenrivel.novel.ssconfig.settings.IBookEndInteractConfig")) {
                  response = d.b(f.c.z.a.b.g.a.a()).c("");
                  spStore.f("interact_with_author_v250_com.fenrivel.novel.ssconfig.settings.IBookEndInteractConfig");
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
            // Only this key's field is copied out of the response JSON. The cached model is
            // dropped in the same step, so getModel cannot keep returning the object parsed from
            // the old string.
            JSONObject content = response.a;
            if (content != null && content.has("interact_with_author_v250")) {
               this.mStorage.putString("interact_with_author_v250", content.optString("interact_with_author_v250"));
               this.mCachedSettings.remove("interact_with_author_v250");
            }

            this.mStorage.apply();
            String json = response.c;
            SettingsHelper.putString(spStore.b, "interact_with_author_v250_com.fenrivel.novel.ssconfig.settings.IBookEndInteractConfig", json);
         }
      }
   }
}
