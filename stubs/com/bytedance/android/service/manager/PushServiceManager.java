// Stand-in for the push SDK (not served): the push SDK's services, set by the host.
package com.bytedance.android.service.manager;

import android.content.Context;

import org.json.JSONObject;

public final class PushServiceManager {
    private static final PushServiceManager INSTANCE = new PushServiceManager();

    public volatile PushExternalService pushExternalService;
    public volatile RedBadgeExternalService redBadgeExternalService;
    public volatile AllianceService allianceService;

    public static PushServiceManager get() {
        return INSTANCE;
    }

    public PushExternalService getPushExternalService() {
        return pushExternalService;
    }

    public RedBadgeExternalService getIRedBadgeExternalService() {
        return redBadgeExternalService;
    }

    public AllianceService getIAllianceService() {
        return allianceService;
    }

    public interface PushExternalService {
        boolean curIsWorkerProcess(Context context);

        void createDefaultChannel(Context context);

        String checkAndGetValidChannelId(Context context, String channelId);

        void showPush(JSONObject push, int from, Object extra);
    }

    public interface RedBadgeExternalService {
        void applyCount(Context context, int count);
    }

    public interface AllianceService {
        boolean verifySign(String message, String sign);
    }
}
