/*
 * Serves the setting stored under "bookdetail_trending_v250" as a BookDetailTrendingModel.
 * getModel pulls the string from the injected SettingsStorage, converts it with Gson and remembers
 * non-null results in mCachedSettings. updateSettings stores a new string for the key and evicts
 * the cached object, so the following read parses the new text. A null response makes
 * updateSettings choose its own source from SettingsSpStore state under the setting key joined to
 * the interface name: a saved version number, a saved raw string and a one-time fetch flag.
 */
package com.fenrivel.novel.ssconfig.settings;

import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import app.novel.base.settings.book.BookDetailTrendingModel;
import services.ServiceLocator;
import shared.platform.settings.core.runtime.data.SettingsResponse;
import shared.platform.settings.core.runtime.data.SettingsStorage;
import shared.platform.settings.core.runtime.data.exposed.ExposedSettingsManager;
import shared.platform.settings.core.runtime.util.AppContextHolder;
import shared.platform.settings.core.runtime.util.InstanceCreator;
import shared.platform.settings.core.runtime.util.SettingsDelegate;
import shared.platform.settings.core.runtime.util.SettingsSpStore;
import lib.generated.outline.helper.SettingsJsonHelper;

import java.lang.reflect.Type;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class IBookDetailTrendingConfig$$Impl implements IBookDetailTrendingConfig {
    private final ConcurrentHashMap<String,Object> mStickySettings = new ConcurrentHashMap<>();

    private final ConcurrentHashMap<String,Object> mTransientSettings = new ConcurrentHashMap<>();

    /**
     * Parsed model per setting key; only non-null results are put here, and each write in
     * updateSettings removes the entry so the old object is not returned after new JSON is stored.
     */
    private final ConcurrentHashMap<String,Object> mCachedSettings = new ConcurrentHashMap<>();

    /**
     * May be null; getModel then returns null and updateSettings stores nothing.
     */
    private SettingsStorage mStorage;

    /**
     * Every read is reported to it, and its enabled flag governs version recording and the
     * one-time fetch in updateSettings.
     */
    private ExposedSettingsManager mExposedManager;

    /**
     * Looked up once in the constructor and possibly null, so each report through it is guarded.
     */
    private IEnsure iEnsure;

    private static final Gson GSON = new Gson();

    /**
     * Checked against the number saved in SettingsSpStore; a mismatch, including nothing saved
     * yet, makes a null update take the reload branch.
     */
    private static final int VERSION = -384078356;

    private final InstanceCreator mInstanceCreator = new InstanceCreator() {
      @Override
      public <T> T  create(Class<T> cls) {

        return null;
      }
    };

    public IBookDetailTrendingConfig$$Impl(SettingsStorage storage) {
        mStorage = storage;
        mExposedManager = ExposedSettingsManager.getInstance(AppContextHolder.getContext());
        iEnsure = ServiceLocator.get(IEnsure.class);
    }

    @Override
    public BookDetailTrendingModel getModel() {
            // Happens before the cache lookup, so cached reads still count as exposures.
            mExposedManager.markExposed("bookdetail_trending_v250");
            BookDetailTrendingModel obj;
            // A hit skips storage; failed parses are never cached, so an absent or malformed value
            // is looked up again on each call.
            if (mCachedSettings.containsKey("bookdetail_trending_v250")) {
                obj = (BookDetailTrendingModel)mCachedSettings.get("bookdetail_trending_v250");
            } else {
                obj = null;
                String key = "bookdetail_trending_v250";
                if (mStorage != null && mStorage.contains(key)) {
                    String json = mStorage.getString(key);
                    // Any parse failure is printed and swallowed, leaving obj null instead of
                    // propagating.
                    try {
                        Type type = new TypeToken<BookDetailTrendingModel>(){}.getType();
                        obj = GSON.fromJson(json, type);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // ConcurrentHashMap cannot hold null values, so this guard also keeps put from
                // throwing when nothing was parsed.
                if (obj != null) {
                    mCachedSettings.put("bookdetail_trending_v250", obj);
                }
            }
        return obj;
    }

    /**
     * A null argument lets the method derive a response from the version and flags; whatever
     * response results is then written to storage.
     */
    @Override
    public void updateSettings(SettingsResponse defaultResponse) {
        SettingsSpStore spStore = SettingsSpStore.getInstance(AppContextHolder.getContext());
        if (defaultResponse == null) {
            // A changed settings version reloads the bundled defaults
            if (VERSION != spStore.getInt("bookdetail_trending_v250_com.fenrivel.novel.ssconfig.settings.IBookDetailTrendingConfig")) {
                String jsonStr = "";
                defaultResponse = SettingsJsonHelper.parse(jsonStr);
                // When exposure tracking is enabled the version is saved only if a response
                // exists; when disabled it is saved regardless, and later null calls go to the
                // else branch.
                try {
                    if (mExposedManager.enabled) {
                        if (defaultResponse != null) {
                            spStore.putInt("bookdetail_trending_v250_com.fenrivel.novel.ssconfig.settings.IBookDetailTrendingConfig", VERSION);
                        }
                    } else {
                        spStore.putInt("bookdetail_trending_v250_com.fenrivel.novel.ssconfig.settings.IBookDetailTrendingConfig", VERSION);
                    }
                } catch (Throwable t) {
                    // Should the flag read or version write throw, the version is still saved when
                    // a response exists and the error is sent to IEnsure if available.
                    if (defaultResponse != null) {
                        spStore.putInt("bookdetail_trending_v250_com.fenrivel.novel.ssconfig.settings.IBookDetailTrendingConfig", VERSION);
                    }
                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(t, "isUseOneSpForAppSettings error");
                    }
                }
            } else {
                // Unchanged version: checks whether a raw string was saved earlier under the
                // combined key.
                boolean cache = spStore.hasString("bookdetail_trending_v250_com.fenrivel.novel.ssconfig.settings.IBookDetailTrendingConfig", "");
                if (!cache) {
                    try {
                        if (defaultResponse == null) {
                           // Fetches only while tracking is enabled and the flag is unset; the
                           // flag is set after the fetch returns, so a throwing fetch leaves it
                           // unset and a later call tries again.
                           if (mExposedManager.enabled && !spStore.isFlagged("bookdetail_trending_v250_com.fenrivel.novel.ssconfig.settings.IBookDetailTrendingConfig")) {
                               defaultResponse = SettingsDelegate.getInstance(AppContextHolder.getContext()).fetch("");
                               spStore.setFlagged("bookdetail_trending_v250_com.fenrivel.novel.ssconfig.settings.IBookDetailTrendingConfig");
                           }
                        }
                    } catch (Throwable t) {
                        if (iEnsure != null) {
                            iEnsure.ensureNotReachHere(t, "isUseOneSpForAppSettings error");
                        }
                    }
                } else {
                    defaultResponse = SettingsJsonHelper.parse("");
                }
            }
        }
            // If every branch above left the response null, storage and cache stay as they were.
            if (defaultResponse != null && mStorage != null) {
                JSONObject json = defaultResponse.json;
                if (json != null) {
                    // The stored string changes only when the response has the key; optString
                    // renders a nested object as JSON text.
                    if (json.has("bookdetail_trending_v250")){
                         mStorage.putString("bookdetail_trending_v250", json.optString("bookdetail_trending_v250"));
                         mCachedSettings.remove("bookdetail_trending_v250");
                    }
                }
                // apply is called whether or not a string was written.
                mStorage.apply();
                String rawJson = defaultResponse.rawJson;
                // Saved under the combined key that hasString consults on later null calls.
                SettingsJsonHelper.save(spStore.prefs, "bookdetail_trending_v250_com.fenrivel.novel.ssconfig.settings.IBookDetailTrendingConfig", rawJson);
            }
    }
}
