/*
 * Supplies an AuthorDiggV360Model read from the string stored under author_digg_v360, parsing it
 * with Gson on first use and keeping the parsed object in mCachedSettings. updateSettings is how
 * new strings arrive: it stores the key's value from a SettingsResponse, drops the cached object
 * and saves the response version. Called with null, it may build a response or fetch one, steered
 * by VERSION and by records in SettingsSpStore.
 */
package com.fenrivel.novel.ssconfig.settings;

import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import lib.app.base.model.author.AuthorDiggV360Model;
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

public class IAuthorDiggV360Config$$Impl implements IAuthorDiggV360Config {

    private static final int VERSION = -1772957667;
    private static final Gson GSON = new Gson();

    private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap<>();
    private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap<>();

    /**
     * Only getModel adds to this map and only updateSettings removes from it, so an entry lives
     * from the first successful parse until the next stored update.
     */
    private final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap<>();

    private final InstanceCreator mInstanceCreator;

    /**
     * When this is null, getModel always returns null and updateSettings writes nothing.
     */
    private SettingsStorage mStorage;

    private ExposedSettingsManager mExposedManager;

    private IEnsure iEnsure;

    public IAuthorDiggV360Config$$Impl(SettingsStorage storage) {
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
    public AuthorDiggV360Model getModel() {
        mExposedManager.recordExposure("author_digg_v360");
        AuthorDiggV360Model model =null;
        // The key is put only by this method and only with an AuthorDiggV360Model, which is what
        // makes the cast below hold.
        if (mCachedSettings.containsKey("author_digg_v360")) {
            Object obj = mCachedSettings.get("author_digg_v360");
            model = ((AuthorDiggV360Model) obj);
        } else {
            if (mStorage != null && mStorage.contains("author_digg_v360")) {
                Type type = new TypeToken<AuthorDiggV360Model>() {}.getType();
                String stringValue = mStorage.getString("author_digg_v360");
                try {
		                    model = GSON.fromJson(stringValue, type);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Skipping null avoids a NullPointerException from ConcurrentHashMap, and it means a
            // missing value is read again on every call.
            if(model!=null)
                mCachedSettings.put("author_digg_v360", model);

        }
        return model;
    }

    @Override
    public void updateSettings(SettingsResponse response) {
        SettingsSpStore spStore =
            SettingsSpStore.getInstance(AppContextHolder.get());

        if (response == null) {
            if (VERSION != spStore.getVersion("author_digg_v360_com.fenrivel.novel.ssconfig.settings.IAuthorDiggV360Config")) {
                response = SettingsJsonHelper.parseResponse("");
                try {
                    if (mExposedManager.enabled) {
                        if (response != null) {
                            spStore.setVersion("author_digg_v360_com.fenrivel.novel.ssconfig.settings.IAuthorDiggV360Config", VERSION);
                        }
                    } else {
                        spStore.setVersion("author_digg_v360_com.fenrivel.novel.ssconfig.settings.IAuthorDiggV360Config", VERSION);
                    }
                }catch (Throwable throwable) {
                    if (response != null) {
                        spStore.setVersion("author_digg_v360_com.fenrivel.novel.ssconfig.settings.IAuthorDiggV360Config", VERSION);
                    }
                    if(iEnsure!=null){
                        iEnsure.ensureNotReachHere(throwable,"isUseOneSpForAppSettings error");
                    }
                }
            } else {
                // When matchesValue reports a match, a response is built locally and no fetch is
                // attempted.
                if (spStore.matchesValue("author_digg_v360_com.fenrivel.novel.ssconfig.settings.IAuthorDiggV360Config", "")) {
                    response = SettingsJsonHelper.parseResponse("");
                } else {
                    try {
                        // A fetch happens only with exposure tracking enabled and the key not yet
                        // marked. The mark is set after fetchSettings returns, so a thrown fetch
                        // leaves it unset.
                        if (response==null&&mExposedManager.enabled) {
                            if (!spStore.isMarked("author_digg_v360_com.fenrivel.novel.ssconfig.settings.IAuthorDiggV360Config")) {
                                response = SettingsDelegate.getInstance(AppContextHolder.get()).fetchSettings("");
                                spStore.setMarked("author_digg_v360_com.fenrivel.novel.ssconfig.settings.IAuthorDiggV360Config");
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

        // Writing needs a non-null response and storage. The setting is stored and the cache entry
        // dropped only when the JSON contains author_digg_v360, but apply and the version save run
        // in either case.
        if (response != null && mStorage != null) {
            JSONObject json = response.json;
            if (json != null && json.has("author_digg_v360")) {
                mStorage.putString("author_digg_v360", json.optString("author_digg_v360"));
                mCachedSettings.remove("author_digg_v360");
            }
            mStorage.apply();
            String value = response.version;
            SettingsJsonHelper.putValue(spStore.prefs, "author_digg_v360_com.fenrivel.novel.ssconfig.settings.IAuthorDiggV360Config", value);
        }
    }

}
