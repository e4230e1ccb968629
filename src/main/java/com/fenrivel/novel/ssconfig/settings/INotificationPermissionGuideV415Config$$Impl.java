/*
 * Serves and updates the "notification_permission_guide_v415" settings entry as a
 * NotificationPermissionGuideV415Model parsed from a JSON string. getModel records the key as
 * exposed, returns a cached model if there is one, and otherwise parses the string in
 * SettingsStorage and caches a non-null result. updateSettings stores the response's string for
 * the key and removes the cached model, so the next read reparses. For a null response it consults
 * a recorded version and a migration mark in SettingsSpStore to decide whether to load a response
 * from local or stored settings first.
 */
package com.fenrivel.novel.ssconfig.settings;

import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;

import shared.app.data.config.model.NotificationPermissionGuideV415Model;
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

public class INotificationPermissionGuideV415Config$$Impl implements INotificationPermissionGuideV415Config{


    /**
     * Gson instance shared across all instances of this class and used only for parsing in
     * getModel.
     */
    private static final Gson GSON = new Gson();



    private final ConcurrentHashMap<String,Object> mStickySettings = new ConcurrentHashMap<>();
    private final ConcurrentHashMap<String,Object> mTransientSettings = new ConcurrentHashMap<>();
    /**
     * Cache of the parsed model keyed by the storage key. It is written by getModel only after a
     * successful parse and cleared by updateSettings whenever a new string is written.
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
     * Source of the raw JSON string. When null, getModel returns null unless the model is cached,
     * and updateSettings returns early.
     */
    private SettingsStorage mStorage;
    private ExposedSettingsManager mExposedManager;
    /**
     * Each use is null-checked, so a missing service only means the error is not reported.
     */
    private IEnsure iEnsure;
    /**
     * Matches the curSettingsVersion literal in updateSettings, where it is compared with the
     * version recorded for this key.
     */
    private static final int VERSION = -470480735;
    /**
     * The exposure manager and error reporter are fetched once here and kept for both methods.
     */
    public INotificationPermissionGuideV415Config$$Impl(SettingsStorage storage){
        this.mStorage = storage;
        this.mExposedManager = ExposedSettingsManager.getInstance(AppContextHolder.getContext());
        iEnsure = ServiceLocator.getService(IEnsure.class);
            }

    @Override
    public NotificationPermissionGuideV415Model getModel(){

        // Exposure is recorded before any lookup, so it happens even when null is returned.
        mExposedManager.markExposed("notification_permission_guide_v415");
        NotificationPermissionGuideV415Model $result=null;
        // A cached model takes priority, so the stored string is parsed at most once per update
        // unless parsing fails.
        if(mCachedSettings.containsKey("notification_permission_guide_v415")){
            $result=(NotificationPermissionGuideV415Model)mCachedSettings.get("notification_permission_guide_v415");
        }else if(mStorage!=null&&mStorage.contains("notification_permission_guide_v415")){
            String $json=mStorage.getString("notification_permission_guide_v415");
            // Parse errors are printed and swallowed; $result stays null, and a bad string is
            // parsed again on every later call because nothing is cached.
            try{
                $result=GSON.fromJson($json,new TypeToken<NotificationPermissionGuideV415Model>(){
                                }.getType());

            }catch(Exception $e){
                $e.printStackTrace();
            }
            if($result!=null){
            mCachedSettings.put("notification_permission_guide_v415",$result);
            }
        }

        return $result;
    }

    @Override
    public void updateSettings(SettingsResponse settingsResponse) {
        SettingsSpStore spManager = SettingsSpStore
                .getInstance(AppContextHolder.getContext());

        // Only a null response triggers the self-loading below. A version mismatch loads local
        // settings and records the version. A matching version with an update flagged loads local
        // settings. Otherwise, in one-SP mode, a single read of stored settings is guarded by the
        // migration mark.
        if (settingsResponse == null) {
            int curSettingsVersion = -470480735;
            int localSettingsVersion = spManager.getSettingsVersion("notification_permission_guide_v415_com.fenrivel.novel.ssconfig.settings.INotificationPermissionGuideV415Config");
            // Example: a recorded version other than the current literal means this key has not
            // yet been handled for the current value, so local settings are loaded and the version
            // is written; the next null call then skips this branch.
            if (curSettingsVersion != localSettingsVersion) {
                settingsResponse = SettingsJsonHelper.loadLocalSettings("");
                try {
                    // In one-SP mode the version is written only when the load produced a
                    // response, leaving a failed load to be retried on the next call. In the other
                    // mode it is written unconditionally.
                    if (mExposedManager.useOneSpForAppSettings) {
                        if (settingsResponse != null) {
                            spManager.setSettingsVersion("notification_permission_guide_v415_com.fenrivel.novel.ssconfig.settings.INotificationPermissionGuideV415Config", curSettingsVersion);
                        }
                    } else {
                        spManager.setSettingsVersion("notification_permission_guide_v415_com.fenrivel.novel.ssconfig.settings.INotificationPermissionGuideV415Config", curSettingsVersion);
                    }
                } catch (Throwable ex) {
                    // If reading the flag throws, the version is still recorded when a response
                    // exists, and the error is passed to the reporter.
                    if (settingsResponse != null) {
                        spManager.setSettingsVersion("notification_permission_guide_v415_com.fenrivel.novel.ssconfig.settings.INotificationPermissionGuideV415Config", curSettingsVersion);
                    }
                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(ex, "isUseOneSpForAppSettings error");
                    }
                }
            } else {
                if (spManager.isUpdateNeeded("notification_permission_guide_v415_com.fenrivel.novel.ssconfig.settings.INotificationPermissionGuideV415Config", "")) {
                    settingsResponse = SettingsJsonHelper.loadLocalSettings("");
                } else {
                    // In one-SP mode, read the stored settings once for this key.
                    try {
                        if (settingsResponse == null && mExposedManager.useOneSpForAppSettings) {
                            // markMigrated runs after readSettings returns, even if it returned
                            // null, so the read is done once. If the read throws, the mark is
                            // skipped and a later call retries.
                            if (!spManager.isMigrated("notification_permission_guide_v415_com.fenrivel.novel.ssconfig.settings.INotificationPermissionGuideV415Config")) {
                                settingsResponse = SettingsDelegate.getInstance(AppContextHolder.getContext())
                                        .readSettings("");
                                spManager.markMigrated("notification_permission_guide_v415_com.fenrivel.novel.ssconfig.settings.INotificationPermissionGuideV415Config");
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
        // Without a response or storage, neither the value nor the token is saved.
        if (settingsResponse == null || mStorage == null) {
            return;
        }

        JSONObject settings = settingsResponse.settingsJson;
        // The stored string is replaced only when the response contains the key; optString writes
        // a non-string value in its string form. Dropping the cached model forces getModel to
        // parse the new value.
        if (settings != null && settings.has("notification_permission_guide_v415")) {
            mStorage.putString("notification_permission_guide_v415",settings.optString("notification_permission_guide_v415"));
            mCachedSettings.remove("notification_permission_guide_v415");
        }
        mStorage.apply();

        // The token is saved to SettingsSpStore's preferences under the same composite key as the
        // version and migration mark, separate from mStorage.
        String settingsString = settingsResponse.token;
        SettingsJsonHelper.saveString(spManager.preferences, "notification_permission_guide_v415_com.fenrivel.novel.ssconfig.settings.INotificationPermissionGuideV415Config", settingsString);
    }
}
