/*
 * Returns the bookshelf icon replacement model from settings storage and refreshes it from
 * settings responses. getModel reads the JSON text under bookshelf_icon_replace_v310, parses it
 * with Gson and memoizes a non-null result in mCachedSettings. updateSettings writes that key from
 * a response's json and then removes the memoized model, so the next read reparses. For a null
 * response, SettingsSpStore state (a per-class number, a stored value and a one-time flag) decides
 * whether a response is built, fetched or skipped. The constructor's storage is shared by both
 * methods, and both handle it being null.
 */
package com.fenrivel.novel.ssconfig.settings;

import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import app.novel.base.settings.bookshelf.BookshelfIconReplaceV310Model;
import services.ServiceLocator;
import shared.platform.settings.core.runtime.data.SettingsResponse;
import shared.platform.settings.core.runtime.data.SettingsStorage;
import shared.platform.settings.core.runtime.data.exposed.ExposedSettingsManager;
import shared.platform.settings.core.runtime.util.AppContextHolder;
import shared.platform.settings.core.runtime.util.InstanceCreator;
import shared.platform.settings.core.runtime.util.SettingsDelegate;
import shared.platform.settings.core.runtime.util.SettingsSpStore;
import lib.generated.outline.helper.SettingsJsonHelper;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class IBookshelfIconReplaceV310Config$$Impl implements IBookshelfIconReplaceV310Config {
    /**
     * Equal to the literal that updateSettings compares with and writes under the per-class
     * SettingsSpStore key; that method repeats the number, so edits must touch both.
     */
    private static final int VERSION = -440640977;
    private static final Gson GSON = new Gson();
    private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap();
    private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap();
    /**
     * Parsed models by storage key. As a ConcurrentHashMap, it tolerates concurrent getter reads
     * and update evictions, but a null value would throw, so only non-null models are stored.
     */
    private final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap();
    private final InstanceCreator mInstanceCreator = new InstanceCreator() {
        @Override
        public <T> T create(Class<T> cls) {
            return null;
        }
    };
    /**
     * Obtained once at construction; both uses check it for null first.
     */
    private IEnsure iEnsure;
    private ExposedSettingsManager mExposedManager;
    /**
     * Source of the stored JSON text; a null storage makes getModel return null and makes
     * updateSettings write nothing.
     */
    private SettingsStorage mStorage;

    /**
     * Records the storage and looks up shared collaborators once; nothing is read from storage
     * yet.
     */
    public IBookshelfIconReplaceV310Config$$Impl(SettingsStorage settingsStorage) {
        this.mStorage = settingsStorage;
        this.mExposedManager = ExposedSettingsManager.getInstance(AppContextHolder.getContext());
        this.iEnsure = ServiceLocator.get(IEnsure.class);
    }

    /**
     * Null means no storage, no stored key or text that failed to parse. A non-null model is
     * cached and returned directly until updateSettings rewrites the key. Null is not cached, so
     * each later call consults storage again.
     */
    @Override
    public BookshelfIconReplaceV310Model getModel() {
        BookshelfIconReplaceV310Model bookshelfIconReplaceV310Model;
        // Exposure is marked before the cache lookup, so every call records it, including cached
        // ones.
        this.mExposedManager.markExposed("bookshelf_icon_replace_v310");
        if (this.mCachedSettings.containsKey("bookshelf_icon_replace_v310")) {
            return (BookshelfIconReplaceV310Model) this.mCachedSettings.get("bookshelf_icon_replace_v310");
        }
        SettingsStorage settingsStorage = this.mStorage;
        // A null storage and an absent key are handled alike and produce null.
        if (settingsStorage == null || !settingsStorage.contains("bookshelf_icon_replace_v310")) {
            bookshelfIconReplaceV310Model = null;
        } else {
            String string = this.mStorage.getString("bookshelf_icon_replace_v310");
            try {
                // The TypeToken subclass gives Gson the model type; any exception during parsing
                // is printed and replaced by null, so callers never see it.
                bookshelfIconReplaceV310Model = (BookshelfIconReplaceV310Model) GSON.fromJson(string, new TypeToken<BookshelfIconReplaceV310Model>() {
                }.getType());
            } catch (Exception e) {
                e.printStackTrace();
                bookshelfIconReplaceV310Model = null;
            }
        }
        // This early return keeps null out of the ConcurrentHashMap, which cannot store it.
        if (bookshelfIconReplaceV310Model == null) {
            return bookshelfIconReplaceV310Model;
        }
        this.mCachedSettings.put("bookshelf_icon_replace_v310", bookshelfIconReplaceV310Model);
        return bookshelfIconReplaceV310Model;
    }

    /**
     * Stores the response's bookshelf_icon_replace_v310 value and the raw response content. A null
     * response is first replaced, if possible, through the SettingsSpStore fallback below;
     * throwables there are reported to iEnsure and not rethrown.
     */
    @Override
    public void updateSettings(SettingsResponse settingsResponse) {
        SettingsSpStore settingsSpStore = SettingsSpStore.getInstance(AppContextHolder.getContext());
        if (settingsResponse == null) {
            // Example: with -440640977 already stored, this branch is skipped; with any other int,
            // the helper builds a response and -440640977 is written so the next null call skips
            // it.
            if (-440640977 != settingsSpStore.getInt("bookshelf_icon_replace_v310_com.fenrivel.novel.ssconfig.settings.IBookshelfIconReplaceV310Config")) {
                settingsResponse = SettingsJsonHelper.createResponse("");
                try {
                    // If useOneSpForAppSettings is on, the number is written only alongside a
                    // built response; if off, it is written unconditionally.
                    if (this.mExposedManager.useOneSpForAppSettings) {
                        if (settingsResponse != null) {
                            settingsSpStore.putInt("bookshelf_icon_replace_v310_com.fenrivel.novel.ssconfig.settings.IBookshelfIconReplaceV310Config", -440640977);
                        }
                    } else {
                        settingsSpStore.putInt("bookshelf_icon_replace_v310_com.fenrivel.novel.ssconfig.settings.IBookshelfIconReplaceV310Config", -440640977);
                    }
                } catch (Throwable th) {
                    // When this step throws, a built response still has its number recorded and is
                    // applied below.
                    if (settingsResponse != null) {
                        settingsSpStore.putInt("bookshelf_icon_replace_v310_com.fenrivel.novel.ssconfig.settings.IBookshelfIconReplaceV310Config", -440640977);
                    }
                    if (this.iEnsure != null) {
                        this.iEnsure.ensureNotReachHere(th, "isUseOneSpForAppSettings error");
                    }
                }
            } else if (settingsSpStore.hasValue("bookshelf_icon_replace_v310_com.fenrivel.novel.ssconfig.settings.IBookshelfIconReplaceV310Config", "")) {
                // With a matching number, a hasValue hit on the per-class key leads to a
                // helper-built response.
                settingsResponse = SettingsJsonHelper.createResponse("");
            } else {
                try {
                    // One SettingsDelegate fetch, guarded by useOneSpForAppSettings and an unset
                    // per-class flag. The flag is set only after fetch succeeds, so a failed fetch
                    // can be retried on a later null call.
                    if (settingsResponse == null && this.mExposedManager.useOneSpForAppSettings && !settingsSpStore.hasFlag("bookshelf_icon_replace_v310_com.fenrivel.novel.ssconfig.settings.IBookshelfIconReplaceV310Config")) {
                        settingsResponse = SettingsDelegate.getInstance(AppContextHolder.getContext()).fetch("");
                        settingsSpStore.setFlag("bookshelf_icon_replace_v310_com.fenrivel.novel.ssconfig.settings.IBookshelfIconReplaceV310Config");
                    }
                } catch (Throwable th2) {
                    if (this.iEnsure != null) {
                        this.iEnsure.ensureNotReachHere(th2, "isUseOneSpForAppSettings error");
                    }
                }
            }
        }
        // A null response or a null storage ends the method without writing.
        if (settingsResponse != null && this.mStorage != null) {
            JSONObject jSONObject = settingsResponse.json;
            // Storage is overwritten only when the json contains the key. optString returns the
            // value as JSON text, which getModel parses back with Gson. Evicting the cache after
            // the write makes the next read use the new text.
            if (!(jSONObject == null || !jSONObject.has("bookshelf_icon_replace_v310") || settingsResponse.json == null)) {
                this.mStorage.putString("bookshelf_icon_replace_v310", settingsResponse.json.optString("bookshelf_icon_replace_v310"));
                this.mCachedSettings.remove("bookshelf_icon_replace_v310");
            }
            // apply runs whether or not the key was written; then the response content is saved
            // under the per-class key in the SettingsSpStore preferences.
            this.mStorage.apply();
            SettingsJsonHelper.putStoredValue(settingsSpStore.sharedPreferences, "bookshelf_icon_replace_v310_com.fenrivel.novel.ssconfig.settings.IBookshelfIconReplaceV310Config", settingsResponse.content);
        }
    }
}
