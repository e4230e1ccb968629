/*
 * Serves the setting stored under comment_opt_v310 as a CommentOptV310Model. The path runs from
 * updateSettings, which stores a response's JSON text for the key and clears the cached model, to
 * getModel, which parses that text with Gson and caches it. When updateSettings gets a null
 * response, state in SettingsSpStore selects one of three fallback branches before the shared
 * write step.
 */
package com.fenrivel.novel.ssconfig.settings;

import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import lib.novel.base.settings.comment.CommentOptV310Model;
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

public class ICommentOptV310Config$$Impl implements ICommentOptV310Config {
    private static final Gson GSON = new Gson();
    private static final int VERSION = -1618237112;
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
    private final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap<>();
    /**
     * Storage may be null. getModel then returns null without parsing, and updateSettings skips
     * its write step entirely.
     */
    private SettingsStorage mStorage;

    /**
     * Both collaborators are fetched once here. iEnsure is null-checked before every use, so
     * without the service, errors in updateSettings are swallowed rather than reported.
     */
    public ICommentOptV310Config$$Impl(SettingsStorage storage) {
        this.mStorage = storage;
        this.mExposedManager = ExposedSettingsManager.getInstance(AppContextHolder.getContext());
        this.iEnsure = ServiceLocator.getService(IEnsure.class);
    }

    @Override
    public CommentOptV310Model getModel() {
        this.mExposedManager.expose("comment_opt_v310");
        // ConcurrentHashMap rejects null values, and getModel puts only non-null models, so a
        // present key always maps to a parsed model.
        if (this.mCachedSettings.containsKey("comment_opt_v310")) {
            return (CommentOptV310Model) this.mCachedSettings.get("comment_opt_v310");
        }
        CommentOptV310Model value = null;
        // When the key is absent, value stays null and nothing is cached, so each later call
        // checks storage again.
        if (this.mStorage != null && this.mStorage.contains("comment_opt_v310")) {
            String json = this.mStorage.getString("comment_opt_v310");
            try {
                value = (CommentOptV310Model) GSON.fromJson(json, new TypeToken<CommentOptV310Model>() {}.getType());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (value != null) {
            this.mCachedSettings.put("comment_opt_v310", value);
        }
        return value;
    }

    @Override
    public void updateSettings(SettingsResponse response) {
        SettingsSpStore mSp = SettingsSpStore.getInstance(AppContextHolder.getContext());
        // A caller-supplied response bypasses the fallback branches and goes straight to the write
        // step below.
        if (response == null) {
            if (-1618237112 != mSp.getInt("comment_opt_v310_com.fenrivel.novel.ssconfig.settings.ICommentOptV310Config")) {
                response = SettingsJsonHelper.parseResponse("");
                try {
                    if (this.mExposedManager.useOneSp) {
                        if (response != null) {
                            mSp.putInt("comment_opt_v310_com.fenrivel.novel.ssconfig.settings.ICommentOptV310Config", -1618237112);
                        }
                    } else {
                        mSp.putInt("comment_opt_v310_com.fenrivel.novel.ssconfig.settings.ICommentOptV310Config", -1618237112);
                    }
                } catch (Throwable th) {
                    if (response != null) {
                        mSp.putInt("comment_opt_v310_com.fenrivel.novel.ssconfig.settings.ICommentOptV310Config", -1618237112);
                    }
                    if (this.iEnsure != null) {
                        this.iEnsure.ensureNotReachHere(th, "isUseOneSpForAppSettings error");
                    }
                }
            } else if (mSp.hasValue("comment_opt_v310_com.fenrivel.novel.ssconfig.settings.ICommentOptV310Config", "")) {
                response = SettingsJsonHelper.parseResponse("");
            } else {
                try {
                    if (response == null && this.mExposedManager.useOneSp && !mSp.isSet("comment_opt_v310_com.fenrivel.novel.ssconfig.settings.ICommentOptV310Config")) {
                        response = SettingsDelegate.getInstance(AppContextHolder.getContext()).load("");
                        // The key is marked only after a load that does not throw. An exception
                        // skips markSet and is reported through iEnsure.
                        mSp.markSet("comment_opt_v310_com.fenrivel.novel.ssconfig.settings.ICommentOptV310Config");
                    }
                } catch (Throwable th2) {
                    if (this.iEnsure != null) {
                        this.iEnsure.ensureNotReachHere(th2, "isUseOneSpForAppSettings error");
                    }
                }
            }
        }
        // The write step needs both a response and storage, whichever branch produced the
        // response.
        if (response != null && this.mStorage != null) {
            JSONObject settingsJson = response.jsonObject;
            if (settingsJson != null && settingsJson.has("comment_opt_v310")) {
                // optString stores a nested JSON object as its text form, which is the form
                // getModel hands to Gson.
                this.mStorage.putString("comment_opt_v310", settingsJson.optString("comment_opt_v310"));
                this.mCachedSettings.remove("comment_opt_v310");
            }
            this.mStorage.apply();
            SettingsJsonHelper.putValue(mSp.editor, "comment_opt_v310_com.fenrivel.novel.ssconfig.settings.ICommentOptV310Config", response.rawString);
        }
    }
}
