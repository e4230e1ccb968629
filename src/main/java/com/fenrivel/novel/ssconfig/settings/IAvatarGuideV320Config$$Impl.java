/*
 * Serves the avatar_guide_v320 setting as an AvatarGuideV320Model and refreshes its stored copy.
 * getModel parses the JSON string held in the constructor's SettingsStorage with Gson and caches
 * the result in mCachedSettings. updateSettings writes a new string from a settings response into
 * that storage and clears the cached object so the next read re-parses it. With a null response,
 * updateSettings derives one itself, using a version int kept in SettingsSpStore under the setting
 * key joined with the interface name to choose between building and fetching.
 */
package com.fenrivel.novel.ssconfig.settings;

import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import shared.novel.reader.config.model.AvatarGuideV320Model;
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

public class IAvatarGuideV320Config$$Impl implements IAvatarGuideV320Config {

    /**
     * Matched against the int stored under avatar_guide_v320_ plus the interface name; on a
     * mismatch updateSettings builds a response and stores this value.
     */
    private final static int VERSION = -3942524;

    private final static Gson GSON = new Gson();


    /**
     * May be null; both methods check it, so getModel then returns null and updateSettings skips
     * every write.
     */
    private SettingsStorage mStorage;

    private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap<>();

    private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap<>();

    /**
     * Parsed model keyed by storage key; null is never put, as ConcurrentHashMap does not accept
     * null values.
     */
    private final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap<>();

    private final InstanceCreator mInstanceCreator = new InstanceCreator() {
        @Override
        public <T> T create(Class<T> tClass) {
            return null;
        }
    };
    private ExposedSettingsManager mExposedManager;
    /**
     * Obtained from ServiceLocator and null-checked before use; caught errors go unreported when
     * it is absent.
     */
    private IEnsure iEnsure;

    public IAvatarGuideV320Config$$Impl(SettingsStorage settingsStorage) {
        mStorage = settingsStorage;
        mExposedManager = ExposedSettingsManager.getInstance(AppContextHolder.getContext());
        iEnsure = ServiceLocator.getService(IEnsure.class);
    }


    @Override
    public AvatarGuideV320Model getModel() {
        // Recorded before the cache check, so every call counts as an access, cached or not.
        mExposedManager.recordAccess("avatar_guide_v320");
        AvatarGuideV320Model model = null;
        if (mCachedSettings.containsKey("avatar_guide_v320")) {
            model = (AvatarGuideV320Model) mCachedSettings.get("avatar_guide_v320");
        } else {
            // Cache miss: parse the stored string, printing and ignoring any parse exception,
            // which leaves model null.
            if (mStorage != null && mStorage.contains("avatar_guide_v320")) {
                String content = mStorage.getString("avatar_guide_v320");
                try {
                    Type type = new TypeToken<AvatarGuideV320Model>() {
                    }.getType();
                    model = GSON.fromJson(content, type);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Null models are not cached, so a later call reads storage again.
            if (model != null) {
                mCachedSettings.put("avatar_guide_v320", model);
            }
        }
        return model;
    }

    @Override
    public void updateSettings(SettingsResponse response) {
        SettingsSpStore spStore = SettingsSpStore.getInstance(AppContextHolder.getContext());
        // A non-null response from the caller bypasses the version logic entirely.
        if (response == null) {
            //compare the version kept in the sp store with VERSION
            if (VERSION == spStore.getInt("avatar_guide_v320" + "_com.fenrivel.novel.ssconfig.settings.IAvatarGuideV320Config")) {
                // Stored version equals VERSION: an empty store for the composite key leads to a
                // response built by SettingsJsonHelper.parse.
                if (spStore.isEmpty("avatar_guide_v320" + "_com.fenrivel.novel.ssconfig.settings.IAvatarGuideV320Config", "")) {
                    response = SettingsJsonHelper.parse("");
                } else {
                    try {
                        // Non-empty store: in one-store mode, and only while the key is unmarked,
                        // fetch a response from SettingsDelegate and then mark it; if fetch
                        // throws, marking is skipped and the throwable is reported.
                        if (response == null && mExposedManager.useOneSpForAppSettings && !spStore.wasChecked("avatar_guide_v320" + "_com.fenrivel.novel.ssconfig.settings.IAvatarGuideV320Config")) {
                            response = SettingsDelegate.getInstance(AppContextHolder.getContext()).fetch("");
                            spStore.markChecked("avatar_guide_v320" + "_com.fenrivel.novel.ssconfig.settings.IAvatarGuideV320Config");
                        }
                    } catch (Throwable throwable) {
                        if (iEnsure != null) {
                            iEnsure.ensureNotReachHere(throwable, "isUseOneSpForAppSettings error");
                        }
                    }

                }
            } else {
                // Stored version differs: build the response through the helper and save VERSION
                // so a later null-response call reaches the matching branch.
                response = SettingsJsonHelper.parse("");
                try {
                    // With one-store mode on, VERSION is saved only if a response exists; with it
                    // off, always.
                    if (mExposedManager.useOneSpForAppSettings) {
                        if (response != null) {
                            spStore.putInt("avatar_guide_v320" + "_com.fenrivel.novel.ssconfig.settings.IAvatarGuideV320Config", VERSION);
                        }
                    } else {
                        spStore.putInt("avatar_guide_v320" + "_com.fenrivel.novel.ssconfig.settings.IAvatarGuideV320Config", VERSION);
                    }

                } catch (Throwable throwable) {
                    // On a throw, VERSION is still saved when a response exists, then the
                    // throwable is reported.
                    if (response != null) {
                        spStore.putInt("avatar_guide_v320" + "_com.fenrivel.novel.ssconfig.settings.IAvatarGuideV320Config", VERSION);
                    }
                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(throwable, "isUseOneSpForAppSettings error");
                    }
                }
            }
        }
        // Both a response and storage are required; otherwise nothing is written.
        if (response != null && mStorage != null) {
            JSONObject json = response.json;
            // The stored string changes only when the json holds this key, and the cache entry is
            // dropped so getModel picks up the new value.
            if (json != null && json.has("avatar_guide_v320")) {
                mStorage.putString("avatar_guide_v320", json.optString("avatar_guide_v320"));
                mCachedSettings.remove("avatar_guide_v320");
            }
            // Called even if this key was missing from the json.
            mStorage.apply();
            String rawJson = response.rawJson;
            // Keeps the full raw response in the sp store's shared preferences under the composite
            // key also used for the version.
            SettingsJsonHelper.saveRaw(spStore.sharedPreferences, "avatar_guide_v320" + "_com.fenrivel.novel.ssconfig.settings.IAvatarGuideV320Config", rawJson);
        }
    }
}
