/*
 * Exposes a static instance that getInstance returns unchanged, null until something assigns it.
 */
package com.ss.ttvideoengine.setting;

public class EngineSettingModel {
    public static EngineSettingModel mInstance;
    public static EngineSettingModel getInstance() {
        return mInstance;
    }
}
