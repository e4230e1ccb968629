/*
 * Gives callers a lazily parsed, cached ReaderBottomCloseModel backed by a SettingsStorage, and
 * updates that storage from settings responses. getModel reads the JSON string under
 * reader_bottom_close_v340, parses it with Gson and caches any non-null result in mCachedSettings.
 * updateSettings stores a new string under that key and evicts the cached object, so the next
 * getModel parses it again. When no response is supplied, updateSettings picks its source by
 * comparing VERSION with the version held in the shared SettingsSpStore under a key built from the
 * settings key and the interface name.
 */
package com.fenrivel.novel.ssconfig.settings;

import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import shared.platform.settings.core.runtime.data.SettingsResponse;
import shared.platform.settings.core.runtime.data.SettingsStorage;
import shared.platform.settings.core.runtime.data.exposed.ExposedSettingsManager;
import shared.platform.settings.core.runtime.util.AppContextHolder;
import shared.platform.settings.core.runtime.util.InstanceCreator;
import shared.platform.settings.core.runtime.util.SettingsDelegate;
import shared.platform.settings.core.runtime.util.SettingsSpStore;
import services.ServiceLocator;
import shared.novel.base.settings.reader.ReaderBottomCloseModel;
import lib.generated.outline.helper.SettingsJsonHelper;

import java.lang.reflect.Type;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class IReaderBottomCloseV340Config$$Impl implements IReaderBottomCloseV340Config {
    private static final Gson GSON = new Gson();

    /**
     * Checked in updateSettings against the version held under the shared key; a difference makes
     * it parse a fresh response and record this value.
     */
    private static final int VERSION = -2077410888;

    private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap<>();

    private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap<>();

    /**
     * Parsed models by settings key; nulls are never cached, and updateSettings evicts the entry
     * whenever it writes a new string.
     */
    private final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap<>();

    private final InstanceCreator mInstanceCreator = new InstanceCreator() {
        @Override
        public <T> T create(Class<T> type) {
            return null;
        }
    };

    /**
     * Store for the raw JSON string; when it is null, getModel returns null and updateSettings
     * writes nothing.
     */
    private SettingsStorage mStorage;

    private ExposedSettingsManager mExposedManager;

    private IEnsure iEnsure;

    public IReaderBottomCloseV340Config$$Impl(SettingsStorage storage) {
        this.mStorage = storage;
        this.mExposedManager = ExposedSettingsManager.getInstance(AppContextHolder.get());
        // The error reporter may be missing, so each use below checks it for null.
        this.iEnsure = ServiceLocator.get(IEnsure.class);
    }

    @Override
    public ReaderBottomCloseModel getModel() {
        // Done before the cache lookup, so each call marks the access, cache hits included.
        mExposedManager.markAccessed("reader_bottom_close_v340");
        ReaderBottomCloseModel result = null;
        if (mCachedSettings.containsKey("reader_bottom_close_v340")) {
            return (ReaderBottomCloseModel) mCachedSettings.get("reader_bottom_close_v340");
        }
        if (mStorage != null && mStorage.contains("reader_bottom_close_v340")) {
            final String json = mStorage.getString("reader_bottom_close_v340");
            try {
                Type objType = new TypeToken<ReaderBottomCloseModel>(){}.getType();
               result = GSON.fromJson(json, objType);
            } catch (Exception e) {
                // A malformed stored string is only logged; result stays null, nothing is cached,
                // and the next call retries the parse.
                e.printStackTrace();
            }
        }
        if (result != null) {
            this.mCachedSettings.put("reader_bottom_close_v340", result);
        }
        return result;
    }

    @Override
    public void updateSettings(SettingsResponse response) {
        String mConfigKey = "reader_bottom_close_v340";
        // Shared-store key, for example reader_bottom_close_v340_ followed by the fully qualified
        // interface name; it keeps the recorded version and the saved response body.
        String mKeyInOneSp = mConfigKey + "_" + IReaderBottomCloseV340Config.class.getName();
        SettingsSpStore mSp = SettingsSpStore.getInstance(AppContextHolder.get());
        // Without a response, reload depending on the version stored in the shared store
        if (response == null) {
            int currentVersion = VERSION;
            int spVersion = mSp.getVersion(mKeyInOneSp);
            // First run or a changed VERSION: a response is parsed and VERSION is recorded, in
            // one-store mode only if parsing gave a response.
            if (currentVersion != spVersion) {
                response = SettingsJsonHelper.parseResponse("");
                try {
                    if (mExposedManager.useOneSpForAppSettings) {
                        if (response != null) {
                            mSp.putVersion(mKeyInOneSp, VERSION);
                        }
                    } else {
                        mSp.putVersion(mKeyInOneSp, VERSION);
                    }
                } catch (Throwable t) {
                    if (response != null) {
                        // If recording the version throws, it is written again when a response
                        // exists and the error is reported, and the response is still applied
                        // below.
                        mSp.putVersion(mKeyInOneSp, currentVersion);
                    }
                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(t, "isUseOneSpForAppSettings error");
                    }
                }
            } else if (!mSp.isEmptyOrDefault(mKeyInOneSp, "")) {
                // Versions match and the shared key is non-default: in one-store mode, if the key
                // is unflagged, fetch once via SettingsDelegate and set the flag so later calls
                // skip this.
                try {
                    if (response == null && mExposedManager.useOneSpForAppSettings
                            && !mSp.hasFlag(mKeyInOneSp)) {
                        response = SettingsDelegate.getInstance(AppContextHolder.get()).get("");
                        mSp.markFetched(mKeyInOneSp);
                    }
                } catch (Throwable t) {
                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(t, "isUseOneSpForAppSettings error");
                    }
                }
            } else {
                // Versions match but the shared key is empty, so a response is parsed again.
                response = SettingsJsonHelper.parseResponse("");
            }
        }
        if (response != null) {
            SettingsStorage edit = mStorage;
            if (edit != null) {
                JSONObject json = response.json;
                if (json != null &&
                        json.has("reader_bottom_close_v340")) {
                    // Only a response containing this key replaces the stored string; optString
                    // keeps nested JSON as its text, and evicting the cache makes getModel reparse
                    // it.
                    edit.putString("reader_bottom_close_v340", json.optString("reader_bottom_close_v340"));
                    mCachedSettings.remove("reader_bottom_close_v340");
                }
                // Commits the storage edit before the body is copied, whether or not this key was
                // written.
                edit.apply();
                String body = response.body;
                // The whole response body is saved under the shared key, and the emptiness check
                // above tests that value on later calls without a response.
                SettingsJsonHelper.putValue(mSp.sp, mKeyInOneSp, body);
            }
        }
    }
}
