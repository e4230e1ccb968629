/*
 * Keeps one pre-fetched series tab model and its video data ready across app launches.
 * prepareUgCache fetches the model, writes separate video and feed entries to DiskCacheStore and
 * keeps the feed in memory; restoreFeedCache reads both entries back into memory once per process
 * and may start a video preload. Callers read the model and video with takeMemoryCacheData and
 * takeMemoryVideoData, each usable once, and the matching disk entry is then deleted in the
 * background. Every read checks for a series id, a vid and a save time inside the TTL, and a
 * failed check drops the memory copies and deletes the matching disk entries. Disk work shares one
 * single-thread scheduler, so restores, writes and removals run in the order they were submitted.
 */
package com.fenrivel.novel.feature.series.tab

import android.os.SystemClock
import com.belnevio.read.component.shortvideo.data.saas.video.SaasVideoData
import com.google.gson.annotations.SerializedName
import com.fenrivel.baselib.base.BaseApplication
import com.fenrivel.novel.feature.series.ISeries
import com.fenrivel.novel.feature.series.PreloadModel
import com.fenrivel.novel.feature.series.singlecontroller.data.SeriesSingleTabModel
import com.fenrivel.novel.ssconfig.settings.v506.SeriesSingleTabPreloadV506Model
import com.fenrivel.novel.ssconfig.settings.v542.UgSettingsModel
import io.reactivex.Completable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.disposables.SerialDisposable
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import java.util.concurrent.Callable
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference
import logging.LogWrapper
import rpc.RequestException
import lib.novel.app.service.ServiceManager
import storage.DiskCacheStore
import theme.ThemeUtils
import tracking.EventTracker

/**
 * Singleton, so the memory caches, the in-progress flag and the pending prepare subscription are
 * shared by every caller in the process.
 */
object SingleUgUndertakeCacheHelper {

    /**
     * Feed 缓存的磁盘模型，save_timestamp 用于判断缓存是否过期。
     */
    data class UgUndertakeSingleCacheData(
        @SerializedName("data")
        val data: SeriesSingleTabModel,
        @SerializedName("save_timestamp")
        val saveTimestamp: Long
    )

    /**
     * Stored under its own disk key, apart from the feed entry, so the video can be restored,
     * checked and consumed on its own schedule; videoData is nullable and is rejected by
     * validateVideoCache when null.
     */
    data class UgUndertakeVideoCacheData(
        @SerializedName("video_data")
        val videoData: SaasVideoData?,
        @SerializedName("save_timestamp")
        val saveTimestamp: Long
    )

    /**
     * Output of saveUgCacheToDisk: the model plus whether the feed entry reached disk, which
     * selects the success or fail report and whether a preload starts.
     */
    private data class CachePersistResult(
        val data: SeriesSingleTabModel,
        val feedSaved: Boolean
    )
    /**
     * Both reasons come from validateFeedCache or validateVideoCache; cacheRemoveReason and
     * restoreFailReason map them to report strings, which differ for INVALID_DATA.
     */
    private enum class InvalidationReason {
        TTL_EXPIRED,
        INVALID_DATA
    }

    private const val TAG = "SingleUgUndertakeCache"
    private const val DEFAULT_USER = "default_user"
    private const val NAMESPACE = "single_ug_undertake"
    private const val KEY_FEED_CACHE = "single_ug_undertake_cache"
    private const val KEY_VIDEO_CACHE = "single_ug_undertake_cache_video"
    /**
     * The three keys below are entries written into or read from the model's recommendInfoMap, not
     * disk keys.
     */
    private const val KEY_RECOMMEND_INFO_CACHE_TS = "cache_store_time"
    private const val KEY_RECOMMEND_INFO_REQUEST_ID = "request_id"
    private const val KEY_RECOMMEND_INFO_DATA_FROM = "data_from"
    private const val DATA_FROM_CACHE = "UGUndertakeRequestCache"

    /**
     * Holds only the latest prepare subscription; set() disposes whatever was held before, and
     * set(null) in clearAllCaches cancels a running prepare.
     */
    private val disposables = SerialDisposable()
    /**
     * One thread for all disk reads, writes and removals, so a removal submitted after a save
     * cannot overtake it.
     */
    private val ioScheduler: Scheduler = Schedulers.single()

