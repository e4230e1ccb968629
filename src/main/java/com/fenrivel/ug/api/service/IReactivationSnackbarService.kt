/*
 * Declares the reactivation snackbar service: a caller prepares data for a source, optionally with
 * landing JSON, then tries to show the pending snackbar, and can dismiss it or check whether
 * unconsumed data remains.
 */
package com.fenrivel.ug.api.service

import com.bytedance.news.common.service.manager.IService

/**
 * 短剧召回横幅服务接口。
 */
interface IReactivationSnackbarService : IService {

    companion object {

        /**
         * Source identifiers meant for prepareReactivationSnackbar.
         */
        const val SOURCE_PUSH = "push"
        const val SOURCE_WIDGET = "widget"
        const val SOURCE_AD = "ad"

        /**
         * 广告召回落地的 extra 键名。
         */
        const val EXTRA_AD_REACTIVATION_LANDING = "extra_ad_reactivation_landing"
    }

    /**
     * 准备召回横幅数据。
     *
     * @param source 召回来源标识（如 SOURCE_PUSH、SOURCE_WIDGET、SOURCE_AD）
     * @param landingJson 落地页数据 JSON；可为 null
     */
    fun prepareReactivationSnackbar(source: String, landingJson: String? = null)

    /**
     * 判断广告召回时是否需要进入单列模式。
     */
    fun shouldEnterSingleColumnForAd(landingJson: String?): Boolean

    /**
     * 尝试展示待展示的横幅。
     */
    fun tryShowPendingSnackbar()

    /**
     * 关闭横幅。
     */
    fun dismissSnackbar()

    /**
     * 返回当前是否持有尚未消费的横幅数据。
     */
    fun hasActiveSnackbarData(): Boolean
}
