// Stand-in for the TTVideoEngine SDK's settings listener (see com.ss.ttvideoengine.TTVideoEngine).
package com.ss.ttvideoengine.setting;

public interface ISettingsListener {
    void onNotify(String module);
}