    /**
     * Values are swapped atomically, so getAndSet(null) in the take methods lets only one
     * concurrent caller receive a given entry.
     */
    private val memoryFeedCache = AtomicReference<UgUndertakeSingleCacheData?>()
    private val memoryVideoCache = AtomicReference<UgUndertakeVideoCacheData?>()

    /**
     * Written while holding the object's lock, but read without it by hasAnyCache, hence the
     * volatile.
     */
    @Volatile
    private var requestInProgress = false

    /**
     * cache() runs the disk read only on the first subscription and replays that result, or error,
     * to every later subscriber, so the video entry is restored at most once per process.
     */
    private val restoreVideoCacheOnce: Single<Boolean> =
        Single.fromCallable(Callable { restoreMemoryVideoCacheFromDisk() })
            .subscribeOn(ioScheduler)
            .cache()

    /**
     * Chained after the video restore, so the video memory cache is filled or rejected before the
     * feed entry is read; also cached, so later calls get the first result.
     */
    private val restoreFeedCacheOnce: Single<Boolean> =
        restoreVideoCacheOnce
            .flatMap {
                // The restoredFlag from the video step is ignored; the feed restore runs whether
                // or not the video entry existed.
                Single.fromCallable(Callable { restoreMemoryCacheFromDisk() })
                    .subscribeOn(ioScheduler)
            }
            .doOnSuccess { restored ->
                if (restored && UgVideoPreloadHelper.preloadFeatureEnabled()) {
                    // Errors are caught here because a failure in doOnSuccess would turn the
                    // cached Single into an error that is replayed to every later subscriber.
                    try {
                        val cachedData = memoryFeedCache.get()?.data
                        cachedData?.videoData?.let { preloadVideoModel(it) }
                    } catch (e: Exception) {
                        LogWrapper.error(TAG, "preload restored UG Feed video failed", e)
                    }
                }
            }
            .cache()

    /**
     * Returns the shared, replaying restore Single; subscribing again never re-reads disk.
     */
    fun restoreFeedCache(): Single<Boolean> {
        return restoreFeedCacheOnce
    }

    fun restoreVideoCache(): Single<Boolean> {
        return restoreVideoCacheOnce
    }

    /**
     * 预热 UG 缓存：请求单剧数据并写入磁盘，保存成功后预加载视频模型
     */
    @Synchronized
    fun prepareUgCache(seriesId: String) {
        // A blank id ends the call before the flag is set, so no request or cleanup runs.
        if (seriesId.isBlank()) {
            UgUndertakeCacheReporter.reportPrepare("fail", "invalid_request")
            LogWrapper.info(TAG, "prepareUgCache: seriesId is empty")
            return
        }

        // A second call while a fetch is running is reported as a skip rather than queued.
        if (requestInProgress) {
            UgUndertakeCacheReporter.reportPrepare("skip", "in_progress")
            LogWrapper.info(TAG, "prepareUgCache: request is in progress, skip")
            return
        }

        // Set under the method lock and cleared in doFinally under the same lock, so success,
        // error and dispose all release the guard.
        requestInProgress = true

        // Waits for the one-time disk restore first, so a feed entry restored from disk counts as
        // existing cache and no new request is made.
        val requestTask = restoreFeedCacheOnce
            .flatMapCompletable {
                // peekMemoryCacheData also evicts an expired or invalid entry, in which case a
                // fresh fetch is started.
                val cachedData = peekMemoryCacheData()
                if (cachedData != null) {
                    Completable.fromAction {
                        UgUndertakeCacheReporter.reportPrepare(
                            "skip",
                            "existing_cache",
                            cachedData.recommendInfoMap?.get(KEY_RECOMMEND_INFO_REQUEST_ID)
                        )
                        LogWrapper.info(TAG, "prepareUgCache: memory cache exists, skip")
                    }
                } else {
                    // The network fetch runs on the io pool while saveUgCacheToDisk moves the
                    // write onto ioScheduler.
                    SingleTabDataFetcher.fetchSingleData(seriesId)
                        .subscribeOn(Schedulers.io())
                        .flatMap { cacheModel ->
                            saveUgCacheToDisk(cacheModel)
                        }
                        .doOnSuccess { result ->
                            reportPrepareResult(seriesId, result)
                        }
                        .ignoreElement()
                }
            }
            .doOnDispose {
                // Fires when the subscription is disposed before completing, which happens when
                // clearAllCaches sets the SerialDisposable to null.
                UgUndertakeCacheReporter.reportPrepare("cancel", "business_clear")
            }
            .doOnError { throwable ->
                val fetchError = throwable as? RequestException
                // The request id is reported only when the error is a RequestException; other
                // errors report null.
                UgUndertakeCacheReporter.reportPrepare("fail", "request_error", fetchError?.requestId)
            }
            .doFinally {
                // Inside the lambda, this is the object itself, so this lock is the same one
                // @Synchronized uses.
                synchronized(this) {
                    requestInProgress = false
                }
            }

        val disposable = requestTask.subscribe({}, { throwable ->
            LogWrapper.error(TAG, "prepareUgCache failed, seriesId=$seriesId", throwable)
        })

        // Replaces, and so disposes, any previous prepare subscription.
        disposables.set(disposable)
    }

