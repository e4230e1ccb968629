/*
 * Device and ROM checks whose results are cached in static fields. MIUI is detected by whether the
 * class miui.os.Build can be loaded, and Samsung on Android 6.0.1 by the build release, brand and
 * manufacturer. The class also holds device model-name constants.
 */
package com.bytedance.sdk.gabadn.utils;

import android.os.Build;

import java.util.concurrent.atomic.AtomicInteger;

public class RomUtils {
    public static final String HUAWEI_MATE_10 = "ALP-AL00";
    public static final String OPPO_R7t = "R7t";
    // 一加 (oneplus)
    public static final String ONEPLUS_8 = "IN2010";
    public static final String ONEPLUS_8_T = "KB2000";
    public static final String ONEPLUS_8_PRO = "IN2020";

    public static final String C8817D = "C8817D";

    // jinli
    public static final String JINLI_M5 = "M5";

    public static boolean sIsMiui = false;
    public static boolean sIsInited = false;
    /**
     * 检测是否是XM系统
     */
    public static boolean isXM() {
      // After the first call sIsInited is true and the class lookup is skipped; a failed lookup
      // sets it too, and the result stays false.
      if (!sIsInited) {
        try {
          Class.forName("miui.os.Build");
          sIsMiui = true;
          sIsInited = true;
        } catch (Exception e) {
          sIsInited = true;
          return sIsMiui;
        }
      }
      return sIsMiui;
    }

    // 是否为Android 6.0.1的三星设备，结果缓存：1为是，2为否
    private static AtomicInteger isSamSungAnd601 = new AtomicInteger(0);
    /**
     * The first call computes the answer and stores 1 or 2, and later calls return from the cached
     * value.
     */
    public static boolean isSamSungAnd601() {
        if (isSamSungAnd601.get() == 1) return true;
        if (isSamSungAnd601.get() == 2) return false;
        boolean isAd601 = "6.0.1".equals(Build.VERSION.RELEASE);
        // Both brand and manufacturer must contain "samsung" after trimming and lowercasing;
        // either one alone is not enough.
        boolean isSamSungBrand = Build.BRAND.trim().toLowerCase().contains("samsung") && Build.MANUFACTURER.trim().toLowerCase().contains("samsung");
        if (isAd601 && isSamSungBrand) {
            isSamSungAnd601.set(1);
            return true;
        }
        isSamSungAnd601.set(2);
        return false;
    }

    private static String ROM_INFO;

    /** Whether the ROM keeps its screen notch facts in system properties (MIUI does). */
    public static boolean isSupportedRom() {
        // Delegates to isXM, so it shares the same cached flags.
        return isXM();
    }

}
