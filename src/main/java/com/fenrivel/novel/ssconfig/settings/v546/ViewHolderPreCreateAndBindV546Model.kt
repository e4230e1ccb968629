/*
 * Groups the async inflate settings with two scene models, one for the single tab and one for
 * inside a series, under one experiment key. The constructor defaults each nested field to a new
 * default model. The companion loads the whole model, and the two shortcut loaders call loadConfig
 * each time and return one nested part.
 */
package com.fenrivel.novel.ssconfig.settings.v546

import com.google.gson.annotations.SerializedName
import com.fenrivel.novel.ssconfig.SettingsProvider

/**
 * ViewHolder 预创建与预绑定配置，按场景区分。
 */
class ViewHolderPreCreateAndBindV546Model(

    @SerializedName("async_inflate_config")
    val asyncInflateConfig: SeriesViewAsyncInflateModel = SeriesViewAsyncInflateModel(),

    /**
     * 单tab对应的绑定节奏配置。
     */
    @SerializedName("single_tab_config")
    val singleTabConfig: ViewHolderPreCreateAndBindSceneModel = ViewHolderPreCreateAndBindSceneModel(),

    /**
     * 单剧播放内部对应的绑定节奏配置。
     */
    @SerializedName("series_inner_config")
    val seriesInnerConfig: ViewHolderPreCreateAndBindSceneModel = ViewHolderPreCreateAndBindSceneModel(),
) {

    companion object ViewHolderPreCreateAndBindLoader {
        fun createDefault(): ViewHolderPreCreateAndBindV546Model = ViewHolderPreCreateAndBindV546Model()
        /**
         * Unlike the smooth-entry loader, safe defaults to true here, so getABValue is the default
         * path; the !! throws on a null result.
         */
        fun loadConfig(safe: Boolean = true): ViewHolderPreCreateAndBindV546Model {
            val default = createDefault()
            return if(safe) {
                SettingsProvider.getABValue("melolo_view_holder_pre_create_and_bind_v546", default)!!
            }else{
                SettingsProvider.getABValueNow("melolo_view_holder_pre_create_and_bind_v546", default)!!
            }
        }
        fun loadAsyncInflateConfig(safe: Boolean = true): SeriesViewAsyncInflateModel
        {
             return loadConfig(safe).asyncInflateConfig
        }
        fun loadSeriesInnerConfig(safe: Boolean = true): ViewHolderPreCreateAndBindSceneModel
        {
           return loadConfig(safe).seriesInnerConfig
        }
    }
}
