/*
 * Declares a per-tab store that answers whether a tab is entered for the first time today. A
 * single shared instance is resolved lazily from ServiceLocator.
 */
package com.fenrivel.novel.push.auth.frequency

import com.bytedance.news.common.service.manager.IService
import pagestate.ActorPageState
import services.ServiceLocator

interface ITabFirstEnterStore : IService {

    companion object {
        private val lazyStore = lazy {
            loadStore()
        }

        private fun loadStore(): ITabFirstEnterStore {
            return ServiceLocator.getService(ITabFirstEnterStore::class.java)
        }

        fun getInstance(): ITabFirstEnterStore {
            return lazyStore.value
        }
    }

    /**
     * This is a check-and-set: in KVCacheTabFirstEnterStore the call itself records today, so a
     * repeat call for the same tab that day returns false.
     */
    fun checkAndMarkFirstEligibleEnterToday(tab: ActorPageState.Tab): Boolean

    fun clearAllData()
}