    /**
     * 一次性消费 Feed 内存缓存，取出后异步删除对应的磁盘缓存。
     */
    fun takeMemoryCacheData(): SeriesSingleTabModel? {
        // The entry is removed before validation, so even an invalid or expired entry is gone from
        // memory after this call.
        val cacheData = memoryFeedCache.getAndSet(null) ?: return null
        val invalidReason = validateFeedCache(cacheData)
        if (invalidReason != null) {
            // Invalid data clears both memory caches and removes both disk entries in the
            // background.
            invalidateFeedCache(invalidReason, removeDiskBeforeReport = false)
            return null
        }
        UgUndertakeCacheReporter.reportConsume()
        runCompletableWithReport(
            action = "takeMemoryCacheData: remove consumed Feed disk cache",
            removeReason = "used",
        ) {
            // Only the feed entry is removed here; the video entry stays on disk until
            // takeMemoryVideoData consumes or invalidates it.
            removeFeedDiskCache()
        }
        return cacheData.data
    }

    /**
     * 一次性消费视频内存缓存，取出后异步删除对应的磁盘缓存。
     */
    fun takeMemoryVideoData(): SaasVideoData? {
        // Same one-shot pattern as takeMemoryCacheData, but failure only touches the video memory
        // cache and video disk entry.
        val cacheData = memoryVideoCache.getAndSet(null) ?: return null
        val invalidReason = validateVideoCache(cacheData)
        if (invalidReason != null) {
            invalidateVideoCache(invalidReason, removeDiskBeforeReport = false)
            return null
        }
        removeVideoDiskCacheAsync(
            action = "takeMemoryVideoData: remove consumed video disk cache"
        )
        return cacheData.videoData
    }

    /**
     * 取消进行中的请求并清除所有 UG 缓存，回调参数表示清除前是否存在缓存
     */
    @Synchronized
    fun clearAllCaches(onFinished: (Boolean) -> Unit) {
        // Both flags are read before anything is cleared, so the callback reports what existed at
        // call time, including a running request.
        val hasAnyCache = hasAnyCache()
        // Counts a feed held only in memory as well, so a clear is reported even when nothing
        // reached disk.
        val hasFeedDiskCache = memoryFeedCache.get() != null || hasFeedDiskCache()
        // Disposing the prepare subscription triggers its cancel report and its doFinally.
        disposables.set(null)
        // Reset directly as well, since the lock is already held here.
        requestInProgress = false

        clearMemoryCaches()
        clearDiskCacheAsync(
            action = "clearUgCache",
            removeFeedDiskCache = hasFeedDiskCache,
        ) {
            // Runs on ioScheduler after the disk removal finishes or fails.
            onFinished(hasAnyCache)
        }
    }

    fun hasFeedDiskCache(): Boolean {
        return DiskCacheStore.contains(
            DEFAULT_USER,
            NAMESPACE,
            KEY_FEED_CACHE
        )
    }

