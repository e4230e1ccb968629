/*
 * Assembles the NetExtParams request object for a given rit from SdkConfig, DeviceInfoProvider and
 * device values. The two helpers supply the trimmed OS version and the operator code, which is
 * cached on this object after the first non-empty lookup.
 */
package com.bytedance.msdk.adapter.gab

import android.content.Context
import android.os.Build
import android.telephony.TelephonyManager
import android.text.TextUtils
import com.bytedance.sdk.gabadn.core.model.NetExtParams
import com.bytedance.sdk.gabadn.utils.ToolUtils
import com.bytedance.sdk.gabadn.utils.UIUtils
import mediation.ad.adapter.context.AdapterContext
import mediation.core.sdk.SdkConfig
import mediation.core.sdk.util.DeviceInfoProvider

object GabUtils {

    /**
     * Starts empty and stays empty until a call with a non-null context obtains an operator value.
     */
    private var mccMncCache: String = ""

    fun getOsVersion(): String {
        var osVersion = Build.VERSION.RELEASE
        // Release strings longer than 10 characters are cut to their first 10, e.g.
        // "12.1.0-beta-xyz" becomes "12.1.0-bet"; shorter or null values pass through unchanged.
        if (osVersion != null && osVersion.length > 10) {
            osVersion = osVersion.substring(0, 10)
        }
        return osVersion
    }

    fun getMccMnc(context: Context?): String {
        // Without a context, TelephonyManager cannot be reached, so whatever is cached, possibly
        // empty, is returned.
        if (context == null) {
            return mccMncCache
        }
        if (!TextUtils.isEmpty(mccMncCache)) {
            return mccMncCache
        }
        val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        // An empty operator string is stored too, so the next call with a context queries again.
        mccMncCache = tm.networkOperator
        return mccMncCache
    }

    fun buildParams(
        rit: String
    ): NetExtParams {
        val params = NetExtParams()
        params.appId = SdkConfig.appId
        params.appName = SdkConfig.appName
        params.channel = SdkConfig.channel
        params.versionCode = SdkConfig.versionCode
        params.versionName = SdkConfig.versionName
        params.updateVersionCode = SdkConfig.updateVersionCode
        params.userId = SdkConfig.userId
        params.uoo = DeviceInfoProvider.getInstance().getUoo()
        params.installId = SdkConfig.installId
        params.region = SdkConfig.getRegion()
        params.deviceId = SdkConfig.deviceId
        params.language = SdkConfig.language
        params.rit = rit
        params.deviceBrand = Build.BRAND
        params.devicePlatform = "android"
        params.deviceType = Build.TYPE
        params.osVersion = getOsVersion()
        params.mccMnc = getMccMnc(AdapterContext.getContext())
        params.access = ToolUtils.getNetworkInfoForDevice(AdapterContext.getContext())
        params.resolution = UIUtils.getScreenResolution(AdapterContext.getContext())
        params.gaid = DeviceInfoProvider.getInstance().getGaid("GabUtils")
        return params
    }

}
