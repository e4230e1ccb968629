/*
 * Serves a BookLibraryModel stored as JSON under "book_library_subtab_v300". getModel parses the
 * string in mStorage with Gson on first use and keeps non-null results in mCachedSettings.
 * updateSettings writes a newer string from a SettingsResponse and evicts the cached model, so
 * getModel and updateSettings meet only through mStorage and that one map entry. A null response
 * may first be replaced, through SettingsHelper.newSettingsData or d, depending on VERSION and on
 * spStore's answers for the joined key.
 */
package com.fenrivel.novel.ssconfig.settings;

import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import app.common.base.util.SettingsHelper;
import app.novel.base.config.settings.BookLibraryModel;
import f.c.z.a.b.f.e_2;
import f.c.z.a.b.f.i.a;
import f.c.z.a.b.g.c;
import f.c.z.a.b.g.d;
import f.c.z.a.b.g.f_2;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;
import shared.platform.settings.core.runtime.data.SettingsResponse;

public class IBookLibraryConfig$$Impl implements IBookLibraryConfig {
   /**
    * Compared against spStore.c for the joined key. Only a mismatch leads updateSettings to build
    * an empty response and pass this value to spStore.g.
    */
   private static final int VERSION = 888656397;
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

   public IBookLibraryConfig$$Impl(e_2 storage) {
      this.mStorage = storage;
      this.mExposedManager = a.a(f.c.z.a.b.g.a.a());
      this.iEnsure = f.c.z.a.a.a.c.a(IEnsure.class);
   }

   /**
    * A cache hit skips storage entirely. On a miss, a null mStorage or an absent key gives null,
    * and a non-null parse is cached. Example: a stored string that Gson cannot parse prints the
    * exception and returns null, and the next call parses it again.
    */
   @Override
   public BookLibraryModel getModel() {
      this.mExposedManager.b("book_library_subtab_v300");
      BookLibraryModel model;
      if (this.mCachedSettings.containsKey("book_library_subtab_v300")) {
         model = (BookLibraryModel)this.mCachedSettings.get("book_library_subtab_v300");
      } else {
         model = null;
         e_2 storage = this.mStorage;
         if (storage != null && storage.contains("book_library_subtab_v300")) {
            String json = this.mStorage.getString("book_library_subtab_v300");

            try {
               // Gson reads the type from the TypeToken subclass. The catch covers any Exception,
               // so bad JSON never escapes getModel.
               model = (BookLibraryModel)GSON.fromJson(json, new TypeToken<BookLibraryModel>() {
               }.getType());
            } catch (Exception e) {
               e.printStackTrace();
            }
         }

         if (model != null) {
            this.mCachedSettings.put("book_library_subtab_v300", model);
         }
      }

      return model;
   }

   /**
    * Local replacement happens only for a null response. A response that is null after those
    * checks writes nothing, not even response.c.
    */
   @Override
   public void updateSettings(SettingsResponse response) {
      f_2 spStore = f_2.b(f.c.z.a.b.g.a.a());
      if (response == null) {
         if (888656397 != spStore.c("book_library_subtab_v300_com.fenrivel.novel.ssconfig.settings.IBookLibraryConfig")) {
            response = SettingsHelper.newSettingsData("");

            try {
               if (this.mExposedManager.i) {
                  if (response != null) {
                     spStore.g("book_library_subtab_v300_com.fenrivel.novel.ssconfig.settings.IBookLibraryConfig", this.VERSION);
                  }
               } else {
                  spStore.g("book_library_subtab_v300_com.fenrivel.novel.ssconfig.settings.IBookLibraryConfig", this.VERSION);
               }
            } catch (Throwable throwable) {
               if (response != null) {
                  spStore.g("book_library_subtab_v300_com.fenrivel.novel.ssconfig.settings.IBookLibraryConfig", this.VERSION);
               }

               if (this.iEnsure != null) {
                  this.iEnsure.ensureNotReachHere(throwable, "isUseOneSpForAppSettings error");
               }
            }
         } else if (spStore.e("book_library_subtab_v300_com.fenrivel.novel.ssconfig.settings.IBookLibraryConfig", "")) {
            response = SettingsHelper.newSettingsData("");
         } else {
            try {
               // Runs only when the int matched VERSION and spStore.e was false. It asks d for a
               // response when mExposedManager.i is set and spStore.d is false, then calls
               // spStore.f for the key.
               if (response == null && this.mExposedManager.i && !spStore.d("book_library_subtab_v300_com.fenrivel.novel.ssconfig.settings.IBookLibraryConfig")) {
                  response = d.b(f.c.z.a.b.g.a.a()).c("");
                  spStore.f("book_library_subtab_v300_com.fenrivel.novel.ssconfig.settings.IBookLibraryConfig");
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
            if (content != null && content.has("book_library_subtab_v300")) {
               this.mStorage.putString("book_library_subtab_v300", content.optString("book_library_subtab_v300"));
               this.mCachedSettings.remove("book_library_subtab_v300");
            }

            // apply runs even if the key was absent. The raw JSON string in response.c is then
            // written through spStore.b under the joined key. Nothing is written at all when
            // mStorage is null.
            this.mStorage.apply();
            String json = response.c;
            SettingsHelper.putString(spStore.b, "book_library_subtab_v300_com.fenrivel.novel.ssconfig.settings.IBookLibraryConfig", json);
         }
      }
   }
}
