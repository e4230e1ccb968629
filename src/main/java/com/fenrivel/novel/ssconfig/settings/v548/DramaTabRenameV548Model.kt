package com.fenrivel.novel.ssconfig.settings.v548

import com.google.gson.annotations.SerializedName
import com.fenrivel.novel.ssconfig.SettingsProvider

/**
 * Fields default to false so a JSON object that omits a key still yields a disabled flag.
 */
class DramaTabRenameV548Model(
    @SerializedName("enable")
    val enable: Boolean = false,
    @SerializedName("changeMe")
    val changeMe: Boolean = false,
    @SerializedName("changeLibrary")
    private val changeLibrary: Boolean = false
) {
    companion object {
        /**
         * 创建默认配置模型
         */
        fun createDefault(): DramaTabRenameV548Model {
            return DramaTabRenameV548Model(
                enable = false,
                changeMe = false,
                changeLibrary = false
            )
        }

        /**
         * 获取模型（支持 sticky 和 transient 两种模式）
         *
         * @param isSticky true 使用 sticky 模式，false 使用 transient 模式
         * @return DramaTabRenameV548Model 配置模型
         */
        fun loadModel(isSticky: Boolean = false): DramaTabRenameV548Model {
            // The default model is the fallback handed to the provider, so a missing setting reads
            // as all flags off.
            val model = createDefault()
            return if (isSticky) {
                // The non-null assertion throws if the provider returns null despite being given a
                // default.
                SettingsProvider.getSticky("drama_tab_rename_v548", model)!!
            } else {
                SettingsProvider.getTransient("drama_tab_rename_v548", model)!!
            }
        }

        /**
         * 检查是否启用了 Drama Tab 重命名功能（便捷方法）
         * 
         * @param isSticky true 使用 sticky 模式，false 使用 transient 模式
         * @return true 如果 enable 为 true
         */
        fun isEnabled(isSticky: Boolean): Boolean {
            // Reads the model afresh on every call; nothing here caches the result between calls.
            return loadModel(isSticky).enable
        }
    }
}
