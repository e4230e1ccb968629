/*
 * Settings contract on the annotated storage key; config is null when no parseable value exists.
 */
package com.fenrivel.novel.ssconfig.settings.v544

import settingsannotation.StorageKey

import com.bytedance.news.common.settings.api.annotation.ISettings

@StorageKey(storageKey = "profile_history_filter_v544")
interface IProfileHistoryFilterV544Config: ISettings {

    val config: ProfileHistoryFilterV544Config?
}
