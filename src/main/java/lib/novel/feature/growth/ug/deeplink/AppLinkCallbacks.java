/*
 * When the device id is ready, stores it on the current UgManager, whose getCommonParams then
 * sends it with each upload.
 */
package lib.novel.feature.growth.ug.deeplink;

import lib.novel.base.applog.device.DeviceIdMgr;
import lib.novel.feature.growth.ug.UgManager;

/** The install's id goes along with the user growth uploads. */
public final class AppLinkCallbacks implements DeviceIdMgr.Callback {
    public static final AppLinkCallbacks instance = new AppLinkCallbacks();

    private AppLinkCallbacks() {
    }

    @Override
    public void onDeviceIdReady(String deviceId) {
        UgManager.getInstance().deviceId = deviceId;
    }
}
