/*
 * Reads and stores the "multi_reader_v305" settings entry, turning its stored JSON string into a
 * MultiReaderV305Model. getModel marks the key as exposed, then returns a model from the in-memory
 * cache or parses the string held in SettingsStorage and caches it. updateSettings writes a new
 * string for the key into that storage and drops the cached model, so the next getModel parses
 * again. When updateSettings gets null, it first uses a stored version number and a migration mark
 * in SettingsSpStore to decide whether to load a response itself.
 */
package com.fenrivel.novel.ssconfig.settings;

import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;

import shared.app.data.config.model.MultiReaderV305Model;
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

public class IMultiReaderV305Config$$Impl implements IMultiReaderV305Config{


    /**
     * One Gson parser shared by every instance of this class; getModel is its only user.
     */
    private static final Gson GSON = new Gson();



    private final ConcurrentHashMap<String,Object> mStickySettings = new ConcurrentHashMap<>();
    private final ConcurrentHashMap<String,Object> mTransientSettings = new ConcurrentHashMap<>();
    /**
     * Holds the parsed model under the storage key. getModel fills it after a successful parse and
     * updateSettings clears it when a new string is stored, so a hit here skips JSON parsing.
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
     * Holds the raw JSON string for the key. If null, getModel can only return cached values
     * (otherwise null) and updateSettings returns before writing anything.
     */
    private SettingsStorage mStorage;
    private ExposedSettingsManager mExposedManager;
    /**
     * Every use below is behind a null check, so without this service errors are simply not
     * reported.
     */
    private IEnsure iEnsure;
    /**
     * Same value as the curSettingsVersion literal in updateSettings, which compares it with the
     * version recorded for this key.
     */
    private static final int VERSION = 2000417080;
    /**
     * The exposure manager and error reporter are looked up once here and reused by both methods.
     */
    public IMultiReaderV305Config$$Impl(SettingsStorage storage){
        this.mStorage = storage;
        this.mExposedManager = ExposedSettingsManager.getInstance(AppContextHolder.getContext());
        iEnsure = ServiceLocator.getService(IEnsure.class);
            }

    @Override
    public MultiReaderV305Model getModel(){

        // Runs on every call, including cache hits and calls that return null.
        mExposedManager.markExposed("multi_reader_v305");
        MultiReaderV305Model $result=null;
        if(mCachedSettings.containsKey("multi_reader_v305")){
            $result=(MultiReaderV305Model)mCachedSettings.get("multi_reader_v305");
        }else if(mStorage!=null&&mStorage.contains("multi_reader_v305")){
            String $json=mStorage.getString("multi_reader_v305");
            // A parse failure is printed and swallowed, leaving $result null, so a malformed
            // stored string gives null and the parse is tried again on each later call.
            try{
                $result=GSON.fromJson($json,new TypeToken<MultiReaderV305Model>(){
                                }.getType());

            }catch(Exception $e){
                $e.printStackTrace();
            }
            // Only non-null results are cached; a missing or unparseable value is looked up in
            // storage again next time.
            if($result!=null){
            mCachedSettings.put("multi_reader_v305",$result);
            }
        }

        return $result;
    }

    @Override
    public void updateSettings(SettingsResponse settingsResponse) {
        SettingsSpStore spManager = SettingsSpStore
                .getInstance(AppContextHolder.getContext());

        // With no response given, this block may load one. If the recorded version differs, local
        // settings are loaded and the version is recorded. If it matches and an update is flagged,
        // local settings are loaded without touching the version. Otherwise, in one-SP mode,
        // stored settings are read once, guarded by the migration mark.
        if (settingsResponse == null) {
            int curSettingsVersion = 2000417080;
            int localSettingsVersion = spManager.getSettingsVersion("multi_reader_v305_com.fenrivel.novel.ssconfig.settings.IMultiReaderV305Config");
            // Example: after VERSION changes, the recorded number no longer matches, so local
            // settings load and the new number is written; the next null call then takes the else
            // branch.
            if (curSettingsVersion != localSettingsVersion) {
                settingsResponse = SettingsJsonHelper.loadLocalSettings("");
                try {
                    // In one-SP mode the version is recorded only if a response was loaded, so a
                    // failed load is tried again on the next call. Otherwise it is recorded either
                    // way.
                    if (mExposedManager.useOneSpForAppSettings) {
                        if (settingsResponse != null) {
                            spManager.setSettingsVersion("multi_reader_v305_com.fenrivel.novel.ssconfig.settings.IMultiReaderV305Config", curSettingsVersion);
                        }
                    } else {
                        spManager.setSettingsVersion("multi_reader_v305_com.fenrivel.novel.ssconfig.settings.IMultiReaderV305Config", curSettingsVersion);
                    }
                } catch (Throwable ex) {
                    // If reading the flag throws, the version is still recorded when a response
                    // was loaded, and the error is then reported.
                    if (settingsResponse != null) {
                        spManager.setSettingsVersion("multi_reader_v305_com.fenrivel.novel.ssconfig.settings.IMultiReaderV305Config", curSettingsVersion);
                    }
                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(ex, "isUseOneSpForAppSettings error");
                    }
                }
            } else {
                if (spManager.isUpdateNeeded("multi_reader_v305_com.fenrivel.novel.ssconfig.settings.IMultiReaderV305Config", "")) {
                    settingsResponse = SettingsJsonHelper.loadLocalSettings("");
                } else {
                    // In one-SP mode, read the stored settings once for this key.
                    try {
                        if (settingsResponse == null && mExposedManager.useOneSpForAppSettings) {
                            // The mark is set once readSettings returns, even if it returned null,
                            // so this read is not repeated. If the read throws, no mark is set and
                            // the next call tries again.
                            if (!spManager.isMigrated("multi_reader_v305_com.fenrivel.novel.ssconfig.settings.IMultiReaderV305Config")) {
                                settingsResponse = SettingsDelegate.getInstance(AppContextHolder.getContext())
                                        .readSettings("");
                                spManager.markMigrated("multi_reader_v305_com.fenrivel.novel.ssconfig.settings.IMultiReaderV305Config");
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
        // With no response or no storage, nothing is written and the token below is not saved
        // either.
        if (settingsResponse == null || mStorage == null) {
            return;
        }

        JSONObject settings = settingsResponse.settingsJson;
        // Only a response that contains the key replaces the stored string; optString stores a
        // non-string value as its string form. Removing the cached model makes getModel parse the
        // new string.
        if (settings != null && settings.has("multi_reader_v305")) {
            mStorage.putString("multi_reader_v305",settings.optString("multi_reader_v305"));
            mCachedSettings.remove("multi_reader_v305");
        }
        mStorage.apply();

        // The token is saved in SettingsSpStore's preferences under the same composite key used
        // for the version and migration mark, not in mStorage.
        String settingsString = settingsResponse.token;
        SettingsJsonHelper.saveString(spManager.preferences, "multi_reader_v305_com.fenrivel.novel.ssconfig.settings.IMultiReaderV305Config", settingsString);
    }
}
