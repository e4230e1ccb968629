/*
 * Small file helpers: closing a Closeable while only logging failures, and building the video
 * proxy cache path.
 */
package com.bytedance.sdk.gabadn.utils;

import android.text.TextUtils;

import com.bykv.vk.openvk.component.video.api.VideoConfig;
import com.bytedance.sdk.component.utils.Logger;

import java.io.Closeable;
import java.io.File;

public class FileCacheUtils {
  private static String videoCacheFile;

  public static void closeQuietly(Closeable closeable) {
    if (null != closeable) {
      try {
        closeable.close();
      } catch (Throwable e) {
        Logger.w(e.getMessage());
      }
    }
  }
  /**
   * The path is built once from VideoConfig's context cache dir and kept in a static field, so
   * later calls reuse the first result.
   */
  public static String getVersion23VideoCachePath() {
    if (TextUtils.isEmpty(videoCacheFile)) {
      videoCacheFile = VideoConfig.getContext().getCacheDir() + File.separator + "proxy_cache";
    }
    return videoCacheFile;
  }

}
