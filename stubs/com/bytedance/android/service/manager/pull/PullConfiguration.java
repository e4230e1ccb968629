// Stand-in for the push SDK (not served): how a process starts pulling: its name, scene id, device id and settings.
package com.bytedance.android.service.manager.pull;

import org.json.JSONObject;

public final class PullConfiguration {
    private final String processName;
    private final int sceneId;
    private String did;
    private boolean active;
    private JSONObject settingsFromCompose;

    public PullConfiguration(String processName, int sceneId, String did) {
        this.processName = processName;
        this.sceneId = sceneId;
        this.did = did;
    }

    public String getProcessName() {
        return processName;
    }

    public int getSceneId() {
        return sceneId;
    }

    public String getDid() {
        return did;
    }

    public void setDid(String did) {
        this.did = did;
    }

    public boolean isActive() {
        return active;
    }

    public void setIsActive(boolean active) {
        this.active = active;
    }

    public JSONObject getSettingsFromCompose() {
        return settingsFromCompose;
    }
}
