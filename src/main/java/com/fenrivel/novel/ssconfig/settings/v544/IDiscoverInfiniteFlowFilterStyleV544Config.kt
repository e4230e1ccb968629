/*
 * Settings contract stored under the annotated key; its model is null when nothing parseable is
 * stored.
 */
package com.fenrivel.novel.ssconfig.settings.v544

import settingsannotation.StorageKey

import com.bytedance.news.common.settings.api.annotation.ISettings

@StorageKey(storageKey = "discover_infinite_flow_filter_style_v544")
interface IDiscoverInfiniteFlowFilterStyleV544Config: ISettings {
    val model: DiscoverInfiniteFlowFilterStyleV544Model?
}
