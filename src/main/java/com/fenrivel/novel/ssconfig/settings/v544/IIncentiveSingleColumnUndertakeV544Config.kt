/*
 * Settings contract stored under the annotated key; its model is null when nothing parseable is
 * stored.
 */
package com.fenrivel.novel.ssconfig.settings.v544

import settingsannotation.StorageKey

import com.bytedance.news.common.settings.api.annotation.ISettings

@StorageKey(
    storageKey = "incentive_single_column_undertake_v544"
)
interface IIncentiveSingleColumnUndertakeV544Config: ISettings {
    val model: IncentiveSingleColumnUndertakeV544Model?
}
