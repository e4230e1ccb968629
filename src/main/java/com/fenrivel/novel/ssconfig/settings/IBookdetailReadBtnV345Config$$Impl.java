/*
 * Supplies the setting stored under bookdetail_read_btn_v345 as a BookdetailReadBtnModel. getModel
 * parses that storage entry's JSON text with Gson and keeps the model in mCachedSettings.
 * updateSettings takes the key's text from a settings response into the same storage and clears
 * the cache entry, so getModel parses again afterwards. A null response makes updateSettings
 * consult a version integer in SettingsSpStore first.
 */
package com.fenrivel.novel.ssconfig.settings;

import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;

import com.app.core.config.model.BookdetailReadBtnModel;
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

public class IBookdetailReadBtnV345Config$$Impl implements IBookdetailReadBtnV345Config {

    private final static Gson GSON = new Gson();


    private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap<String, Object>();

    private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap<String, Object>();

    /**
     * Only non-null parsed models enter; updateSettings deletes the entry whenever it stores new
     * text, so the next read parses the new text.
     */
    private final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap<String, Object>();

    private final InstanceCreator mInstanceCreator = new InstanceCreator() {
        @Override
        public <T> T create(Class<T> type) {
            return null;
        }
    };

    /**
     * Null-tolerant: with no storage the getter returns null and no setting text is written.
     */
    private SettingsStorage mStorage;

    private ExposedSettingsManager mExposedManager;

    /**
     * May be null from ServiceLocator; each report is guarded by a null check.
     */
    private IEnsure iEnsure;

    public IBookdetailReadBtnV345Config$$Impl(SettingsStorage storage) {
        mStorage = storage;
        mExposedManager = ExposedSettingsManager.getInstance(AppContextHolder.getContext());
        this.iEnsure = ServiceLocator.get(IEnsure.class);
    }

    @Override
    public BookdetailReadBtnModel getModel() {
        // Exposure is marked before any lookup, cache hits included.
        mExposedManager.markExposed("bookdetail_read_btn_v345");
        BookdetailReadBtnModel defaultValue = null;


        if (mCachedSettings.containsKey("bookdetail_read_btn_v345")) {
            return (BookdetailReadBtnModel) mCachedSettings.get("bookdetail_read_btn_v345");
        }
        if (mStorage != null && mStorage.contains("bookdetail_read_btn_v345")) {
            String jsonString = "";
            jsonString = mStorage.getString("bookdetail_read_btn_v345");
            try {
                // Malformed text makes Gson throw; the stack trace is printed and null is
                // returned, as it is for a JSON null literal.
                defaultValue = GSON.fromJson(jsonString, new TypeToken<BookdetailReadBtnModel>() {
                }.getType());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Nothing is cached for null, so each call retries storage until a parse succeeds.
        if (defaultValue != null) {
            mCachedSettings.put("bookdetail_read_btn_v345", defaultValue);
        }
        return defaultValue;
    }

    @Override
    public void updateSettings(SettingsResponse response) {
        SettingsSpStore settingsSp = SettingsSpStore.getInstance(AppContextHolder.getContext());
        if (response == null) {
            // The stored version differs from this class's VERSION
            if (VERSION != settingsSp.getInt("bookdetail_read_btn_v345_com.fenrivel.novel.ssconfig.settings.IBookdetailReadBtnV345Config")) {
                // When the saved version differs, a response is parsed locally and VERSION is
                // saved. It is always saved with tracking off, and only for a non-null response
                // with tracking on.
                response = SettingsJsonHelper.parseResponse("");
                try {
                    if (mExposedManager.enabled) {
                        if (response != null) {
                            settingsSp.putInt("bookdetail_read_btn_v345_com.fenrivel.novel.ssconfig.settings.IBookdetailReadBtnV345Config", VERSION);
                        }
                    } else {
                        settingsSp.putInt("bookdetail_read_btn_v345_com.fenrivel.novel.ssconfig.settings.IBookdetailReadBtnV345Config", VERSION);
                    }
                } catch (Throwable throwable) {
                    // A throwable while saving still records VERSION for a non-null response and
                    // goes to iEnsure if present; the response is still applied.
                    if (response != null) {
                        settingsSp.putInt("bookdetail_read_btn_v345_com.fenrivel.novel.ssconfig.settings.IBookdetailReadBtnV345Config", VERSION);
                    }
                    IEnsure iEnsure = this.iEnsure;
                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(throwable, "isUseOneSpForAppSettings error");
                    }
                }
            } else if (settingsSp.matchesValue("bookdetail_read_btn_v345_com.fenrivel.novel.ssconfig.settings.IBookdetailReadBtnV345Config", "")) {
                response = SettingsJsonHelper.parseResponse("");
            } else {
                try {
                    // A response is fetched through SettingsDelegate only if tracking is on and
                    // the composite key is absent; a throwing fetch leaves it null, so nothing is
                    // stored.
                    if (response == null && mExposedManager.enabled && !settingsSp.contains("bookdetail_read_btn_v345_com.fenrivel.novel.ssconfig.settings.IBookdetailReadBtnV345Config")) {
                        response = SettingsDelegate.getInstance(AppContextHolder.getContext()).fetch("");
                        settingsSp.remove("bookdetail_read_btn_v345_com.fenrivel.novel.ssconfig.settings.IBookdetailReadBtnV345Config");
                    }
                } catch (Throwable throwable) {
                    IEnsure iEnsure = this.iEnsure;
                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(throwable, "isUseOneSpForAppSettings error");
                    }
                }

            }
        }

        if (response != null && mStorage != null) {
            JSONObject jsonObject = response.jsonObject;
            if (jsonObject != null && jsonObject.has("bookdetail_read_btn_v345")) {
                // Example: for jsonObject {"bookdetail_read_btn_v345": {...}}, optString yields
                // the nested object's text, which is stored before the cached model is evicted.
                mStorage.putString("bookdetail_read_btn_v345", jsonObject.optString("bookdetail_read_btn_v345"));
                mCachedSettings.remove("bookdetail_read_btn_v345");
            }
            mStorage.apply();

            String rawJson = response.rawJson;

            // The raw JSON is saved last, after apply, under the composite name in
            // SettingsSpStore's preferences.
            SettingsJsonHelper.saveRaw(settingsSp.sp, "bookdetail_read_btn_v345_com.fenrivel.novel.ssconfig.settings.IBookdetailReadBtnV345Config", rawJson);

        }
    }

    /**
     * Checked against the int under the composite name; a mismatch during a null-response update
     * selects the local-parse branch that saves this value.
     */
    private static final int VERSION = 1450685253;
}