    fun hasVideoDiskCache(): Boolean {
        return DiskCacheStore.contains(
            DEFAULT_USER,
            NAMESPACE,
            KEY_VIDEO_CACHE
        )
    }

    /**
     * 判断是否有任何类型的 UG 缓存，包括请求中、内存 Feed、磁盘 Feed
     */
    fun hasAnyCache(): Boolean {
        // Has a side effect: an expired or invalid memory feed is evicted while this check runs.
        return requestInProgress
                || peekMemoryCacheData() != null
                || hasFeedDiskCache()
    }

    /*
    判断是否有内存 Feed 或者磁盘 Feed 缓存
    */
    fun hasMemoryCache(): Boolean {
        // Unlike hasAnyCache, this reads memory without validation, so an expired entry still
        // counts until something evicts it.
        return memoryFeedCache.get() != null || hasFeedDiskCache()
    }

    /**
     * Mutates the model in place. Example: a map holding request_id r1 and an old
     * cache_store_time, called with cacheAgeMs 3000, ends with request_id r1, cache_store_time
     * 3000 and data_from set to DATA_FROM_CACHE; with no age the old cache_store_time is dropped.
     * A null map skips all three steps.
     */
    private fun applyRecommendInfo(model: SeriesSingleTabModel, cacheAgeMs: Long? = null) {
        model.recommendInfoMap?.remove(KEY_RECOMMEND_INFO_CACHE_TS)
        if (cacheAgeMs != null) {
            model.recommendInfoMap?.put(KEY_RECOMMEND_INFO_CACHE_TS, cacheAgeMs.toString())
        }
        model.recommendInfoMap?.put(KEY_RECOMMEND_INFO_DATA_FROM, DATA_FROM_CACHE)

        // When the string form is null, the detail model and the episodes are left as they were.
        val recommendInfo = model.recommendInfoWithString ?: return
        model.videoDetailModel.recommendInfo = recommendInfo

        // Only the first episode receives the value; an empty list stops here.
        val episode = model.videoDetailModel.episodesList.getOrNull(0) ?: return
        episode.recommendInfo = recommendInfo
    }

    /**
     * 查询内存中的 Feed 缓存，不移除；缓存无效时会清除缓存
     */
    fun peekMemoryCacheData(): SeriesSingleTabModel? {
        // Unlike takeMemoryCacheData, a valid entry stays in memory.
        val cacheData = memoryFeedCache.get() ?: return null
        val invalidReason = validateFeedCache(cacheData)
        if (invalidReason != null) {
            invalidateFeedCache(invalidReason, removeDiskBeforeReport = false)
            return null
        }
        return cacheData.data
    }

    private fun saveUgCacheToDisk(model: SeriesSingleTabModel): Single<CachePersistResult> {
        return Single.fromCallable(
            Callable {
                // One timestamp is shared by both disk entries and the memory entry, so they
                // expire together.
                val now = System.currentTimeMillis()
                try {
                    // Read before applyRecommendInfo mutates the model; the video write is
                    // attempted first and its failure does not stop the feed write.
                    val videoData = model.videoData
                    applyRecommendInfo(model)
                    saveUgVideoDataToDisk(videoData, now)
                    val feedSaved = saveUgFeedDataToDisk(model, now)
                    // Memory is filled only when the feed reached disk, so memory never holds a
                    // feed that a restart could not restore.
                    if (feedSaved) {
                        memoryFeedCache.set(UgUndertakeSingleCacheData(data = model, saveTimestamp = now))
                    }
                    CachePersistResult(
                        data = model,
                        feedSaved = feedSaved
                    )
                } catch (e: Exception) {
                    LogWrapper.error(TAG, "saveUgCacheToDisk failed", e)
                    // Any exception becomes feedSaved false, so the prepare stream completes and
                    // reports persist_error instead of failing.
                    CachePersistResult(model, false)
                }
            }
        ).subscribeOn(ioScheduler)
    }

