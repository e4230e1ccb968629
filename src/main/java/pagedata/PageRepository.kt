/*
 * Wraps a tab load so that a failed request can fall back to the last good answer. fetchTabs
 * stores every emitted value in a process-wide map keyed by page type and tag, and marks each
 * value NETWORK. On error, it replaces the error with one CACHE item when the map holds a value
 * for that key.
 */
package pagedata

import io.reactivex.Observable
import rankreport.RankPageType

/** Where a page's data came from. */
enum class ActorPageResult { NETWORK, CACHE }

class DataResult<T>(val data: T, val source: ActorPageResult)

/** Loads the tabs of a secondary page, keeping the last answer of each page type and tag. */
object PageRepository {
    /**
     * Shared by all calls. Later successes replace entries, and this object never removes them.
     * Access is synchronized because loads may emit on different threads.
     */
    private val cache = HashMap<String, Any>()

    /**
     * The tabs from [load]; when it fails, the last answer for the same page type and tag, if there
     * is one, marked [ActorPageResult.CACHE].
     */
    @JvmStatic
    fun <T : Any> fetchTabs(pageType: RankPageType, defaultTagId: Int?, load: () -> Observable<T>): Observable<DataResult<T>> {
        // A null tag becomes the text "null", so a type named A with no tag is keyed as "A:null".
        val key = "${pageType.name}:$defaultTagId"
        // The same key must always load the same T. The cached value is cast unchecked, so a
        // different type would fail only where the caller uses it.
        return load()
            .doOnNext { synchronized(cache) { cache[key] = it } }
            .map { DataResult(it, ActorPageResult.NETWORK) }
            .onErrorResumeNext { error: Throwable ->
                @Suppress("UNCHECKED_CAST")
                val cached = synchronized(cache) { cache[key] } as T?
                if (cached != null) Observable.just(DataResult(cached, ActorPageResult.CACHE)) else Observable.error(error)
            }
    }
}
