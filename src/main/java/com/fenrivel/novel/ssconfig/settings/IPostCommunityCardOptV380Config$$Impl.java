/*
 * Serves the post community card option settings from a SettingsStorage. getModel parses the JSON
 * string stored under key post_community_card_opt_v380 into a PostCommunityCardOptModel with Gson
 * and keeps the result in mCachedSettings. updateSettings writes new values from a
 * SettingsResponse back to that storage and evicts the cached model. Both methods share the
 * storage and the cache map, and the cache stays current only because each write of the key here
 * also removes its cached entry. When updateSettings gets a null response, a version int and a
 * flag kept in SettingsSpStore decide which local snapshot, if any, to apply.
 */
package com.fenrivel.novel.ssconfig.settings;

import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import lib.app.novel.model.experiment.PostCommunityCardOptModel;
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

public class IPostCommunityCardOptV380Config$$Impl implements IPostCommunityCardOptV380Config {

    /**
     * Compared with the int that SettingsSpStore holds under the per-key name. A mismatch sends a
     * null-snapshot update down the reparse branch, which then stores this value, so that branch
     * runs again only after the stored int changes.
     */
    private static final int VERSION = 1675692059;

    /**
     * Shared by all instances; Gson is thread-safe, so concurrent getModel calls can use it.
     */
    private static final Gson GSON = new Gson();

    private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap<>();

    private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap<>();

    /**
     * Holds the parsed model under its storage key. Only non-null parse results are put here, so a
     * missing or unparsable value is read from storage again on every call. A ConcurrentHashMap
     * lets getModel and updateSettings run on different threads.
     */
    private final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap<>();

    private final InstanceCreator mInstanceCreator = new InstanceCreator() {
        @Override
        public <T> T create(Class<T> cls) {
            return null;
        }
    };

    /**
     * May be null; both methods then skip every storage read and write.
     */
    private SettingsStorage mStorage;

    /**
     * Looked up once in the constructor and may be null, so each report is guarded.
     */
    private IEnsure iEnsure;

    private ExposedSettingsManager mExposedManager;

    public IPostCommunityCardOptV380Config$$Impl(final SettingsStorage storage) {
        this.mStorage = storage;
        mExposedManager = ExposedSettingsManager.getInstance(AppContextHolder.getContext());
        iEnsure = ServiceLocator.getService(IEnsure.class);
    }