    /**
     * 保存 Feed 数据到磁盘，与视频数据分开存储
     */
    private fun saveUgFeedDataToDisk(model: SeriesSingleTabModel, now: Long): Boolean {
        // Returns false both when the store declines the write and when it throws, so the caller
        // sees a single outcome.
        return try {
            val feedSaved = DiskCacheStore.put(
                DEFAULT_USER,
                NAMESPACE,
                KEY_FEED_CACHE,
                UgUndertakeSingleCacheData(
                    data = model,
                    saveTimestamp = now
                )
            )
            if (!feedSaved) {
                LogWrapper.error(TAG, "saveUgFeedDataToDisk: save Feed cache failed")
            }
            feedSaved
        } catch (e: Exception) {
            LogWrapper.error(TAG, "saveUgFeedDataToDisk failed", e)
            false
        }
    }

    /*
    * 保存视频数据到磁盘，用于后续恢复
    */
    private fun saveUgVideoDataToDisk(videoData: SaasVideoData?, now: Long) {
        // Rejected before writing when either id is null or empty, the same test
        // validateVideoCache applies on read; the feed write still proceeds.
        if (videoData?.seriesId.isNullOrEmpty() || videoData?.vid.isNullOrEmpty()) {
            LogWrapper.error(TAG, "saveUgVideoDataToDisk: video data is invalid")
            return
        }
        try {
            val videoSaved = DiskCacheStore.put(
                DEFAULT_USER,
                NAMESPACE,
                KEY_VIDEO_CACHE,
                UgUndertakeVideoCacheData(
                    videoData = videoData,
                    saveTimestamp = now
                )
            )
            if (!videoSaved) {
                LogWrapper.error(TAG, "saveUgVideoDataToDisk: save video cache failed")
            }
        } catch (e: Exception) {
            LogWrapper.error(TAG, "saveUgVideoDataToDisk failed", e)
        }
    }

    private fun restoreMemoryCacheFromDisk(): Boolean {
        // With no feed entry on disk, returns false without timing or reporting anything.
        val hasDiskCache = hasFeedDiskCache()

        if (!hasDiskCache) {
            return false
        }

        val startTime = SystemClock.elapsedRealtime()

        return try {
            // A null result means the entry exists but could not be read, so both disk entries are
            // deleted and reported as invalid_cache.
            val cacheData = DiskCacheStore.get(
                DEFAULT_USER,
                NAMESPACE,
                KEY_FEED_CACHE,
                UgUndertakeSingleCacheData::class.java
            )
            if (cacheData == null) {
                UgUndertakeCacheReporter.reportRestore("fail", startTime, "deserialize_error")
                // Drops the video entry restored just before, since a feed failure clears both
                // memory caches.
                clearMemoryCaches()
                removeFeedCacheWithReport(
                    removeReason = "invalid_cache",
                ) {
                    removeAllDiskCache()
                }
                false
            } else {
                val invalRes = validateFeedCache(cacheData)
                if (invalRes != null) {
                    UgUndertakeCacheReporter.reportRestore("fail", startTime, restoreFailReason(invalRes))
                    // Runs on ioScheduler already, so disk removal is done synchronously before
                    // reporting.
                    invalidateFeedCache(invalRes, removeDiskBeforeReport = true)
                    false
                } else {
                    val videoData = cacheData.data.videoData
                    val seriesId = videoData?.seriesId
                    val now = System.currentTimeMillis()
                    // Age is only computed for a positive save time not later than now. Example:
                    // saved at 1000, now 4000, age 3000 ms. A later save time passes the TTL check
                    // but yields no age, so cache_store_time is only removed.
                    val cacheAgeMs = if (cacheData.saveTimestamp > 0 && now >= cacheData.saveTimestamp) {
                        now - cacheData.saveTimestamp
                    } else {
                        null
                    }
                    applyRecommendInfo(cacheData.data, cacheAgeMs)
                    memoryFeedCache.set(cacheData)
                    UgUndertakeCacheReporter.reportRestore("success", startTime)
                    LogWrapper.info(TAG, "restoreMemoryCacheFromDisk success, seriesId=$seriesId")
                    true
                }
            }
        } catch (ioError: IOException) {
            handleRestoreFailure(ioError, "io_error", startTime)
        } catch (e: Exception) {
            handleRestoreFailure(e, "unknown", startTime)
        }
    }

