/*
 * Declares the settings contract stored under single_feed_history_route_v544, with getModel
 * returning the parsed model or null.
 */
package com.fenrivel.novel.ssconfig.settings.v544

import settingsannotation.StorageKey

import com.bytedance.news.common.settings.api.annotation.ISettings

/**
 * version 544
 */
@StorageKey(storageKey = "single_feed_history_route_v544")
interface ISingleFeedHistoryRouteV544Config : ISettings {
    fun getModel(): SingleFeedHistoryRouteV544Model?
}
