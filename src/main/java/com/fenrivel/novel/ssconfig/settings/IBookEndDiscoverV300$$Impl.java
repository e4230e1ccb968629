/*
 * Serves the setting stored under "book_end_discover_v300" as a BookEndDiscoverModel. getConfig
 * fetches the string from the injected SettingsStorage, parses it with Gson and keeps non-null
 * results in mCachedSettings. updateSettings writes a new string for the key and evicts the cached
 * object, so the next read parses the fresh text. Given a null response, updateSettings selects a
 * source from SettingsSpStore state under the setting key joined to the interface name: a saved
 * version number, a saved raw string and a one-time fetch flag.
 */
package com.fenrivel.novel.ssconfig.settings;

import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import app.novel.base.settings.book.BookEndDiscoverModel;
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

public class IBookEndDiscoverV300$$Impl implements IBookEndDiscoverV300 {
    private final ConcurrentHashMap<String,Object> mStickySettings = new ConcurrentHashMap<>();

    private final ConcurrentHashMap<String,Object> mTransientSettings = new ConcurrentHashMap<>();

    /**
     * Parsed model per setting key; receives only non-null results, and each write in
     * updateSettings removes the entry so the new JSON is parsed on the next read.
     */
    private final ConcurrentHashMap<String,Object> mCachedSettings = new ConcurrentHashMap<>();

    /**
     * May be null, making getConfig return null and updateSettings skip all writes.
     */
    private SettingsStorage mStorage;

    /**
     * Told about each read; its enabled flag steers version recording and the one-time fetch in
     * updateSettings.
     */
    private ExposedSettingsManager mExposedManager;

    /**
     * Obtained once in the constructor and possibly null, so each report through it is guarded.
     */
    private IEnsure iEnsure;

    private static final Gson GSON = new Gson();

    /**
     * Compared with the number kept in SettingsSpStore; a mismatch, including nothing kept yet,
     * routes a null update to the reload branch.
     */
    private static final int VERSION = 2016612249;

    private final InstanceCreator mInstanceCreator = new InstanceCreator() {
      @Override
      public <T> T  create(Class<T> cls) {

        return null;
      }
    };

    public IBookEndDiscoverV300$$Impl(SettingsStorage storage) {
        mStorage = storage;
        mExposedManager = ExposedSettingsManager.getInstance(AppContextHolder.getContext());
        iEnsure = ServiceLocator.get(IEnsure.class);
    }

    @Override
    public BookEndDiscoverModel getConfig() {
            // Placed before the cache check, so cached reads still register as exposures.
            mExposedManager.markExposed("book_end_discover_v300");
            BookEndDiscoverModel obj;
            // A hit avoids storage; failed parses never enter the cache, so an absent or malformed
            // value is looked up again each call.
            if (mCachedSettings.containsKey("book_end_discover_v300")) {
                obj = (BookEndDiscoverModel)mCachedSettings.get("book_end_discover_v300");
            } else {
                obj = null;
                String key = "book_end_discover_v300";
                if (mStorage != null && mStorage.contains(key)) {
                    String json = mStorage.getString(key);
                    // A failed parse is printed and swallowed, leaving obj null instead of
                    // throwing.
                    try {
                        Type type = new TypeToken<BookEndDiscoverModel>(){}.getType();
                        obj = GSON.fromJson(json, type);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // ConcurrentHashMap disallows null values, so the guard also keeps put from
                // throwing when nothing was parsed.
                if (obj != null) {
                    mCachedSettings.put("book_end_discover_v300", obj);
                }
            }
        return obj;
    }

    /**
     * Null input lets the method derive a response from the version and flags; any response that
     * results is written to storage.
     */
    @Override
    public void updateSettings(SettingsResponse defaultResponse) {
        SettingsSpStore spStore = SettingsSpStore.getInstance(AppContextHolder.getContext());
        if (defaultResponse == null) {
            // A changed settings version reloads the bundled defaults
            if (VERSION != spStore.getInt("book_end_discover_v300_com.fenrivel.novel.ssconfig.settings.IBookEndDiscoverV300")) {
                String jsonStr = "";
                defaultResponse = SettingsJsonHelper.parse(jsonStr);
                // If tracking is enabled the version is saved only when a response exists;
                // otherwise it is saved regardless, and later null calls follow the else branch.
                try {
                    if (mExposedManager.enabled) {
                        if (defaultResponse != null) {
                            spStore.putInt("book_end_discover_v300_com.fenrivel.novel.ssconfig.settings.IBookEndDiscoverV300", VERSION);
                        }
                    } else {
                        spStore.putInt("book_end_discover_v300_com.fenrivel.novel.ssconfig.settings.IBookEndDiscoverV300", VERSION);
                    }
                } catch (Throwable t) {
                    // When the flag read or version write throws, the version is still saved if a
                    // response exists and the error is passed to IEnsure when available.
                    if (defaultResponse != null) {
                        spStore.putInt("book_end_discover_v300_com.fenrivel.novel.ssconfig.settings.IBookEndDiscoverV300", VERSION);
                    }
                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(t, "isUseOneSpForAppSettings error");
                    }
                }
            } else {
                // Version unchanged: checks whether a raw string was saved under the combined key.
                boolean cache = spStore.hasString("book_end_discover_v300_com.fenrivel.novel.ssconfig.settings.IBookEndDiscoverV300", "");
                if (!cache) {
                    try {
                        if (defaultResponse == null) {
                           // Fetches only with tracking enabled and the flag unset; the flag is
                           // set after fetch returns, so a throwing fetch leaves it unset and a
                           // later call retries.
                           if (mExposedManager.enabled && !spStore.isFlagged("book_end_discover_v300_com.fenrivel.novel.ssconfig.settings.IBookEndDiscoverV300")) {
                               defaultResponse = SettingsDelegate.getInstance(AppContextHolder.getContext()).fetch("");
                               spStore.setFlagged("book_end_discover_v300_com.fenrivel.novel.ssconfig.settings.IBookEndDiscoverV300");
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
            // If no branch produced a response, storage and cache are left untouched.
            if (defaultResponse != null && mStorage != null) {
                JSONObject json = defaultResponse.json;
                if (json != null) {
                    // Only a response holding the key replaces the stored string; optString gives
                    // nested objects as JSON text.
                    if (json.has("book_end_discover_v300")){
                         mStorage.putString("book_end_discover_v300", json.optString("book_end_discover_v300"));
                         mCachedSettings.remove("book_end_discover_v300");
                    }
                }
                // apply runs whether or not the key was present.
                mStorage.apply();
                String rawJson = defaultResponse.rawJson;
                // Saved under the combined key that hasString checks on later null calls.
                SettingsJsonHelper.save(spStore.prefs, "book_end_discover_v300_com.fenrivel.novel.ssconfig.settings.IBookEndDiscoverV300", rawJson);
            }
    }
}