    /**
     * 从磁盘恢复视频缓存到内存，数据无效时删除磁盘缓存
     * @see restoreMemoryCacheFromDisk
     */
    private fun restoreMemoryVideoCacheFromDisk(): Boolean {
        return try {
            // Missing and unreadable entries both return null here; the removal is attempted
            // anyway and a failed removal is caught below.
            val videoCache = DiskCacheStore.get(
                DEFAULT_USER,
                NAMESPACE,
                KEY_VIDEO_CACHE,
                UgUndertakeVideoCacheData::class.java
            ) ?: run {
                removeVideoDiskCache()
                return false
            }

            val invalidReason = validateVideoCache(videoCache)
            if (invalidReason != null) {
                // Synchronous removal; if it throws, the catch below clears memory and retries the
                // removal once.
                invalidateVideoCache(invalidReason, removeDiskBeforeReport = true)
                return false
            }

            memoryVideoCache.set(videoCache)
            LogWrapper.info(TAG, "restoreMemoryVideoCacheFromDisk success")
            true
        } catch (e: Exception) {
            // Ensures no half-restored video entry remains in memory after any failure.
            memoryVideoCache.set(null)
            LogWrapper.error(TAG, "restoreMemoryVideoCacheFromDisk failed", e)
            runCatching { removeVideoDiskCache() }
                .onFailure { removeError ->
                    LogWrapper.error(
                        TAG,
                        "restoreMemoryVideoCacheFromDisk: remove invalid disk failed",
                        removeError
                    )
                }
            false
        }
    }

    private fun validateFeedCache(cacheData: UgUndertakeSingleCacheData): InvalidationReason? {
        val videoData = cacheData.data.videoData
        // Either id null or empty marks the entry invalid before the timestamp is checked.
        if (videoData?.seriesId.isNullOrEmpty() || videoData?.vid.isNullOrEmpty()) {
            return InvalidationReason.INVALID_DATA
        }
        return checkCacheTimestamp(cacheData.saveTimestamp)
    }

    private fun validateVideoCache(cacheData: UgUndertakeVideoCacheData): InvalidationReason? {
        if (cacheData.videoData?.seriesId.isNullOrEmpty() || cacheData.videoData?.vid.isNullOrEmpty()) {
            return InvalidationReason.INVALID_DATA
        }
        return checkCacheTimestamp(cacheData.saveTimestamp)
    }

    private fun checkCacheTimestamp(saveTimestamp: Long): InvalidationReason? {
        // TTL is read from settings on every check, so a settings change applies to entries
        // already stored. Example: 600 seconds gives 600000 ms, and an entry saved 600001 ms ago
        // is expired.
        val ttlMs = TimeUnit.SECONDS.toMillis(UgSettingsModel.cacheTtlSeconds())
        // Uses wall-clock time, so a non-positive save time is always expired, while a save time
        // in the future is never expired.
        val expired = saveTimestamp <= 0 || System.currentTimeMillis() - saveTimestamp > ttlMs
        return if (expired) {
            InvalidationReason.TTL_EXPIRED
        } else {
            null
        }
    }

    private fun cacheRemoveReason(reason: InvalidationReason): String {
        return when (reason) {
            InvalidationReason.TTL_EXPIRED -> "ttl_expired"
            InvalidationReason.INVALID_DATA -> "invalid_cache"
        }
    }

    /**
     * Used only for restore reports; cacheRemoveReason is used for removal reports.
     */
    private fun restoreFailReason(reason: InvalidationReason): String {
        return when (reason) {
            InvalidationReason.TTL_EXPIRED -> "ttl_expired"
            InvalidationReason.INVALID_DATA -> "invalid_data"
        }
    }

