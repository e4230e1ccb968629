/*
 * Serves a BookEndUiModel kept as JSON under "book_end_ui_v400" in the storage passed to the
 * constructor. getModel reads and parses that string lazily and keeps the result in
 * mCachedSettings. updateSettings replaces the string from a SettingsResponse and clears the
 * cached entry so reads see the new value. A null response is first replaced, when checks against
 * spStore allow, by one built through SettingsHelper or d; if none results, nothing is written.
 */
package com.fenrivel.novel.ssconfig.settings;

import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import app.common.base.util.SettingsHelper;
import app.novel.base.config.model.BookEndUiModel;
import f.c.z.a.b.f.e_2;
import f.c.z.a.b.f.i.a;
import f.c.z.a.b.g.c;
import f.c.z.a.b.g.d;
import f.c.z.a.b.g.f_2;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;
import shared.platform.settings.core.runtime.data.SettingsResponse;

public class IBookEndUiV405Config$$Impl implements IBookEndUiV405Config {
   /**
    * Compared in updateSettings with the int spStore.c returns for the joined key. A mismatch
    * turns a null response into one from SettingsHelper.newSettingsData("") and hands VERSION to
    * spStore.g under that same key.
    */
   private static final int VERSION = -574637041;
   private static final Gson GSON = new Gson();
   private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap();
   private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap();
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

   public IBookEndUiV405Config$$Impl(e_2 storage) {
      this.mStorage = storage;
      this.mExposedManager = a.a(f.c.z.a.b.g.a.a());
      this.iEnsure = f.c.z.a.a.a.c.a(IEnsure.class);
   }

   @Override
   public BookEndUiModel getModel() {
      this.mExposedManager.b("book_end_ui_v400");
      BookEndUiModel model;
      if (this.mCachedSettings.containsKey("book_end_ui_v400")) {
         model = (BookEndUiModel)this.mCachedSettings.get("book_end_ui_v400");
      } else {
         model = null;
         e_2 storage = this.mStorage;
         if (storage != null && storage.contains("book_end_ui_v400")) {
            String json = this.mStorage.getString("book_end_ui_v400");

            try {
               // The anonymous TypeToken subclass gives Gson the target type. Any Exception from
               // parsing is caught and printed, leaving model null instead of propagating to the
               // caller.
               model = (BookEndUiModel)GSON.fromJson(json, new TypeToken<BookEndUiModel>() {
               }.getType());
            } catch (Exception e) {
               e.printStackTrace();
            }
         }

         if (model != null) {
            this.mCachedSettings.put("book_end_ui_v400", model);
         }
      }

      return model;
   }

   /**
    * A non-null response skips straight to the write step. A null one goes through the version and
    * spStore checks below, and stays null if none of them produce a response.
    */
   @Override
   public void updateSettings(SettingsResponse response) {
      f_2 spStore = f_2.b(f.c.z.a.b.g.a.a());
      if (response == null) {
         if (-574637041 != spStore.c("book_end_ui_v400_com.fenrivel.novel.ssconfig.settings.IBookEndUiV405Config")) {
            response = SettingsHelper.newSettingsData("");

            try {
               if (this.mExposedManager.i) {
                  if (response != null) {
                     spStore.g("book_end_ui_v400_com.fenrivel.novel.ssconfig.settings.IBookEndUiV405Config", this.VERSION);
                  }
               } else {
                  spStore.g("book_end_ui_v400_com.fenrivel.novel.ssconfig.settings.IBookEndUiV405Config", this.VERSION);
               }
            } catch (Throwable throwable) {
               if (response != null) {
                  spStore.g("book_end_ui_v400_com.fenrivel.novel.ssconfig.settings.IBookEndUiV405Config", this.VERSION);
               }

               if (this.iEnsure != null) {
                  this.iEnsure.ensureNotReachHere(throwable, "isUseOneSpForAppSettings error");
               }
            }
         } else if (spStore.e("book_end_ui_v400_com.fenrivel.novel.ssconfig.settings.IBookEndUiV405Config", "")) {
            response = SettingsHelper.newSettingsData("");
         } else {
            try {
               if (response == null && this.mExposedManager.i && !spStore.d("book_end_ui_v400_com.fenrivel.novel.ssconfig.settings.IBookEndUiV405Config")) {
                  response = d.b(f.c.z.a.b.g.a.a()).c("");
                  spStore.f("book_end_ui_v400_com.fenrivel.novel.ssconfig.settings.IBookEndUiV405Config");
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
            // The field is read as a string with optString and written under the same key that
            // getModel reads. If the response JSON lacks the key, the stored string and the cached
            // model are both left as they were.
            JSONObject content = response.a;
            if (content != null && content.has("book_end_ui_v400")) {
               this.mStorage.putString("book_end_ui_v400", content.optString("book_end_ui_v400"));
               this.mCachedSettings.remove("book_end_ui_v400");
            }

            // apply runs even when the key was absent. Then the raw JSON from response.c is
            // written under the joined key through spStore.b. Both writes are skipped when
            // mStorage is null, even for a non-null response.
            this.mStorage.apply();
            String json = response.c;
            SettingsHelper.putString(spStore.b, "book_end_ui_v400_com.fenrivel.novel.ssconfig.settings.IBookEndUiV405Config", json);
         }
      }
   }
}
