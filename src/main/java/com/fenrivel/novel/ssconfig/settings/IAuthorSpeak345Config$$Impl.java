/*
 * Provides an AuthorSpeak345Model parsed from the JSON string stored under author_speak_v345.
 * getModel serves the cached object when one exists, otherwise parses the stored string with Gson
 * and caches a non-null result. updateSettings replaces the stored string from a SettingsResponse,
 * clears the cached object so the next read reparses, and saves the response version. For a null
 * response it chooses between a local rebuild and a one-time fetch using VERSION and
 * SettingsSpStore.
 */
package com.fenrivel.novel.ssconfig.settings;

import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import lib.app.base.model.author.AuthorSpeak345Model;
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

public class IAuthorSpeak345Config$$Impl implements IAuthorSpeak345Config {

    private static final int VERSION = -1738500801;
    private static final Gson GSON = new Gson();

    private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap<>();
    private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap<>();

    /**
     * An entry appears after the first successful parse in getModel and disappears whenever
     * updateSettings stores a new string for the key.
     */
    private final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap<>();

    private final InstanceCreator mInstanceCreator;

    private SettingsStorage mStorage;

    private ExposedSettingsManager mExposedManager;

    /**
     * May be null when ServiceLocator has no IEnsure, and is checked before each report.
     */
    private IEnsure iEnsure;

    public IAuthorSpeak345Config$$Impl(SettingsStorage storage) {
        mInstanceCreator = new InstanceCreator() {
            @Override
            public <T> T create(Class<T> clazz) {
                	return null;
            }

        };
        mStorage = storage;
        mExposedManager = ExposedSettingsManager.getInstance(AppContextHolder.get());
        iEnsure = ServiceLocator.get(IEnsure.class);
    }

    @Override
    public AuthorSpeak345Model getModel() {
        // Recorded on every call, before the cache is consulted.
        mExposedManager.recordExposure("author_speak_v345");
        AuthorSpeak345Model model =null;
        if (mCachedSettings.containsKey("author_speak_v345")) {
            Object obj = mCachedSettings.get("author_speak_v345");
            model = ((AuthorSpeak345Model) obj);
        } else {
            if (mStorage != null && mStorage.contains("author_speak_v345")) {
                Type type = new TypeToken<AuthorSpeak345Model>() {}.getType();
                String stringValue = mStorage.getString("author_speak_v345");
                try {
		                    model = GSON.fromJson(stringValue, type);
                } catch (Exception e) {
                    // On a parse failure the stack trace is printed and model stays null, which is
                    // what the caller receives.
                    e.printStackTrace();
                }
            }

            // The null check keeps ConcurrentHashMap from throwing and leaves missing or bad
            // values uncached, so they are read from storage again next time.
            if(model!=null)
                mCachedSettings.put("author_speak_v345", model);

        }
        return model;
    }

    @Override
    public void updateSettings(SettingsResponse response) {
        SettingsSpStore spStore =
            SettingsSpStore.getInstance(AppContextHolder.get());

        if (response == null) {
            // A version record that differs from VERSION selects a local rebuild through
            // SettingsJsonHelper, after which VERSION is recorded.
            if (VERSION != spStore.getVersion("author_speak_v345_com.fenrivel.novel.ssconfig.settings.IAuthorSpeak345Config")) {
                response = SettingsJsonHelper.parseResponse("");
                try {
                    if (mExposedManager.enabled) {
                        if (response != null) {
                            spStore.setVersion("author_speak_v345_com.fenrivel.novel.ssconfig.settings.IAuthorSpeak345Config", VERSION);
                        }
                    } else {
                        spStore.setVersion("author_speak_v345_com.fenrivel.novel.ssconfig.settings.IAuthorSpeak345Config", VERSION);
                    }
                }catch (Throwable throwable) {
                    // Even after a failure, VERSION is recorded when a response exists, and the
                    // throwable goes to IEnsure.
                    if (response != null) {
                        spStore.setVersion("author_speak_v345_com.fenrivel.novel.ssconfig.settings.IAuthorSpeak345Config", VERSION);
                    }
                    if(iEnsure!=null){
                        iEnsure.ensureNotReachHere(throwable,"isUseOneSpForAppSettings error");
                    }
                }
            } else {
                // On a match reported by matchesValue the response is rebuilt locally; otherwise
                // the one-time fetch below may run.
                if (spStore.matchesValue("author_speak_v345_com.fenrivel.novel.ssconfig.settings.IAuthorSpeak345Config", "")) {
                    response = SettingsJsonHelper.parseResponse("");
                } else {
                    try {
                        if (response==null&&mExposedManager.enabled) {
                            // Once setMarked has run, later null-response calls with the same
                            // version skip fetchSettings; a fetch that throws never reaches
                            // setMarked.
                            if (!spStore.isMarked("author_speak_v345_com.fenrivel.novel.ssconfig.settings.IAuthorSpeak345Config")) {
                                response = SettingsDelegate.getInstance(AppContextHolder.get()).fetchSettings("");
                                spStore.setMarked("author_speak_v345_com.fenrivel.novel.ssconfig.settings.IAuthorSpeak345Config");
                            }
                        }
                    } catch (Throwable throwable) {
                        if(iEnsure!=null){
                            iEnsure.ensureNotReachHere(throwable,"isUseOneSpForAppSettings error");
                        }
                    }
                }
            }
        }

        // The stored string and cache are touched only when the response JSON has
        // author_speak_v345. apply and the version save run for any non-null response while
        // storage exists.
        if (response != null && mStorage != null) {
            JSONObject json = response.json;
            if (json != null && json.has("author_speak_v345")) {
                mStorage.putString("author_speak_v345", json.optString("author_speak_v345"));
                mCachedSettings.remove("author_speak_v345");
            }
            mStorage.apply();
            String value = response.version;
            SettingsJsonHelper.putValue(spStore.prefs, "author_speak_v345_com.fenrivel.novel.ssconfig.settings.IAuthorSpeak345Config", value);
        }
    }

}
