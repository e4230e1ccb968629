/*
 * Static helpers for a video player view: showing or hiding the system bars with flag sets chosen
 * by the SDK level, turning a playback position into a clamped 0–100 percent, and formatting
 * milliseconds as an mm:ss string.
 */
package com.bykv.vk.openvk.component.video.media.videoutil;

import android.os.Build;
import android.view.View;

public class MediaHelper {

    /**
     * Read once at class load and used to pick which flag set a hide request applies.
     */
    private static final int sdkVersion = Build.VERSION.SDK_INT;

    public MediaHelper() {
    }

    public static void showOrHideNaviBar(View v, boolean show) {
        if (v == null) {
            return;
        } else {
            //如果显示navigationbar
            if (show) {
                // View.VISIBLE is 0, so this clears every system UI flag and brings the bars back.
                v.setSystemUiVisibility(View.VISIBLE);
            } else {
                //版本不低于4.4
                if (sdkVersion >= Build.VERSION_CODES.KITKAT) {
                    v.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_IMMERSIVE);
                } else if (sdkVersion >= 16) {
                    // API 16 is the lowest level with the fullscreen flag here; older levels only
                    // dim the bars.
                    v.setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LOW_PROFILE);
                } else {
                    v.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE);
                }
            }
        }
    }

    /**
     * 转换位置进度到百分比
     *
     * @return [0,100]
     */
    public static int timeToPercent(long currentPosition, long duration) {
        int percent = 0;
        if (duration > 0) {
            // The 1.0 forces floating-point division, so 30000 of 120000 gives 25 instead of 0.
            percent = (int) ((currentPosition * 1.0 / duration) * 100);
        }
        // Clamping keeps negative positions at 0 and positions past the duration at 100.
        percent = Math.max(0, percent);
        percent = Math.min(percent, 100);
        return percent;
    }

    public static String milliSecondsToTimer(long milliSeconds) {
        StringBuilder sb = new StringBuilder();
        // Convert total time into minutes and seconds
        long minutes = (milliSeconds / 60000L);
        // Minutes are not capped at 60, so 3700000 ms formats as "61:40".
        long seconds = ((milliSeconds % 3600000L) % 60000L / 1000L);
        // Pads to two digits: 5 minutes gives "05", while 0 or a negative value gives "00".
        if (minutes >= 10) {
            sb.append(minutes);
        } else if (minutes > 0) {
            sb.append(0).append(minutes);
        } else {
            sb.append(0).append(0);
        }

        sb.append(":");

        if (seconds >= 10) {
            sb.append(seconds);
        } else if (seconds > 0) {
            sb.append(0).append(seconds);
        } else {
            sb.append(0).append(0);
        }
        return sb.toString();
    }
}
