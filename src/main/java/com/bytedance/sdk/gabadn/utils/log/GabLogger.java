/*
 * Singleton logger that drops every message unless the static flag is on. When the flag is on, it
 * forwards to the logger held in global info if one is set, and otherwise to SdkLogHelper. Debug
 * and error messages both fall back to SdkLogHelper.log, while info messages use
 * SdkLogHelper.info.
 */
package com.bytedance.sdk.gabadn.utils.log;

import com.bytedance.sdk.gabadn.SdkLogHelper;
import com.bytedance.sdk.gabadn.core.GABGlobalInfo;

import kotlin.jvm.internal.Intrinsics;

public final class GabLogger implements IGABLogger {
    /**
     * Static, so the one switch is shared by the whole process, and both openSDkLog and
     * setOpenSdkLog write it.
     */
    private static boolean isOpenSdkLog;
    public static final GabLogger INSTANCE = new GabLogger();

    private GabLogger() {
    }

    public final boolean isOpenSdkLog() {
        return isOpenSdkLog;
    }

    /**
     * Has the same effect as setOpenSdkLog.
     */
    public final void openSDkLog(boolean z) {
        isOpenSdkLog = z;
    }

    public final void setOpenSdkLog(boolean z) {
        isOpenSdkLog = z;
    }

    @Override // com.bytedance.sdk.gabadn.utils.log.IGABLogger
    public void d(String str, String str2) {
        Intrinsics.checkNotNullParameter(str, "tag");
        Intrinsics.checkNotNullParameter(str2, "msg");
        // Tag and message are null-checked before the flag test, so a null argument throws even
        // when logging is off.
        if (isOpenSdkLog) {
            if (GABGlobalInfo.get().igabLogger != null) {
                GABGlobalInfo.get().igabLogger.d(str, str2);
            } else {
                SdkLogHelper.log(str, str2);
            }
        }
    }

    @Override // com.bytedance.sdk.gabadn.utils.log.IGABLogger
    public void e(String str, String str2) {
        Intrinsics.checkNotNullParameter(str, "tag");
        Intrinsics.checkNotNullParameter(str2, "msg");
        if (isOpenSdkLog) {
            if (GABGlobalInfo.get().igabLogger != null) {
                GABGlobalInfo.get().igabLogger.e(str, str2);
            } else {
                SdkLogHelper.log(str, str2);
            }
        }
    }

    @Override // com.bytedance.sdk.gabadn.utils.log.IGABLogger
    public void i(String str, String str2) {
        Intrinsics.checkNotNullParameter(str, "tag");
        Intrinsics.checkNotNullParameter(str2, "msg");
        if (isOpenSdkLog) {
            if (GABGlobalInfo.get().igabLogger != null) {
                GABGlobalInfo.get().igabLogger.i(str, str2);
            } else {
                SdkLogHelper.info(str, str2);
            }
        }
    }
}
