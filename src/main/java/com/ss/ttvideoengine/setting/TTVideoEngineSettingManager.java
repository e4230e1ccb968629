/*
 * Keeps one lazily created instance per process; the constructor and the fetch, listener and
 * config methods take their arguments without acting on them.
 */
package com.ss.ttvideoengine.setting;

import android.content.Context;

import java.util.Map;

public class TTVideoEngineSettingManager {
    public static TTVideoEngineSettingManager instance;

    /**
     * Synchronized so concurrent first calls create one instance. A null context before creation
     * returns null, and after creation the context argument is ignored.
     */
    public static synchronized TTVideoEngineSettingManager getInstance(Context context) {
        if (instance == null && context != null) {
            instance = new TTVideoEngineSettingManager(context);
        }
        return instance;
    }

    public TTVideoEngineSettingManager(Context context) {

    }

    public void startFetchSettingisForce(boolean force) {

    }

    public void addListener(ISettingsListener listener) {

    }

    public void loadFetchConfig(Map<String, Object> map) {

    }
}
