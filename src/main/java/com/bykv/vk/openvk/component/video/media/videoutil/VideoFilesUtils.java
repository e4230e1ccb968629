package com.bykv.vk.openvk.component.video.media.videoutil;

import lib.common.base.util.SettingsJsonHelper;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * 读写视频缓存文件
 */
public class VideoFilesUtils {


    /**
     * If a plain file sits at the directory path it is deleted so the directory can be created.
     */
    public static File getCompleteFile(String dirType, String fileName) {
        File dir = new File(dirType);
        if (dir.isFile()) {
            dir.delete();
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return new File(dir, fileName);
    }

    // ".temp"
    private static final String TEMP_POSTFIX = ".temp";
    private static final String TAG = "VideoFilesUtils";

    /**
     * Get the temp cache file used for incomplete download file.
     *
     * @param name of the complete file.
     */
    public static File getTempFile(String dirType, String name) {
        File dir = new File(dirType);
        if (dir.isFile()) {
            dir.delete();
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return new File(dir, SettingsJsonHelper.concat(name, TEMP_POSTFIX));
    }


    /**
     * Append content to the file already cached.
     *
     * @param file the cache file.
     * @param data the downloaded data.
     * @param from the starting position.
     * @param len  length of data to append.
     */
    public static void append(RandomAccessFile file, byte[] data, int from, int len, String exceptionTag) throws IOException {
        try {
            // from is an absolute file offset. Only data[0, len) is written.
            file.seek(from);
            file.write(data, 0, len);
        } catch (Throwable e) {
            // I/O failures are passed to the caller.
            e.printStackTrace();
            if (e instanceof IOException) {
                throw (IOException) e;
            }
        }
    }

    /**
     * 获取本地已经下载好的文件的size
     */
    public static long getCachedSize(String dirType, String cacheName) {
        long size;
        // The complete file is checked before the temp file, so a finished download's size wins.
        // Lookup also creates the directory as a side effect.
        File file = getCompleteFile(dirType, cacheName);
        if (file.exists()) {
            size = file.length();
            return size;
        }

        file = getTempFile(dirType, cacheName);
        if (file.exists()) {
            size = file.length();
            return size;
        }
        // Returns 0 when neither file exists.
        return 0;
    }

}
