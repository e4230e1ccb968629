/*
 * Defines the like and collection mapping contract for series videos. Every method has a default:
 * it does nothing, returns the fixed ActorPageResult or ActorPageInfo object, or returns the
 * target state it was given. resolve() asks the service locator for an implementation. When there
 * is none it returns one shared instance that uses only these defaults, so callers never have to
 * check for null.
 */
package com.fenrivel.novel.feature.series.api

import com.bytedance.news.common.service.manager.IService
import com.belnevio.read.component.shortvideo.data.saas.video.SaasVideoData
import com.belnevio.read.component.shortvideo.data.saas.video.SaasVideoDetailModel
import jp1.ActorApi
import jp1.ActorLikeState
import jp1.ActorPageInfo
import jp1.ActorPageResult
import jp1.ActorPageState
import jp1.ActorSubscription
import services.ServiceLocator

interface ISeriesInteractionMappingService : IService {
    fun exposeExperiment() = Unit

    fun observeLike(
        videoData: SaasVideoData,
        listener: ActorLikeState,
    ): ActorSubscription = ActorPageResult

    fun observeCollection(
        detailModel: SaasVideoDetailModel,
        listener: ActorPageState,
    ): ActorSubscription = ActorPageResult

    fun createSession(): ActorApi = ActorPageInfo

    fun dealLike(
        userId: String,
        seriesId: String,
        videoId: String,
        targetLiked: Boolean,
        timestamp: Long?,
    ) = Unit

    fun dealCollection(
        userId: String,
        seriesId: String,
        type: Int,
        targetCollected: Boolean,
        timestamp: Long? = null,
    ) = Unit

    /**
     * By default this returns the requested target unchanged, so with no implementation registered
     * the remote state counts as already matching what the caller asked for.
     */
    fun reconcileRemoteLike(
        userId: String,
        seriesId: String,
        videoId: String,
        targetLiked: Boolean,
        timestamp: Long? = null,
    ): Boolean = targetLiked

    fun reconcileRemoteCollection(
        userId: String,
        seriesId: String,
        type: Int,
        targetCollected: Boolean,
        timestamp: Long? = null,
    ): Boolean = targetCollected

    companion object {
        private val NO_OP = object : ISeriesInteractionMappingService {}

        /**
         * The result is not cached, so each call asks the locator again.
         */
        fun resolve(): ISeriesInteractionMappingService {
            return ServiceLocator.getService(ISeriesInteractionMappingService::class.java) ?: NO_OP
        }
    }
}
