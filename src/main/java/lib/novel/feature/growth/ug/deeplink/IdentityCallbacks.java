/*
 * When the device id is ready, sets it as AppsFlyer's customer user id, so AppsFlyer knows the
 * install by that id.
 */
package lib.novel.feature.growth.ug.deeplink;

import com.appsflyer.AppsFlyerLib;

import lib.novel.base.applog.device.DeviceIdMgr;

/** AppsFlyer knows the install by the app's own id. */
public final class IdentityCallbacks implements DeviceIdMgr.Callback {
    public static final IdentityCallbacks instance = new IdentityCallbacks();

    private IdentityCallbacks() {
    }

    @Override
    public void onDeviceIdReady(String deviceId) {
        AppsFlyerLib.getInstance().setCustomerUserId(deviceId);
    }
}
