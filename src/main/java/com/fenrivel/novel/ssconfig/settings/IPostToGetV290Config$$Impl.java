/*
 * Serves the reader POST_TO_GET settings from a SettingsStorage under key reader_POST_TO_GET_v290.
 * getConfigModel parses the stored JSON into a PostToGetV290Model with Gson and keeps the result
 * in mCachedSettings. updateSettings copies the key's value from a SettingsResponse into storage
 * and evicts the cached model, which keeps the two methods consistent through their shared map.
 * With a null response, the stored version int and a flag in SettingsSpStore choose between
 * reparsing locally, fetching once from SettingsDelegate, and writing nothing.
 */
package com.fenrivel.novel.ssconfig.settings;

import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import lib.app.novel.model.reader.PostToGetV290Model;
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

public class IPostToGetV290Config$$Impl implements IPostToGetV290Config {

    /**
     * Matched against the int stored in SettingsSpStore under the per-key name. On a mismatch a
     * null-snapshot update reparses and then stores this value, so the reparse is not repeated
     * while the two stay equal.
     */
    private static final int VERSION = 1958716957;

    /**
     * One thread-safe Gson instance is shared by every instance of the class.
     */
    private static final Gson GSON = new Gson();

    private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap<>();

    private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap<>();

    /**
     * Maps the storage key to its parsed model. Null parse results are never stored, so absent or
     * broken values are re-read from storage on each call. The concurrent map allows reads and
     * updates from different threads.
     */
    private final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap<>();

    private final InstanceCreator mInstanceCreator = new InstanceCreator() {
        @Override
        public <T> T create(Class<T> cls) {
            return null;
        }
    };

    /**
     * Nullable; when it is null, getConfigModel returns null and updateSettings writes nothing.
     */
    private SettingsStorage mStorage;

    /**
     * Resolved once and possibly null; every use checks it first.
     */
    private IEnsure iEnsure;

    private ExposedSettingsManager mExposedManager;

    public IPostToGetV290Config$$Impl(final SettingsStorage storage) {
        this.mStorage = storage;
        mExposedManager = ExposedSettingsManager.getInstance(AppContextHolder.getContext());
        iEnsure = ServiceLocator.getService(IEnsure.class);
    }

    /**
     * Logs an exposure for the key on every call before the cache lookup. It returns the cached
     * model if present, or else parses storage. The result is null if storage is absent, lacks the
     * key, or the text fails to parse.
     */
    @Override
    public PostToGetV290Model getConfigModel() {
        // 曝光
        mExposedManager.recordExposure("reader_POST_TO_GET_v290");
        
        PostToGetV290Model result;
        if (mCachedSettings.containsKey("reader_POST_TO_GET_v290")) {
            result = (PostToGetV290Model) mCachedSettings.get("reader_POST_TO_GET_v290");
        } else {
            result = null;
            if (mStorage != null && mStorage.contains("reader_POST_TO_GET_v290")) {
                final String json = mStorage.getString("reader_POST_TO_GET_v290");
                try {
                    // The TypeToken subclass keeps the generic target type at runtime. A parse
                    // failure is printed and leaves result null.
                    result = GSON.fromJson(json, new TypeToken<PostToGetV290Model>() {
                    }.getType());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Required because ConcurrentHashMap throws on null values; skipping null also means a
            // failed parse is retried next time.
            if (result != null) {
                mCachedSettings.put("reader_POST_TO_GET_v290", result);
            }
        }
        return result;
    }

    /**
     * A non-null snapshot is written directly. A null one may be replaced by a locally parsed
     * snapshot or by one fetched from SettingsDelegate, depending on stored state.
     */
    @Override
    public void updateSettings(SettingsResponse snapshot) {
        SettingsSpStore spStore = SettingsSpStore.getInstance(AppContextHolder.getContext());
        if (snapshot == null) {
            // No new data: pick a local snapshot depending on the recorded settings version
            if (VERSION != spStore.getInt("reader_POST_TO_GET_v290_" + "com.fenrivel.novel.ssconfig.settings.IPostToGetV290Config")) {
                // The stored version differs from VERSION, so settings are parsed locally; a null
                // result simply skips the write block.
                snapshot = SettingsJsonHelper.parseSettings("");
                try {
                    // With exposure active, the version is saved only once parsing succeeded, so a
                    // failure repeats next call; without it, the version is saved regardless.
                    if (mExposedManager.exposed) {
                        if (snapshot != null) {
                            spStore.putInt("reader_POST_TO_GET_v290_" + "com.fenrivel.novel.ssconfig.settings.IPostToGetV290Config", VERSION);
                        }
                    } else {
                        spStore.putInt("reader_POST_TO_GET_v290_" + "com.fenrivel.novel.ssconfig.settings.IPostToGetV290Config", VERSION);
                    }
                } catch (Throwable e) {
                    // Any Throwable still lets a parsed snapshot record the version, and the error
                    // goes to IEnsure if that service is present.
                    if (snapshot != null) {
                        spStore.putInt("reader_POST_TO_GET_v290_" + "com.fenrivel.novel.ssconfig.settings.IPostToGetV290Config", VERSION);
                    }
                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(e, "isUseOneSpForAppSettings error");
                    }
                }
            } else if (spStore.isStringEqual("reader_POST_TO_GET_v290_" + "com.fenrivel.novel.ssconfig.settings.IPostToGetV290Config", "")) {
                // Version already matches, but isStringEqual matched the per-key entry, so the
                // snapshot is parsed again and the version is left alone.
                snapshot = SettingsJsonHelper.parseSettings("");
            } else {
                try {
                    // snapshot is always null here. The delegate fetch runs once, only while
                    // exposure is active and the per-key flag is unset; setFlag then blocks
                    // repeats.
                    if (snapshot == null && mExposedManager.exposed && !spStore.hasFlag("reader_POST_TO_GET_v290_" + "com.fenrivel.novel.ssconfig.settings.IPostToGetV290Config")) {
                        snapshot = SettingsDelegate.getInstance(AppContextHolder.getContext()).getSettings("");
                        spStore.setFlag("reader_POST_TO_GET_v290_" + "com.fenrivel.novel.ssconfig.settings.IPostToGetV290Config");
                    }
                } catch (Throwable e) {
                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(e, "isUseOneSpForAppSettings error");
                    }
                }
            }
        }
        // Needs a snapshot and storage. apply and the raw save run even when the key is missing
        // from the response.
        if (snapshot != null && mStorage != null) {
            // Store the new raw value and drop the cached model
            final JSONObject json = snapshot.json;
            // Without the key, the stored value and cached model stay untouched. optString stores
            // an object value as its JSON text for getConfigModel to parse.
            if (json != null && json.has("reader_POST_TO_GET_v290")) {
                String realKey = "reader_POST_TO_GET_v290";
                mStorage.putString(realKey, json.optString("reader_POST_TO_GET_v290"));
                // Removing after the put makes the next read parse the fresh string.
                mCachedSettings.remove("reader_POST_TO_GET_v290");
            }
            mStorage.apply();
            final String rawData = snapshot.rawData;
            // The raw response text goes under the same per-key name used for the version and the
            // flag.
            SettingsJsonHelper.saveSettings(spStore.sharedPreferences, "reader_POST_TO_GET_v290_" + "com.fenrivel.novel.ssconfig.settings.IPostToGetV290Config", rawData);
        }
    }
}
