/*
 * Provides the "opt_back_press_v330" settings entry as an OptBackPressV330Model parsed from a JSON
 * string kept in SettingsStorage. getModel records exposure of the key, then returns a cached
 * model or parses the stored string and caches it when parsing succeeds. updateSettings writes a
 * new string for the key and clears the cache entry, so the next getModel call reparses. A null
 * response makes updateSettings check a recorded version and a migration mark in SettingsSpStore
 * to decide whether to load settings on its own.
 */
package com.fenrivel.novel.ssconfig.settings;

import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;

import shared.app.data.config.model.OptBackPressV330Model;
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

public class IOptBackPressV330Config$$Impl implements IOptBackPressV330Config{


    /**
     * Single Gson parser shared across instances; only getModel uses it.
     */
    private static final Gson GSON = new Gson();



    private final ConcurrentHashMap<String,Object> mStickySettings = new ConcurrentHashMap<>();
    private final ConcurrentHashMap<String,Object> mTransientSettings = new ConcurrentHashMap<>();
    /**
     * Parsed model cache keyed by storage key. It is filled after a successful parse in getModel
     * and emptied for the key by updateSettings when storage gets a new value.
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
     * Storage for the raw JSON string. When null, getModel returns only cached values and
     * updateSettings writes nothing.
     */
    private SettingsStorage mStorage;
    private ExposedSettingsManager mExposedManager;
    /**
     * All uses are null-checked, so without the service failures go unreported.
     */
    private IEnsure iEnsure;
    /**
     * Equal to the curSettingsVersion literal that updateSettings compares with the recorded
     * version for this key.
     */
    private static final int VERSION = -1909720862;
    /**
     * Both collaborators are resolved once here and reused by getModel and updateSettings.
     */
    public IOptBackPressV330Config$$Impl(SettingsStorage storage){
        this.mStorage = storage;
        this.mExposedManager = ExposedSettingsManager.getInstance(AppContextHolder.getContext());
        iEnsure = ServiceLocator.getService(IEnsure.class);
            }

    @Override
    public OptBackPressV330Model getModel(){

        // Exposure is recorded on every call, whether or not a model is found.
        mExposedManager.markExposed("opt_back_press_v330");
        OptBackPressV330Model $result=null;
        if(mCachedSettings.containsKey("opt_back_press_v330")){
            $result=(OptBackPressV330Model)mCachedSettings.get("opt_back_press_v330");
        }else if(mStorage!=null&&mStorage.contains("opt_back_press_v330")){
            String $json=mStorage.getString("opt_back_press_v330");
            // A malformed string is printed and ignored, giving null. Since null is never cached,
            // the same string is parsed again on each call.
            try{
                $result=GSON.fromJson($json,new TypeToken<OptBackPressV330Model>(){
                                }.getType());

            }catch(Exception $e){
                $e.printStackTrace();
            }
            if($result!=null){
            mCachedSettings.put("opt_back_press_v330",$result);
            }
        }

        return $result;
    }

    @Override
    public void updateSettings(SettingsResponse settingsResponse) {
        SettingsSpStore spManager = SettingsSpStore
                .getInstance(AppContextHolder.getContext());

        // A null response leads to self-loading. If the recorded version differs, local settings
        // are loaded and the version is recorded. If it matches and an update is flagged, local
        // settings are loaded. Otherwise, in one-SP mode, stored settings are read once behind the
        // migration mark.
        if (settingsResponse == null) {
            int curSettingsVersion = -1909720862;
            int localSettingsVersion = spManager.getSettingsVersion("opt_back_press_v330_com.fenrivel.novel.ssconfig.settings.IOptBackPressV330Config");
            // Example: if the recorded version is not the current literal, this branch loads local
            // settings and writes the literal, so a second null call goes to the else branch.
            if (curSettingsVersion != localSettingsVersion) {
                settingsResponse = SettingsJsonHelper.loadLocalSettings("");
                try {
                    // Under one-SP mode the version is recorded only with a loaded response, so an
                    // empty load is retried later. In the other mode it is recorded regardless.
                    if (mExposedManager.useOneSpForAppSettings) {
                        if (settingsResponse != null) {
                            spManager.setSettingsVersion("opt_back_press_v330_com.fenrivel.novel.ssconfig.settings.IOptBackPressV330Config", curSettingsVersion);
                        }
                    } else {
                        spManager.setSettingsVersion("opt_back_press_v330_com.fenrivel.novel.ssconfig.settings.IOptBackPressV330Config", curSettingsVersion);
                    }
                } catch (Throwable ex) {
                    // When reading the flag fails, a loaded response still gets its version
                    // recorded, and the failure is reported.
                    if (settingsResponse != null) {
                        spManager.setSettingsVersion("opt_back_press_v330_com.fenrivel.novel.ssconfig.settings.IOptBackPressV330Config", curSettingsVersion);
                    }
                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(ex, "isUseOneSpForAppSettings error");
                    }
                }
            } else {
                if (spManager.isUpdateNeeded("opt_back_press_v330_com.fenrivel.novel.ssconfig.settings.IOptBackPressV330Config", "")) {
                    settingsResponse = SettingsJsonHelper.loadLocalSettings("");
                } else {
                    // In one-SP mode, read the stored settings once for this key.
                    try {
                        if (settingsResponse == null && mExposedManager.useOneSpForAppSettings) {
                            // The mark follows a completed read even if the result is null, so the
                            // read happens once. An exception skips the mark and leaves it for a
                            // later call.
                            if (!spManager.isMigrated("opt_back_press_v330_com.fenrivel.novel.ssconfig.settings.IOptBackPressV330Config")) {
                                settingsResponse = SettingsDelegate.getInstance(AppContextHolder.getContext())
                                        .readSettings("");
                                spManager.markMigrated("opt_back_press_v330_com.fenrivel.novel.ssconfig.settings.IOptBackPressV330Config");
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
        // Returning here also skips saving the token.
        if (settingsResponse == null || mStorage == null) {
            return;
        }

        JSONObject settings = settingsResponse.settingsJson;
        // Only a response that includes the key overwrites the stored string; optString turns a
        // non-string value into text. Clearing the cache entry makes the next getModel parse the
        // fresh value.
        if (settings != null && settings.has("opt_back_press_v330")) {
            mStorage.putString("opt_back_press_v330",settings.optString("opt_back_press_v330"));
            mCachedSettings.remove("opt_back_press_v330");
        }
        mStorage.apply();

        // The token goes into SettingsSpStore's preferences under the composite key shared with
        // the version and migration mark.
        String settingsString = settingsResponse.token;
        SettingsJsonHelper.saveString(spManager.preferences, "opt_back_press_v330_com.fenrivel.novel.ssconfig.settings.IOptBackPressV330Config", settingsString);
    }
}