    /**
     * 磁盘写入 Feed 日志上报
     */
    private fun reportPrepareResult(seriesId: String?, result: CachePersistResult) {
        // Success carries no reason; failure carries persist_error. The request id comes from the
        // model's recommendInfoMap.
        UgUndertakeCacheReporter.reportPrepare(
            if (result.feedSaved) "success" else "fail",
            if (result.feedSaved) null else "persist_error",
            result.data.recommendInfoMap?.get(KEY_RECOMMEND_INFO_REQUEST_ID),
        )
        if (result.feedSaved) {
            // Caught so a preload error cannot turn the successful prepare into an error and
            // trigger the request_error report.
            try {
                UgVideoPreloadHelper.preloadWithLazyFallback(result.data, true)
            } catch (e: Exception) {
                LogWrapper.error(TAG, "preload saved UG Feed video failed", e)
            }
        }
        LogWrapper.info(TAG, "prepareUgCache: seriesId=$seriesId, feedSaved=${result.feedSaved}")
    }

    /**
     * Shared by the IOException and generic branches; it clears both memory caches, deletes both
     * disk entries synchronously and always returns false.
     */
    private fun handleRestoreFailure(error: Exception, reason: String, startTime: Long): Boolean {
        clearMemoryCaches()
        LogWrapper.error(TAG, "restoreMemoryCacheFromDisk failed", error)
        UgUndertakeCacheReporter.reportRestore("fail", startTime, reason)
        removeFeedCacheWithReport(
            removeReason = "invalid_cache",
        ) {
            removeAllDiskCache()
        }
        return false
    }

    private fun invalidateFeedCache(reason: InvalidationReason, removeDiskBeforeReport: Boolean) {
        // Feed invalidation clears both memory caches, unlike invalidateVideoCache, which clears
        // only the video.
        clearMemoryCaches()
        val removeReason = cacheRemoveReason(reason)
        val action = "invalidateFeedCache, reason=$reason"
        // True on the restore path, which already runs on ioScheduler; false from the take and
        // peek paths, which may run on a caller's thread and so remove in the background.
        if (removeDiskBeforeReport) {
            removeFeedCacheWithReport(
                removeReason = removeReason,
                clearDiskCache = { removeAllDiskCache() }
            )
        } else {
            runCompletableWithReport(
                action = action,
                removeReason = removeReason,
                operation = { removeAllDiskCache() }
            )
        }
        LogWrapper.info(TAG, action)
    }

    private fun invalidateVideoCache(reason: InvalidationReason, removeDiskBeforeReport: Boolean) {
        // Leaves the feed memory cache and feed disk entry untouched.
        memoryVideoCache.set(null)
        val action = "invalidateVideoCache, reason=$reason"
        if (removeDiskBeforeReport) {
            // Any exception propagates to the caller, which on the restore path is its catch
            // block.
            removeVideoDiskCache()
        } else {
            removeVideoDiskCacheAsync(
                action = action,
            )
        }
        LogWrapper.info(TAG, action)
    }

    /** 预加载 UG 视频资源，通知 DRAMA_TAB_LOADED 触发预加载流程 */
    private fun preloadVideoModel(videoData: SaasVideoData?) {
        if (videoData == null) {
            return
        }
        // Empty or missing vid or series id ends the preload without tracking anything.
        val vid = videoData.vid?.takeIf { it.isNotEmpty() } ?: return
        val seriesId = videoData.seriesId?.takeIf { it.isNotEmpty() } ?: return
        // Preload settings follow the current theme: dark config in dark mode, day config
        // otherwise.
        val preloadConfig = if (ThemeUtils.isDarkMode(BaseApplication.context)) {
            SeriesSingleTabPreloadV506Model.config.dark
        } else {
            SeriesSingleTabPreloadV506Model.config.day
        }
        // A non-positive abr falls back to 1024, and a negative forceStartTime is passed as null.
        val playletModel = PreloadModel(
            preloadConfig.abr.takeIf { it > 0 } ?: 1024,
            preloadConfig.resolution,
            seriesId,
            "single_cold_start",
            videoData.contentType?.value,
            vid,
            videoData.forceStartTime.takeIf { it >= 0 },
        )
        EventTracker.track(
            "single_video_model_preload_trigger",
            "source=ug_cache"
        )
        LogWrapper.debug(TAG, "preloadUgVideoModelAndBuffer: seriesId=$seriesId, vid=$vid")
        // Passes the model under the DRAMA_TAB_LOADED lifecycle, as the preload flow expects.
        ServiceManager.getService(ISeries::class.java)
            .preloadVideoModels(
                PreloadModel.Lifecycle.DRAMA_TAB_LOADED,
                listOf(playletModel),
                null,
                true,
            )
    }

