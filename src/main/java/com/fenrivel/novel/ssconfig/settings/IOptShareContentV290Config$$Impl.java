/*
 * Gives access to the "opt_share_content_v290" settings entry as an OptShareContentV290Model
 * parsed from the JSON string in SettingsStorage. getModel records exposure, then returns the
 * cached model or parses and caches the stored string when parsing succeeds. updateSettings
 * replaces the stored string for the key and invalidates the cached model so the new value is
 * parsed on the next read. Given a null response, it first checks a recorded version and a
 * migration mark in SettingsSpStore to decide whether to load settings from local or stored
 * sources.
 */
package com.fenrivel.novel.ssconfig.settings;

import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;

import shared.app.data.config.share.OptShareContentV290Model;
import shared.platform.settings.core.runtime.data.SettingsStorage;
import shared.platform.settings.core.runtime.data.exposed.ExposedSettingsManager;
import shared.platform.settings.core.runtime.util.InstanceCreator;
import shared.platform.settings.core.runtime.util.SettingsDelegate;
import shared.platform.settings.core.runtime.util.SettingsSpStore;
import shared.platform.settings.core.runtime.util.AppContextHolder;
import services.ServiceLocator;
import shared.platform.settings.core.runtime.data.SettingsResponse;
import lib.generated.outline.helper.SettingsJsonHelper;
import com.google.gson.reflect.TypeToken;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class IOptShareContentV290Config$$Impl implements IOptShareContentV290Config{


    /**
     * Shared Gson parser, used only when getModel has to parse the stored string.
     */
    private static final Gson GSON = new Gson();



    private final ConcurrentHashMap<String,Object> mStickySettings = new ConcurrentHashMap<>();
    private final ConcurrentHashMap<String,Object> mTransientSettings = new ConcurrentHashMap<>();
    /**
     * Maps the storage key to its parsed model. getModel adds an entry after a successful parse;
     * updateSettings removes it when a new string is stored, keeping the cache in step with
     * storage.
     */
    private final ConcurrentHashMap<String,Object> mCachedSettings = new ConcurrentHashMap<>();
    private final InstanceCreator mInstanceCreator = new InstanceCreator(){
        @Override
        public <T> T create(Class<T> tClass){
            return null;
        }
    }

    ;

    /**
     * Raw string store. A null value makes getModel rely on the cache alone and makes
     * updateSettings return without writing.
     */
    private SettingsStorage mStorage;
    private ExposedSettingsManager mExposedManager;
    /**
     * Null-checked at every use, so a missing reporter only suppresses error reports.
     */
    private IEnsure iEnsure;
    /**
     * Identical to the curSettingsVersion literal that updateSettings compares with the version
     * recorded for this key.
     */
    private static final int VERSION = 2108729349;
    /**
     * The exposure manager and error reporter are resolved once at construction.
     */
    public IOptShareContentV290Config$$Impl(SettingsStorage storage){
        this.mStorage = storage;
        this.mExposedManager = ExposedSettingsManager.getInstance(AppContextHolder.getContext());
        iEnsure = ServiceLocator.getService(IEnsure.class);
            }

    @Override
    public OptShareContentV290Model getModel(){

        // Exposure is marked before the lookup, so cache hits and null results both count.
        mExposedManager.markExposed("opt_share_content_v290");
        OptShareContentV290Model $result=null;
        if(mCachedSettings.containsKey("opt_share_content_v290")){
            $result=(OptShareContentV290Model)mCachedSettings.get("opt_share_content_v290");
        }else if(mStorage!=null&&mStorage.contains("opt_share_content_v290")){
            String $json=mStorage.getString("opt_share_content_v290");
            // Parse exceptions are printed and absorbed, yielding null. Because null is not
            // cached, a broken string is reparsed on each call.
            try{
                $result=GSON.fromJson($json,new TypeToken<OptShareContentV290Model>(){
                                }.getType());

            }catch(Exception $e){
                $e.printStackTrace();
            }
            if($result!=null){
            mCachedSettings.put("opt_share_content_v290",$result);
            }
        }

        return $result;
    }

    @Override
    public void updateSettings(SettingsResponse settingsResponse) {
        SettingsSpStore spManager = SettingsSpStore
                .getInstance(AppContextHolder.getContext());

        // This block runs only for a null response. A mismatched version loads local settings and
        // records the version. A matching version with a pending update loads local settings.
        // Otherwise, in one-SP mode, stored settings are read once, controlled by the migration
        // mark.
        if (settingsResponse == null) {
            int curSettingsVersion = 2108729349;
            int localSettingsVersion = spManager.getSettingsVersion("opt_share_content_v290_com.fenrivel.novel.ssconfig.settings.IOptShareContentV290Config");
            // Example: a recorded version different from the current literal sends the call here
            // once; writing the literal below sends the next null call to the else branch.
            if (curSettingsVersion != localSettingsVersion) {
                settingsResponse = SettingsJsonHelper.loadLocalSettings("");
                try {
                    // In one-SP mode the version is stored only alongside a loaded response, so an
                    // empty load is retried. In the other mode it is stored every time this branch
                    // runs.
                    if (mExposedManager.useOneSpForAppSettings) {
                        if (settingsResponse != null) {
                            spManager.setSettingsVersion("opt_share_content_v290_com.fenrivel.novel.ssconfig.settings.IOptShareContentV290Config", curSettingsVersion);
                        }
                    } else {
                        spManager.setSettingsVersion("opt_share_content_v290_com.fenrivel.novel.ssconfig.settings.IOptShareContentV290Config", curSettingsVersion);
                    }
                } catch (Throwable ex) {
                    // If checking the flag throws, a loaded response still has its version stored,
                    // and the exception is reported.
                    if (settingsResponse != null) {
                        spManager.setSettingsVersion("opt_share_content_v290_com.fenrivel.novel.ssconfig.settings.IOptShareContentV290Config", curSettingsVersion);
                    }
                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(ex, "isUseOneSpForAppSettings error");
                    }
                }
            } else {
                if (spManager.isUpdateNeeded("opt_share_content_v290_com.fenrivel.novel.ssconfig.settings.IOptShareContentV290Config", "")) {
                    settingsResponse = SettingsJsonHelper.loadLocalSettings("");
                } else {
                    // In one-SP mode, read the stored settings once for this key.
                    try {
                        if (settingsResponse == null && mExposedManager.useOneSpForAppSettings) {
                            // Because the mark is written after readSettings returns, even with a
                            // null result, the read runs once. An exception leaves the mark unset,
                            // so the read is retried.
                            if (!spManager.isMigrated("opt_share_content_v290_com.fenrivel.novel.ssconfig.settings.IOptShareContentV290Config")) {
                                settingsResponse = SettingsDelegate.getInstance(AppContextHolder.getContext())
                                        .readSettings("");
                                spManager.markMigrated("opt_share_content_v290_com.fenrivel.novel.ssconfig.settings.IOptShareContentV290Config");
                            }
                        }
                    } catch (Throwable ex) {
                        if (iEnsure != null) {
                            iEnsure.ensureNotReachHere(ex, "isUseOneSpForAppSettings error");
                        }
                    }
                }
            }
        }
        // No response or no storage means no write and no token save.
        if (settingsResponse == null || mStorage == null) {
            return;
        }

        JSONObject settings = settingsResponse.settingsJson;
        // The stored string is overwritten only when the response has the key; optString converts
        // non-string values to text. Removing the cache entry ensures getModel reparses the new
        // value.
        if (settings != null && settings.has("opt_share_content_v290")) {
            mStorage.putString("opt_share_content_v290",settings.optString("opt_share_content_v290"));
            mCachedSettings.remove("opt_share_content_v290");
        }
        mStorage.apply();

        // The token is saved in SettingsSpStore's preferences under the same composite key as the
        // version and migration mark.
        String settingsString = settingsResponse.token;
        SettingsJsonHelper.saveString(spManager.preferences, "opt_share_content_v290_com.fenrivel.novel.ssconfig.settings.IOptShareContentV290Config", settingsString);
    }
}
