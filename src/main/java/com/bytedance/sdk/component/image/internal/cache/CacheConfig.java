/*
 * Holds the cache sizes, on/off flags and directory for one cache location, and keeps a
 * process-wide default in a static volatile field. initDefault installs either the caller's config
 * or one built by createFromDir. createFromDir sizes a directory from heap and free internal
 * storage when no default exists, and from half the default otherwise, then clamps the results to
 * fixed bounds.
 */
package com.bytedance.sdk.component.image.internal.cache;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;

import com.bytedance.sdk.component.image.ICacheConfig;

import java.io.File;

public class CacheConfig implements ICacheConfig, Cloneable {
    private static final int MB = 1024 * 1024;

    public static final int MIN_DISK_CACHE = 20 * MB;
    public static final int MAX_DISK_CACHE = 40 * MB;
    public static final int MEMORY_MAX_SIZE = 30 * MB;
    public static final int MEMORY_MIN_SIZE = 25 * MB;

    private static volatile ICacheConfig sDefaultCacheConfig;
    private long fileCacheSize;
    private int memoryCacheSize;

    private boolean mMemoryCache;
    private boolean mDiskCache;
    private File mCacheDir;

    public CacheConfig(int memoryCacheSize, long fileCacheSize, File cacheDir) {
        // Each cache is switched on exactly when its size is non-zero.
        this(memoryCacheSize, fileCacheSize, memoryCacheSize != 0, fileCacheSize != 0, cacheDir);
    }

    public static ICacheConfig createFromDir(File cacheDir) {
        cacheDir.mkdirs();

        int memSize;
        long diskSize;

        // Example with no default: a 256 MB heap gives 16 MB, later raised to the 25 MB floor; 1
        // GB of free storage gives 64 MB, capped at 40 MB.
        if (sDefaultCacheConfig == null) {
            /* Let memory cache occupy 1/16 of heap */
            memSize = Math.min(Long.valueOf(Runtime.getRuntime().maxMemory()).intValue() / 16,
                    MEMORY_MAX_SIZE);

            /* Let file cache occupy 1/16 of available internal storage */
            diskSize = Math.min(getAvailableInternalMemorySize() / 16, MAX_DISK_CACHE);
        } else {
            // 每个文件夹分配默认配置容量的1/2
            memSize = Math.min(sDefaultCacheConfig.getMemoryCacheSize() / 2, MEMORY_MAX_SIZE);
            diskSize = Math.min(sDefaultCacheConfig.getFileCacheSize() / 2, MAX_DISK_CACHE);
        }

        // Each value is capped first and floored second, so memory always ends between 25 and 30
        // MB and disk between 20 and 40 MB; both sizes are non-zero, so both flags come out true.
        diskSize = Math.max(diskSize, MIN_DISK_CACHE);
        memSize = Math.max(memSize, MEMORY_MIN_SIZE);

        return new CacheConfig(memSize, diskSize, cacheDir);
    }

    @SuppressWarnings("deprecation")
    private static long getAvailableInternalMemorySize() {
        File path = Environment.getDataDirectory();
        StatFs stat = new StatFs(path.getPath());
        long blockSize = stat.getBlockSize();
        long availableBlocks = stat.getAvailableBlocks();
        // Both counts are held in long variables before multiplying, so the byte total is computed
        // in long arithmetic.
        return availableBlocks * blockSize;
    }

    public static ICacheConfig getDefault() {
        return sDefaultCacheConfig;
    }

    /**
     * Each call replaces the shared default for all users, including every LoadFactory. With no
     * config given, createFromDir runs while any earlier default is still set, so a repeat call
     * halves that earlier default's sizes before clamping.
     */
    public static void initDefault(Context context, ICacheConfig cacheConfig) {
        if (cacheConfig != null) {
            sDefaultCacheConfig = cacheConfig;
            return;
        }

        sDefaultCacheConfig = createFromDir(new File(context.getCacheDir(), "image"));
    }

    public File getCacheDir() {
        return mCacheDir;
    }

    public long getFileCacheSize() {
        return fileCacheSize;
    }

    public int getMemoryCacheSize() {
        return memoryCacheSize;
    }

    public boolean isDiskCache() {
        return mDiskCache;
    }

    public boolean isMemoryCache() {
        return mMemoryCache;
    }

    public void setCacheDir(File cacheDir) {
        mCacheDir = cacheDir;
    }

    public void setDiskCache(boolean diskCache) {
        mDiskCache = diskCache;
    }

    public void setFileCacheSize(long fileCacheSize) {
        this.fileCacheSize = fileCacheSize;
    }

    public void setMemoryCache(boolean memoryCache) {
        mMemoryCache = memoryCache;
    }

    public void setMemoryCacheSize(int memoryCacheSize) {
        this.memoryCacheSize = memoryCacheSize;
    }

    public CacheConfig(int memoryCacheSize, long fileCacheSize, boolean memoryCache, boolean diskCache, File cacheDir) {
        this.fileCacheSize = fileCacheSize;
        this.memoryCacheSize = memoryCacheSize;
        mMemoryCache = memoryCache;
        mDiskCache = diskCache;
        mCacheDir = cacheDir;
    }

}
