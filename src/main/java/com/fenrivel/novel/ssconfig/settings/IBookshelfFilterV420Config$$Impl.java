/*
 * Supplies the bookshelf filter model and refreshes it from settings responses. getModel parses
 * the JSON text stored under bookshelf_filter_v420 with Gson and memoizes non-null results in
 * mCachedSettings. updateSettings writes that key from a response's json and evicts the memo, so
 * the next getModel reparses. For a null response, a per-class number, a stored value and a
 * one-time flag in SettingsSpStore choose whether to build a response, fetch one or do nothing.
 * Both methods work on the storage given to the constructor, and both handle that storage being
 * null.
 */
package com.fenrivel.novel.ssconfig.settings;

import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import app.novel.base.settings.bookshelf.BookshelfFilterV420Model;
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

public class IBookshelfFilterV420Config$$Impl implements IBookshelfFilterV420Config {
    /**
     * Same number as the literal that updateSettings compares with and stores under the per-class
     * SettingsSpStore key; the two must change together.
     */
    private static final int VERSION = -497260731;
    private static final Gson GSON = new Gson();
    private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap();
    private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap();
    /**
     * Memoized models by storage key; being a ConcurrentHashMap, it allows concurrent reads and
     * evictions but rejects null values, so only non-null models go in.
     */
    private final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap();
    private final InstanceCreator mInstanceCreator = new InstanceCreator() {
        @Override
        public <T> T create(Class<T> cls) {
            return null;
        }
    };
    /**
     * Resolved once in the constructor; each use checks it for null.
     */
    private IEnsure iEnsure;
    private ExposedSettingsManager mExposedManager;
    /**
     * Holds the JSON text; when null, getModel returns null and updateSettings skips all writes.
     */
    private SettingsStorage mStorage;

    /**
     * Keeps the given storage and resolves shared collaborators once; no setting is read here.
     */
    public IBookshelfFilterV420Config$$Impl(SettingsStorage settingsStorage) {
        this.mStorage = settingsStorage;
        this.mExposedManager = ExposedSettingsManager.getInstance(AppContextHolder.getContext());
        this.iEnsure = ServiceLocator.get(IEnsure.class);
    }

    /**
     * Gives null for no storage, no stored key or unparsable text. A non-null model is served from
     * the memo until updateSettings rewrites the key. A null result is not memoized, so each later
     * call reads storage again.
     */
    @Override
    public BookshelfFilterV420Model getModel() {
        BookshelfFilterV420Model bookshelfFilterV420Model;
        // Runs before the memo check, so each call records exposure even when the memo answers.
        this.mExposedManager.markExposed("bookshelf_filter_v420");
        if (this.mCachedSettings.containsKey("bookshelf_filter_v420")) {
            return (BookshelfFilterV420Model) this.mCachedSettings.get("bookshelf_filter_v420");
        }
        SettingsStorage settingsStorage = this.mStorage;
        // Absent storage and absent key both produce null.
        if (settingsStorage == null || !settingsStorage.contains("bookshelf_filter_v420")) {
            bookshelfFilterV420Model = null;
        } else {
            String string = this.mStorage.getString("bookshelf_filter_v420");
            try {
                // Gson parses into the type captured by the TypeToken; a parse exception is
                // printed and swallowed, leaving null.
                bookshelfFilterV420Model = (BookshelfFilterV420Model) GSON.fromJson(string, new TypeToken<BookshelfFilterV420Model>() {
                }.getType());
            } catch (Exception e) {
                e.printStackTrace();
                bookshelfFilterV420Model = null;
            }
        }
        // Returns before the put because ConcurrentHashMap does not accept null values.
        if (bookshelfFilterV420Model == null) {
            return bookshelfFilterV420Model;
        }
        this.mCachedSettings.put("bookshelf_filter_v420", bookshelfFilterV420Model);
        return bookshelfFilterV420Model;
    }

