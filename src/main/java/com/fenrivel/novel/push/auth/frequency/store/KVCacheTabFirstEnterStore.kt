/*
 * Reports the first entry of each day per tab by saving, for each of the three tabs, the day stamp
 * of its last counted entry in one SharedPreferences file. The check and clearAllData share one
 * lock, so two threads can never both see the same tab as first for the same day.
 */
package com.fenrivel.novel.push.auth.frequency.store

import android.content.SharedPreferences
import androidx.core.content.edit
import com.fenrivel.baselib.base.BaseApplication
import com.fenrivel.novel.push.auth.frequency.ITabFirstEnterStore
import daystamp.DayStamp
import pagestate.ActorPageState
import sputils.SpUtils

class KVCacheTabFirstEnterStore : ITabFirstEnterStore {
    companion object {
        private const val CACHE_ID = "push_auth_tab_first_enter"
        private const val KEY_STORIES_LAST_ENTER_DAY = "stories_last_enter_day"
        private const val KEY_REWARD_LAST_ENTER_DAY = "reward_last_enter_day"
        private const val KEY_MINE_LAST_ENTER_DAY = "mine_last_enter_day"
    }

    /**
     * The preferences file is opened only when the first check or clear runs.
     */
    private val cache: SharedPreferences by lazy {
        SpUtils.getSharedPreferences(
            BaseApplication.app,
            CACHE_ID
        )
    }

    private val lock = Any()

    override fun checkAndMarkFirstEligibleEnterToday(tab: ActorPageState.Tab): Boolean {
        synchronized(lock) {
            val nowDay = DayStamp.currentDay()
            val key = when (tab) {
                ActorPageState.Tab.LIBRARY -> KEY_STORIES_LAST_ENTER_DAY
                ActorPageState.Tab.REWARD -> KEY_REWARD_LAST_ENTER_DAY
                ActorPageState.Tab.MINE -> KEY_MINE_LAST_ENTER_DAY
            }
            // A tab with no stored day reads 0L, so its first check returns true unless the
            // current day stamp is itself 0.
            val lastDay = cache.getLong(key, 0L)
            if (lastDay == nowDay) {
                return false
            }

            // edit {} applies asynchronously, but the in-memory value changes at once, so a second
            // call inside the lock already sees nowDay and returns false.
            cache.edit {
                putLong(key, nowDay)
            }
            return true
        }
    }

    override fun clearAllData() {
        synchronized(lock) {
            cache.edit { clear() }
        }
    }
}