    private fun removeFeedDiskCache() {
        DiskCacheStore.remove(
            DEFAULT_USER,
            NAMESPACE,
            KEY_FEED_CACHE,
        )
        // Throws IllegalStateException if the entry is still present, which sends async callers to
        // their fail report.
        check(!hasFeedDiskCache()) { "remove UG Feed disk cache failed" }
    }

    private fun removeVideoDiskCache() {
        DiskCacheStore.remove(
            DEFAULT_USER,
            NAMESPACE,
            KEY_VIDEO_CACHE,
        )
        check(!hasVideoDiskCache()) { "remove UG video disk cache failed" }
    }

    /**
     * A failed feed removal throws and skips the video removal; a failed video removal is only
     * logged, so callers' outcome depends on the feed entry alone.
     */
    private fun removeAllDiskCache() {
        removeFeedDiskCache()
        try {
            removeVideoDiskCache()
        } catch (e: Exception) {
            LogWrapper.error(TAG, "remove UG video disk cache failed", e)
        }
    }

    private fun clearMemoryCaches() {
        memoryFeedCache.set(null)
        memoryVideoCache.set(null)
    }

    private fun clearDiskCacheAsync(
        action: String,
        removeFeedDiskCache: Boolean,
        onFinished: () -> Unit
    ) {
        // Memory is cleared again on ioScheduler, dropping any entry a restore or save queued
        // earlier may have set after the caller's clear.
        Completable.fromAction {
            clearMemoryCaches()
            removeAllDiskCache()
        }
            .subscribeOn(ioScheduler)
            .doFinally { onFinished() }
            .subscribe(
                {
                    LogWrapper.info(TAG, action)
                    // Removal is reported only when a feed entry existed, so clearing an empty
                    // cache sends no remove report.
                    if (removeFeedDiskCache) {
                        UgUndertakeCacheReporter.reportRemove("success", "business_clear")
                    }
                },
                { throwable ->
                    LogWrapper.error(TAG, "$action failed", throwable)
                    if (removeFeedDiskCache) {
                        UgUndertakeCacheReporter.reportRemove("fail", "business_clear")
                    }
                }
            )
    }

    /**
     * Failures are only logged; no remove report is sent for the video entry.
     */
    private fun removeVideoDiskCacheAsync(action: String) {
        Completable.fromAction {
            removeVideoDiskCache()
        }
            .subscribeOn(ioScheduler)
            .subscribe(
                {
                    LogWrapper.info(TAG, action)
                },
                { throwable ->
                    LogWrapper.error(TAG, "$action failed", throwable)
                }
            )
    }

    /**
     * Synchronous: runs the removal on the calling thread and reports success or fail by whether
     * it threw.
     */
    private fun removeFeedCacheWithReport(
        removeReason: String,
        clearDiskCache: () -> Unit
    ) {
        try {
            clearDiskCache()
            UgUndertakeCacheReporter.reportRemove("success", removeReason)
        } catch (e: Exception) {
            LogWrapper.error(TAG, "removeFeedCacheWithReport failed", e)
            UgUndertakeCacheReporter.reportRemove("fail", removeReason)
        }
    }

    /**
     * Asynchronous counterpart of removeFeedCacheWithReport: returns at once, and the report is
     * sent from ioScheduler when the operation finishes.
     */
    private fun runCompletableWithReport(
        action: String,
        removeReason: String,
        operation: () -> Unit
    ) {
        Completable.fromAction { operation() }
            .subscribeOn(ioScheduler)
            .subscribe(
                {
                    LogWrapper.info(TAG, action)
                    UgUndertakeCacheReporter.reportRemove("success", removeReason)
                },
                { throwable ->
                    LogWrapper.error(TAG, "$action failed", throwable)
                    UgUndertakeCacheReporter.reportRemove("fail", removeReason)
                }
            )
    }
}
