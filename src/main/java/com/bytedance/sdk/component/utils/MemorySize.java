/*
 * Reports free bytes on the external storage volume, on the data partition or on the filesystem
 * holding a given path, each computed as StatFs block size times available blocks. Every method
 * catches any Throwable and returns 0 instead, the same value a volume with no free blocks gives.
 */
package com.bytedance.sdk.component.utils;

import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;

import java.io.File;

public class MemorySize {
    /**
     * Value returned whenever a size cannot be read.
     */
    private static final int ERROR = 0;

    /**
     * External storage counts only when its state equals MEDIA_MOUNTED; any other state or any
     * exception gives false.
     */
    private static boolean externalMemoryAvailable() {
        try {
            return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
        } catch (Throwable e) {
            return false;
        }
    }

    public static long getAvailableExternalMemorySize() {
        long availableSize;
        try {
            if (externalMemoryAvailable()) {
                File path = Environment.getExternalStorageDirectory();
                StatFs stat = new StatFs(path.getPath());
                long blockSize = stat.getBlockSize();
                long availableBlocks = stat.getAvailableBlocks();
                // Both factors are long, so 4096-byte blocks times 1,000,000 free blocks gives
                // 4,096,000,000 bytes without int overflow.
                availableSize = blockSize * availableBlocks;
            } else {
                availableSize = ERROR;
            }
        } catch (Throwable e) {
            availableSize = ERROR;
        }
        return availableSize;
    }

    public static long getAvailableInternalMemorySize() {
        long availableSize;
        try {
            File path = Environment.getDataDirectory();
            StatFs stat = new StatFs(path.getPath());
            long blockSize = stat.getBlockSize();
            long availableBlocks = stat.getAvailableBlocks();
            availableSize = blockSize * availableBlocks;
        } catch (Throwable e) {
            availableSize = ERROR;
        }
        return availableSize;
    }

    public static long getAvailableMemorySizeByFile(String filePath) {
        long availableSize = 0;
        try {
            // A null or empty path skips StatFs and leaves the result at 0.
            if (!TextUtils.isEmpty(filePath)) {
                StatFs stat = new StatFs(filePath);
                long blockSize = stat.getBlockSize();
                long availableBlocks = stat.getAvailableBlocks();
                availableSize = blockSize * availableBlocks;
            }
        } catch (Throwable e) {
        } finally {
            // Runs in finally, so the size and path are logged even after a swallowed exception;
            // Logger.d passes them to an installed ILog whether or not debug mode is on.
            Logger.d("MemorySize", "getAvailableSize=" + availableSize + ", " + filePath);
        }
        return availableSize;
    }
}