    /**
     * Records an exposure on every call, cache hit or not, before it looks anything up. It returns
     * the cached model, or else parses the stored string. The result is null when storage is null,
     * lacks the key, or holds text that Gson cannot parse.
     */
    @Override
    public PostCommunityCardOptModel getModel() {
        // 曝光
        mExposedManager.recordExposure("post_community_card_opt_v380");
        
        PostCommunityCardOptModel result;
        if (mCachedSettings.containsKey("post_community_card_opt_v380")) {
            result = (PostCommunityCardOptModel) mCachedSettings.get("post_community_card_opt_v380");
        } else {
            result = null;
            if (mStorage != null && mStorage.contains("post_community_card_opt_v380")) {
                final String json = mStorage.getString("post_community_card_opt_v380");
                try {
                    // The anonymous TypeToken subclass carries the full target type to Gson.
                    // Malformed JSON throws, is printed, and leaves result null.
                    result = GSON.fromJson(json, new TypeToken<PostCommunityCardOptModel>() {
                    }.getType());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // ConcurrentHashMap rejects null values with a NullPointerException, so this check is
            // required; it also makes a failed parse retry on the next call.
            if (result != null) {
                mCachedSettings.put("post_community_card_opt_v380", result);
            }
        }
        return result;
    }

    /**
     * A non-null snapshot goes straight to the write block at the end. A null one is replaced,
     * depending on stored state, by a locally parsed snapshot, by one fetched from
     * SettingsDelegate, or by nothing.
     */
    @Override
    public void updateSettings(SettingsResponse snapshot) {
        SettingsSpStore spStore = SettingsSpStore.getInstance(AppContextHolder.getContext());
        if (snapshot == null) {
            // No new data: pick a local snapshot depending on the recorded settings version
            if (VERSION != spStore.getInt("post_community_card_opt_v380_" + "com.fenrivel.novel.ssconfig.settings.IPostCommunityCardOptV380Config")) {
                // Reached when the stored version differs from VERSION. The parsed snapshot may be
                // null, which the write block tolerates.
                snapshot = SettingsJsonHelper.parseSettings("");
                try {
                    // When exposure is active, the version is recorded only if a snapshot was
                    // parsed, so a failed parse repeats on the next call. Otherwise the version is
                    // recorded unconditionally.
                    if (mExposedManager.exposed) {
                        if (snapshot != null) {
                            spStore.putInt("post_community_card_opt_v380_" + "com.fenrivel.novel.ssconfig.settings.IPostCommunityCardOptV380Config", VERSION);
                        }
                    } else {
                        spStore.putInt("post_community_card_opt_v380_" + "com.fenrivel.novel.ssconfig.settings.IPostCommunityCardOptV380Config", VERSION);
                    }
                } catch (Throwable e) {
                    // Even after a Throwable, a parsed snapshot still marks the version as
                    // handled, and the error is reported through IEnsure when that service exists.
                    if (snapshot != null) {
                        spStore.putInt("post_community_card_opt_v380_" + "com.fenrivel.novel.ssconfig.settings.IPostCommunityCardOptV380Config", VERSION);
                    }
                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(e, "isUseOneSpForAppSettings error");
                    }
                }
            } else if (spStore.isStringEqual("post_community_card_opt_v380_" + "com.fenrivel.novel.ssconfig.settings.IPostCommunityCardOptV380Config", "")) {
                // The version matches and isStringEqual reports a match for the per-key entry, so
                // the snapshot is parsed again without touching the stored version.
                snapshot = SettingsJsonHelper.parseSettings("");
            } else {
                try {
                    // The null test always holds inside this branch. The fetch happens only while
                    // exposure is active and the per-key flag is unset, and setting the flag
                    // afterwards makes later null-snapshot calls skip it.
                    if (snapshot == null && mExposedManager.exposed && !spStore.hasFlag("post_community_card_opt_v380_" + "com.fenrivel.novel.ssconfig.settings.IPostCommunityCardOptV380Config")) {
                        snapshot = SettingsDelegate.getInstance(AppContextHolder.getContext()).getSettings("");
                        spStore.setFlag("post_community_card_opt_v380_" + "com.fenrivel.novel.ssconfig.settings.IPostCommunityCardOptV380Config");
                    }
                } catch (Throwable e) {
                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(e, "isUseOneSpForAppSettings error");
                    }
                }
            }
        }
        // Needs both a snapshot and storage. apply and the raw-data save run even when the
        // response lacks this key.
        if (snapshot != null && mStorage != null) {
            // Store the new raw value and drop the cached model
            final JSONObject json = snapshot.json;
            // A response without the key leaves the stored string and cached model as they were.
            // optString turns a JSON object value into its text, which getModel later parses.
            if (json != null && json.has("post_community_card_opt_v380")) {
                String realKey = "post_community_card_opt_v380";
                mStorage.putString(realKey, json.optString("post_community_card_opt_v380"));
                // Evicted after the put, so the next getModel parses the new string instead of
                // returning the old model.
                mCachedSettings.remove("post_community_card_opt_v380");
            }
            mStorage.apply();
            final String rawData = snapshot.rawData;
            // Saves the response's raw text under the same per-key name that the version int and
            // the flag use.
            SettingsJsonHelper.saveSettings(spStore.sharedPreferences, "post_community_card_opt_v380_" + "com.fenrivel.novel.ssconfig.settings.IPostCommunityCardOptV380Config", rawData);
        }
    }
}
