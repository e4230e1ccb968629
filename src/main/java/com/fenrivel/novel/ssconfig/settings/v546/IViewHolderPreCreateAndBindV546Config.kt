/*
 * Defines the settings contract stored under melolo_view_holder_pre_create_and_bind_v546; getModel
 * yields its parsed model or null.
 */
package com.fenrivel.novel.ssconfig.settings.v546

import settingsannotation.SettingsStorageKey
import com.bytedance.news.common.settings.api.annotation.ISettings

/**
 * 单Tab(Video) ViewHolder 预创建&预绑定
 */
@SettingsStorageKey(storageKey = "melolo_view_holder_pre_create_and_bind_v546")
interface IViewHolderPreCreateAndBindV546Config : ISettings {

    fun getModel(): ViewHolderPreCreateAndBindV546Model?
}
