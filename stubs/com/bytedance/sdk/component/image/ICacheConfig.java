// Stand-in for the ad SDK's image loader (the maker's, not rebuilt): the cache sizes and folder
// that its internal CacheConfig holds.
package com.bytedance.sdk.component.image;

import java.io.File;

/** Where the image cache lives and how large its memory and disk parts may grow. */
public interface ICacheConfig {
    File getCacheDir();

    long getFileCacheSize();

    int getMemoryCacheSize();

    boolean isDiskCache();

    boolean isMemoryCache();
}
