/*
 * Exposes the setting stored under bookdetail_des_max_line_v345 as a BookdetailDesMaxLineModel.
 * Reads parse the JSON text stored in SettingsStorage under that key with Gson and keep the model
 * in mCachedSettings. updateSettings stores fresh text for the key from a settings response and
 * drops the cached model. With a null response, a version integer in SettingsSpStore chooses
 * between parsing locally, fetching, or leaving the response null.
 */
package com.fenrivel.novel.ssconfig.settings;

import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;

import com.app.core.config.model.BookdetailDesMaxLineModel;
import com.google.gson.reflect.TypeToken;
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

public class IBookdetailDesMaxLineV345Config$$Impl implements IBookdetailDesMaxLineV345Config {

    private final static Gson GSON = new Gson();

    private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap<String, Object>();

    private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap<String, Object>();

    /**
     * Filled only with non-null parse results; updateSettings removes entries when it writes new
     * text for the key.
     */
    private final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap<String, Object>();

    private final InstanceCreator mInstanceCreator = new InstanceCreator() {
        @Override
        public <T> T create(Class<T> type) {
            return null;
        }
    };

    private SettingsStorage mStorage;

    private ExposedSettingsManager mExposedManager;

    private IEnsure iEnsure;

    /**
     * Storage is kept as passed and may be null; the exposure manager and iEnsure are looked up
     * once here for later calls.
     */
    public IBookdetailDesMaxLineV345Config$$Impl(SettingsStorage storage) {
        mStorage = storage;
        mExposedManager = ExposedSettingsManager.getInstance(AppContextHolder.getContext());
        this.iEnsure = ServiceLocator.get(IEnsure.class);
    }

    @Override
    public BookdetailDesMaxLineModel getModel() {
        // Every call is marked exposed, including those served from cache.
        mExposedManager.markExposed("bookdetail_des_max_line_v345");
        BookdetailDesMaxLineModel defaultValue = null;

        if (mCachedSettings.containsKey("bookdetail_des_max_line_v345")) {
            return (BookdetailDesMaxLineModel) mCachedSettings.get("bookdetail_des_max_line_v345");
        }

        if (mStorage != null && mStorage.contains("bookdetail_des_max_line_v345")) {
            String jsonString = "";
            jsonString = mStorage.getString("bookdetail_des_max_line_v345");
            try {
                // Gson exceptions on malformed text are printed and swallowed, so the method
                // returns null; a JSON null literal also yields null.
                defaultValue = GSON.fromJson(jsonString, new TypeToken<BookdetailDesMaxLineModel>() {
                }.getType());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Because null is not cached, an absent key or bad text is retried against storage on each
        // call.
        if (defaultValue != null) {
            mCachedSettings.put("bookdetail_des_max_line_v345", defaultValue);
        }
        return defaultValue;
    }

    /**
     * A pushed response is applied directly; a null one first goes through the version-driven
     * choice below.
     */
    @Override
    public void updateSettings(SettingsResponse response) {

        SettingsSpStore settingsSp = SettingsSpStore.getInstance(AppContextHolder.getContext());

        if (response == null) {
            // The stored version differs from this class's VERSION
            if (VERSION != settingsSp.getInt("bookdetail_des_max_line_v345_com.fenrivel.novel.ssconfig.settings.IBookdetailDesMaxLineV345Config")) {
                // Mismatch branch: a locally parsed response is applied below, and VERSION is
                // saved so later null calls go elsewhere. With tracking on, VERSION is saved only
                // when that response is non-null.
                response = SettingsJsonHelper.parseResponse("");
                try {
                    if (mExposedManager.enabled) {
                        if (response != null) {
                            settingsSp.putInt("bookdetail_des_max_line_v345_com.fenrivel.novel.ssconfig.settings.IBookdetailDesMaxLineV345Config", VERSION);
                        }
                    } else {
                        settingsSp.putInt("bookdetail_des_max_line_v345_com.fenrivel.novel.ssconfig.settings.IBookdetailDesMaxLineV345Config", VERSION);
                    }
                } catch (Throwable throwable) {
                    // Failures here still save VERSION for a non-null response and are reported to
                    // iEnsure when it exists; the response is applied regardless.
                    if (response != null) {
                        settingsSp.putInt("bookdetail_des_max_line_v345_com.fenrivel.novel.ssconfig.settings.IBookdetailDesMaxLineV345Config", VERSION);
                    }

                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(throwable, "isUseOneSpForAppSettings error");
                    }
                }
            } else if (settingsSp.matchesValue("bookdetail_des_max_line_v345_com.fenrivel.novel.ssconfig.settings.IBookdetailDesMaxLineV345Config", "")) {
                response = SettingsJsonHelper.parseResponse("");
            } else {
                try {
                    // The fetch happens only with tracking on and no composite key stored; if it
                    // throws, response remains null and the block below is skipped.
                    if (response == null && mExposedManager.enabled && !settingsSp.contains("bookdetail_des_max_line_v345_com.fenrivel.novel.ssconfig.settings.IBookdetailDesMaxLineV345Config")) {
                        response = SettingsDelegate.getInstance(AppContextHolder.getContext()).fetch("");
                        settingsSp.remove("bookdetail_des_max_line_v345_com.fenrivel.novel.ssconfig.settings.IBookdetailDesMaxLineV345Config");
                    }
                } catch (Throwable throwable) {
                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(throwable, "isUseOneSpForAppSettings error");
                    }
                }
            }
        }

        if (response != null && mStorage != null) {
            JSONObject jsonObject = response.jsonObject;
            // Example: jsonObject {"bookdetail_des_max_line_v345": {...}} stores the nested
            // object's text via optString and evicts the cached model; a response lacking the key
            // changes neither.
            if (jsonObject != null && jsonObject.has("bookdetail_des_max_line_v345")) {
                mStorage.putString("bookdetail_des_max_line_v345", jsonObject.optString("bookdetail_des_max_line_v345"));
                mCachedSettings.remove("bookdetail_des_max_line_v345");
            }
            // Applied for every handled response, whether or not this key was present.
            mStorage.apply();

            String rawJson = response.rawJson;

            SettingsJsonHelper.saveRaw(settingsSp.sp, "bookdetail_des_max_line_v345_com.fenrivel.novel.ssconfig.settings.IBookdetailDesMaxLineV345Config", rawJson);

        }
    }

    /**
     * Compared with the int under the composite name; on a null-response update, a difference
     * selects the local-parse branch, which then stores this value.
     */
    private static final int VERSION = 1862044700;
}
