/*
 * Builds and hands out what an image load needs: HTTP client, key generator, logger, thread pool,
 * decoders and three kinds of cache. Each piece comes from the ILoadConfig when it supplies one
 * and from a library default otherwise. Single instances are created on the first getter call and
 * then reused. Caches are kept per cache directory, so every config naming the same directory gets
 * the same instance. The constructor installs the process-wide default CacheConfig that the cache
 * getters fall back to when passed a null config.
 */
package com.bytedance.sdk.component.image.internal;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bytedance.sdk.component.image.ICacheConfig;
import com.bytedance.sdk.component.image.IDiskCache;
import com.bytedance.sdk.component.image.IHttpClient;
import com.bytedance.sdk.component.image.IKeyGenerator;
import com.bytedance.sdk.component.image.ILoadConfig;
import com.bytedance.sdk.component.image.ILog;
import com.bytedance.sdk.component.image.IMemoryCache;
import com.bytedance.sdk.component.image.IRawCache;
import com.bytedance.sdk.component.image.factory.KeyGeneratorFactory;
import com.bytedance.sdk.component.image.factory.ThreadPoolFactory;
import com.bytedance.sdk.component.image.http.HttpClientFactory;
import com.bytedance.sdk.component.image.internal.cache.CacheConfig;
import com.bytedance.sdk.component.image.internal.cache.disk.LruCountDiskCache;
import com.bytedance.sdk.component.image.internal.cache.memory.BitmapMemoryCacheFactory;
import com.bytedance.sdk.component.image.internal.cache.memory.RawCacheFactory;
import com.bytedance.sdk.component.image.internal.decode.DefaultDecoder;

import java.io.File;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;

public class LoadFactory {
    /**
     * Pending requests grouped by string key; getBatch hands out this live map, so callers add and
     * remove entries directly.
     */
    private Map<String, List<ImageRequest>> batch = new ConcurrentHashMap<>();
    /**
     * Keyed by cache directory path; a later config with the same directory but different sizes
     * gets the existing cache, and its own sizes are not used.
     */
    private Map<String, IMemoryCache> mMemoryCacheMap = new HashMap<>();
    private Map<String, IRawCache> mRawCacheMap = new HashMap<>();
    private Map<String, IDiskCache> mDiskCacheMap = new HashMap<>();
    private final ILoadConfig mConfig;
    private IHttpClient mHttpClient;
    private IKeyGenerator mKeyGenerator;
    private ILog mLogger;
    private ExecutorService mThreadPool;

    public LoadFactory(Context context, ILoadConfig config) {
        // A null config fails here with NullPointerException, before any default is installed.
        mConfig = Precondition.checkNotNull(config);
        // Replaces the static default CacheConfig; when the load config carries none, a default
        // for an "image" folder under the app cache directory is computed.
        CacheConfig.initDefault(context, config.getCacheConfig());
    }

    private IDiskCache createDiskCache(ICacheConfig config) {
        IDiskCache custom = mConfig.getDiskCache();
        if (custom != null) {
            return custom;
        }
        // Goes through getThreadPool, so building the default disk cache also creates the thread
        // pool if it does not exist yet.
        return new LruCountDiskCache(config.getCacheDir(), config.getFileCacheSize(), getThreadPool());
    }

    private IHttpClient createHttpClient() {
        IHttpClient client = mConfig.getHttpClient();
        return client != null ? client : HttpClientFactory.createHttpClient();
    }

    private IKeyGenerator createKeyGenerator() {
        IKeyGenerator custom = mConfig.getKeyGenerator();
        if (custom != null) {
            return custom;
        }
        return KeyGeneratorFactory.getDefaultKeyGenerator();
    }

    private ILog createLogger() {
        ILog logger = mConfig.getLog();
        return logger == null ? new Logger() : logger;
    }

    private IMemoryCache createMemoryCache(ICacheConfig config) {
        IMemoryCache custom = mConfig.getMemoryCache();
        if (custom != null) {
            // A supplied memory cache is passed through BitmapMemoryCacheFactory.create rather
            // than returned as is, unlike the disk and raw cache branches.
            return BitmapMemoryCacheFactory.create(custom);
        }

        return BitmapMemoryCacheFactory.getDefaultMemoryCache(config.getMemoryCacheSize());
    }

