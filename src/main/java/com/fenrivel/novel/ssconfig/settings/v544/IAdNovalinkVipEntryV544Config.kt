/*
 * Settings contract for AdNovalinkVipEntryV544Model; StorageKey binds it to that model's KEY, and
 * getModel may return null.
 */
package com.fenrivel.novel.ssconfig.settings.v544

import settingsannotation.StorageKey

import com.bytedance.news.common.settings.api.annotation.ISettings

@StorageKey(storageKey = AdNovalinkVipEntryV544Model.KEY)
interface IAdNovalinkVipEntryV544Config : ISettings {

    fun getModel(): AdNovalinkVipEntryV544Model?
}
