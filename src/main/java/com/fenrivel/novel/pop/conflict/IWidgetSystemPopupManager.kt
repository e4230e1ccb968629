/*
 * Declares the service that resolves system-popup conflicts for widget-add popups, keyed by
 * WidgetAddPopScene. Callers reach the implementation only through getInstance(), which looks it
 * up in ServiceLocator on the first call and returns that same object afterwards.
 */
package com.fenrivel.novel.pop.conflict

import com.bytedance.news.common.service.manager.IService
import com.fenrivel.novel.desktopwidget.WidgetAddPopScene
import services.ServiceLocator

/**
 * 小组件系统弹窗冲突管理
 */
interface IWidgetSystemPopupManager : IService {

    companion object {
        /**
         * Kotlin's default lazy is synchronized, so concurrent first calls resolve the service
         * only once.
         */
        private val lazyManager = lazy {
            loadManager()
        }

        fun getInstance(): IWidgetSystemPopupManager {
            return lazyManager.value
        }

        private fun loadManager(): IWidgetSystemPopupManager {
            return ServiceLocator.getService(IWidgetSystemPopupManager::class.java)
        }
    }

    /**
     * 更新系统弹窗状态
     */
    fun updateWidgetSystemPopupState(scene: WidgetAddPopScene, isForce: Boolean = false)

    /**
     * 是否拦截直接弹出的系统弹窗
     */
    fun shouldBlockDirectSystemPopup(scene: WidgetAddPopScene): Boolean
}