    private IRawCache createRawCache(ICacheConfig config) {
        IRawCache custom = mConfig.getRawCache();
        if (custom != null) {
            return custom;
        }

        // The default raw cache is also sized from the memory cache size; the config has no
        // separate raw size.
        return RawCacheFactory.getDefaultRawCache(config.getMemoryCacheSize());
    }

    private ExecutorService createThreadPool() {
        ExecutorService pool = mConfig.getThreadPool();
        return pool != null ? pool : ThreadPoolFactory.getDefaultPool();
    }

    public Collection<IDiskCache> getAllDiskCache() {
        return mDiskCacheMap.values();
    }

    public Collection<IMemoryCache> getAllMemoryCache() {
        return mMemoryCacheMap.values();
    }

    public Collection<IRawCache> getAllRawCache() {
        return mRawCacheMap.values();
    }

    public Map<String, List<ImageRequest>> getBatch() {
        return batch;
    }

    /**
     * Builds a new decoder on every call; a null scale type or bitmap config falls back to the
     * DefaultDecoder constants, while width, height and the max bounds pass through unchanged.
     */
    public DefaultDecoder getDecoder(ImageRequest request) {
        ImageView.ScaleType scaleType = request.getScaleType();
        if (scaleType == null) {
            scaleType = DefaultDecoder.DEFAULT_SCALE_TYPE;
        }

        Bitmap.Config config = request.getConfig();
        if (config == null) {
            config = DefaultDecoder.DEFAULT_BITMAP_CONFIG;
        }

        return new DefaultDecoder(request.getWidth(),
                request.getHeight(),
                scaleType,
                config,
                request.getMaxWidth(),
                request.getMaxHeight());
    }

    public IDiskCache getDiskCache(ICacheConfig config) {
        if (config == null) {
            config = CacheConfig.getDefault();
        }

        // Example: a null config resolves to the default for the app cache "image" folder; the
        // first call creates the disk cache and stores it under that path, and later calls for the
        // same path return it.
        String key = config.getCacheDir().toString();
        IDiskCache cache = mDiskCacheMap.get(key);
        if (cache == null) {
            cache = createDiskCache(config);
            mDiskCacheMap.put(key, cache);
        }
        return cache;
    }

    public IHttpClient getHttpClient() {
        // After the first call the field is set, so later changes to what the ILoadConfig returns
        // are not picked up.
        if (mHttpClient == null) {
            mHttpClient = createHttpClient();
        }
        return mHttpClient;
    }

    public IKeyGenerator getKeyGenerator() {
        if (mKeyGenerator == null) {
            mKeyGenerator = createKeyGenerator();
        }
        return mKeyGenerator;
    }

    public ILog getLogger() {
        if (mLogger == null) {
            mLogger = createLogger();
        }
        return mLogger;
    }

    public IMemoryCache getMemoryCache(ICacheConfig config) {
        if (config == null) {
            config = CacheConfig.getDefault();
        }

        String key = config.getCacheDir().toString();
        IMemoryCache cache = mMemoryCacheMap.get(key);
        if (cache == null) {
            cache = createMemoryCache(config);
            mMemoryCacheMap.put(key, cache);
        }
        return cache;
    }

    public IRawCache getRawCache(ICacheConfig config) {
        if (config == null) {
            config = CacheConfig.getDefault();
        }

        String key = config.getCacheDir().toString();
        IRawCache cache = mRawCacheMap.get(key);
        if (cache == null) {
            cache = createRawCache(config);
            mRawCacheMap.put(key, cache);
        }
        return cache;
    }

    public ExecutorService getThreadPool() {
        if (mThreadPool == null) {
            mThreadPool = createThreadPool();
        }
        return mThreadPool;
    }

    public IDiskCache getDiskCache(String cacheDir) {
        // Builds a fresh config for the directory (creating it on disk, sized from the default
        // within the CacheConfig bounds), then uses the path-keyed lookup, so an existing cache
        // for that directory wins and the new sizes are ignored.
        return getDiskCache(CacheConfig.createFromDir(new File(cacheDir)));
    }
}
