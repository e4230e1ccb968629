/*
 * Theme mode queries, user mode writes, startup application and old-user guide state go through
 * one shared instance whose methods all default to no-ops, false or FOLLOW_SYSTEM.
 */
package com.fenrivel.novel.theme

import com.bytedance.news.common.service.manager.IService
import h72.ThemeMode
import services.ServiceLocator

/**
 * 主题场景服务：主题的应用 / 写入 / 查询能力
 * - 未找到已注册的实现时，回退到接口的默认实现
 */
interface IThemeSceneService : IService {
    companion object {
        /**
         * Resolved once when the companion initializes; getService and getInstance return the same
         * object.
         */
        private val service: IThemeSceneService =
            ServiceLocator.getService(IThemeSceneService::class.java) ?: object : IThemeSceneService {}

        fun getService(): IThemeSceneService = service

        @JvmStatic
        fun getInstance(): IThemeSceneService = service
    }

    fun isThemeSettingEnabled(): Boolean = false

    fun currentMode(): ThemeMode = ThemeMode.FOLLOW_SYSTEM

    fun applyOnAppStart() = Unit

    fun setUserMode(mode: ThemeMode) = Unit

    fun isWelfarePageFollowLight(): Boolean = false

    fun shouldShowOldUserThemeGuide(): Boolean = false

    fun markOldUserThemeGuideShown() = Unit
}
