/*
 * Serves the setting stored under the key comment_login_opportunity_v375 as a
 * CommentLoginOpportunityV375Model. updateSettings copies that key's JSON text from a
 * SettingsResponse into the injected SettingsStorage. getModel parses the text back with Gson and
 * keeps the result in mCachedSettings, and the next update that carries the key drops it. If
 * updateSettings is given no response, an int marker and flags in SettingsSpStore decide whether a
 * response is rebuilt, loaded through SettingsDelegate, or not produced at all.
 */
package com.fenrivel.novel.ssconfig.settings;

import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import lib.novel.base.settings.comment.CommentLoginOpportunityV375Model;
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

public class ICommentLoginOpportunityV375Config$$Impl implements ICommentLoginOpportunityV375Config {
    private static final Gson GSON = new Gson();
    private static final int VERSION = -2006724611;
    private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap<>();
    private final InstanceCreator mInstanceCreator = new InstanceCreator() {
        @Override
        public <T> T create(Class<T> type) {
            return null;
        }
    };
    private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap<>();
    private IEnsure iEnsure;
    private ExposedSettingsManager mExposedManager;
    /**
     * Holds the parsed model under its storage key. updateSettings removes the entry when it
     * writes new JSON for the key, so the next getModel parses the new text instead of returning
     * the old object.
     */
    private final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap<>();
    private SettingsStorage mStorage;

    public ICommentLoginOpportunityV375Config$$Impl(SettingsStorage storage) {
        this.mStorage = storage;
        this.mExposedManager = ExposedSettingsManager.getInstance(AppContextHolder.getContext());
        this.iEnsure = ServiceLocator.getService(IEnsure.class);
    }

    @Override
    public CommentLoginOpportunityV375Model getModel() {
        // Exposure is reported before the cache lookup, so every read is reported, including cache
        // hits and null results.
        this.mExposedManager.expose("comment_login_opportunity_v375");
        if (this.mCachedSettings.containsKey("comment_login_opportunity_v375")) {
            return (CommentLoginOpportunityV375Model) this.mCachedSettings.get("comment_login_opportunity_v375");
        }
        CommentLoginOpportunityV375Model value = null;
        if (this.mStorage != null && this.mStorage.contains("comment_login_opportunity_v375")) {
            String json = this.mStorage.getString("comment_login_opportunity_v375");
            try {
                // The anonymous TypeToken supplies the model type to Gson. A parse exception is
                // printed and leaves value null, so the caller gets null rather than an exception,
                // and nothing is cached.
                value = (CommentLoginOpportunityV375Model) GSON.fromJson(json, new TypeToken<CommentLoginOpportunityV375Model>() {}.getType());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (value != null) {
            this.mCachedSettings.put("comment_login_opportunity_v375", value);
        }
        return value;
    }

    @Override
    public void updateSettings(SettingsResponse response) {
        SettingsSpStore mSp = SettingsSpStore.getInstance(AppContextHolder.getContext());
        if (response == null) {
            // Branch one runs when the stored int differs from this literal, for example when
            // another marker was stored. A response is rebuilt with parseResponse, and the literal
            // is stored so this branch is skipped on later null calls.
            if (-2006724611 != mSp.getInt("comment_login_opportunity_v375_com.fenrivel.novel.ssconfig.settings.ICommentLoginOpportunityV375Config")) {
                response = SettingsJsonHelper.parseResponse("");
                try {
                    // With useOneSp on, the marker is stored only when a response was produced, so
                    // a null result is retried on the next call. With it off, the marker is stored
                    // regardless.
                    if (this.mExposedManager.useOneSp) {
                        if (response != null) {
                            mSp.putInt("comment_login_opportunity_v375_com.fenrivel.novel.ssconfig.settings.ICommentLoginOpportunityV375Config", -2006724611);
                        }
                    } else {
                        mSp.putInt("comment_login_opportunity_v375_com.fenrivel.novel.ssconfig.settings.ICommentLoginOpportunityV375Config", -2006724611);
                    }
                } catch (Throwable th) {
                    if (response != null) {
                        mSp.putInt("comment_login_opportunity_v375_com.fenrivel.novel.ssconfig.settings.ICommentLoginOpportunityV375Config", -2006724611);
                    }
                    if (this.iEnsure != null) {
                        this.iEnsure.ensureNotReachHere(th, "isUseOneSpForAppSettings error");
                    }
                }
            } else if (mSp.hasValue("comment_login_opportunity_v375_com.fenrivel.novel.ssconfig.settings.ICommentLoginOpportunityV375Config", "")) {
                response = SettingsJsonHelper.parseResponse("");
            } else {
                // Branch three loads a response through SettingsDelegate when useOneSp is on and
                // isSet reports the key unmarked. markSet runs only after load returns, so a load
                // that throws is tried again next time.
                try {
                    if (response == null && this.mExposedManager.useOneSp && !mSp.isSet("comment_login_opportunity_v375_com.fenrivel.novel.ssconfig.settings.ICommentLoginOpportunityV375Config")) {
                        response = SettingsDelegate.getInstance(AppContextHolder.getContext()).load("");
                        mSp.markSet("comment_login_opportunity_v375_com.fenrivel.novel.ssconfig.settings.ICommentLoginOpportunityV375Config");
                    }
                } catch (Throwable th2) {
                    if (this.iEnsure != null) {
                        this.iEnsure.ensureNotReachHere(th2, "isUseOneSpForAppSettings error");
                    }
                }
            }
        }
        if (response != null && this.mStorage != null) {
            JSONObject settingsJson = response.jsonObject;
            // Only a response that contains the key overwrites the stored JSON and evicts the
            // cache. For example, a response whose JSON is {"other":1} leaves both the stored text
            // and the cached model as they were.
            if (settingsJson != null && settingsJson.has("comment_login_opportunity_v375")) {
                this.mStorage.putString("comment_login_opportunity_v375", settingsJson.optString("comment_login_opportunity_v375"));
                this.mCachedSettings.remove("comment_login_opportunity_v375");
            }
            this.mStorage.apply();
            // The response's raw text is saved under the per-class SettingsSpStore key, after the
            // storage write and apply.
            SettingsJsonHelper.putValue(mSp.editor, "comment_login_opportunity_v375_com.fenrivel.novel.ssconfig.settings.ICommentLoginOpportunityV375Config", response.rawString);
        }
    }
}
