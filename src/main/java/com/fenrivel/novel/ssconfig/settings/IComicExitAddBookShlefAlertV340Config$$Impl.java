/*
 * Exposes the ComicExitAddBookShelfAlertModel whose JSON text is stored under
 * comic_exit_add_bookShlef_alert_v340. updateSettings takes a SettingsResponse; when given null,
 * it uses a locally stored one chosen by version, cache and migration state. It copies this key's
 * string into SettingsStorage and invalidates the memoized model. getModel parses the stored
 * string with Gson on first use and reuses the parsed object afterwards.
 */
package com.fenrivel.novel.ssconfig.settings;

import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import common.app.novel.comic.model.ComicExitAddBookShelfAlertModel;
import shared.platform.settings.core.runtime.data.SettingsResponse;
import shared.platform.settings.core.runtime.data.SettingsStorage;
import shared.platform.settings.core.runtime.data.exposed.ExposedSettingsManager;
import shared.platform.settings.core.runtime.util.AppContextHolder;
import shared.platform.settings.core.runtime.util.InstanceCreator;
import shared.platform.settings.core.runtime.util.SettingsDelegate;
import shared.platform.settings.core.runtime.util.SettingsSpStore;
import services.ServiceLocator;
import lib.generated.outline.helper.SettingsJsonHelper;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class IComicExitAddBookShlefAlertV340Config$$Impl implements IComicExitAddBookShlefAlertV340Config {
    /**
     * Compared for equality with the version SettingsSpStore holds for this class's key. After a
     * mismatch, updateSettings may write this value back.
     */
    private static final int VERSION = -380397369;
    private static final Gson GSON = new Gson();
    private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap<>();
    private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap<>();
    /**
     * Memo of the parsed model under the storage key. getModel fills it and updateSettings clears
     * it.
     */
    private final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap<>();
    private final InstanceCreator mInstanceCreator = new InstanceCreator() {
        @Override
        public <T> T create(Class<T> clazz) {
            return null;
        }
    };
    private SettingsStorage mStorage;
    private ExposedSettingsManager mExposedManager;
    /**
     * May be null; each report checks it first.
     */
    private IEnsure iEnsure;

    public IComicExitAddBookShlefAlertV340Config$$Impl(SettingsStorage storage) {
        this.mStorage = storage;
        this.mExposedManager = ExposedSettingsManager.getInstance(AppContextHolder.getContext());
        this.iEnsure = ServiceLocator.getService(IEnsure.class);
    }

    @Override
    public ComicExitAddBookShelfAlertModel getModel() {
		// The key is marked exposed on every call, cached or not.
		this.mExposedManager.markExposed("comic_exit_add_bookShlef_alert_v340");
		ComicExitAddBookShelfAlertModel comicExitAddBookShelfAlertModel = null;
		if (this.mCachedSettings.containsKey("comic_exit_add_bookShlef_alert_v340")) {
			return (ComicExitAddBookShelfAlertModel) this.mCachedSettings.get("comic_exit_add_bookShlef_alert_v340");
		}
		SettingsStorage settingsStorage = this.mStorage;
		if (settingsStorage != null && settingsStorage.contains("comic_exit_add_bookShlef_alert_v340")) {
			// Example: stored text that Gson can map becomes a model, is cached below, and every
			// later call returns that object.
			String string = this.mStorage.getString("comic_exit_add_bookShlef_alert_v340");
			try {
				// Any exception from parsing is printed and swallowed, leaving null to return.
				comicExitAddBookShelfAlertModel = (ComicExitAddBookShelfAlertModel) GSON.fromJson(string, new TypeToken<ComicExitAddBookShelfAlertModel>() {
                }.getType());
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// A null result is not cached, so missing or unparsable text is read again on each call.
		if (comicExitAddBookShelfAlertModel != null) {
			this.mCachedSettings.put("comic_exit_add_bookShlef_alert_v340", comicExitAddBookShelfAlertModel);
		}
		return comicExitAddBookShelfAlertModel;
    }

    /**
     * Applies one settings response to this key: the given one as is, or for null a local
     * fallback. It then stores the key's string and the response token.
     */
    @Override
    public void updateSettings(SettingsResponse settingsResponse) {
        SettingsSpStore sp = SettingsSpStore.getInstance(AppContextHolder.getContext());
        SettingsResponse alternativeSettingsResponse = null;
        // Without a fresh response, fall back to locally stored settings
        if (settingsResponse == null) {
            int spCachedSettingsVersion = sp.getSettingsVersion("comic_exit_add_bookShlef_alert_v340_com.fenrivel.novel.ssconfig.settings.IComicExitAddBookShlefAlertV340Config");
            // Versions differ: local settings load unconditionally, then the version is recorded
            // depending on the flag.
            if (VERSION != spCachedSettingsVersion) {
                alternativeSettingsResponse = SettingsJsonHelper.loadLocalSettings("");
                try {
                    boolean IsUseOneSp = mExposedManager.useOneSpForAppSettings;
                    if (IsUseOneSp) {
                        // With useOneSpForAppSettings set, the version is recorded only after a
                        // non-null load.
                        if (alternativeSettingsResponse != null) {
                            sp.setSettingsVersion("comic_exit_add_bookShlef_alert_v340_com.fenrivel.novel.ssconfig.settings.IComicExitAddBookShlefAlertV340Config", VERSION);
                        }
                    } else {
                        // Without the flag, the version is recorded even when nothing was loaded.
                        sp.setSettingsVersion("comic_exit_add_bookShlef_alert_v340_com.fenrivel.novel.ssconfig.settings.IComicExitAddBookShlefAlertV340Config", VERSION);
                    }
                } catch (Throwable th) {
                    // If the flag read throws, a loaded response still gets its version recorded
                    // and the error goes to iEnsure.
                    if (alternativeSettingsResponse != null) {
                        sp.setSettingsVersion("comic_exit_add_bookShlef_alert_v340_com.fenrivel.novel.ssconfig.settings.IComicExitAddBookShlefAlertV340Config", VERSION);
                    }
                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(th, "isUseOneSpForAppSettings error");
                    }
                }
            } else {
                boolean spCachedSettingsExist = sp.hasCachedSettings("comic_exit_add_bookShlef_alert_v340_com.fenrivel.novel.ssconfig.settings.IComicExitAddBookShlefAlertV340Config", "");
                // Versions match and cached settings exist for this key: reload local settings.
                if (spCachedSettingsExist) {
                    alternativeSettingsResponse = SettingsJsonHelper.loadLocalSettings("");
                } else {
                    try {
                        // No cached settings: with useOneSpForAppSettings set, take the delegate's
                        // local settings once and mark this key migrated.
                        if (settingsResponse == null && mExposedManager.useOneSpForAppSettings && !sp.isOneSpMigrated("comic_exit_add_bookShlef_alert_v340_com.fenrivel.novel.ssconfig.settings.IComicExitAddBookShlefAlertV340Config")) {
                            alternativeSettingsResponse = SettingsDelegate.getInstance(AppContextHolder.getContext()).getLocalSettings("");
                            sp.markOneSpMigrated("comic_exit_add_bookShlef_alert_v340_com.fenrivel.novel.ssconfig.settings.IComicExitAddBookShlefAlertV340Config");
                        }
                    } catch (Throwable th) {
                        // Failures in that check or migration are reported, not rethrown.
                        if (iEnsure != null) {
                            iEnsure.ensureNotReachHere(th, "isUseOneSpForAppSettings error");
                        }
                    }
                }
            }
        } else {
            alternativeSettingsResponse = settingsResponse;
        }
        if (alternativeSettingsResponse != null && mStorage != null) {
            JSONObject jsonObject = alternativeSettingsResponse.settingsJson;
            // Absent key: the stored string and cached model stay unchanged.
            if (jsonObject != null && jsonObject.has("comic_exit_add_bookShlef_alert_v340")) {
                String subValue = jsonObject.optString("comic_exit_add_bookShlef_alert_v340");
                mStorage.putString("comic_exit_add_bookShlef_alert_v340", subValue);
                // Invalidates the memo so the next getModel parses the new string.
                mCachedSettings.remove("comic_exit_add_bookShlef_alert_v340");
			}
			// apply runs even if this key was absent.
			mStorage.apply();
			String jsonValue = alternativeSettingsResponse.token;
			// The token is saved in sp.preferences under the combined storage-key and
			// interface-name key.
			SettingsJsonHelper.putString(sp.preferences, "comic_exit_add_bookShlef_alert_v340_com.fenrivel.novel.ssconfig.settings.IComicExitAddBookShlefAlertV340Config", jsonValue);
        }
    }
}
