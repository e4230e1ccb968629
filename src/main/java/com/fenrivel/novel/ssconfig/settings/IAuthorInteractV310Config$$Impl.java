/*
 * Keeps one remote setting, the JSON string under author_interact_v310, and hands it out as a
 * parsed AuthorInteractV310Model. Reads go cache first, then storage plus Gson, with the parsed
 * object cached. Writes come through updateSettings, which copies the string from a
 * SettingsResponse, evicts the cached object and records the response version. A null response is
 * either rebuilt through SettingsJsonHelper or fetched once through SettingsDelegate, depending on
 * VERSION and SettingsSpStore records.
 */
package com.fenrivel.novel.ssconfig.settings;

import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import lib.app.base.model.author.AuthorInteractV310Model;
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

public class IAuthorInteractV310Config$$Impl implements IAuthorInteractV310Config {

    private static final int VERSION = -613096943;
    private static final Gson GSON = new Gson();

    private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap<>();
    private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap<>();

    private final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap<>();

    private final InstanceCreator mInstanceCreator;

    private SettingsStorage mStorage;

    private ExposedSettingsManager mExposedManager;

    private IEnsure iEnsure;

    /**
     * The constructor keeps the given storage and looks up the exposure manager and the IEnsure
     * service once. iEnsure may be null, which each reporting site below checks.
     */
    public IAuthorInteractV310Config$$Impl(SettingsStorage storage) {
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
    public AuthorInteractV310Model getModel() {
        // Exposure is logged before the cache lookup, so every read records it, not only the
        // first.
        mExposedManager.recordExposure("author_interact_v310");
        AuthorInteractV310Model model =null;
        if (mCachedSettings.containsKey("author_interact_v310")) {
            Object obj = mCachedSettings.get("author_interact_v310");
            model = ((AuthorInteractV310Model) obj);
        } else {
            if (mStorage != null && mStorage.contains("author_interact_v310")) {
                Type type = new TypeToken<AuthorInteractV310Model>() {}.getType();
                String stringValue = mStorage.getString("author_interact_v310");
                try {
		                    // Gson errors are printed and swallowed, and the method then returns
		                    // null rather than throwing.
		                    model = GSON.fromJson(stringValue, type);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // A null model is not cached, since ConcurrentHashMap refuses null values. Until a
            // parse succeeds, each call goes back to storage.
            if(model!=null)
                mCachedSettings.put("author_interact_v310", model);

        }
        return model;
    }

    @Override
    public void updateSettings(SettingsResponse response) {
        SettingsSpStore spStore =
            SettingsSpStore.getInstance(AppContextHolder.get());

        if (response == null) {
            // The tracking key joins the storage key, an underscore and the full interface name. A
            // stored version that differs from VERSION sends the call down this rebuild-and-record
            // path.
            if (VERSION != spStore.getVersion("author_interact_v310_com.fenrivel.novel.ssconfig.settings.IAuthorInteractV310Config")) {
                response = SettingsJsonHelper.parseResponse("");
                try {
                    // If exposure tracking is enabled, VERSION is saved only when the rebuilt
                    // response is non-null; otherwise it is saved unconditionally.
                    if (mExposedManager.enabled) {
                        if (response != null) {
                            spStore.setVersion("author_interact_v310_com.fenrivel.novel.ssconfig.settings.IAuthorInteractV310Config", VERSION);
                        }
                    } else {
                        spStore.setVersion("author_interact_v310_com.fenrivel.novel.ssconfig.settings.IAuthorInteractV310Config", VERSION);
                    }
                }catch (Throwable throwable) {
                    if (response != null) {
                        spStore.setVersion("author_interact_v310_com.fenrivel.novel.ssconfig.settings.IAuthorInteractV310Config", VERSION);
                    }
                    if(iEnsure!=null){
                        iEnsure.ensureNotReachHere(throwable,"isUseOneSpForAppSettings error");
                    }
                }
            } else {
                if (spStore.matchesValue("author_interact_v310_com.fenrivel.novel.ssconfig.settings.IAuthorInteractV310Config", "")) {
                    response = SettingsJsonHelper.parseResponse("");
                } else {
                    try {
                        if (response==null&&mExposedManager.enabled) {
                            // The mark is checked before fetching and set after fetchSettings
                            // succeeds, so at most one successful fetch is made per mark, while a
                            // throwing fetch is retried later.
                            if (!spStore.isMarked("author_interact_v310_com.fenrivel.novel.ssconfig.settings.IAuthorInteractV310Config")) {
                                response = SettingsDelegate.getInstance(AppContextHolder.get()).fetchSettings("");
                                spStore.setMarked("author_interact_v310_com.fenrivel.novel.ssconfig.settings.IAuthorInteractV310Config");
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

        if (response != null && mStorage != null) {
            JSONObject json = response.json;
            // The key's value is stored through optString, which turns a nested object such as
            // {"x":1} into its JSON text. Dropping the cache entry makes the next getModel parse
            // the fresh text.
            if (json != null && json.has("author_interact_v310")) {
                mStorage.putString("author_interact_v310", json.optString("author_interact_v310"));
                mCachedSettings.remove("author_interact_v310");
            }
            // apply and the version save run for any non-null response, whether or not it carried
            // author_interact_v310.
            mStorage.apply();
            String value = response.version;
            SettingsJsonHelper.putValue(spStore.prefs, "author_interact_v310_com.fenrivel.novel.ssconfig.settings.IAuthorInteractV310Config", value);
        }
    }

}
