/*
 * Maps one push-auth frequency entry per scene through Gson: a scene_key, a nested
 * PushAuthRecentDayFrequencyModel, a disable_system_dialog flag and an optional priority.
 */
package com.fenrivel.novel.ssconfig.settings

import com.google.gson.annotations.SerializedName

class PushAuthSceneFrequencyModel(
    @SerializedName("scene_key")
    val sceneKey: String,
    @SerializedName("recent_day_frequency_model")
    val recentDayFrequencyModel: PushAuthRecentDayFrequencyModel,
    @SerializedName("disable_system_dialog")
    val disableSystemDialog: Boolean = true,
    @SerializedName("priority")
    val priority: Int? = null
)
