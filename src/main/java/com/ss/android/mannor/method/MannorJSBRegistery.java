/*
 * Maps each mannor bridge method name to the ILoki4HostBridgeMethod subclass that handles it.
 * Callers receive classes, not instances, and reach the table through the single INSTANCE.
 */
package com.ss.android.mannor.method;

import com.bytedance.ies.android.loki_api.bridge.ILoki4HostBridgeMethod;
import com.ss.android.mannor.method.download.MannorCancelDownloadAppAdMethod;
import com.ss.android.mannor.method.download.MannorDownloadAppMethod;
import com.ss.android.mannor.method.download.MannorDownloadListMethod;
import com.ss.android.mannor.method.download.MannorDownloadOrderMethod;
import com.ss.android.mannor.method.download.MannorGetDownloadPauseTaskMethod;
import com.ss.android.mannor.method.download.MannorGetDownloadingTaskMethod;
import com.ss.android.mannor.method.download.MannorGetInstallStatusMethod;
import com.ss.android.mannor.method.download.MannorSubscribeDownloadAppAdMethod;
import com.ss.android.mannor.method.download.MannorUnsubscribeDownloadMethod;

import java.util.LinkedHashMap;
import java.util.Map;

public final class MannorJSBRegistery {
    /**
     * The only instance, since the constructor is private.
     */
    public static final MannorJSBRegistery INSTANCE = new MannorJSBRegistery();

    private MannorJSBRegistery() {
    }

    /**
     * Builds a new LinkedHashMap on every call, so each caller gets its own mutable map and
     * iteration follows the order of the puts below. All 29 keys are distinct; a repeated key
     * would replace the class but keep its first position.
     */
    public final Map<String, Class<? extends ILoki4HostBridgeMethod>> getMannorJSB() {
        Map<String, Class<? extends ILoki4HostBridgeMethod>> map = new LinkedHashMap<>();
        // Each key must match the name its class reports. For example, mannor.hideAdComponent and
        // mannor.jumpWechat equal the NAME constants those classes return from getName.
        map.put("mannor.getAdInfo", MannorGetAdInfoBridgeMethod.class);
        map.put("mannor.moveComponents", MannorMoveComponentsMethod.class);
        map.put("mannor.getAppInfo", MannorGetAppInfoMethod.class);
        map.put("mannor.getVideoProgressTime", MannorGetVideoProgressTimeMethod.class);
        map.put("mannor.clickCard", MannorClickCardMethod.class);
        map.put("mannor.openLightLandingPage", MannorOpenLightLandingPageMethod.class);
        map.put("mannor.sendAdLog", MannorSendAdLogMethod.class);
        map.put("mannor.sendLogV3", MannorSendLogV3Method.class);
        // The nine download-related handlers from here through unsubscribeAppAd come from the
        // download subpackage.
        map.put("mannor.cancelDownloadAppAd", MannorCancelDownloadAppAdMethod.class);
        map.put("mannor.downloadAppAd", MannorDownloadAppMethod.class);
        map.put("mannor.getAdDownloadList", MannorDownloadListMethod.class);
        map.put("mannor.downloadOrder", MannorDownloadOrderMethod.class);
        map.put("mannor.getDownloadingTask", MannorGetDownloadingTaskMethod.class);
        map.put("mannor.getDownloadPauseTask", MannorGetDownloadPauseTaskMethod.class);
        map.put("mannor.getInstallStatus", MannorGetInstallStatusMethod.class);
        map.put("mannor.subscribeAppAd", MannorSubscribeDownloadAppAdMethod.class);
        map.put("mannor.unsubscribeAppAd", MannorUnsubscribeDownloadMethod.class);
        map.put("mannor.showAdComponent", MannorShowAdComponentMethod.class);
        map.put("mannor.hideAdComponent", MannorHideAdComponentMethod.class);
        map.put("mannor.closeAdComponent", MannorCloseAdComponentMethod.class);
        map.put("mannor.clickButton", MannorClickButtonMethod.class);
        map.put("mannor.shouldShowAdComponent", MannorShouldShowAdComponentMethod.class);
        map.put("mannor.sendEvent", MannorSendEventMethod.class);
        map.put("mannor.jumpWechat", MannorJumpWechatMethod.class);
        map.put("mannor.openSchema", MannorOpenSchemaMethod.class);
        map.put("mannor.sendThirdTrack", MannorSendThirdTrackMethod.class);
        map.put("mannor.showToast", MannorShowToastMethod.class);
        map.put("mannor.tryOpenApp", MannorTryOpenAppMethod.class);
        map.put("mannor.sendMannorEvent", MannorSendMannorEventMethod.class);
        return map;
    }
}