    /**
     * Copies the response's bookshelf_filter_v420 value into storage and saves the response
     * content under the per-class key. A null response first passes through the
     * SettingsSpStore-driven fallback; throwables there go to iEnsure and are not rethrown.
     */
    @Override
    public void updateSettings(SettingsResponse settingsResponse) {
        SettingsSpStore settingsSpStore = SettingsSpStore.getInstance(AppContextHolder.getContext());
        if (settingsResponse == null) {
            // Example: a stored int of -497260731 skips this branch; any other value builds a
            // response through the helper and stores -497260731 for later null calls.
            if (-497260731 != settingsSpStore.getInt("bookshelf_filter_v420_com.fenrivel.novel.ssconfig.settings.IBookshelfFilterV420Config")) {
                settingsResponse = SettingsJsonHelper.createResponse("");
                try {
                    // With useOneSpForAppSettings on, the number is stored only if a response was
                    // built; with it off, the number is always stored.
                    if (this.mExposedManager.useOneSpForAppSettings) {
                        if (settingsResponse != null) {
                            settingsSpStore.putInt("bookshelf_filter_v420_com.fenrivel.novel.ssconfig.settings.IBookshelfFilterV420Config", -497260731);
                        }
                    } else {
                        settingsSpStore.putInt("bookshelf_filter_v420_com.fenrivel.novel.ssconfig.settings.IBookshelfFilterV420Config", -497260731);
                    }
                } catch (Throwable th) {
                    // Even if that step throws, a built response still gets the number recorded
                    // and is applied below.
                    if (settingsResponse != null) {
                        settingsSpStore.putInt("bookshelf_filter_v420_com.fenrivel.novel.ssconfig.settings.IBookshelfFilterV420Config", -497260731);
                    }
                    if (this.iEnsure != null) {
                        this.iEnsure.ensureNotReachHere(th, "isUseOneSpForAppSettings error");
                    }
                }
            } else if (settingsSpStore.hasValue("bookshelf_filter_v420_com.fenrivel.novel.ssconfig.settings.IBookshelfFilterV420Config", "")) {
                // When the number matches and hasValue accepts the per-class key, the helper
                // builds a response.
                settingsResponse = SettingsJsonHelper.createResponse("");
            } else {
                try {
                    // With useOneSpForAppSettings on and no per-class flag yet, one fetch goes
                    // through SettingsDelegate, then the flag is set. A throw from fetch skips
                    // setFlag, so a later null call can try again.
                    if (settingsResponse == null && this.mExposedManager.useOneSpForAppSettings && !settingsSpStore.hasFlag("bookshelf_filter_v420_com.fenrivel.novel.ssconfig.settings.IBookshelfFilterV420Config")) {
                        settingsResponse = SettingsDelegate.getInstance(AppContextHolder.getContext()).fetch("");
                        settingsSpStore.setFlag("bookshelf_filter_v420_com.fenrivel.novel.ssconfig.settings.IBookshelfFilterV420Config");
                    }
                } catch (Throwable th2) {
                    if (this.iEnsure != null) {
                        this.iEnsure.ensureNotReachHere(th2, "isUseOneSpForAppSettings error");
                    }
                }
            }
        }
        // Without a response or a storage, nothing is written.
        if (settingsResponse != null && this.mStorage != null) {
            JSONObject jSONObject = settingsResponse.json;
            // The stored text changes only when the json has the key; optString supplies the value
            // as JSON text for getModel to parse. The memo is evicted after the write so the next
            // read sees the new text.
            if (!(jSONObject == null || !jSONObject.has("bookshelf_filter_v420") || settingsResponse.json == null)) {
                this.mStorage.putString("bookshelf_filter_v420", settingsResponse.json.optString("bookshelf_filter_v420"));
                this.mCachedSettings.remove("bookshelf_filter_v420");
            }
            // apply is called regardless of whether the key was present; then the response content
            // goes into the SettingsSpStore preferences under the per-class key.
            this.mStorage.apply();
            SettingsJsonHelper.putStoredValue(settingsSpStore.sharedPreferences, "bookshelf_filter_v420_com.fenrivel.novel.ssconfig.settings.IBookshelfFilterV420Config", settingsResponse.content);
        }
    }
}
